package unnamed;

/**
 * A client script, decoded: its instructions (an opcode and an int operand each), how many int,
 * object and long locals it runs with, and its switch tables (a case value to a jump). The
 * encoding: an int, the instruction count; three unsigned shorts, the local counts; each
 * instruction, an unsigned short opcode and an int operand; an unsigned byte, the switch count;
 * each switch, an unsigned short case count, then each case value and jump as ints.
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
		int count = in.readInt(0);
		this.intLocalCount = in.readUnsignedShort(0);
		this.objectLocalCount = in.readUnsignedShort(0);
		this.longLocalCount = in.readUnsignedShort(0);
		this.opcodes = new int[count];
		this.operands = new int[count];
		for (int index = 0; index < count; ++index) {
			this.opcodes[index] = in.readUnsignedShort(0);
			this.operands[index] = in.readInt(0);
		}
		this.switchTables = new NodeTable[in.readUnsignedByte(0)];
		for (int table = 0; table < this.switchTables.length; ++table) {
			int cases = in.readUnsignedShort(0);
			this.switchTables[table] = new NodeTable(BitUtil.nextPowerOfTwo(cases, (byte) 0));
			for (int index = 0; index < cases; ++index) {
				int value = in.readInt(0);
				this.switchTables[table].put(new ScriptCounter(in.readInt(0)), (long) value);
			}
		}
	}
}
