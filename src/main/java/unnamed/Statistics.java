package unnamed;

/**
 * Holds the statistics archives and definitions, the mouse, and the current statistics panel
 * state (enabled, visible, active).
 */
public class Statistics {
	static Archive statsFile;
	static StatDefinitions definitions;
	/**
	 * mouse and pointer start as the same MouseInput instance.
	 */
	static MouseInput mouse = MouseInput.instance;
	static MouseInput pointer = MouseInput.instance;
	/**
	 * A fresh panel with all three flags false.
	 */
	static Statistics current = new Statistics();

	boolean enabled;
	boolean visible;
	boolean active;

	boolean isEnabled(byte guard) {
		return this.enabled;
	}

	boolean isVisible(byte guard) {
		return this.visible;
	}

	boolean isActive(int guard) {
		return this.active;
	}
}
