package unnamed;

/**
 * Stand-in for the software toolkit's blended composite with masked layers (not rebuilt).
 */
public class SwMaskedComposite extends SwComposite {
	SwMaskedComposite(SwRenderer renderer, ContextTarget target, CompositeSource source, CompositeLayer[] layers, Object extra) {
		super(renderer, target, source, layers, extra);
	}
}
