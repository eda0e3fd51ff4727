package unnamed;

/** The byte sources waiting to be read, each once (BufferUtil.enqueue). */
public class PendingSources {

	/**
	 * The list is final: it is emptied in place and never replaced.
	 */
	static final java.util.ArrayList<ByteSource> list = new java.util.ArrayList<ByteSource>();
}
