package unnamed;

public class RenderConfig {
	/** The archive of client-script groups, set up by EntryGroup.initCaches. */
	static Archive configArchive;
	/** The UI definitions, made by a loading step. */
	static UiSet uiSet;
}
