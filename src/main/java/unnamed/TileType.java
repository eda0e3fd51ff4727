package unnamed;

/**
 * A point light of the scene, kept per tile (up to four light a tile): position, radius, colour
 * and intensity. Ground keeps its lights in a queue, so it is a node.
 */
public class TileType extends Node {
	/**
	 * The light's position; the getters hand back the fields unchanged.
	 */
	int x;
	int y;
	int z;
	int radius;
	int colour;
	/**
	 * Scales the light's colour; never encoded, unlike the other int fields.
	 */
	float intensity;

	int getX(short guard) {
		return this.x;
	}

	int getY(int guard) {
		return this.y;
	}

	int getZ(int guard) {
		return this.z;
	}

	int getRadius(byte guard) {
		return this.radius;
	}

	int getColour(byte guard) {
		return this.colour;
	}

	float getIntensity(int guard) {
		return this.intensity;
	}
}
