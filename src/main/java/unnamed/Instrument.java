package unnamed;

/**
 * An instrument (patch) of the MIDI player: per key the sample it plays, the key at which that
 * sample sounds at its own rate (root, in 1/256 semitones), and data, negative where the sample
 * loops for ever while the key is held.
 */
public class Instrument extends Node {
	SoundSample[] samples = new SoundSample[128];
	int[] roots = new int[128];
	byte[] data = new byte[128];

	/**
	 * An instrument of one sample for every key, from its file: u16 sample rate, the key at which
	 * the sample sounds at that rate, flags (1: it loops for ever while the key is held, 2: its loop
	 * runs back and forth), u16 loop start and end, then the 8-bit samples.
	 */
	Instrument(byte[] bytes) {
		ByteStream stream = new ByteStream(bytes);
		int sampleRate = stream.readUnsignedShort(0);
		int root = stream.readUnsignedByte(0);
		int flags = stream.readUnsignedByte(0);
		int loopStart = stream.readUnsignedShort(0);
		int loopEnd = stream.readUnsignedShort(0);
		// The header is 8 bytes (2 + 1 + 1 + 2 + 2). Every byte after it is sample data.
		byte[] samples = new byte[bytes.length - 8];
		stream.readBytes(samples, 0, samples.length, 0);
		SoundSample sample = new SoundSample(sampleRate, samples, loopStart, loopEnd, (flags & 2) != 0);
		for (int key = 0; key < 128; ++key) {
			this.samples[key] = sample;
			// The root key in 1/256 semitones: key 60 becomes 15360.
			this.roots[key] = root << 8;
			// Flag 1 gives -1, otherwise 0. A negative value marks a loop that runs for ever.
			this.data[key] = (byte) -(flags & 1);
		}
	}
}
