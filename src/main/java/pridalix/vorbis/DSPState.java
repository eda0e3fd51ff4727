/*
 * Wraps a native object: native init builds it in the constructor, and native clear overrides
 * SimplePeer's.
 */
package pridalix.vorbis;

import pridalix.misc.SimplePeer;

import unnamed.ErrorWrapper;

public class DSPState extends SimplePeer
{
	private native void init();

	public DSPState()
	{
		try {
			init();
			if(isDisposed()) throw new IllegalStateException();
		} catch (RuntimeException e) {
			// The wrapped exception carries this constructor's signature text.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/vorbis/DSPState.<init>(").append(')').toString());
		}
	}

	@Override
	protected native void clear();
}
