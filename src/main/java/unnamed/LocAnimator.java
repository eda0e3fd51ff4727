package unnamed;

/** Starts an animation on the location of a shape and rotation on a tile; a tile without one is left as it is. */
public class LocAnimator {
	/**
	 * Only a placed location (id not -1) of the same type and rotation takes the animation.
	 */
	static void animate(int plane, int x, int y, int layer, int type, int rotation, int animation, int guard) {
		LocChanges loc = LocChanges.find(plane, x, y, layer);
		if (loc != null && loc.id != -1 && loc.type == type && loc.rotation == rotation) {
			loc.animation = animation;
		}
	}
}
