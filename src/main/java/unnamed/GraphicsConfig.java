package unnamed;

/**
 * The light level that component models are built with (read as level * 902763355, written as
 * value * -1524439853).
 */
public class GraphicsConfig {
	/**
	 * Zero until written, which reads back as level 0.
	 */
	static int level;
}
