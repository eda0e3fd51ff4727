package unnamed;

/** A location built from its definition: its id, parts (null for none), size, rotation, offset, flags and variant. */
public class LocationResult {
	final int id;
	final LocationPart[] parts;
	final int size;
	final int rotation;
	final int offsetX;
	final int offsetY;
	final boolean flags;
	final int variant;

	/**
	 * The parts array is kept as given, not copied; null stands for no parts.
	 */
	LocationResult(int id, LocationPart[] parts, int size, int rotation, int offsetX, int offsetY, boolean flags, int variant) {
		this.id = id;
		this.parts = parts;
		this.size = size;
		this.rotation = rotation;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.flags = flags;
		this.variant = variant;
	}
}
