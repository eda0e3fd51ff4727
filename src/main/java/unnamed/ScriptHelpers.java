/*
 * Static script operations that push values onto a RenderRequest's int stack, plus a helper that
 * builds a colour tag.
 */
package unnamed;

public class ScriptHelpers {

	public static final int LIMIT = 6;

	/**
	 * Always throws an Error, which the RuntimeException handler does not catch, so no instance is
	 * ever made.
	 */
	ScriptHelpers() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.<init>(" + ')');
		}
	}

	static final void pushArrayLength(RenderRequest stack, int type) {
		try {
			int id = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
			NamedDefinition definition = Dispatcher.namedDefinitions.lookup(id, (short) 255);
			// A definition with no entries array pushes 0 instead of failing.
			if (null == definition.entries) {
				stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = 0;
			} else {
				stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = definition.entries.length;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.aco(" + ')');
		}
	}

	static final void pushVarpValue(RenderRequest stack, byte type) {
		try {
			ModelInfo scope;
			// useSecondary chooses which ModelInfo's definition supplies the pushed value.
			if (stack.useSecondary) {
				if (type >= 9) {
					return;
				}

				scope = stack.secondary;
			} else {
				scope = stack.primary;
			}

			ModelInfo current = scope;
			ObjectDefinition target = current.definition;
			stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = -119730159 * target.mapIconX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.pa(" + ')');
		}
	}

	public static String colorTag(int rgb, int check) {
		try {
			// The hex is lowercase and unpadded: 0xFF0000 gives "<col=ff0000>", and 0x00FF00 gives
			// "<col=ff00>".
			return "<col=" + Integer.toHexString(rgb) + ">";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qg.r(" + ')');
		}
	}
}
