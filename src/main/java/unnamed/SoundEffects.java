package unnamed;

/** Queues an area sound of the extended form, which carries a flag: a sound sent disabled is not played. */
public class SoundEffects {
	static Request queue(int id, int mode, int loops, int delay, int position, boolean enabled, int volume, byte guard) {
		// A disabled sound gives null, so the caller gets no Request to track.
		return enabled ? Category.createAndRegister(id, mode, loops, delay, position, volume, 0) : null;
	}
}
