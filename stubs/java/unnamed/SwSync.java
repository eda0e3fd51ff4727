package unnamed;

/**
 * Stand-in for the software toolkit's frame fence (not rebuilt): the toolkit draws synchronously,
 * so a fence is passed as soon as it is made.
 */
public class SwSync {
	SwSync(SwRenderer renderer) {
	}
}
