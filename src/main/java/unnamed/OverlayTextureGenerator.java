package unnamed;

/**
 * The terrain overlay texture: coarser noise than the base (StereoBuffer), two bytes a texel,
 * luminance and alpha both the noise value.
 */
public class OverlayTextureGenerator extends Sampler {
	byte[] buffer;

	OverlayTextureGenerator() {
		// The arguments go straight to Sampler.
		super(7, 4, 8, 4, 2, 0.5F);
	}

	@Override
	void setSample(int index, byte value) {
		// Even bytes hold luminance and odd bytes hold alpha, one pair per texel.
		this.buffer[index * 2] = value;
		this.buffer[index * 2 + 1] = value;
	}

	@Override
	byte[] generate(int width, int height, int depth) {
		// Must be made before super.generate, which calls setSample. Example: 4x4x1 texels need 32
		// bytes.
		this.buffer = new byte[width * height * depth * 2];
		super.generate(width, height, depth);
		return this.buffer;
	}
}
