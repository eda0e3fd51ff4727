/*
 * Holds one data buffer backed by a GL buffer object when the owner reports VBO support, or by a
 * NativeHeapBuffer from the owner otherwise. bufferName carries the state: -1 means no backing
 * chosen, 0 means heap mode, and a positive value is a GL name; the ensure methods leave -1 on
 * first use, and release hands a GL name to the owner and returns to -1. The allocate and upload
 * methods grow storage only when the new length exceeds capacity, otherwise reuse it, and track GL
 * bytes in owner.memoryUsed; the write, map and bind methods act on whichever backing is current.
 */
package unnamed;

import jaclib.memory.Source;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

public abstract class VertexBuffer implements BufferAccess {
	static final int arrayTarget = 34962;
	static final int elementArrayTarget = 34963;
	/**
	 * Shared by every instance as the output slot of glGenBuffersARB; each caller reads it right
	 * after the call.
	 */
	static final int[] nameScratch = new int[1];

	final GraphicsContext owner;
	int bufferName = -1;
	/**
	 * Picks between the two usage hints passed with glBufferData.
	 */
	final boolean dynamic;
	final int target;
	/**
	 * size is the length in use; capacity is what has been allocated, and it only grows until
	 * release resets it.
	 */
	int size;
	int capacity;
	NativeHeapBuffer heapBuffer;

	@Override
	public long mapBuffer(int offset, int length) {
		// length is not used: the buffer is bound and mapped whole, and offset is added to the
		// returned pointer; unmap must follow before GL uses the buffer again.
		OpenGL.glBindBufferARB(target, bufferName);

		return OpenGL.glMapBufferARB(target, 35001) + offset;
	}

	@Override
	public int getSize() {
		// Reports the length in use, not the allocated capacity.
		return size;
	}

