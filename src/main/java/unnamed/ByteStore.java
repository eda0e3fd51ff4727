package unnamed;

/**
 * A store of byte buffers that the loading tasks and the GL toolkit draw their working memory from.
 */
public class ByteStore {
	static ByteStore create(int guard) {
		return new ByteStore();
	}
}
