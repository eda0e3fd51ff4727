package unnamed;

/**
 * The client's per-variable values (one slot per entry definition, -1 until set) and table A of
 * the defaults record.
 */
public class GlobalArrays {
	/**
	 * Both arrays stay null until something assigns them.
	 */
	static int[] values;
	static int[] tableA;
}
