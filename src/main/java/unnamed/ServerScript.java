package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * The game service's run-script packet: a client script for the interpreter to run (as a
 * component's handler runs one, EventDispatcher.dispatch), with its arguments. The body: a string
 * of the argument types ('i' an int, 's' a string), the arguments in that order, then the script
 * id (int). A script whose data is not in yet waits; tick runs the waiting ones, in order, as
 * their data comes.
 */
public class ServerScript {
	/** The handlers (the script id, then the arguments) waiting for their script. */
	static final ArrayDeque<Object[]> pending = new ArrayDeque<>();

	static String read(BitBuffer buffer, int length) {
		String types = buffer.readString(0);
		// Slot 0 holds the script id, and the arguments go in slots 1 onwards in type order.
		Object[] handler = new Object[types.length() + 1];
		for (int index = 0; index < types.length(); ++index) {
			// Any type character other than 's' is read as an int.
			handler[index + 1] = types.charAt(index) == 's' ? buffer.readString(0) : (Object) buffer.readInt(0);
		}
		// The id comes last on the wire, after the arguments.
		handler[0] = buffer.readInt(0);
		pending.add(handler);
		return "script " + handler[0] + " asked to run with " + Arrays.toString(Arrays.copyOfRange(handler, 1, handler.length));
	}

	/** Runs the waiting scripts whose data is in, in the order they came; logs each. */
	static void tick() {
		// Stops at the first script whose data is not in, so later ones wait behind it and order
		// is kept.
		while (!pending.isEmpty() && EventDispatcher.loadScript((Integer) pending.peek()[0]) != null) {
			ScriptEvent event = new ScriptEvent();
			// poll removes the same entry that peek checked.
			event.handler = pending.poll();
			EventDispatcher.dispatch(event, (byte) 0);
			System.out.println("client: script " + event.handler[0] + " ran: options detail " + client.options.current.getValue(0) + ", second "
					+ client.options.secondarySetting.getValue(0) + ", graphics flags 0x" + Integer.toHexString(Materials.flags));
		}
	}
}
