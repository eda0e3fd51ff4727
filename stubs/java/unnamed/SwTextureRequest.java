package unnamed;

/**
 * Stand-in for the software toolkit's texture made from pixels (not rebuilt): it keeps the size
 * and the colour and alpha arrays it was made from.
 */
public class SwTextureRequest extends TextureRequest {
	final SwRenderer renderer;
	final ContextTarget target;
	final int width;
	final int height;
	final int[] colours;
	final int[] alphas;

	SwTextureRequest(SwRenderer renderer, ContextTarget target, int width, int height, int[] colours, int[] alphas) {
		this.renderer = renderer;
		this.target = target;
		this.width = width;
		this.height = height;
		this.colours = colours;
		this.alphas = alphas;
	}
}
