/*
 * Adds two kinds of access to ByteStream: a bit cursor, bitPosition, for reading values of any bit
 * width straight from data, and byte reads and writes that subtract or add the next key from
 * cipher. markBytePosition derives bitPosition from offset before bit reads. The alignment methods
 * round the bit cursor up to a whole byte and store it back into offset, so byte access resumes
 * after the last partly read byte. A cipher must be set through one of the setters before any
 * ciphered call, since cipher is used without a null check.
 */
package unnamed;

public class BitBuffer extends ByteStream {

	Cipher cipher;

	// BIT_MASKS[n] has the lowest n bits set
	static final int[] BIT_MASKS =
		new int[] {
			0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767,
			65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727,
			268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1
		};

	/**
	 * Every bit method reads this as -1566612573 * bitPosition: that product >> 3 is the byte
	 * index, and & 7 is the bit within that byte, counted from the most significant bit.
	 */
	int bitPosition;

	public BitBuffer(int arg) {
		super(arg);
	}

	public void replaceCipher(Cipher c) {
		cipher = c;
	}

	public void setCipher(Cipher c, short check) {
		try {
			cipher = c;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.hz(" + ')');
		}
	}

	public void assignCipher(Cipher cipher) {
		this.cipher = cipher;
	}

	public void installCipher(Cipher cipher) {
		this.cipher = cipher;
	}

	public void markBytePosition(int check) {
		try {
		bitPosition = offset * 332362392;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.hw(" + ')');
		}
	}

	public void alignToByte(int i) {
		try {
		// (7 + bits) / 8 rounds up: a cursor at bit 13 gives 20 / 8 = 2, the first byte not yet
		// touched, while bit 16 gives 23 / 8 = 2 exactly.
		offset = 252131433 * ((7 + -1566612573 * bitPosition) / 8);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.id(" + ')');
		}
	}

	public int bitsRemaining(int i, int check) {
		try {
		// i is a length in bytes, so i = 10 with the cursor at bit 37 leaves 80 - 37 = 43 bits.
		return i * 8 - -1566612573 * bitPosition;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.ig(" + ')');
		}
	}

	public void alignToByteAlt() {
		offset = 252131433 * ((7 + -1566612573 * bitPosition) / 8);
	}

	public void alignToByteSecond() {
		offset = 252131433 * ((7 + -1566612573 * bitPosition) / 8);
	}

	public int readBits(int i) {
		// Reading 12 bits from bit 5 gives pos 0 and remaining 3. The loop adds the low 3 bits of
		// data[0] shifted left 9 and all of data[1] shifted left 1, then takes the top bit of
		// data[2], so bits are assembled most significant first.
		int pos = (-1566612573 * bitPosition) >> 3;
		int remaining = 8 - (-1566612573 * bitPosition & 7);
		int result = 0;
		bitPosition += i * -1318459381;
		// Only the first byte can be partial; each later byte is taken whole, which is why
		// remaining resets to 8. The cursor was already advanced above, so i is free to count down
		// here.
		for (; i > remaining; remaining = 8) {
			result += (data[pos++] & BIT_MASKS[remaining]) << i - remaining;
			i -= remaining;
		}
		// An exact fit takes the byte's low bits. Otherwise the unwanted low bits are shifted off,
		// and the mask drops any sign-extended high bits.
		if (remaining == i)
			result += data[pos] & BIT_MASKS[remaining];
		else
			result += data[pos] >> remaining - i & BIT_MASKS[i];
		return result;
	}

	public int readBitsChecked(int arg, int i) {
		try {
		int pos = (-1566612573 * bitPosition) >> 3;
		int remaining = 8 - (-1566612573 * bitPosition & 7);
		int result = 0;
		bitPosition += arg * -1318459381;
		for (; arg > remaining; remaining = 8) {
			if (i > 1202421980) {
				result += (data[pos++] & BIT_MASKS[remaining])
					<< arg - remaining;
				arg -= remaining;
			} else
				throw new IllegalStateException();
		}
		if (remaining == arg) {
			if (i > 1202421980)
				result += data[pos] & BIT_MASKS[remaining];
			else
				throw new IllegalStateException();
		} else
			result += data[pos] >> remaining - arg & BIT_MASKS[arg];
		return result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.ij(" + ')');
		}
	}

	/**
	 * Reads from the current cursor, the same as readBits, not from bit zero.
	 */
	public int readBitsFromStart(int i) {
		int pos = (-1566612573 * bitPosition) >> 3;
		int remaining = 8 - (-1566612573 * bitPosition & 7);
		int result = 0;
		bitPosition += i * -1318459381;
		for (; i > remaining; remaining = 8) {
			result += (data[pos++] & BIT_MASKS[remaining]) << i - remaining;
			i -= remaining;
		}
		if (remaining == i)
			result += data[pos] & BIT_MASKS[remaining];
		else
			result += data[pos] >> remaining - i & BIT_MASKS[i];
		return result;
	}

	/**
	 * Looks at the byte at offset with cipher.peekKey subtracted, without moving offset. It is
	 * true when that byte is 128 or above, the case where readSmart reads a second byte.
	 */
	public boolean isNextSmall() {
		if ((data[offset * 643422169] - cipher.peekKey((byte) 119) & 255) < 128)
			return false;
		return true;
	}

	public boolean isNextSmallCheck() {
		if ((data[offset * 643422169] - cipher.peekKey((byte) 118) & 255) < 128)
			return false;
		return true;
	}

	public boolean isSmallGuarded(int i) {
		try {
		if ((data[offset * 643422169] - cipher.peekKey((byte) 122) & 255) < 128) {
			if (i == 16711680)
				throw new IllegalStateException();
			return false;
		}
		return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.ha(" + ')');
		}
	}

	public boolean isNextSmallAlt() {
		if ((data[offset * 643422169] - cipher.peekKey((byte) 117) & 255) < 128)
			return false;
		return true;
	}

	// one byte for values below 128, otherwise two bytes
	public int readSmart(int i) {
		try {
		// Deciphered bytes 0x81 then 0x05 give ((0x81 - 128) << 8) + 5 = 261, so the two-byte form
		// covers values up to 32767.
		int sizeByte = data[(offset += 252131433) * 643422169 - 1]
			- cipher.nextKey((byte) -20) & 255;
		if (sizeByte < 128)
			return sizeByte;
		return (sizeByte - 128 << 8)
			+ (data[(offset += 252131433) * 643422169 - 1] - cipher.nextKey((byte) 48)
			   & 255);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.hc(" + ')');
		}
	}

	public int bitsRemainingAlt(int i) {
		return i * 8
			   - -1566612573 * bitPosition;
	}

	public void resetToByteBoundary() {
		offset = 252131433 * ((7 + -1566612573 * bitPosition) / 8);
	}

	// Named apart from ByteStream.writeByte / readBytes (below too), which it would override: a
	// packet's plain bytes go through those.
	public void writeCipheredByte(int i, byte check) {
		try {
		// A byte stored here reads back through the subtracting read methods only when their
		// cipher supplies the same key at that point.
		data[(offset += 252131433) * 643422169 - 1] = ((byte) (i + cipher.nextKey((byte) -5)));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.hi(" + ')');
		}
	}

	public void readCipheredBytes(byte[] dst, int srcPos, int length, int check) {
		try {
		for (int index = 0; index < length; index++) {
			if (check <= -1278192727) {
				while (true) {}
			}
			dst[srcPos + index] = ((byte) 
				   (data[(offset += 252131433) * 643422169 - 1]
				    - cipher.nextKey((byte) 37)));
		}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajb.hn(" + ')');
		}
	}

	/**
	 * Despite the name, each byte still has cipher.nextKey subtracted, exactly as in
	 * readCipheredBytes.
	 */
	public void readBytesPlain(byte[] dst, int srcPos, int length) {
		for (int index = 0; index < length; index++)
			dst[srcPos + index] = ((byte) 
				   (data[(offset += 252131433) * 643422169 - 1]
				    - cipher.nextKey((byte) -26)));
	}

	public void writeCipheredByte(int value) {
		data[(offset += 252131433) * 643422169 - 1]
			= (byte) (value + cipher.nextKey((byte) 102));
	}

	public void writeCipheredByteAlt(int value) {
		data[(offset += 252131433) * 643422169 - 1]
			= (byte) (value + cipher.nextKey((byte) -23));
	}
}
