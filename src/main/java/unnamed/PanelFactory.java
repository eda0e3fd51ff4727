package unnamed;

/**
 * Holds only the row width. It stays 0 until FrameSize.setSize sets it.
 */
public class PanelFactory {
	/**
	 * The row width of the procedural texture being rendered, set by FrameSize.setSize (stored
	 * encoded: read it as width * 1813859909).
	 */
	static int width;
}
