package unnamed;

/** A resource allocation that RenderOp.processAll updates; false once it is done with. */
public interface Allocation {
	/**
	 * Returns false once finished, so the caller can stop updating it.
	 */
	boolean update(ByteSource2 source, long time);
}
