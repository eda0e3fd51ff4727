package jaclib.memory.heap;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the maker's jaclib native heap, which can't be had: a small working replacement on
 * Java memory. Each block gets an address in one flat address space (a map from start address to
 * its byte array), so copies between addresses work as they would on native memory.
 */
public class NativeHeap {
	static final TreeMap<Long, byte[]> blocks = new TreeMap<Long, byte[]>();
	static long nextAddress = 0x10000L;

	/** Allocates a block of size bytes; Java arrays start zeroed, so clear changes nothing. */
	public NativeHeapBuffer allocate(int size, boolean clear) {
		return new NativeHeapBuffer(this, size);
	}

	static synchronized long register(byte[] data) {
		long address = nextAddress;
		nextAddress += data.length + 16L;
		blocks.put(address, data);
		return address;
	}

	static synchronized void unregister(long address) {
		blocks.remove(address);
	}

	/** The block holding address, as {array, offset}; throws for an address outside every block. */
	static synchronized Object[] locate(long address, int length) {
		Map.Entry<Long, byte[]> entry = blocks.floorEntry(address);
		if (entry == null || address - entry.getKey() + length > entry.getValue().length) {
			throw new IllegalArgumentException("bad address " + address);
		}
		return new Object[] {entry.getValue(), (int) (address - entry.getKey())};
	}

	/** Copies length bytes from address src to address dst. */
	public void copy(long dst, long src, int length) {
		if (length <= 0) {
			return;
		}
		Object[] from = locate(src, length);
		Object[] to = locate(dst, length);
		System.arraycopy((byte[]) from[0], (Integer) from[1], (byte[]) to[0], (Integer) to[1], length);
	}
}
