package unnamed;

import java.awt.GraphicsEnvironment;

/**
 * What this machine can do for the GL toolkit: it needs a display to make a GL context on.
 */
public class Capabilities {
	/**
	 * Headless Java has no display, so no GL context can be made on it.
	 */
	static boolean isSupported() {
		return !GraphicsEnvironment.isHeadless();
	}
}
