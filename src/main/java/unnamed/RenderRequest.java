package unnamed;

/**
 * The client-script interpreter's state (other files call it ScriptStack): the int, object and long
 * stacks with their sizes, the running script with its opcodes, operands and program counter, its
 * locals, the call frames, and the component pair the script acts on. Sizes, the counter and the
 * frame depth are stored encoded: read intStackSize * 1632650099, objectStackSize * -1280143489,
 * longStackSize * 946112013, pc * 1413784865, frameDepth * -354755199, widgetChild * -362705675.
 */
public class RenderRequest {
	/**
	 * Each stack holds at most 1000 values and the call frames at most 50.
	 */
	int[] intStack = new int[1000];
	int intStackSize;
	Object[] objectStack = new Object[1000];
	int objectStackSize;
	long[] longStack = new long[1000];
	int longStackSize;
	Model script;
	int[] opcodes;
	int[] intOperands;
	int pc;
	int[] intLocals;
	Object[] objectLocals;
	long[] longLocals;
	GameStateUpdater[] frames = new GameStateUpdater[50];
	int frameDepth;
	/** Selects the secondary component pair for the component operations (operand 1). */
	boolean useSecondary;
	ModelInfo primary = new ModelInfo();
	ModelInfo secondary = new ModelInfo();
	/** The player the script runs for. */
	Player target;
	/**
	 * The variable store the script reads and writes (ints, longs, bit fields): the settings record
	 * the game service sent (client.settingsRecord), handed over by EventDispatcher.dispatch.
	 */
	RecordStore storage;
	ComponentWidget widget;
	/**
	 * Stored encoded, like the sizes and the counter above.
	 */
	int widgetChild = -162643805;
	/** The arguments of the event the script runs for, in handler order (entries[i].value). */
	final Arguments scripts = new Arguments();

	static final class Arguments {
		Argument[] entries = new Argument[0];
	}

	static final class Argument {
		Object value;
	}

	/**
	 * Takes the values scripts start from out of their archive block: a count (an unsigned short),
	 * then that many ints, the first client values in order.
	 */
	static void apply(byte[] data, int guard) {
		// A missing block leaves the value table as it was.
		if (data == null) {
			return;
		}
		ByteStream in = new ByteStream(data);
		// The count is an unsigned short, so 0..65535 values may follow.
		int count = in.readUnsignedShort(0);
		// Stops at the table's length, so values past it are left unread and never written out of
		// bounds.
		for (int index = 0; index < count && index < client.valueTable.length; ++index) {
			client.valueTable[index] = in.readInt(0);
		}
	}
}
