package unnamed;

/**
 * Stand-in for the sound output device, which is not rebuilt: each tick it takes a tick's worth of
 * the active MIDI player's mix (SessionData.active), as 16-bit samples, and plays nothing. It
 * keeps how many frames it took and their peak level, and says when sound starts and stops
 * reaching it, so what reached it can be seen.
 */
public class AudioDevice {
	static final AudioDevice instance = new AudioDevice();

	/** A tick is 20 ms: sampleRate / 50 frames, two ints a frame in stereo. */
	final int[] mix = new int[AudioConfig.sampleRate / 50 * 2];
	long framesTaken;
	int peak;
	/** The frame at which the present stretch of sound started, -1 in silence. */
	long soundFrom = -1;
	int soundPeak;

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
		int level = 0;
		for (int index = 0; index < count; ++index) {
			int sample = samples[index] >> 8;
			sample = sample > 32767 ? 32767 : sample < -32768 ? -32768 : sample;
			level = Math.max(level, Math.abs(sample));
		}
		this.peak = Math.max(this.peak, level);
		if (level > 0 && this.soundFrom < 0) {
			this.soundFrom = this.framesTaken;
			this.soundPeak = 0;
			System.out.println("AudioDevice: sound from frame " + this.framesTaken);
		} else if (level == 0 && this.soundFrom >= 0) {
			System.out.println("AudioDevice: silent from frame " + this.framesTaken + " after " + (this.framesTaken - this.soundFrom) * 1000 / AudioConfig.sampleRate + " ms of sound, peak " + this.soundPeak);
			this.soundFrom = -1;
		}
		this.soundPeak = Math.max(this.soundPeak, level);
		this.framesTaken += frames;
	}
}
