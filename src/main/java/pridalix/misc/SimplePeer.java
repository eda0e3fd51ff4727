/*
 * Base for objects that own a native handle kept in the long field peer, where zero means nothing
 * is attached. Subclasses free the handle in clear. release, clearIfOpen and every finalize
 * variant reach clear only while peer is nonzero, so these paths skip clear once peer is zero.
 */
package pridalix.misc;

import unnamed.ErrorWrapper;

public abstract class SimplePeer
{
	private long peer;
	static {
		// Runs the static native init once, when the class is first initialized, before any
		// instance exists.
		init();
	}
	private static native void init();
	protected SimplePeer()
	{
	}
	public final boolean isDisposed()
	{
		try {
			return peer==0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/misc/SimplePeer.t(").append(')').toString());
		}
	}
	private final void setPeer(long peer)
	{
		try {
			this.peer = peer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/misc/SimplePeer.setPeer(").append(')').toString());
		}
	}

	public final void release()
	{
		try {
			// Nothing in this class sets peer back to zero, so a repeated release calls clear
			// again unless clear itself zeroes peer.
			if(!isDisposed()) clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/misc/SimplePeer.r(").append(')').toString());
		}
	}
	protected abstract void clear();
	@Override
	protected void finalize() throws Throwable
	{
		try {
			if(!isDisposed()) release();
			super.finalize();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/misc/SimplePeer.finalize(").append(')').toString());
		}
	}

	public final boolean isPeerCleared()
	{
		return peer==0;
	}
	public final boolean isPeerFreed()
	{
		return peer==0;
	}
	public final boolean isPeerNull()
	{
		return peer==0;
	}
	public final void clearIfOpen()
	{
		if(!isDisposed()) clear();
	}
	protected void finalizeSafely() throws Throwable
	{
		if(!isDisposed()) release();
		super.finalize();
	}
	protected void finalizeChecked() throws Throwable
	{
		if(!isDisposed()) release();
		super.finalize();
	}
	protected void finalizeQuietly() throws Throwable
	{
		if(!isDisposed()) release();
		super.finalize();
	}
}
