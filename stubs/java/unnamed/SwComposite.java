package unnamed;

/**
 * Stand-in for the software toolkit's blended composite texture (not rebuilt): it draws nothing.
 */
public class SwComposite implements Composite {
	SwComposite(SwRenderer renderer, ContextTarget target, CompositeSource source, CompositeLayer[] layers, Object extra) {
	}
}
