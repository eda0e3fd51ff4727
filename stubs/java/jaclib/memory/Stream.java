package jaclib.memory;

import jaclib.memory.heap.NativeHeapBuffer;

/**
 * Stand-in for the maker's jaclib memory stream, which can't be had: a buffered write cursor over
 * a NativeHeapBuffer of the Java-memory heap. j(pos) moves the cursor, l(b) writes one byte,
 * p() flushes the bytes written so far into the buffer.
 */
public class Stream {
	final NativeHeapBuffer buffer;
	final byte[] staged;
	int position;
	int low = Integer.MAX_VALUE;
	int high;

	public Stream(NativeHeapBuffer buffer) {
		this.buffer = buffer;
		this.staged = new byte[buffer.size()];
	}

	public void j(int position) {
		this.position = position;
	}

	public void l(int value) {
		if (this.position < this.low) {
			this.low = this.position;
		}
		this.staged[this.position++] = (byte) value;
		if (this.position > this.high) {
			this.high = this.position;
		}
	}

	public void p() {
		if (this.high > this.low) {
			this.buffer.write(this.low, this.staged, this.low, this.high - this.low);
		}
		this.low = Integer.MAX_VALUE;
		this.high = 0;
	}
}
