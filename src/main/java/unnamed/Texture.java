package unnamed;

/**
 * A texture of the GL toolkit, as the shader programs bind it.
 */
public abstract class Texture {
}
