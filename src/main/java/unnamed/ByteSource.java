/*
 * Declares the abstract contract of a node read by index, position and state, with integer status
 * codes and two static helpers: one releases a request's resource, the other turns a string popped
 * from a request's stack into an object definition's action arguments.
 */
package unnamed;

public abstract class ByteSource extends Node {
	public static final int NONE = -1;
	public static final int START = 0;
	static final int RUNNING = 1;
	public static final int PAUSED = 2;
	static final int FAILED = 3;
	public static final int CLOSED = 6;
	static final int CANCELLED = 5;
	static final int WAITING = 4;

	/**
	 * Accepts only 0, 1 and 2, that is START, RUNNING and PAUSED; NONE and every higher code are
	 * rejected.
	 */
	public static boolean isValidStatus(int status) {
		return 0 == status || 1 == status || 2 == status;
	}

	ByteSource() {
	}

	public abstract int readInt(int index);

	public abstract int peekInt(int index);

	public abstract int readAhead(int count);

	public abstract long readLong(int index);

	public abstract void seekTo(int position);

	public abstract int available();

	public abstract int getCapacity();

	public abstract long getTimestamp();

	public abstract int getState();

	public abstract int getCount();

	public abstract void flush();

	public abstract void reset();

	public abstract int getPosition();

	public abstract int getLimit();

	public abstract long getChecksum();

	public abstract int readFlag(int index);

	/**
	 * Same 0 to 2 range test as isValidStatus, applied to a kind value.
	 */
	public static boolean isValidKind(int kind) {
		return 0 == kind || 1 == kind || 2 == kind;
	}

	public abstract void close();

	/**
	 * With a resource attached it is handed to ResourceManager, except when tag is 33, which
	 * returns and leaves it held; with none attached the request's state becomes Integer.MIN_VALUE
	 * instead.
	 */
	public static void release(Request req, byte tag) {
		try {
			if(null != req.resource) {
				if(tag == 33) {
					return;
				}
				ResourceManager.instance.release(req.resource);
			} else {
				req.state = Integer.MIN_VALUE;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acl.n(" + ')');
		}
	}

	static final void popStringInto(ObjectDefinition def, ScriptState script, RenderRequest req, short check) {
		try {
			// Takes an entry from the request's object stack and shrinks objectStackSize; the
			// entry must be a String or the cast fails.
			String text = (String)req.objectStack[(req.objectStackSize -= -235065217) * -1280143489];
			// When findSuffix returns non-null, the last character is dropped before parsing.
			if(StringOps2.findSuffix(text, req, -1451875549) != null) {
				text = text.substring(0, text.length() - 1);
			}

			def.actionArgs = StringUtil.parseArguments(text, req, -496130559);
			def.hasObjectArrays = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "acl.lw(" + ')');
		}
	}
}
