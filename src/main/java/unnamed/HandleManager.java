package unnamed;

/**
 * The handles scripts and packets hold on native or pooled resources, by id: freeing a handle
 * drops what it held.
 */
public class HandleManager {
	static final NodeTable handles = new NodeTable(64);

	static void release(int id, int guard) {
		Node handle = handles.get((long) id);
		if (handle != null) {
			// An id that is not in the table is ignored.
			handle.unlink(guard);
		}
	}
}
