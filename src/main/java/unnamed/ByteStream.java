package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * A byte buffer with one cursor: big-endian reads and writes of the engine's field formats. The
 * cursor is stored encoded: read it as offset * 643422169, move it by n with
 * offset += n * 252131433.
 */
public class ByteStream {
	static final Charset CHARSET = Charset.forName("windows-1252");

	/** The CRC-64 table (ECMA-182 polynomial, reflected) that callers use to key cached models. */
	static final long[] crcTable = new long[256];

	static {
		// Each entry is a byte already run through its eight shift steps, so a lookup handles a
		// whole byte at once.
		for (int index = 0; index < 256; ++index) {
			long value = index;
			for (int bit = 0; bit < 8; ++bit) {
				// Reflected form: bits leave at the low end, so the polynomial is applied after a
				// right shift.
				value = (value & 1L) == 1L ? value >>> 1 ^ 0xc96c5795d7870f42L : value >>> 1;
			}
			crcTable[index] = value;
		}
	}

	public byte[] data;
	public int offset;

	public ByteStream(byte[] data) {
		this.data = data;
		this.offset = 0;
	}

	public ByteStream(int size) {
		this.data = new byte[size];
		this.offset = 0;
	}

	public int readUnsignedByte(int guard) {
		// The cursor moves first, so the position minus 1 is the byte just consumed.
		return this.data[(this.offset += 252131433) * 643422169 - 1] & 0xff;
	}

	public byte readByte(int guard) {
		return this.data[(this.offset += 252131433) * 643422169 - 1];
	}

	public int readUnsignedShort(int guard) {
		// Twice the one-byte step: the cursor moves past both bytes before either is read.
		this.offset += 504262866;
		int position = this.offset * 643422169;
		return (this.data[position - 2] & 0xff) << 8 | this.data[position - 1] & 0xff;
	}

	public int readShort(int guard) {
		int value = this.readUnsignedShort(guard);
		// For example, 0xFFFE reads as 65534, which gives -2.
		return value > 32767 ? value - 65536 : value;
	}

	public int readMedium(int guard) {
		// Java evaluates the left operand first, so the high byte is read before the short.
		// readInt below relies on the same order.
		return this.readUnsignedByte(guard) << 16 | this.readUnsignedShort(guard);
	}

	public int readInt(int guard) {
		return this.readUnsignedShort(guard) << 16 | this.readUnsignedShort(guard);
	}

	public long readLong(int guard) {
		long high = this.readInt(guard) & 0xffffffffL;
		return high << 32 | this.readInt(guard) & 0xffffffffL;
	}

	/** Seven bits a byte, most significant first; a set top bit means another byte follows. */
	public int readVarInt(int guard) {
		int value = 0;
		byte part;
		while ((part = this.readByte(guard)) < 0) {
			// part is negative here, and part & 127 keeps only its seven payload bits. For
			// example, 0x82 0x2C gives (2 << 7) | 44 = 300.
			value = (value | part & 127) << 7;
		}
		// The last byte has its top bit clear, so part is 0..127 and the or adds no sign bits.
		return value | part;
	}

	/** One byte for 0..127, else two bytes holding value + 32768. */
	public int readUnsignedSmart(int guard) {
		// Peeks without moving the cursor, to pick the width. For example, 0x80 0x85 reads as
		// 0x8085 - 32768 = 133.
		int peek = this.data[this.offset * 643422169] & 0xff;
		return peek < 128 ? this.readUnsignedByte(guard) : this.readUnsignedShort(guard) - 32768;
	}

	/** Two bytes for 0..32766 (32767 meaning -1), else four bytes with the top bit set. */
	public int readLargeSmart(int guard) {
		// A negative byte means the top bit is set and this is the four-byte form; the mask clears
		// that flag bit.
		if (this.data[this.offset * 643422169] < 0) {
			return this.readInt(guard) & Integer.MAX_VALUE;
		}
		int value = this.readUnsignedShort(guard);
		return value == 32767 ? -1 : value;
	}

