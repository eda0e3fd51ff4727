package unnamed;

/**
 * The project's rethrow helper: a RuntimeException that carries the original error and, in its
 * message, the location tag of every frame it was rethrown from ("Class.method(" ...).
 */
public class ErrorWrapper extends RuntimeException {
	public Throwable original;
	public String tags;

	ErrorWrapper(Throwable original, String tag) {
		super(original);
		this.original = original;
		this.tags = tag;
	}

	/**
	 * Wraps an error with the tag of the place it passes through; an error already wrapped gets
	 * the tag appended, so the chain of places reads outermost last.
	 */
	public static ErrorWrapper wrap(Throwable error, String tag) {
		ErrorWrapper wrapper;
		if (error instanceof ErrorWrapper) {
			wrapper = (ErrorWrapper) error;
			// The same object comes back with its tags grown, so its stack trace stays the one
			// from the first wrap.
			wrapper.tags = wrapper.tags + ' ' + tag;
		} else {
			wrapper = new ErrorWrapper(error, tag);
		}
		return wrapper;
	}

	/** Reports an error that the caller recovers from: one line on standard error. */
	static void report(String message, Throwable error, byte guard) {
		++reportedCount;
		// With a null error only the message is printed.
		System.err.println("error: " + message + (error == null ? "" : " " + describe(error)));
	}

	static String describe(Throwable error) {
		if (error instanceof ErrorWrapper) {
			ErrorWrapper wrapper = (ErrorWrapper) error;
			// Recurses into the original, so the underlying error reads first and the tags follow
			// it.
			return describe(wrapper.original) + " | " + wrapper.tags;
		}
		return String.valueOf(error);
	}

	@Override
	public String getMessage() {
		// getMessage goes through describe, so the tags also show when the exception is printed.
		return describe(this);
	}

	/** Errors reported this session (report counts them); the logout reset starts the count again. */
	static int reportedCount;

	static void reset(int guard) {
		reportedCount = 0;
	}

	/** The span a script set last (CacheUtil.invokeCacheOp), with the two offsets that came with it. */
	static SpanRecord scriptSpan;
	static int scriptSpanOffsetX;
	static int scriptSpanOffsetY;

	static void applySpan(SpanMode mode, Detector detector, int x, int y, int width, int height, int anchorX, int anchorY, int priority, int offsetX, int offsetY, int guard) {
		// Each call replaces the record. The offsets are kept beside it, not inside it.
		scriptSpan = new SpanRecord(mode, detector, x, y, width, height, anchorX, anchorY, priority);
		scriptSpanOffsetX = offsetX;
		scriptSpanOffsetY = offsetY;
	}
}
