package unnamed;

public class RenderConfig {
	/** The interface archive (a group an interface, a file a component), set up by EntryGroup.initCaches. */
	static Archive configArchive;
	/** The UI definitions, made by a loading step. */
	static UiSet uiSet;
}
