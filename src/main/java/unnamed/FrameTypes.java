package unnamed;

/**
 * The frame type definitions, over the skin archive; and the sentinels for "no parent" (a
 * component at the root of its interface) and "no screen".
 */
public class FrameTypes {
	static Object rootComponent;
	static Object none;

	final Archive archive;

	FrameTypes(LoadContext context, AccentMode mode, Archive archive) {
		this.archive = archive;
	}
}
