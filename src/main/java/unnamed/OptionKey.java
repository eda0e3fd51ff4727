package unnamed;

/**
 * One client option: its current value.
 */
public class OptionKey {
	int value;

	OptionKey(int value) {
		this.value = value;
	}

	int getValue(int guard) {
		return this.value;
	}

	/** Whether the option is on (1). */
	boolean isEnabled(int guard) {
		// Only exactly 1 counts as on; 2 is off.
		return this.value == 1;
	}

	/** The option's level (a volume: 0 is off). */
	int level(byte guard) {
		return this.value;
	}

	/** The value converted by the option; nothing shows a conversion, so a value stays itself. */
	int apply(int value, byte guard) {
		// Returns the value unchanged.
		return value;
	}
}
