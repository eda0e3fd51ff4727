package unnamed;

/**
 * Stand-in for the software toolkit's render target (not rebuilt): a square of the given size that
 * the toolkit's resources (text, terrain, composites, texture requests) are made for. The toolkit
 * refreshes it at each frame start and disposes of it when it is destroyed. The toolkit's terrain
 * and fonts take it as their RenderConfig.
 */
public class ContextTarget extends RenderConfig implements TargetHandle {
	final SwRenderer renderer;
	final int size;
	int frames;
	boolean disposed;

	ContextTarget(SwRenderer renderer, int size) {
		this.renderer = renderer;
		this.size = size;
	}

	void refresh() {
		++this.frames;
	}

	void dispose() {
		this.disposed = true;
	}
}