	@Override
	public boolean writeBytes(int offset, int length, long address) {
		// Creates the backing if none is chosen; in heap mode heapBuffer must already exist from
		// an allocate or upload, since nothing here creates it.
		ensureGenerated();

		if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, offset, length, address);
		}
		else {
			heapBuffer.r.copy(heapBuffer.r() + offset, address, length);
		}

		return true;
	}

	long address() {
		// Yields heapBuffer.r() only in heap mode; a GL-backed buffer, or one with no backing
		// chosen yet, gives 0.
		return bufferName == 0 ? heapBuffer.r() : 0L;
	}

	@Override
	public long mapBufferRange(int offset, int length) {
		 OpenGL. glBindBufferARB(target, bufferName);

		 return OpenGL.glMapBufferARB(target, 35001) + offset;
	}

	void allocate(int newCapacity) {
		// Storage is replaced only when growing; a smaller or equal length just updates size and
		// keeps the larger allocation.
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				// Passing no data allocates newCapacity bytes with undefined contents, so earlier
				// data is not carried over.
				OpenGL.glBufferDataARBub(target, newCapacity, null, 0, dynamic ? 35040 : 35044);

				// Counts only the growth: going from capacity 1024 to 4096 adds 3072.
				owner.memoryUsed += newCapacity - capacity;
			}
			else {
				// Heap mode gets a fresh owner allocation and leaves memoryUsed unchanged.
				heapBuffer = owner.allocateHeap(newCapacity, false);
			}

			capacity= newCapacity;
		}

		// After allocate(4096) then allocate(2048), for example, capacity stays 4096 and size is
		// 2048.
		size = newCapacity;
	}

	boolean uploadData(int newCapacity, Source data) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBa(target, newCapacity, data.r(), dynamic ? 35040 : 35044);

				// Here the change is measured from size rather than capacity: size 512, capacity
				// 1024 and a new length of 2048 add 1536.
				owner.memoryUsed += newCapacity - size;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
				heapBuffer.i(data);
			}

			capacity = newCapacity;
		}
		else if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			// Rewrites the first newCapacity bytes, the new length; the allocation is big enough.
			OpenGL.glBufferSubDataARBa(target, 0, newCapacity, data.r());

			// Shrinking lowers the total: size 1000 rewritten with 600 bytes subtracts 400.
			owner.memoryUsed += newCapacity - size;
		}
		else {
			// Heap mode makes a new heap allocation on every upload, even one that fits the
			// current capacity.
			heapBuffer = owner.allocateHeap(newCapacity, false);
			heapBuffer.i(data);
		}

		size = newCapacity;
		return true;
	}

	void releaseOnFinalizeZ() throws Throwable {
		release();
		super.finalize();
	}

	void bindIfSupported() {
		// Without VBO support bufferName never becomes positive, so no bind is issued.
		if (owner.vboSupported) {
			OpenGL.glBindBufferARB(target, bufferName);
		}
	}

	@Override
	public boolean writeSubdata(int offset, int length, long address) {
		ensureGenerated();

		if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, offset, length, address);
		}
		else {
			heapBuffer.r.copy(heapBuffer.r() + offset, address, length);
		}

		return true;
	}

	void release() {
		if (bufferName > 0) {
			// The owner gets size, the length in use; capacity resets to 0 so the next allocate or
			// upload builds new GL storage, while heap mode is left untouched.
			owner.releaseGlBuffer(bufferName, size);
			bufferName = -1;
			capacity = 0;
		}
	}

	VertexBuffer(GraphicsContext owner, int target, boolean dynamic) {
		this.owner = owner;
		this.target = target;
		this.dynamic = dynamic;
	}

	void ensureGenerated() {
		// Does work only once: afterwards bufferName is 0 or a GL name, and a new name is left
		// bound.
		if (bufferName >= 0)
			return;

		if (owner.vboSupported) {
			OpenGL.glGenBuffersARB(1, nameScratch, 0);
			bufferName = nameScratch[0];

			OpenGL.glBindBufferARB(target, bufferName);
		}
		else {
			bufferName = 0;
		}
	}

	void ensureCreated() {
		if (bufferName >= 0)
			return;

		if (owner.vboSupported) {
			OpenGL.glGenBuffersARB(1, nameScratch, 0);
			bufferName = nameScratch[0];

			OpenGL.glBindBufferARB(target, bufferName);
		}
		else {
			bufferName = 0;
		}
	}

	void releaseBuffer() {
		if (bufferName > 0) {
			owner.releaseGlBuffer(bufferName, size);
			bufferName = -1;
			capacity = 0;
		}
	}

	void freeBuffer() {
		if (bufferName > 0) {
			owner.releaseGlBuffer(bufferName, size);
			bufferName = -1;
			capacity = 0;
		}
	}

	void rebind() {
		if (owner.vboSupported) {
			OpenGL.glBindBufferARB(target, bufferName);
		}
	}

	void releaseOnFinalizeH() throws Throwable {
		release();
		super.finalize();
	}

	void releaseOnFinalizeR() throws Throwable {
		release();
		super.finalize();
	}

	@Override
	public int getLength() {
		return size;
	}

	long nativeAddress() {
		return bufferName == 0 ? heapBuffer.r() : 0L;
	}

	@Override
	public boolean copyIn(int offset, int length, long address) {
		ensureGenerated();

		if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, offset, length, address);
		}
		else {
			heapBuffer.r.copy(heapBuffer.r() + offset, address, length);
		}

		return true;
	}

	@Override
	public long mapBufferWrite(int offset, int length) {
		 OpenGL. glBindBufferARB(target, bufferName);

		 return OpenGL.glMapBufferARB(target, 35001) + offset;
	}

	void ensureName() {
		if (bufferName >= 0)
			return;

		if (owner.vboSupported) {
			OpenGL.glGenBuffersARB(1, nameScratch, 0);
			bufferName = nameScratch[0];

			OpenGL.glBindBufferARB(target, bufferName);
		}
		else {
			bufferName = 0;
		}
	}

	@Override
	public long mapBufferRead(int offset, int length) {
		 OpenGL.glBindBufferARB(target, bufferName);

		 // Same as the other map methods but with a different access argument.
		 return OpenGL.glMapBufferARB(target, 35000) + offset;
	}

	@Override
	public void unmap() {
		OpenGL.glUnmapBufferARB(target);
	}

	void reallocate(int newCapacity) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBub(target, newCapacity, null, 0, dynamic ? 35040 : 35044);

				owner.memoryUsed += newCapacity - capacity;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
			}

			capacity= newCapacity;
		}

		size = newCapacity;
	}

	void ensureBufferName() {
		if (bufferName >= 0)
			return;

		if (owner.vboSupported) {
			OpenGL.glGenBuffersARB(1, nameScratch, 0);
			bufferName = nameScratch[0];

			OpenGL.glBindBufferARB(target, bufferName);
		}
		else {
			bufferName = 0;
		}
	}

	void bindIfVbo() {
		if (owner.vboSupported) {
			OpenGL.glBindBufferARB(target, bufferName);
		}
	}

	void discard() {
		if (bufferName > 0) {
			owner.releaseGlBuffer(bufferName, size);
			bufferName = -1;
			capacity = 0;
		}
	}

	void ensureHandle() {
		if (bufferName >= 0)
			return;

		if (owner.vboSupported) {
			OpenGL.glGenBuffersARB(1, nameScratch, 0);
			bufferName = nameScratch[0];

			OpenGL.glBindBufferARB(target, bufferName);
		}
		else {
			bufferName = 0;
		}
	}

	long heapAddress() {
		return bufferName == 0 ? heapBuffer.r() : 0L;
	}

	@Override
	protected void finalize() throws Throwable {
		// Runs release, so a live GL name reaches the owner when the object is collected.
		release();
		super.finalize();
	}

	@Override
	public void unmapBuffer() {
		OpenGL.glUnmapBufferARB(target);
	}

	boolean uploadCopy(int newCapacity, Source data) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBa(target, newCapacity, data.r(), dynamic ? 35040 : 35044);

				owner.memoryUsed += newCapacity - size;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
				heapBuffer.i(data);
			}

			capacity = newCapacity;
		}
		else if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, 0, newCapacity, data.r());

			owner.memoryUsed += newCapacity - size;
		}
		else {
			heapBuffer = owner.allocateHeap(newCapacity, false);
			heapBuffer.i(data);
		}

		size = newCapacity;
		return true;
	}

	boolean uploadSource(int newCapacity, Source data) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBa(target, newCapacity, data.r(), dynamic ? 35040 : 35044);

				owner.memoryUsed += newCapacity - size;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
				heapBuffer.i(data);
			}

			capacity = newCapacity;
		}
		else if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, 0, newCapacity, data.r());

			owner.memoryUsed += newCapacity - size;
		}
		else {
			heapBuffer = owner.allocateHeap(newCapacity, false);
			heapBuffer.i(data);
		}

		size = newCapacity;
		return true;
	}

	boolean uploadBytes(int newCapacity, Source data) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBa(target, newCapacity, data.r(), dynamic ? 35040 : 35044);

				owner.memoryUsed += newCapacity - size;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
				heapBuffer.i(data);
			}

			capacity = newCapacity;
		}
		else if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, 0, newCapacity, data.r());

			owner.memoryUsed += newCapacity - size;
		}
		else {
			heapBuffer = owner.allocateHeap(newCapacity, false);
			heapBuffer.i(data);
		}

		size = newCapacity;
		return true;
	}

	boolean uploadFrom(int newCapacity, Source data) {
		if (newCapacity > capacity) {
			ensureGenerated();

			if (bufferName > 0) {
				OpenGL.glBindBufferARB(target, bufferName);
				OpenGL.glBufferDataARBa(target, newCapacity, data.r(), dynamic ? 35040 : 35044);

				owner.memoryUsed += newCapacity - size;
			}
			else {
				heapBuffer = owner.allocateHeap(newCapacity, false);
				heapBuffer.i(data);
			}

			capacity = newCapacity;
		}
		else if (bufferName > 0) {
			OpenGL.glBindBufferARB(target, bufferName);
			OpenGL.glBufferSubDataARBa(target, 0, newCapacity, data.r());

			owner.memoryUsed += newCapacity - size;
		}
		else {
			heapBuffer = owner.allocateHeap(newCapacity, false);
			heapBuffer.i(data);
		}

		size = newCapacity;
		return true;
	}
}
