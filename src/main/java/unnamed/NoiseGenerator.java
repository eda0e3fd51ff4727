package unnamed;

import java.util.Random;

public class NoiseGenerator {
	/**
	 * A mask of width x height x depth bytes: value noise (octaves from the given cells across, each
	 * twice as fine and persistence times weaker) cut at threshold and stretched above it to 0..255.
	 */
	static byte[] generate(int width, int height, int depth, int octaves, Random random, float frequencyX, float frequencyY, float frequencyZ, float persistence, float threshold) {
		float[] noise = Sampler.noise(width, height, depth, octaves, random, frequencyX, frequencyY, frequencyZ, 2.0F, persistence);
		byte[] mask = new byte[noise.length];
		for (int index = 0; index < noise.length; ++index) {
			// Rescales the part above threshold to 0..1. Example: threshold 0.5 and noise 0.75
			// give 0.5, stored as 127.
			float value = (noise[index] - threshold) / (1.0F - threshold);
			// The byte is signed, so 255 is stored as -1; readers must mask with 0xFF.
			mask[index] = (byte) (value <= 0.0F ? 0 : value >= 1.0F ? 255 : (int) (value * 255.0F));
		}
		return mask;
	}
}
