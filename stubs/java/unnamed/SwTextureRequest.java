package unnamed;

/**
 * Stand-in for the software toolkit's texture made from pixels (not rebuilt): it draws nothing.
 */
public class SwTextureRequest extends TextureRequest {
	SwTextureRequest(SwRenderer renderer, ContextTarget target, int width, int height, int[] colours, int[] alphas) {
	}
}
