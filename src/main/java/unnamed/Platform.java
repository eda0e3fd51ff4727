package unnamed;

import java.awt.GraphicsEnvironment;

/**
 * The platform the client runs on.
 */
public class Platform {
	/** True when there is no display, keyboard or mouse. */
	static boolean isHeadless(byte guard) {
		// Reflects the java.awt.headless setting and whether a display is present.
		return GraphicsEnvironment.isHeadless();
	}
}
