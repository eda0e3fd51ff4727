package unnamed;

/**
 * The ring holds 1 << 10, that is 1024, slots.
 */
public class ReleasedAllocations {
	/** The ring of allocations that are done with, sized 1 << ScrollState.masks' size index. */
	static Allocation[] entries = new Allocation[1 << 10];
}
