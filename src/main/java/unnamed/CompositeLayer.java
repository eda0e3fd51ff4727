package unnamed;

/**
 * One layer of a composite texture: the texture it takes, how it blends, and its mask if any.
 */
public class CompositeLayer {
	int textureId;
	int blendMode;
	/**
	 * null when the layer has no mask.
	 */
	Sprite mask;
}
