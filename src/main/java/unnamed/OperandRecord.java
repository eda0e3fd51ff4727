package unnamed;

/**
 * The operands ScriptRunner.readOperands reads: eight entries, an extra value and a flag byte.
 */
public class OperandRecord {
	final int[] entries;
	final int extra;
	final byte flags;

	OperandRecord(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth, int extra, byte flags) {
		// A new array per record, holding the operands in argument order.
		this.entries = new int[] {first, second, third, fourth, fifth, sixth, seventh, eighth};
		this.extra = extra;
		this.flags = flags;
	}
}
