package unnamed;

/**
 * An interface open inside a component of another (or as a modal): the interface's id, the packed
 * id of the component it is open in, and its type (read as type * 1775646133; 0 for one that the
 * close-all action closes). Kept in client.openInterfaces.
 */
public class OpenInterface extends Node {
	int id;
	int parentId;
	/**
	 * Stored encoded; the default of 0 reads as 0, so an unset type is closed by close-all.
	 */
	int type;
}
