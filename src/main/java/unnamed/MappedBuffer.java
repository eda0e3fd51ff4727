package unnamed;

/**
 * A buffer object that took its data over when it was made, so the heap block it was made from
 * can be given back at once.
 */
public interface MappedBuffer extends BufferObject {
}
