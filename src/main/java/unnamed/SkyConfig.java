package unnamed;

/**
 * The sky configuration, over the sky and light archives.
 */
public class SkyConfig {
	final Archive archive;
	final Archive lights;

	/**
	 * The mode is not kept; only the two archives are held.
	 */
	SkyConfig(AccentMode mode, Archive archive, Archive lights) {
		this.archive = archive;
		this.lights = lights;
	}
}
