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
}
