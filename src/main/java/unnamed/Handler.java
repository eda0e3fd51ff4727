package unnamed;

/** A table of computed values by index, as a definitions table hands them to scripts. */
public class Handler {
	final int[] values;

	Handler(int[] values) {
		this.values = values;
	}

	int compute(int index, byte guard) {
		// index must be within values, or the array access throws.
		return this.values[index];
	}
}
