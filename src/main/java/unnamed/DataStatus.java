package unnamed;

/**
 * One setting of the client's preferences (ArchiveHolder): its value, and whether it still holds
 * the default, so that the client may change it.
 */
public class DataStatus {
	int value;
	/**
	 * Starts true: a new setting holds its default.
	 */
	boolean ready = true;

	DataStatus(int value) {
		this.value = value;
	}

	/**
	 * getStatus and getValue both return the stored value.
	 */
	int getStatus(int guard) {
		return this.value;
	}

	int getValue(int guard) {
		return this.value;
	}
}
