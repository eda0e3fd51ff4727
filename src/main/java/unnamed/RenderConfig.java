package unnamed;

/**
 * Holds the UI definitions; uiSet stays null until the loading step assigns it.
 */
public class RenderConfig {
	/** The UI definitions, made by a loading step. */
	static UiSet uiSet;
}
