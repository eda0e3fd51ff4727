/*
 * Wraps a native object built from a DSPState in the constructor, passed packets through the
 * native synthesis and freed by clear.
 */
package pridalix.vorbis;

import pridalix.misc.SimplePeer;
import pridalix.ogg.OggPacket;

import unnamed.ErrorWrapper;

public class VorbisBlock extends SimplePeer
{
	private native void init(DSPState dspstate);
	public VorbisBlock(DSPState dspstate)
	{
		try {
			init(dspstate);
			// A zero peer after init aborts construction.
			if(isDisposed()) throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/vorbis/VorbisBlock.<init>(").append(')').toString());
		}
	}

	public native int synthesis(OggPacket opPointer);

	@Override
	protected native void clear();	
}
