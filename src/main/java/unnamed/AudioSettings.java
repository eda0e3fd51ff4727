package unnamed;

/**
 * Holds the output channel mode; mono until stereo is set.
 */
public class AudioSettings {
	/** True when the output is stereo: the mix buffers then hold left and right ints per frame. */
	static boolean stereo;
}
