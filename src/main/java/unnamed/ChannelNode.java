package unnamed;

/**
 * One sounding note of the MIDI player (SessionData), mixed by MixerChain: its channel
 * (sourceIndex), key (slot), the sample it plays (factory) of the instrument (sound) and the
 * stream playing it (mixer). state is negative while the key is held; fraction is the 20-bit
 * phase of a retriggering channel; remaining counts the frames to the next envelope step.
 * The int fields are stored encoded (read with MixerChain's multipliers).
 */
public class ChannelNode extends Node {
	/**
	 * Stored encoded like every int field here; decode with MixerChain's multipliers before
	 * comparing or doing arithmetic.
	 */
	int sourceIndex;
	int slot;
	int state;
	int fraction;
	int remaining;
	int velocity;
	SampleResampler mixer;
	SoundSample factory;
	Instrument sound;
}
