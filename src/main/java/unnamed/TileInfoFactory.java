package unnamed;

/** Makes the TileInfo of a model at a fine position; no model gives none. */
public class TileInfoFactory {
	static TileInfo create(int x, int y, int z, Model2 model, byte guard) {
		// Callers must handle null, since no model gives no info at all.
		return model == null ? null : new TileInfo(x, y, z, model);
	}
}
