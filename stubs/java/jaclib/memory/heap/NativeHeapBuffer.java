package jaclib.memory.heap;

import jaclib.memory.Source;

/**
 * Stand-in for the maker's jaclib heap buffer, which can't be had: a block of the Java-memory
 * NativeHeap. r is the heap it came from, r() its address, i(source) fills it from a source, w()
 * gives the block back, write(...) stores bytes from Java.
 */
public class NativeHeapBuffer implements Source {
	public final NativeHeap r;
	final byte[] data;
	long address;

	NativeHeapBuffer(NativeHeap heap, int size) {
		this.r = heap;
		this.data = new byte[size];
		this.address = NativeHeap.register(this.data);
	}

	@Override
	public long r() {
		return this.address;
	}

	public int size() {
		return this.data.length;
	}

	/** Copies the whole length of this buffer in from the source's address. */
	public void i(Source source) {
		this.r.copy(this.address, source.r(), this.data.length);
	}

	/** Releases the block; its address is no longer valid. */
	public void w() {
		NativeHeap.unregister(this.address);
	}

	/** Copies length bytes of src from offset into this buffer at position. */
	public void write(int position, byte[] src, int offset, int length) {
		System.arraycopy(src, offset, this.data, position, length);
	}
}
