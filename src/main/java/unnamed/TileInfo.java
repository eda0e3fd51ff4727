package unnamed;

/** A model standing at a fine position, as a location hands it to the scene for its shadow and occlusion. */
public class TileInfo {
	/**
	 * TileInfoFactory never builds one with a null model.
	 */
	final int x;
	final int y;
	final int z;
	final Model2 model;

	TileInfo(int x, int y, int z, Model2 model) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.model = model;
	}
}
