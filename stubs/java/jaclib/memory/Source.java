package jaclib.memory;

/**
 * Stand-in for the maker's jaclib (native memory library), which can't be had: a block of memory
 * that can be read from its address r(). Addresses are those handed out by the Java-memory
 * replacement in jaclib.memory.heap.NativeHeap.
 */
public interface Source {
	long r();
}
