package unnamed;

/**
 * Holds the session counter and the input configuration: which mouse button
 * selects, which triggers the primary and secondary actions and which opens the menu, whether the
 * configuration is active and its flag value.
 */
public class ConfigReader {
	/** Stored encoded: read it as sessionCounter * 1169192445. */
	static int sessionCounter;
	/**
	 * Button 1 selects and triggers the primary action; button 2 triggers the secondary action and
	 * opens the menu.
	 */
	static ConfigReader bySource = new ConfigReader(1, 1, 2, 2);

	final int selectBinding;
	final int primaryBinding;
	final int secondaryBinding;
	final int openBinding;
	/**
	 * Starts false.
	 */
	boolean active;
	int value;

	ConfigReader(int selectBinding, int primaryBinding, int secondaryBinding, int openBinding) {
		this.selectBinding = selectBinding;
		this.primaryBinding = primaryBinding;
		this.secondaryBinding = secondaryBinding;
		this.openBinding = openBinding;
	}
}
