package unnamed;

/**
 * The interface the game service shows: its open-interface packet names the interface (group)
 * to make the root. Each tick in game the one asked for is loaded (asked for until it and the
 * scripts of its load handlers are in) and laid out (InterfaceLayout); it becomes
 * client.rootInterfaceId (the one shown before is unloaded), and the load handler of each of its
 * components (objArgsA: the script id and its arguments) runs through the script interpreter
 * (EventDispatcher.dispatch). Each script run is logged: the instructions it ran, the stacks it
 * left and the fields of its component.
 */
public class InterfaceSession {
	/** The interface asked for and not shown yet, -1 for none. */
	static int pending = -1;

	/** The open-interface packet: the interface id (u16). */
	static String readOpen(BitBuffer buffer, int length) {
		// Replaces any earlier request that has not been shown yet.
		pending = buffer.readUnsignedShort(0);
		return "interface " + pending + " asked for";
	}

	/** Shows the interface asked for once its group is in, and runs its components' load handlers. */
	static void tick(int guard) {
		int group = pending;
		// Nothing to do without a request, or before the loaded-flags table exists.
		if (group == -1 || FlagTable2.loaded == null) {
			return;
		}
		// An id past the table is dropped at once, since it can never load.
		if (group >= FlagTable2.loaded.length) {
			pending = -1;
			System.out.println("interface " + group + ": not in the interface archive");
			return;
		}
		// Asks for and lays out the group each tick until it is in.
		InterfaceLayout.layout(group, 0);
		// Waits, keeping the request, until the group and its load-handler scripts are in.
		if (!FlagTable2.loaded[group] || !scriptsIn(CacheFileLoader.sharedArray[group])) {
			return;
		}
		// Cleared before the handlers run, so the interface opens only once.
		pending = -1;
		int old = client.rootInterfaceId * -1318430655;
		// Reopening the current root keeps its group loaded.
		if (old != -1 && old != group) {
			InterfaceManager.unload(old, 0);
		}
		client.rootInterfaceId = group * -1568819263;
		ScriptState components = CacheFileLoader.sharedArray[group];
		System.out.println("interface " + group + ": open, " + components.defs.length + " components");
		for (ObjectDefinition component : components.defs) {
			if (component != null && component.objArgsA != null) {
				ScriptEvent event = new ScriptEvent();
				event.component = component;
				event.handler = component.objArgsA;
				System.out.println(describeRun(event, EventDispatcher.dispatch(event, (byte) 0)));
			}
		}
	}

	/**
	 * True once the script of each component's load handler is in, or known not to be in the
	 * script archive (its index is in and names no such script).
	 */
	static boolean scriptsIn(ScriptState components) {
		for (ObjectDefinition component : components.defs) {
			if (component != null && component.objArgsA != null) {
				int id = (Integer) component.objArgsA[0];
				// A script that the index does not list counts as in, so a missing script never
				// holds the interface back.
				if (EventDispatcher.loadScript(id) == null && (!FileStore.primary.isIndexReady() || FileStore.primary.key(id, 0) != -1)) {
					return false;
				}
			}
		}
		return true;
	}

	/** What a handler's script run did: its instructions, the stacks it left, its component's fields. */
	static String describeRun(ScriptEvent event, int steps) {
		ObjectDefinition component = event.component;
		int id = component.packedKey * 1758440859;
		// Group in the high 16 bits, child below: 0x50003 shows as 5:3.
		String name = (id >> 16) + ":" + (id & 0xffff);
		// A negative step count means the script was not found.
		if (steps < 0) {
			return "interface " + name + ": script " + event.handler[0] + " is not in the script archive";
		}
		RenderRequest state = EventDispatcher.state;
		StringBuilder line = new StringBuilder("interface " + name + ": script " + event.handler[0] + " ran " + steps + " instructions; int stack [");
		// Prints only the filled part of each stack, up to its decoded size.
		for (int index = 0; index < state.intStackSize * 1632650099; ++index) {
			line.append(index == 0 ? "" : ", ").append(state.intStack[index]);
		}
		line.append("], object stack [");
		for (int index = 0; index < state.objectStackSize * -1280143489; ++index) {
			line.append(index == 0 ? "" : ", ").append(state.objectStack[index]);
		}
		return line.append("]; component ").append(name).append(": type ").append(component.type * 784238073).append(", size ")
				.append(component.width * 1169347973).append('x').append(component.height * 996072223).append(", scroll size ")
				.append(component.mapIconX * -119730159).append('x').append(component.mapIconY * -1179079211).append(", font ")
				.append(component.cacheSlot * 1963926529).toString();
	}
}
