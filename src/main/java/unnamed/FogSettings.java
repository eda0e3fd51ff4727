package unnamed;

/**
 * Keeps the model-feature flags from the graphics options (AbstractClientUtil.applyModifierFlags)
 * that its models are built with.
 */
public class FogSettings {
	static int flags;

	static void applyFlags(int flags, byte guard) {
		FogSettings.flags = flags;
	}
}
