package unnamed;

/**
 * Stand-in for the software toolkit's blended composite texture (not rebuilt): it keeps its source
 * and layers.
 */
public class SwComposite implements Composite {
	final SwRenderer renderer;
	final ContextTarget target;
	final CompositeSource source;
	final CompositeLayer[] layers;
	final Object extra;

	SwComposite(SwRenderer renderer, ContextTarget target, CompositeSource source, CompositeLayer[] layers, Object extra) {
		this.renderer = renderer;
		this.target = target;
		this.source = source;
		this.layers = layers;
		this.extra = extra;
	}
}
