package unnamed;

/** One part of a built location, from its entry: position, size, rotation, scale, shading, flag, colour, wall and layer. */
public class LocationPart {
	final int x;
	final int y;
	final int width;
	final int height;
	final int rotation;
	final int scale;
	final int shading;
	final boolean flag;
	final int colour;
	final int wall;
	final int layer;

	/**
	 * All fields are final, so a part never changes once built; different values need a new part.
	 */
	LocationPart(int x, int y, int width, int height, int rotation, int scale, int shading, boolean flag, int colour, int wall, int layer) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
		this.scale = scale;
		this.shading = shading;
		this.flag = flag;
		this.colour = colour;
		this.wall = wall;
		this.layer = layer;
	}
}
