package unnamed;

/**
 * An animation sequence, as FrameRunner decodes it and the toolkit's models apply it
 * (Model2.applySequence). Its mode is read as mode * -1760702521 (1: the entity stays where it
 * is while it plays). Opcodes (0 ends): 1 the mode (u8).
 */
public class SequenceType {
	final int id;
	int mode;

	SequenceType(int id, byte[] data) {
		this.id = id;
		ByteStream buf = new ByteStream(data);
		// Each opcode byte is followed by its operand, and a 0 byte ends the list.
		for (int opcode = buf.readUnsignedByte(0); opcode != 0; opcode = buf.readUnsignedByte(0)) {
			if (opcode == 1) {
				// The u8 is stored encoded; read it back as the class comment says.
				this.mode = buf.readUnsignedByte(0) * -692239881;
			} else {
				// An unknown opcode aborts construction, so no half-read type is ever made.
				throw new IllegalStateException("sequence opcode " + opcode);
			}
		}
	}
}
