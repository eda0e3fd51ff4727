package unnamed;

/**
 * Takes the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags)
 * for the models it builds; it builds none here, so it keeps nothing.
 */
public class ParticleSystem {
	/**
	 * The body is empty, so calls with any flags have no effect.
	 */
	static void applyFlags(int flags, short guard) {
	}
}
