package unnamed;

/**
 * A request to play a sound: its kind, sound id, loop count, delay, position (level << 24 | x << 16
 * | y << 8 | radius, 0 for no position), volume and a last parameter, then the resource playing
 * it once started and its state (Integer.MIN_VALUE once released unplayed).
 */
public class Request {
	final byte kind;
	final int id;
	final int loops;
	final int delay;
	final int position;
	final int volume;
	final int extra;
	Object resource;
	/**
	 * Not set by the constructor, so it starts at 0 until the request is played or released.
	 */
	int state;

	/**
	 * position packs the values into bytes: level 1, x 2, y 3 and radius 4 give 0x01020304.
	 */
	Request(byte kind, int id, int loops, int delay, int position, int volume, int extra, Object resource) {
		this.kind = kind;
		this.id = id;
		this.loops = loops;
		this.delay = delay;
		this.position = position;
		this.volume = volume;
		this.extra = extra;
		this.resource = resource;
	}
}
