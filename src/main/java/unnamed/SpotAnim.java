package unnamed;

/**
 * A spot animation on the scene: an animation played once at a fine position, delay cycles from
 * now, over the tiles minX..maxX, minY..maxY, turned to an orientation.
 */
public class SpotAnim extends TileBase {
	final int animation;
	final int startCycle;
	final int minX;
	final int maxX;
	final int minY;
	final int maxY;
	final int orientation;
	final boolean looping;
	final int extra;
	boolean released;

	SpotAnim(GameContext context, int animation, int delay, int plane, int level, int x, int y, int z, int minX, int maxX, int minY,
			int maxY, int orientation, boolean looping, int extra) {
		super(context, x, y, z, plane, level);
		this.animation = animation;
		// The start cycle is the current client cycle plus delay. Example: cycle 100 and delay 5
		// start the animation on cycle 105.
		this.startCycle = client.cycle * 1538580569 + delay;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.orientation = orientation;
		this.looping = looping;
		this.extra = extra;
	}

	/** Stops the animation and gives up its draw slots. */
	void release(int guard) {
		this.released = true;
		// Both steps are needed: released flags the animation, and clearing slots gives up its
		// draw slots.
		this.slots = null;
	}
}
