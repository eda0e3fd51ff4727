package unnamed;

/** A GL buffer of a toolkit, as a model holds it. */
public interface BufferHandle {
}
