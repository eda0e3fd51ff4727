package unnamed;

/**
 * Keeps the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags)
 * that its models are built with.
 */
public class WaterRenderer {
	static WaterRenderer instance = new WaterRenderer();
	int flags;

	void applyFlags(int flags, int guard) {
		this.flags = flags;
	}
}
