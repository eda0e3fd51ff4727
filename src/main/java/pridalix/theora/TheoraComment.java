/*
 * Wraps one native object that init creates in the constructor and clear frees.
 */
package pridalix.theora;

import pridalix.misc.SimplePeer;

import unnamed.ErrorWrapper;

public class TheoraComment extends SimplePeer
{
	private native void init();
	
	public TheoraComment()
	{
		try {
			init();
			// Construction fails when init leaves peer zero.
			if(isDisposed()) throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/theora/TheoraComment.<init>(").append(')').toString());
		}
	}
	
	@Override
	protected native void clear();
}
