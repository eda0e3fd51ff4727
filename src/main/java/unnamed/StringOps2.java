package unnamed;

/** Script-handler argument types. */
public class StringOps2 {
	/**
	 * A type string that ends in 'Y' is followed on the int stack by a list of ids and its count:
	 * pops and returns them. Other type strings pop nothing and give null.
	 */
	static int[] findSuffix(String types, RenderRequest request, int guard) {
		// An empty string gives null and pops nothing.
		if (types.length() == 0 || types.charAt(types.length() - 1) != 'Y') {
			return null;
		}
		int count = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
		int[] ids = new int[count];
		// The ids were pushed first to last, so filling from the end keeps their order.
		for (int index = count - 1; index >= 0; --index) {
			ids[index] = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
		}
		return ids;
	}
}
