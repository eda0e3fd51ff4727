package unnamed;

/**
 * An actor of a cutscene or the subject of a hint: its id, its world position (stored encoded:
 * read worldX * 1542490683, worldY * 2125210955), the screen position it was last drawn at (read
 * screenX * -1735663113, screenY * -28748073), whether it is selected, and its animation slot.
 */
public class Actor {
	int id;
	int worldX;
	int worldY;
	int screenX;
	int screenY;
	boolean selected;
	/**
	 * Final, so each actor keeps one slot for its whole life and getAnimation always returns that
	 * same slot.
	 */
	final ActorSlot animation = new ActorSlot();

	ActorSlot getAnimation(int guard) {
		return this.animation;
	}
}
