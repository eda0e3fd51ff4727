package unnamed;

/**
 * A non-player character in the scene: its definition (size and radius), the radius it is culled
 * with, and the map marker it shows (file).
 */
public class LitModel extends Renderable {

	WidgetDef definition;
	int boundsRadius;
	ArchiveFile file;

	LitModel(GameContext context, int pathLength) {
		super(context, pathLength);
	}

	void setDefinition(WidgetDef definition, byte guard) {
		this.definition = definition;
	}

	/** The footprint's side in tiles. */
	int getFootprint(byte guard) {
		return this.getSize((byte) 0);
	}

	/** Whether the npc is in the scene (it has a definition). */
	boolean isActive(int guard) {
		return this.definition != null;
	}

	/**
	 * Places the npc with its south-west tile at tile (x, y), facing the direction, its centre half
	 * a footprint in; snap drops the path it was on.
	 */
	void place(int direction, int x, int y, boolean snap, int footprint, int guard) {
		// snap drops the old path; waypoint 0 is set either way.
		if (snap) {
			this.waypointCount = 0;
			this.moveStep = 0;
		}
		this.waypointX[0] = x;
		this.waypointY[0] = y;
		this.orientation = this.currentOrientation = (byte) direction;
		// Tiles are 512 fine units, and footprint << 8 is half a footprint. For example, tile 10
		// with footprint 2 gives 5120 + 512 = 5632.
		this.setPosition((x << 9) + (footprint << 8), (y << 9) + (footprint << 8), 0);
	}
}
