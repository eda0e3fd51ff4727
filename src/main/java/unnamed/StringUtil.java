package unnamed;

/**
 * Strings for client scripts: the arguments a handler takes, the length a string has in a
 * buffer, and the order of two strings.
 */
public class StringUtil {
	/**
	 * Builds a component handler from the script stacks: the types string names the argument kinds
	 * ('s' a string, 'l' a long, anything else an int), popped last first above the script id.
	 * Gives null when the script id is -1 (no handler).
	 */
	static Object[] parseArguments(String types, RenderRequest request, int guard) {
		Object[] handler = new Object[types.length() + 1];
		// Arguments come off the stacks last first, so the loop runs from the end of types. That
		// leaves handler[1] holding the first argument and handler[0] free for the script id.
		for (int index = types.length(); index >= 1; --index) {
			char type = types.charAt(index - 1);
			if (type == 's') {
				handler[index] = request.objectStack[(request.objectStackSize -= -235065217) * -1280143489];
			} else if (type == 'l') {
				handler[index] = request.longStack[(request.longStackSize -= 1718469) * 946112013];
			} else {
				handler[index] = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			}
		}
		// The script id lies below the arguments on the int stack, so it is popped only after all
		// of them.
		int script = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
		if (script == -1) {
			return null;
		}
		handler[0] = script;
		return handler;
	}

	/** The bytes the string takes when written to a buffer: its characters and a 0 terminator. */
	static int encodedLength(String text, byte guard) {
		// This counts encoded bytes, not chars; the + 1 is the terminator.
		return text.getBytes(ByteStream.CHARSET).length + 1;
	}

	/**
	 * The order of two strings, letter by letter: accents are folded and case ignored first, then
	 * a lower-case letter sorts before its upper-case form.
	 */
	static int compare(String first, String second, Language language, byte guard) {
		int length = Math.min(first.length(), second.length());
		for (int index = 0; index < length; ++index) {
			int a = TextUtils.caseFoldKey(TextUtils.stripAccent(first.charAt(index), null), null);
			int b = TextUtils.caseFoldKey(TextUtils.stripAccent(second.charAt(index), null), null);
			// The first pass compares keys with their low four bits dropped. Characters that
			// differ only in those bits tie here and are settled by the second pass.
			if (a >> 4 != b >> 4) {
				return (a >> 4) - (b >> 4);
			}
		}
		// Length decides only once the shared prefix ties in the first pass: "ab" sorts before
		// "abc", but "b" still sorts after "abc".
		if (first.length() != second.length()) {
			return first.length() - second.length();
		}
		// Reached only for equal lengths, so length covers both strings whole. Full keys, accents
		// kept, break the tie.
		for (int index = 0; index < length; ++index) {
			int a = TextUtils.caseFoldKey(first.charAt(index), null);
			int b = TextUtils.caseFoldKey(second.charAt(index), null);
			if (a != b) {
				return a - b;
			}
		}
		return 0;
	}

	/** Made over the archive of the text fonts' names (TextFonts.textFonts, handed to Layout). */
	StringUtil(Archive archive) {
	}
}
