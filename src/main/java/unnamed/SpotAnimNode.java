package unnamed;

/** A spot animation in client.spotAnims, keyed x << 16 | y by its tile. */
public class SpotAnimNode extends Node {
	final SpotAnim animation;

	/**
	 * Key example: tile x 3, y 5 gives 3 << 16 | 5 = 196613.
	 */
	SpotAnimNode(SpotAnim animation) {
		this.animation = animation;
	}
}
