package unnamed;

/**
 * One client option: its current value, and for a mapping option the table its values map through.
 */
public class OptionKey {
	int value;
	int[] mapping;

	OptionKey(int value) {
		this.value = value;
	}

	int getValue(int guard) {
		return this.value;
	}

	/** Whether the option is on (1). */
	boolean isEnabled(int guard) {
		return this.value == 1;
	}

	/** The option's level (a volume: 0 is off). */
	int level(byte guard) {
		return this.value;
	}

	/** The value mapped through the option's table; values outside the table map to themselves. */
	int apply(int value, byte guard) {
		return this.mapping != null && value >= 0 && value < this.mapping.length ? this.mapping[value] : value;
	}
}
