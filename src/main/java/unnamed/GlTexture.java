package unnamed;

/**
 * A GL texture object: its target (GL_TEXTURE_2D ...) and its name.
 */
public class GlTexture extends Texture {
	final int target;
	/**
	 * The GL name. Target and name never change after construction.
	 */
	final int id;

	GlTexture(int target, int id) {
		this.target = target;
		this.id = id;
	}
}
