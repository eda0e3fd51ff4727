package unnamed;

/**
 * A placed point of a cutscene: tile position, level, its rotation, and the area it covers, which
 * transform moves and resizes. Stored encoded: read x * -1532130597, y * 880292443,
 * level * -871428109, rotation * -1061738149, area.width * -1873594405, area.height * -447623837.
 */
public class ScenePoint {
	int x;
	int y;
	int level;
	Area area = new Area();
	int rotation;

	/** The size of a point's area, in tiles. */
	static class Area {
		int width;
		int height;
	}

	ScenePoint(int x, int y, int level, int width, int height, int rotation) {
		// transform takes x, height, width, y: a different order from this constructor's.
		this.transform(x, height, width, y, (byte) 0);
		// Level and rotation are set only here; transform leaves them as they are.
		this.level = level * 1373839675;
		this.rotation = rotation * -1253777709;
	}

	/** Moves the point to the origin and gives its area the size. */
	void transform(int originX, int height, int width, int originY, byte guard) {
		this.x = originX * 1997365587;
		this.y = originY * 1264954835;
		this.area.width = width * 650505299;
		this.area.height = height * 751180875;
	}
}
