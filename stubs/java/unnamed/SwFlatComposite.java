package unnamed;

/**
 * Stand-in for the software toolkit's unblended composite (not rebuilt).
 */
public class SwFlatComposite extends SwComposite {
	SwFlatComposite(SwRenderer renderer, ContextTarget target, CompositeSource source, CompositeLayer[] layers, Object extra) {
		super(renderer, target, source, layers, extra);
	}
}