	/** A value of byteCount bytes, most significant first (written by writeValue). */
	public long readTypedValue(int byteCount, int guard) {
		long value = 0L;
		for (int index = 0; index < byteCount; ++index) {
			// More than 8 bytes shift the earliest ones out of the long.
			value = value << 8 | (long) this.readUnsignedByte(guard);
		}
		return value;
	}

	/** A zero-terminated windows-1252 string. */
	public String readString(int guard) {
		int start = this.offset * 643422169;
		int end = start;
		// A missing terminator runs past the end of the array and throws
		// ArrayIndexOutOfBoundsException.
		while (this.data[end] != 0) {
			++end;
		}
		// The cursor skips the terminator as well as the text.
		this.offset = (end + 1) * 252131433;
		return new String(this.data, start, end - start, CHARSET);
	}

	/** A string, or null where a lone zero byte stands in its place. */
	public String readOptionalString(int guard) {
		if (this.data[this.offset * 643422169] == 0) {
			// The lone zero byte is consumed, so the next field starts after it.
			this.offset += 252131433;
			return null;
		}
		return this.readString(guard);
	}

	public void readBytes(byte[] destination, int start, int length, int guard) {
		int position = this.offset * 643422169;
		System.arraycopy(this.data, position, destination, start, length);
		this.offset = (position + length) * 252131433;
	}

	public void skip(int count) {
		this.offset += count * 252131433;
	}

	/** A byte sent as value + 128. */
	public int readUnsignedByteAdd(int guard) {
		// For example, 133 is sent for 5: 133 - 128 = 5, and the mask wraps values under 128.
		return this.readUnsignedByte(guard) - 128 & 0xff;
	}

	/** A byte sent negated. */
	public int readUnsignedByteNeg(int guard) {
		// For example, 251 is sent for 5: -251 & 0xff = 5.
		return -this.readUnsignedByte(guard) & 0xff;
	}

	/** A byte sent as 128 - value. */
	public int readUnsignedByteSub(int guard) {
		// For example, 123 is sent for 5: 128 - 123 = 5.
		return 128 - this.readUnsignedByte(guard) & 0xff;
	}

	/** A big-endian short whose low byte is sent as value + 128. */
	public int readUnsignedShortAdd(int guard) {
		int high = this.readUnsignedByte(guard) << 8;
		return high | this.readUnsignedByteAdd(guard);
	}

	/** A little-endian short. */
	public int readUnsignedShortLE(int guard) {
		int low = this.readUnsignedByte(guard);
		return low | this.readUnsignedByte(guard) << 8;
	}

	/** A little-endian short whose low byte is sent as value + 128. */
	public int readUnsignedShortLEAdd(int guard) {
		int low = this.readUnsignedByteAdd(guard);
		return low | this.readUnsignedByte(guard) << 8;
	}

	/** An int sent as its two little-endian shorts, low short first. */
	public int readIntAlt(int guard) {
		int low = this.readUnsignedShortLE(guard);
		// For example, bytes 34 12 78 56 give 0x56781234.
		return low | this.readUnsignedShortLE(guard) << 16;
	}

	public void writeByte(int value, byte guard) {
		// The byte cast keeps the low 8 bits; higher bits of the value are dropped.
		this.data[(this.offset += 252131433) * 643422169 - 1] = (byte) value;
	}

	public void writeShort(int value, int guard) {
		this.writeByte(value >> 8, (byte) 0);
		this.writeByte(value, (byte) 0);
	}

	public void writeShortLE(int value, int guard) {
		this.writeByte(value, (byte) 0);
		this.writeByte(value >> 8, (byte) 0);
	}

	public void writeMedium(int value, int guard) {
		this.writeByte(value >> 16, (byte) 0);
		this.writeShort(value, 0);
	}

	public void writeInt(int value, int guard) {
		this.writeShort(value >> 16, 0);
		this.writeShort(value, 0);
	}

	public void writeLong(long value, int guard) {
		this.writeInt((int) (value >> 32), 0);
		this.writeInt((int) value, 0);
	}

