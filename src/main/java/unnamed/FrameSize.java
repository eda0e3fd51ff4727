package unnamed;

public class FrameSize {
	/**
	 * A cosine over 256 steps of a full turn, times 4096: curve[0] = 4096, curve[128] = -4096. The
	 * texture curve op reads it for its cosine segments; built by prepareTables.
	 */
	static int[] curve;

	/** Sets the size of the procedural texture being rendered: the ops fill rows of width values. */
	static void setSize(int width, int height, byte guard) {
		// Only the width is kept; height is ignored.
		PanelFactory.width = width * 535598221;
	}

	static void prepareTables(int guard) {
		// Built once; later calls reuse the table.
		if (curve == null) {
			curve = new int[256];
			for (int i = 0; i < 256; ++i) {
				curve[i] = (int) (Math.cos((double) i * Math.PI / 128.0D) * 4096.0D);
			}
		}
	}
}
