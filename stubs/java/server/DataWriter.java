package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in server helper: writes the bytes of a data file the way the client reads them: numbers
 * big-endian, strings in windows-1252 ending in a zero byte, smarts and var-ints. Each write
 * returns the writer, so calls chain: new DataWriter().writeByte(1).writeString("x").toByteArray().
 */
public class DataWriter {
	static final Charset CHARSET = Charset.forName("windows-1252");

	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public DataWriter writeByte(int value) {
		this.out.write(value);
		return this;
	}

	public DataWriter writeShort(int value) {
		return this.writeByte(value >> 8).writeByte(value);
	}

	public DataWriter writeMedium(int value) {
		return this.writeByte(value >> 16).writeShort(value);
	}

	public DataWriter writeInt(int value) {
		return this.writeShort(value >> 16).writeShort(value);
	}

	public DataWriter writeLong(long value) {
		return this.writeInt((int) (value >> 32)).writeInt((int) value);
	}

	/** 0..127 in one byte, else 128..32767 as a short holding value + 32768. */
	public DataWriter writeSmart(int value) {
		if (value < 0 || value >= 32768) {
			throw new IllegalArgumentException("smart " + value);
		}
		return value < 128 ? this.writeByte(value) : this.writeShort(value + 32768);
	}

	/** Seven bits a byte, the highest first; every byte but the last has its top bit set. */
	public DataWriter writeVarInt(int value) {
		for (int shift = 28; shift > 0; shift -= 7) {
			if (value >>> shift != 0) {
				this.writeByte(value >>> shift & 127 | 128);
			}
		}
		return this.writeByte(value & 127);
	}

	/** The text in windows-1252, then a zero byte. */
	public DataWriter writeString(String text) {
		return this.writeBytes(text.getBytes(CHARSET)).writeByte(0);
	}

	public DataWriter writeBytes(byte[] data) {
		this.out.write(data, 0, data.length);
		return this;
	}

	public int size() {
		return this.out.size();
	}

	public byte[] toByteArray() {
		return this.out.toByteArray();
	}
}
