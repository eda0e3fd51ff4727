package unnamed;

/**
 * A buffer of vertex or index data: its length, byte writes from an address, and mapping.
 */
public interface BufferAccess {
	int getSize();

	int getLength();

	/**
	 * Offsets and lengths are passed through as given; each implementation sets its own bounds.
	 */
	boolean writeBytes(int offset, int length, long address);

	boolean writeSubdata(int offset, int length, long address);

	boolean copyIn(int offset, int length, long address);

	long mapBuffer(int offset, int length);

	long mapBufferRange(int offset, int length);

	long mapBufferRead(int offset, int length);

	long mapBufferWrite(int offset, int length);

	void unmap();

	void unmapBuffer();
}
