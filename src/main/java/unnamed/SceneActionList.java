package unnamed;

/**
 * A cutscene: its cast (EventDispatcher's actors, animation slots and scene points, set up when
 * it loads, with its counters cleared) and its scene actions, read from a stream and run in order
 * as their ticks come; the client runs the current one each game tick (client.tickCutscene).
 *
 * The stream: the length in ticks (u16); the actors (u8 count, each its id, u16); the animation
 * slots (u8 count); the scene points (u8 count, each x and y, u16, then level, the width and height
 * of its area in tiles, and rotation, u8); the actions (u16 count, each its kind, u8, then its own
 * record, which starts with the tick it runs at). The kinds: 0 CameraTransition, 1 VarpTask,
 * 2 ParamTask, 3 DelayedCall, 4 SpotAnimation, 5 TransformTask, 6 RegionUpdate, 7 TileUpdate,
 * 8 CacheEntryTask, 9 CacheEntryTask with an extended key, 10 ClientReset.
 */
public class SceneActionList {
	/** The cutscene running now, or null. */
	static SceneActionList current;

	final int length;
	final SceneAction[] actions;
	/** How many actions have run (they run in order), and the ticks run so far. */
	int executed;
	int elapsed;

	SceneActionList(ByteStream stream) {
		// Fields are read in exactly the order of the stream layout above.
		this.length = stream.readUnsignedShort(0);
		// The cast is shared: loading a cutscene replaces any earlier cutscene's actors, slots and
		// points.
		EventDispatcher.actors = new Actor[stream.readUnsignedByte(0)];
		for (int index = 0; index < EventDispatcher.actors.length; ++index) {
			EventDispatcher.actors[index] = new Actor();
			EventDispatcher.actors[index].id = stream.readUnsignedShort(0);
		}
		EventDispatcher.slots = new ActorSlot[stream.readUnsignedByte(0)];
		for (int index = 0; index < EventDispatcher.slots.length; ++index) {
			EventDispatcher.slots[index] = new ActorSlot();
		}
		EventDispatcher.points = new ScenePoint[stream.readUnsignedByte(0)];
		for (int index = 0; index < EventDispatcher.points.length; ++index) {
			int x = stream.readUnsignedShort(0);
			int y = stream.readUnsignedShort(0);
			int level = stream.readUnsignedByte(0);
			int width = stream.readUnsignedByte(0);
			int height = stream.readUnsignedByte(0);
			// Rotation is the point's last byte, read here as the constructor's last argument.
			EventDispatcher.points[index] = new ScenePoint(x, y, level, width, height, stream.readUnsignedByte(0));
		}
		// Counters start from zero with each cutscene.
		EventDispatcher.counters.clear(0);
		this.actions = new SceneAction[stream.readUnsignedShort(0)];
		for (int index = 0; index < this.actions.length; ++index) {
			// Kept in stream order; tick stops at the first action not yet due, so an action
			// listed after a later-tick one waits for it.
			this.actions[index] = read(stream);
		}
	}

	/** Reads one action: its kind, then its record. */
	static SceneAction read(ByteStream stream) {
		int kind = stream.readUnsignedByte(0);
		switch (kind) {
			case 0: return new CameraTransition(stream);
			case 1: return new VarpTask(stream);
			case 2: return new ParamTask(stream);
			case 3: return new DelayedCall(stream);
			case 4: return new SpotAnimation(stream);
			case 5: return new TransformTask(stream);
			case 6: return new RegionUpdate(stream);
			case 7: return new TileUpdate(stream);
			case 8: return new CacheEntryTask(stream, false);
			case 9: return new CacheEntryTask(stream, true);
			case 10: return new ClientReset(stream);
			// An unknown kind aborts the whole read, since the record that follows cannot be
			// skipped.
			default: throw new IllegalStateException("scene action kind " + kind);
		}
	}

	/**
	 * Starts the cutscene in the stream (a packet's body) in place of the one running, which lets
	 * go of what its actions hold. Says what it started.
	 */
	static String start(ByteStream stream) {
		if (current != null) {
			// Only the actions that have already run are released.
			current.release();
		}
		current = new SceneActionList(stream);
		return "cutscene of " + current.actions.length + " actions, " + current.length + " ticks, " + EventDispatcher.actors.length + " actors, "
				+ EventDispatcher.slots.length + " slots, " + EventDispatcher.points.length + " points";
	}

	/**
	 * One game tick: runs, in order, each action whose tick has come and whose data is in (one that
	 * is not holds back those after it), logging each. Once all have run and the length has passed,
	 * the cutscene lets go of what its actions hold and ends: false.
	 */
	boolean tick() {
		while (this.executed < this.actions.length) {
			SceneAction action = this.actions[this.executed];
			// An action that is not ready holds back every action after it, even ones already due.
			if (action.tick > this.elapsed || !action.isReady(0)) {
				break;
			}
			// Counted only after execute returns; if it throws, the same action is tried again
			// next tick.
			action.execute(-958864413);
			++this.executed;
			System.out.println("cutscene: tick " + this.elapsed + ": " + action.getClass().getSimpleName());
		}
		// Both must hold: the length may outlast the last action, and a slow-loading action may
		// outlast the length.
		if (this.executed == this.actions.length && this.elapsed >= this.length) {
			this.release();
			System.out.println("cutscene: ended at tick " + this.elapsed);
			return false;
		}
		// elapsed advances after the checks, so tick-0 actions run on the very first call.
		++this.elapsed;
		return true;
	}

	/** Lets go of what the actions run so far hold (the sounds of camera transitions and region updates). */
	void release() {
		// Actions that never ran are never released.
		for (int index = 0; index < this.executed; ++index) {
			this.actions[index].release(0);
		}
	}
}
