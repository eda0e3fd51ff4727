package unnamed;

/**
 * One particle as the toolkits draw it: position, colour, angle, scale and flags.
 */
public class ParticleNode extends Node {
	int x;
	int y;
	int z;
	int colour;
	int angle;
	int scale;
	/**
	 * A signed byte: flag values above 127 read back negative unless masked with 0xFF.
	 */
	byte flags;
}
