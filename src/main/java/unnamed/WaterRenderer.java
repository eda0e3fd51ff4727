package unnamed;

/**
 * Takes the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags)
 * for the models it builds; it builds none here, so it keeps nothing.
 */
public class WaterRenderer {
	static WaterRenderer instance = new WaterRenderer();

	void applyFlags(int flags, int guard) {
	}
}
