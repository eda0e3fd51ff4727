package unnamed;

/**
 * Keeps the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags)
 * that its models are built with.
 */
public class Skybox {
	static Skybox instance = new Skybox();
	int flags;

	void applyFlags(int flags, int guard) {
		this.flags = flags;
	}
}
