package unnamed;

/**
 * Stand-in for the sound output device, which is not rebuilt: each tick it takes a tick's worth of
 * the active MIDI player's mix (SessionData.active), as 16-bit samples, and plays nothing. It
 * keeps how many frames it took and their peak level, so what reached it can be seen.
 */
public class AudioDevice {
	static final AudioDevice instance = new AudioDevice();

	/** A tick is 20 ms: sampleRate / 50 frames, two ints a frame in stereo. */
	final int[] mix = new int[AudioConfig.sampleRate / 50 * 2];
	long framesTaken;
	int peak;

	void tick() {
		int frames = AudioConfig.sampleRate / 50;
		java.util.Arrays.fill(this.mix, 0);
		if (SessionData.active != null) {
			SessionData.active.fill(this.mix, 0, frames);
		}
		this.write(this.mix, frames);
	}

	/** Takes frames of mixed samples (24-bit range) as 16-bit samples. */
	void write(int[] samples, int frames) {
		int count = AudioSettings.stereo ? frames * 2 : frames;
		for (int index = 0; index < count; ++index) {
			int sample = samples[index] >> 8;
			sample = sample > 32767 ? 32767 : sample < -32768 ? -32768 : sample;
			this.peak = Math.max(this.peak, Math.abs(sample));
		}
		this.framesTaken += frames;
	}
}
