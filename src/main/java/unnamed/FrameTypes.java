package unnamed;

/**
 * The frame type definitions, over the skin archive; and the sentinel for "no parent" (a
 * component at the root of its interface).
 */
public class FrameTypes {
	static Object rootComponent;

	final Archive archive;

	FrameTypes(LoadContext context, AccentMode mode, Archive archive) {
		// The context and mode are accepted but not kept.
		this.archive = archive;
	}
}
