package unnamed;

/** The last id of the scene index (read as count * 1333431553). */
public class SceneBounds {
	/**
	 * Store only encoded values here; a plain id reads back wrong.
	 */
	static int count;
}
