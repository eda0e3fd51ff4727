package unnamed;

/**
 * Stand-in for the software toolkit's render target (not rebuilt): a square of the given size that
 * the toolkit's resources (text, terrain, composites, texture requests) are made for. The toolkit
 * refreshes it at each frame start and disposes of it when it is destroyed; the stand-in has
 * nothing to refresh or free. The toolkit's terrain and fonts take it as their RenderConfig.
 */
public class ContextTarget extends RenderConfig implements TargetHandle {
	ContextTarget(SwRenderer renderer, int size) {
	}

	void refresh() {
	}

	void dispose() {
	}
}
