package pridalix.ogg;

import pridalix.misc.SimplePeer;

import unnamed.ErrorWrapper;

public class OggSyncState extends SimplePeer
{
	private native void init();
	
	/**
	 * Native init must leave a nonzero handle; a zero handle after it fails construction with
	 * IllegalStateException.
	 */
	public OggSyncState()
	{
		try {
			init();
			if(isDisposed()) throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/ogg/OggSyncState.<init>(").append(')').toString());
		}
	}

	/** Write a buffer to the OggSync.
	@param data - data to write
	@param size - size of data
	 */
	public native boolean write(byte[] data, int size);

	/**
	 * Searches the buffered stream for the next page boundary and fills the given page.
	 */
	public native long pageSeek(OggPage page);

	public native int pageOut(OggPage page);

	public native boolean reset();
	
	@Override
	protected native void clear();
}
