/*
 * Three shared SpanMode instances, START, CENTER and END, place a span of a given length inside a
 * width that is at least client.canvasWidth. computeOffset and computeSpan return 0 for START, all
 * the leftover space for END and half of it for CENTER. The static methods are script stack
 * operations, a stack reset and number formatting.
 */
package unnamed;

import java.util.Stack;

public class SpanMode
{
	
	static final SpanMode CENTER;
	static final SpanMode END;
	static final SpanMode START;

	/**
	 * Each of the five array methods builds a new three-element array in START, CENTER, END order,
	 * so callers may modify it freely.
	 */
	public static SpanMode[] values() {
		return new SpanMode[]{START, CENTER, END};
	}

	SpanMode() {
		try {
			;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.<init>(" + ')');
		}
	}

	static {
		CENTER = new SpanMode();
		END = new SpanMode();
		START = new SpanMode();
	}

	public static SpanMode[] copyValues() {
		return new SpanMode[]{START, CENTER, END};
	}

	public static SpanMode[] allModes() {
		return new SpanMode[]{START, CENTER, END};
	}

	public static SpanMode[] modeList() {
		return new SpanMode[]{START, CENTER, END};
	}

	public static SpanMode[] modeArray() {
		return new SpanMode[]{START, CENTER, END};
	}

	// Offset of a span of the given length inside the larger of Map2.minSize and the available length.
	public int computeOffset(int length, int available, byte guard) {
		try {
			// total is the larger of the canvas width and available, so a small available
			// is widened.
			int total = client.canvasWidth * -67236185 > available?client.canvasWidth * -67236185:available;
			if(START == this) {
				if(guard != 8) {
					while(true) {
						;
					}
				} else {
					return 0;
				}
			} else if(END == this) {
				// Example: total 800 and length 300 give 500 here and 250 for CENTER; a length
				// larger than total gives a negative offset.
				return total - length;
			} else if(CENTER == this) {
				if(guard != 8) {
					throw new IllegalStateException();
				} else {
					// Integer division truncates, so total 801 and length 300 also give 250.
					return (total - length) / 2;
				}
			} else {
				return 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.r(" + ')');
		}
	}

	/**
	 * Same placement as computeOffset, without the guard argument or exception wrapping.
	 */
	public int computeSpan(int length, int available) {
		int total = client.canvasWidth * -67236185 > available?client.canvasWidth * -67236185:available;
		if(START == this) {
			return 0;
		} else if(END == this) {
			return total - length;
		} else {
			return CENTER == this?(total - length) / 2:0;
		}
	}

	/**
	 * Runs ScriptDispatcher on the definition and context of whichever ModelInfo useSecondary
	 * selects.
	 */
	static final void processQueue(RenderRequest request, int guard) {
		try {
			ModelInfo selected;
			if(request.useSecondary) {
				if(guard == -254436825) {
					return;
				}

				selected = request.secondary;
			} else {
				selected = request.primary;
			}

			ModelInfo info = selected;
			ScriptDispatcher.run(info.definition, info.context, request, (byte)39);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.co(" + ')');
		}
	}

	static final void processStringOp(RenderRequest request, int guard) {
		try {
			// Pops one int; its upper 16 bits select the script group.
			int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			// setStringField pops its string from the same request only after this int has been
			// popped.
			ObjectDef.setStringField(IntOps.getDefinition(value, 1115169101), CacheFileLoader.sharedArray[value >> 16], request, 1759932399);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.ok(" + ')');
		}
	}

	static final void pushFlag(RenderRequest request, int guard) {
		try {
			// Writes ClientFlags.enabled as 1 or 0 into the int stack slot computed from the
			// updated stack size.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = ClientFlags.enabled?1:0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.um(" + ')');
		}
	}

	public static void resetStack(int guard) {
		try {
			// Locks the current Stack object while the field is replaced by a new empty Stack, so
			// later code that synchronizes on TileHandle.stack locks the new object.
			synchronized(TileHandle.stack) {
				TileHandle.stack = new Stack<>();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.j(" + ')');
		}
	}

	public static String formatNumber(int value, boolean formatted, int guard) {
		try {
			// Formatting applies only to non-negative values, which go through
			// DefaultModel.formatRadix in base 10; -5 gives "-5" whether or not formatted is set.
			return !formatted?Integer.toString(value):(value >= 0?DefaultModel.formatRadix(value, 10, formatted, 337908996):Integer.toString(value));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hb.u(" + ')');
		}
	}

}
