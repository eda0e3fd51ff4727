package unnamed;

/**
 * The lens a scene is seen through: focal scale on x and y and the near and far planes. The
 * software toolkit builds its projection matrix from it (Material.setProjection).
 */
public class Light {
	/** The archive of light definitions. */
	static Archive lightFile;

	float focalX = 1.0F;
	float focalY = 1.0F;
	/**
	 * The defaults give a depth range of 50 to 3500.
	 */
	float near = 50.0F;
	float far = 3500.0F;
}
