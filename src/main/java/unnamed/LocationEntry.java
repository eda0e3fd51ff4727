package unnamed;

/**
 * An entry a location part is made from: its position and size (read as x * 252002453,
 * y * -1949238775, width * -1214334319, height * -1926408545), rotation (* -1270513383), scale
 * (* -329764817), shading (* 1840233847), flag, colour (* 2016713193), wall (* 1918771699) and
 * layer (* 1654703853).
 */
public class LocationEntry {
	/**
	 * Every field starts at zero (flag false) and must be read with its multiplier from the class
	 * comment.
	 */
	int x;
	int y;
	int width;
	int height;
	int rotation;
	int scale;
	int shading;
	boolean flag;
	int colour;
	int wall;
	int layer;
}
