/*
 * Holds an enabled flag together with the given array of tile positions, stored as passed. Also
 * carries two static helpers: one replaces a definition id on the script int stack with a field of
 * its ObjectDefinition, and one installs archives and sizes the shared script arrays.
 */
package unnamed;

public class EntryGroup {

	final boolean enabled;
	final TilePosition[] entries;

	EntryGroup(boolean enabled, TilePosition[] entries) {
		try {
			this.enabled = enabled;
			this.entries = entries;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vj.<init>(" + ')');
		}
	}

	static final void pushItemCount(RenderRequest request, int check) {
		try {
			ObjectDefinition objectDef = IntOps.getDefinition(request.intStack[(request.intStackSize -= -940205637) * 1632650099], -511469554);
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = objectDef.mapIconY * -1179079211;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vj.rj(" + ')');
		}
	}

	/**
	 * Must run before ComponentReader.runScriptOp, which indexes CacheFileLoader.sharedArray. Both
	 * sharedArray and FlagTable2.loaded get one slot per group in the first archive.
	 */
	public static void initCaches(Archive RenderConfigArchive, Archive FlagFileArchive, Archive MusicDataArchive, Archive VarpStoreArchive, int check) {
		try {
			WidgetArchive.archive = RenderConfigArchive;
			FileStore.modelArchive = FlagFileArchive;
			SpriteArchive.archive = MusicDataArchive;
			CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
			FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vj.t(" + ')');
		}
	}
}
