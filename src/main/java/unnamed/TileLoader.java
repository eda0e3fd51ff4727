package unnamed;

/**
 * The location types, decoded from their archive on first use (type id: group id >>> 8, file
 * id & 255) and kept; a type with no file is kept empty.
 */
public class TileLoader {
	final Archive archive;
	final NodeTable types = new NodeTable(256);

	TileLoader(Archive archive) {
		this.archive = archive;
	}

	TileDef load(int id, int guard) {
		// The lookup, decode and store all run under the table lock, so each id is decoded only
		// once.
		synchronized (this.types) {
			TileDef type = (TileDef) this.types.get((long) id);
			if (type == null) {
				type = new TileDef(id, this);
				byte[] data;
				synchronized (this.archive) {
					// Id 513 reads group 2, file 1.
					data = this.archive.readFile(id >>> 8, id & 255, 0);
				}
				if (data != null) {
					type.decode(new ByteStream(data));
				}
				// Stored even when the file is missing, so an empty type is not read again.
				this.types.put(type, (long) id);
			}
			return type;
		}
	}

	/** Sets the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags). */
	void setFlags(int flags, int guard) {
		this.modelFlags = flags;
	}

	/** The model-feature flags last set (setFlags). */
	int modelFlags;

	void clear() {
		synchronized (this.types) {
			// Drops every cached type, so the next load of an id decodes it again.
			this.types.clear(0);
		}
	}
}