	/** The value's low byteCount bytes, most significant first. */
	public void writeValue(int value, int byteCount, int guard) {
		for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
			// For example, 0x123456 with byteCount 3 writes 12 34 56. Bytes above byteCount are
			// not written.
			this.writeByte(value >> shift, (byte) 0);
		}
	}

	/** The value in readVarInt's format: seven bits a byte, most significant first. */
	public void writeVarInt(int value, int guard) {
		for (int shift = 28; shift > 0; shift -= 7) {
			// Leading all-zero groups are skipped, so 300 writes 0x82 0x2C and 0 writes one zero
			// byte.
			if ((value >>> shift) != 0) {
				this.writeByte(value >>> shift | 128, (byte) 0);
			}
		}
		this.writeByte(value & 127, (byte) 0);
	}

	/** One byte for 0..127, else two bytes holding value + 32768 (read by readUnsignedSmart). */
	public void writeSmart(int value, int guard) {
		// Values 128..32767 take the two-byte form, with the top bit set by the 32768 offset.
		if (value >= 0 && value < 128) {
			this.writeByte(value, (byte) 0);
		} else {
			this.writeShort(value + 32768, 0);
		}
	}

	public void writeString(String text, int guard) {
		byte[] bytes = text.getBytes(CHARSET);
		this.writeBytes(bytes, 0, bytes.length, 0);
		this.writeByte(0, (byte) 0);
	}

	public void writeBytes(byte[] source, int start, int length, int guard) {
		int position = this.offset * 643422169;
		System.arraycopy(source, start, this.data, position, length);
		this.offset = (position + length) * 252131433;
	}

	/** Fills the two-byte length placeholder that stands just before the last length bytes. */
	public void writeLength(int length, int guard) {
		// For example, after 2 placeholder bytes and 10 payload bytes, the cursor minus 12 lands
		// on the placeholder.
		int position = this.offset * 643422169 - length - 2;
		this.data[position] = (byte) (length >> 8);
		this.data[position + 1] = (byte) length;
	}

	/** Fills the one-byte length placeholder that stands just before the last length bytes. */
	public void setLength(int length, byte guard) {
		this.data[this.offset * 643422169 - length - 1] = (byte) length;
	}

	/** Fills the four-byte length placeholder that stands just before the last length bytes. */
	public void writeIntLength(int length, int guard) {
		int position = this.offset * 643422169 - length - 4;
		this.data[position] = (byte) (length >> 24);
		this.data[position + 1] = (byte) (length >> 16);
		this.data[position + 2] = (byte) (length >> 8);
		this.data[position + 3] = (byte) length;
	}

	/** XTEA-enciphers the whole 8-byte blocks of [start, end) with the 4-int key. */
	public void encryptRange(int[] key, int start, int end, int guard) {
		int saved = this.offset;
		// The cursor is borrowed for the reads and writes, then set back, so the caller's position
		// is kept.
		this.offset = start * 252131433;
		// Bytes past the last whole 8-byte block are left as they were.
		for (int block = (end - start) / 8; block > 0; --block) {
			int first = this.readInt(0);
			int second = this.readInt(0);
			int sum = 0;
			for (int round = 0; round < 32; ++round) {
				first += (second << 4 ^ second >>> 5) + second ^ sum + key[sum & 3];
				// Subtracting 1640531527 wraps to adding the XTEA delta 0x9E3779B9.
				sum -= 1640531527;
				second += (first << 4 ^ first >>> 5) + first ^ sum + key[sum >>> 11 & 3];
			}
			// Steps back over the two ints just read, so the cipher block overwrites its plain
			// block in place.
			this.offset -= 8 * 252131433;
			this.writeInt(first, 0);
			this.writeInt(second, 0);
		}
		this.offset = saved;
	}

	/** Replaces the bytes written so far by their RSA encryption, as one length-prefixed block. */
	public void encryptRsa(BigInteger modulus, BigInteger exponent, int guard) {
		// Everything from index 0 up to the cursor is the plain text.
		int length = this.offset * 643422169;
		byte[] plain = new byte[length];
		System.arraycopy(this.data, 0, plain, 0, length);
		byte[] cipher = new BigInteger(plain).modPow(exponent, modulus).toByteArray();
		this.offset = 0;
		// The length takes one byte, so only its low 8 bits are written.
		this.writeByte(cipher.length, (byte) 0);
		this.writeBytes(cipher, 0, cipher.length, 0);
	}
}
