/*
 * Wraps a native object that the constructor sets up through native init; clear is native as well.
 */
package pridalix.ogg;

import pridalix.misc.SimplePeer;

import unnamed.ErrorWrapper;

public class OggPage extends SimplePeer
{
	private native void init();

	public OggPage()
	{
		try {
			init();
			// A peer still disposed after init counts as a failed construction.
			if(isDisposed()) throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/ogg/OggPage.<init>(").append(')').toString());
		}
	}

	@Override
	protected native void clear();
}
