package unnamed;

/**
 * A client script, decoded: its instructions (an opcode and an int operand each), how many int,
 * object and long locals it runs with, and its switch tables (a case value to a jump). The
 * encoding: three unsigned shorts, the local counts; the instructions, in the records that
 * ScriptRunner.readOperands reads (eight ints: four opcode, operand pairs; an unsigned byte: how
 * many of the four pairs are instructions; a flag byte: 1 while another record follows, 0 after
 * the last); an unsigned byte, the switch count; each switch, an unsigned short case count, then
 * each case value and jump as ints.
 */
public class Model {
	/** The script group the script was found under. */
	Packets owner;
	final int[] opcodes;
	final int[] operands;
	final int intLocalCount;
	final int objectLocalCount;
	final int longLocalCount;
	final NodeTable[] switchTables;

	Model(ByteStream in) {
		this.intLocalCount = in.readUnsignedShort(0);
		this.objectLocalCount = in.readUnsignedShort(0);
		this.longLocalCount = in.readUnsignedShort(0);
		// The array grows per record, and each instruction takes two slots: the opcode, then its
		// operand.
		int[] pairs = new int[0];
		int count = 0;
		OperandRecord record;
		do {
			record = ScriptRunner.readOperands(in, (byte) 0);
			// The array grows to the exact total so far. A record with extra 0 adds nothing but is
			// still read for its flag.
			pairs = java.util.Arrays.copyOf(pairs, 2 * (count + record.extra));
			System.arraycopy(record.entries, 0, pairs, 2 * count, 2 * record.extra);
			count += record.extra;
		} while (record.flags != 0);
		this.opcodes = new int[count];
		this.operands = new int[count];
		for (int index = 0; index < count; ++index) {
			this.opcodes[index] = pairs[2 * index];
			this.operands[index] = pairs[2 * index + 1];
		}
		this.switchTables = new NodeTable[in.readUnsignedByte(0)];
		for (int table = 0; table < this.switchTables.length; ++table) {
			int cases = in.readUnsignedShort(0);
			// The table is sized from the case count as rounded by BitUtil.nextPowerOfTwo.
			this.switchTables[table] = new NodeTable(BitUtil.nextPowerOfTwo(cases, (byte) 0));
			for (int index = 0; index < cases; ++index) {
				// The order matters: the case value comes before its jump, and the table maps that
				// value to a counter holding the jump.
				int value = in.readInt(0);
				this.switchTables[table].put(new ScriptCounter(in.readInt(0)), (long) value);
			}
		}
	}
}
