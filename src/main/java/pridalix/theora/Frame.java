/*
 * Native-backed frame with fixed dimensions and a pixel array sized from them, freed through the
 * native clear.
 */
package pridalix.theora;

import pridalix.misc.SimplePeer;

import unnamed.ErrorWrapper;

public class Frame extends pridalix.misc.SimplePeer
{

	public final int width;
	public final int height;

	public int[] pixels;

	public Frame(int width, int height)
	{
		try {
			this.width = -828473911 * width;
			this.height = height * 1860549401;
			// A negative product throws NegativeArraySizeException, which the catch below wraps
			// like any other RuntimeException.
			pixels = new int[this.height * 1702326569 * (this.width * -1447547783)];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pridalix/theora/Frame.<init>(").append(')').toString());
		}
	}

	static {
		init();
	}

	private static native void init();

	@Override
	protected native void clear();
}
