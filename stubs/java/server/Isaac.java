package server;

/**
 * Stand-in server helper: the ISAAC keystream (Bob Jenkins' generator) seeded with four ints, as
 * the game service keys the opcode ciphers of a logged-in connection. A writer adds the next key to
 * each ciphered byte, a reader subtracts it.
 */
public class Isaac {
	final int[] results = new int[256];
	final int[] memory = new int[256];
	int remaining;
	int a;
	int b;
	int c;

	public Isaac(int[] seed) {
		System.arraycopy(seed, 0, this.results, 0, seed.length);
		int[] m = new int[8];
		java.util.Arrays.fill(m, 0x9e3779b9);
		for (int i = 0; i < 4; ++i) {
			mix(m);
		}
		for (int pass = 0; pass < 2; ++pass) {
			int[] source = pass == 0 ? this.results : this.memory;
			for (int i = 0; i < 256; i += 8) {
				for (int j = 0; j < 8; ++j) {
					m[j] += source[i + j];
				}
				mix(m);
				System.arraycopy(m, 0, this.memory, i, 8);
			}
		}
		this.generate();
		this.remaining = 256;
	}

	public int nextKey() {
		if (this.remaining == 0) {
			this.generate();
			this.remaining = 256;
		}
		return this.results[--this.remaining];
	}

	void generate() {
		this.b += ++this.c;
		for (int i = 0; i < 256; ++i) {
			int x = this.memory[i];
			switch (i & 3) {
				case 0: this.a ^= this.a << 13; break;
				case 1: this.a ^= this.a >>> 6; break;
				case 2: this.a ^= this.a << 2; break;
				default: this.a ^= this.a >>> 16; break;
			}
			this.a += this.memory[(i + 128) & 255];
			int y = this.memory[(x >>> 2) & 255] + this.a + this.b;
			this.memory[i] = y;
			this.b = this.memory[(y >>> 10) & 255] + x;
			this.results[i] = this.b;
		}
	}

	static void mix(int[] m) {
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
