package unnamed;

import java.util.Random;

/**
 * A generator of 3-D value noise for the terrain textures: width x height x depth values, tiling
 * in x and y, as octaves of smoothly interpolated random lattices (the first at `frequency` cells
 * across, `depthFrequency` deep, each next one `lacunarity` times finer and `persistence` times
 * weaker). generate hands each value (0..255, as a byte) to setSample and returns them all.
 */
public abstract class Sampler {
	int seed;
	int octaves;
	int frequency;
	int depthFrequency;
	int lacunarity;
	float persistence;

	Sampler(int seed, int octaves, int frequency, int depthFrequency, int lacunarity, float persistence) {
		this.seed = seed;
		this.octaves = octaves;
		this.frequency = frequency;
		this.depthFrequency = depthFrequency;
		this.lacunarity = lacunarity;
		this.persistence = persistence;
	}

	abstract void setSample(int index, byte value);

	byte[] generate(int width, int height, int depth) {
		float[] noise = noise(width, height, depth, this.octaves, new SeededRandom(this.seed), this.frequency, this.frequency, this.depthFrequency, this.lacunarity, this.persistence);
		byte[] values = new byte[noise.length];
		for (int index = 0; index < noise.length; ++index) {
			// noise is 0..1, so this gives 0..255; values over 127 wrap to negative bytes.
			values[index] = (byte) (noise[index] * 255.0F);
			this.setSample(index, values[index]);
		}
		return values;
	}

	/** The noise, each value in 0..1. */
	static float[] noise(int width, int height, int depth, int octaves, Random random, float frequencyX, float frequencyY, float frequencyZ, float lacunarity, float persistence) {
		// Laid out x fastest, then y, then z; width * height * depth must fit an int.
		float[] values = new float[width * height * depth];
		float amplitude = 1.0F;
		float total = 0.0F;
		for (int octave = 0; octave < octaves; ++octave) {
			// At least one cell per axis, so the modulos below never divide by zero; a frequency
			// under 1 counts as 1.
			int cellsX = Math.max(1, (int) frequencyX);
			int cellsY = Math.max(1, (int) frequencyY);
			int cellsZ = Math.max(1, (int) frequencyZ);
			// A fresh lattice each octave from the same Random, so the same seed gives the same
			// noise.
			float[] lattice = new float[cellsX * cellsY * cellsZ];
			for (int index = 0; index < lattice.length; ++index) {
				lattice[index] = random.nextFloat();
			}
			int index = 0;
			for (int z = 0; z < depth; ++z) {
				// Position in lattice cells: z 3 of depth 8 over 4 cells gives 1.5, halfway
				// between cells 1 and 2.
				float fz = (float) z * cellsZ / depth;
				int z0 = (int) fz % cellsZ;
				// The last cell blends back into cell 0, so the noise tiles.
				int z1 = (z0 + 1) % cellsZ;
				float tz = smooth(fz - (int) fz);
				for (int y = 0; y < height; ++y) {
					float fy = (float) y * cellsY / height;
					int y0 = (int) fy % cellsY;
					int y1 = (y0 + 1) % cellsY;
					float ty = smooth(fy - (int) fy);
					for (int x = 0; x < width; ++x) {
						float fx = (float) x * cellsX / width;
						int x0 = (int) fx % cellsX;
						int x1 = (x0 + 1) % cellsX;
						float tx = smooth(fx - (int) fx);
						float near = lerp(lerp(lattice[(z0 * cellsY + y0) * cellsX + x0], lattice[(z0 * cellsY + y0) * cellsX + x1], tx),
								lerp(lattice[(z0 * cellsY + y1) * cellsX + x0], lattice[(z0 * cellsY + y1) * cellsX + x1], tx), ty);
						float far = lerp(lerp(lattice[(z1 * cellsY + y0) * cellsX + x0], lattice[(z1 * cellsY + y0) * cellsX + x1], tx),
								lerp(lattice[(z1 * cellsY + y1) * cellsX + x0], lattice[(z1 * cellsY + y1) * cellsX + x1], tx), ty);
						// Octaves add up weighted; the division below brings the sum back to 0..1.
						values[index++] += amplitude * lerp(near, far, tz);
					}
				}
			}
			total += amplitude;
			amplitude *= persistence;
			frequencyX *= lacunarity;
			frequencyY *= lacunarity;
			frequencyZ *= lacunarity;
		}
		for (int index = 0; index < values.length; ++index) {
			// total is the sum of amplitudes, e.g. 1 + 0.5 + 0.25 = 1.75 for three octaves at
			// persistence 0.5; with no octaves it is 0 and every value becomes NaN.
			values[index] /= total;
		}
		return values;
	}

	static float smooth(float t) {
		// Goes from 0 to 1 with zero slope at both ends, so cells join without creases; 0.5 stays
		// 0.5.
		return t * t * (3.0F - 2.0F * t);
	}

	static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}
}
