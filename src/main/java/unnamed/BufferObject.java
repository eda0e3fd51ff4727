package unnamed;

/**
 * A buffer of vertex data made by the fixed-function GL toolkit (GlContext.createArrayBuffer).
 */
public interface BufferObject {
}
