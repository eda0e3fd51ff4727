package unnamed;

/**
 * Holds the object archive and the object definitions.
 */
public class ModelSet {
	/**
	 * Both fields are null until assigned.
	 */
	static Archive objFile;
	static ObjectSet objects;
}
