package unnamed;

/**
 * A placed point of a cutscene: tile position, level, the shape of the location there, its
 * rotation, and an area that transform moves and resizes. Stored encoded: read x * -1532130597,
 * y * 880292443, level * -871428109, rotation * -1061738149.
 */
public class ScenePoint {
	int x;
	int y;
	int level;
	WidgetType area;
	int rotation;
	int width;
	int height;

	ScenePoint(int x, int y, int level, WidgetType area, int rotation) {
		this.x = x * 1997365587;
		this.y = y * 1264954835;
		this.level = level * 1373839675;
		this.area = area;
		this.rotation = rotation * -1253777709;
	}

	/** Moves the point to the origin and gives it the size. */
	void transform(int originX, int height, int width, int originY, byte guard) {
		this.x = originX * 1997365587;
		this.y = originY * 1264954835;
		this.width = width;
		this.height = height;
	}
}
