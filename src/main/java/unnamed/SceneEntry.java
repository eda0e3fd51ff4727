package unnamed;

/**
 * One entry of the scene index: the key its image is looked up by, the resolved index (state,
 * read as state * -506795825, -1 while unresolved) and its id (read as id * -321053095).
 */
public class SceneEntry {
	String key;
	/**
	 * Starts unresolved; store only encoded values here.
	 */
	int state = -64560687;
	int id;
}
