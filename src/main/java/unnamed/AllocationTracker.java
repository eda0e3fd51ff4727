package unnamed;

import java.util.ArrayList;

/**
 * The resource allocations in use (RenderOp.processAll updates them each frame and moves the
 * finished ones into ReleasedAllocations' ring) and the counts it keeps. count is stored encoded
 * (read count * 1045319157), releaseIndex (read * 1181731731) and sizeIndex (read * -139848607),
 * the ring's size as an index of ScrollState.masks.
 */
public class AllocationTracker {
	/**
	 * Final, so the list itself is never replaced; only its contents change.
	 */
	static final ArrayList<Allocation> active = new ArrayList<Allocation>();
	static int count;
	static int previousCount;
	static int releaseIndex;
	static int sizeIndex = 10 * 1845989281;
}
