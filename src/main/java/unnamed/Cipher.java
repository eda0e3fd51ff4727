/*
 * Keys come from results, read from index 255 down to 0; once all 256 are used, generate refills
 * results and memory in place. The constructor copies the seed into the start of results, and init
 * spreads it through memory and then makes the first batch.
 */
package unnamed;

/**
 * The opcode keystream: an ISAAC generator keyed with the four session ints. A writer adds the next
 * key to each ciphered byte and the reader subtracts it, so both ends must draw keys in step;
 * peekKey shows the next key without drawing it.
 */
public class Cipher {

	int remaining;
	final int[] results = new int[256];
	final int[] memory = new int[256];
	int accumulator;
	int last;
	int counter;

	public Cipher(int[] seed) {
		System.arraycopy(seed, 0, this.results, 0, seed.length);
		this.init();
	}

	final int nextKey(byte guard) {
		if (this.remaining == 0) {
			this.generate();
			this.remaining = 256;
		}
		// The pre-decrement makes a fresh batch give results[255] first and results[0] last.
		return this.results[--this.remaining];
	}

	final int peekKey(byte guard) {
		if (this.remaining == 0) {
			this.generate();
			this.remaining = 256;
		}
		// This is the slot the next nextKey reads; remaining is left as it is.
		return this.results[this.remaining - 1];
	}

	final void generate() {
		// Each batch adds to last a counter one higher than the previous batch's.
		this.last += ++this.counter;
		for (int i = 0; i < 256; ++i) {
			int x = this.memory[i];
			switch (i & 3) {
				case 0: this.accumulator ^= this.accumulator << 13; break;
				case 1: this.accumulator ^= this.accumulator >>> 6; break;
				case 2: this.accumulator ^= this.accumulator << 2; break;
				default: this.accumulator ^= this.accumulator >>> 16; break;
			}
			this.accumulator += this.memory[i + 128 & 255];
			// (x & 1020) >> 2 takes bits 2 to 9 of x as an index 0..255; for example, x = 20 gives
			// memory[5].
			int y = this.memory[(x & 1020) >> 2] + this.accumulator + this.last;
			this.memory[i] = y;
			this.last = this.memory[(y >> 8 & 1020) >> 2] + x;
			this.results[i] = this.last;
		}
	}

	final void init() {
		int[] mix = new int[8];
		for (int i = 0; i < 8; ++i) {
			mix[i] = -1640531527;
		}
		for (int i = 0; i < 4; ++i) {
			shuffle(mix);
		}
		// The second pass folds memory, just written by the first, back in, so each word depends
		// on every seed int.
		for (int pass = 0; pass < 2; ++pass) {
			int[] source = pass == 0 ? this.results : this.memory;
			for (int i = 0; i < 256; i += 8) {
				for (int j = 0; j < 8; ++j) {
					mix[j] += source[i + j];
				}
				shuffle(mix);
				System.arraycopy(mix, 0, this.memory, i, 8);
			}
		}
		this.generate();
		this.remaining = 256;
	}

	static void shuffle(int[] m) {
		m[0] ^= m[1] << 11; m[3] += m[0]; m[1] += m[2];
		m[1] ^= m[2] >>> 2; m[4] += m[1]; m[2] += m[3];
		m[2] ^= m[3] << 8; m[5] += m[2]; m[3] += m[4];
		m[3] ^= m[4] >>> 16; m[6] += m[3]; m[4] += m[5];
		m[4] ^= m[5] << 10; m[7] += m[4]; m[5] += m[6];
		m[5] ^= m[6] >>> 4; m[0] += m[5]; m[6] += m[7];
		m[6] ^= m[7] << 8; m[1] += m[6]; m[7] += m[0];
		m[7] ^= m[0] >>> 9; m[2] += m[7]; m[0] += m[1];
	}
}
