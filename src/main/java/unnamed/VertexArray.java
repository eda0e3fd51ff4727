package unnamed;

/**
 * One vertex attribute array: where its data is (a buffer object), its GL component type, its
 * component count and its byte offset.
 */
public class VertexArray {
	final BufferObject buffer;
	final int type;
	final int size;
	final int offset;

	/**
	 * offset counts bytes into the buffer; size counts components, not bytes.
	 */
	VertexArray(BufferObject buffer, int type, int size, int offset) {
		this.buffer = buffer;
		this.type = type;
		this.size = size;
		this.offset = offset;
	}
}
