package unnamed;

/**
 * A movement mode of a renderable (walking, attacking, inspecting) by its code, and the open
 * submenu's height (stored encoded: read subMenuHeight * 1674309587); also the client's error
 * report.
 */
public class ScrollPosition {
	/**
	 * Fixed instances, each told apart by its code.
	 */
	static final ScrollPosition walkMode = new ScrollPosition(0);
	static final ScrollPosition attackMode = new ScrollPosition(1);
	static final ScrollPosition inspectMode = new ScrollPosition(2);
	static int subMenuHeight;
	static int offset;
	final int code;

	ScrollPosition(int code) {
		this.code = code;
	}

	/** Reports an error that was caught and survived (ErrorWrapper.report). */
	static void report(String message, Throwable error, byte guard) {
		// guard is passed on unchanged; the error is reported here and not rethrown.
		ErrorWrapper.report(message, error, guard);
	}
}
