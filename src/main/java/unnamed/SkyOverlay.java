package unnamed;

/**
 * The sky overlay, over the sky and light archives, drawn through its overlay renderer.
 */
public class SkyOverlay {
	final Archive archive;
	final Archive lights;
	final OverlayRenderer renderer;

	/**
	 * The mode is not kept; the renderer is held for drawing.
	 */
	SkyOverlay(AccentMode mode, Archive archive, Archive lights, OverlayRenderer renderer) {
		this.archive = archive;
		this.lights = lights;
		this.renderer = renderer;
	}
}
