package unnamed;

/**
 * A texture a toolkit made from pixels given to it (createTextureRequest), for drawing textured
 * rectangles.
 */
public abstract class TextureRequest {
	/** The cache of texture entries loaded at start-up. */
	static EntryCache entryCache;
}
