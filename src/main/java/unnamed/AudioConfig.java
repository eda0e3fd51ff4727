package unnamed;

/**
 * Holds the output sample rate, 22050 unless changed.
 */
public class AudioConfig {
	/** Output samples a second of the audio device. */
	static int sampleRate = 22050;
}
