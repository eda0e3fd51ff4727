/*
 * Maps signed byte amplitudes into a byte buffer that holds two identical bytes per sample
 * position. Each allocate method replaces the buffer with one sized from its three counts. It then
 * calls the inherited generate with those counts and returns the new array.
 */
package unnamed;

public class StereoBuffer extends Sampler
{
	byte[] buffer;

	@Override
	void setSample(int offset, byte amplitude)
	{
		// Sample n takes bytes 2n and 2n+1; for example, offset 3 writes bytes 6 and 7.
		int index0 = offset * 2;
		// The byte is read unsigned (0..255), halved and raised by 127, giving 127..254. For
		// example, -1 becomes 255, then 127, then 254, which is stored as (byte) -2; 0 becomes
		// 127.
		amplitude = (byte) (127 + (((amplitude & 255) >> 1)));
		buffer[index0++] = amplitude;
		buffer[index0] = amplitude;
	}

	/**
	 * writeSample, putSample, storeSample and emitSample all write exactly as setSample does.
	 */
	void writeSample(int offset, byte amplitude)
	{
		int index0 = offset * 2;
		amplitude = (byte) (127 + (((amplitude & 255) >> 1)));
		buffer[index0++] = amplitude;
		buffer[index0] = amplitude;
	}

	StereoBuffer()
	{
		super(12, 5, 16, 2, 2, 0.45F);
	}

	void putSample(int offset, byte amplitude)
	{
		int index0 = offset * 2;
		amplitude = (byte) (127 + (((amplitude & 255) >> 1)));
		buffer[index0++] = amplitude;
		buffer[index0] = amplitude;
	}

	void storeSample(int offset, byte amplitude)
	{
		int index0 = offset * 2;
		amplitude = (byte) (127 + (((amplitude & 255) >> 1)));
		buffer[index0++] = amplitude;
		buffer[index0] = amplitude;
	}

	void emitSample(int offset, byte amplitude)
	{
		int index0 = offset * 2;
		amplitude = (byte) (127 + (((amplitude & 255) >> 1)));
		buffer[index0++] = amplitude;
		buffer[index0] = amplitude;
	}

	byte[] allocateBuffer(int sampleCount, int channelCount, int frameCount)
	{
		// Each call replaces the array, so arrays returned by earlier calls get no further writes
		// from the sample setters. A count product past Integer.MAX_VALUE wraps around and may go
		// negative, and new then throws NegativeArraySizeException.
		buffer = new byte[sampleCount * channelCount * frameCount * 2];
		generate(sampleCount, channelCount, frameCount);
		return buffer;
	}

	byte[] allocateBufferSecondary(int sampleCount, int channelCount, int frameCount)
	{
		// Same as allocateBuffer.
		buffer = new byte[sampleCount * channelCount * frameCount * 2];
		generate(sampleCount, channelCount, frameCount);
		return buffer;
	}

	byte[] allocateBufferTertiary(int sampleCount, int channelCount, int frameCount)
	{
		buffer = new byte[sampleCount * channelCount * frameCount * 2];
		generate(sampleCount, channelCount, frameCount);
		return buffer;
	}
}
