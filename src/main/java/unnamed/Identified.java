package unnamed;

/**
 * A constant with an int id, read through any of four equivalent getters.
 */
public interface Identified {
	/**
	 * All four getters give the same id. Only this one takes a guard.
	 */
	int getIdFor(int guard);

	int getIdCopy();

	int getIdValue();

	int getIdOrdinal();
}
