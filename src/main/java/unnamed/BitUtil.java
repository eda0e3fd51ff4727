package unnamed;

/**
 * The zone updates of the game protocol (id and body size in bytes; -1: a byte gives the size),
 * handled by RegionData.dispatchMenuAction, and a bit helper.
 */
public class BitUtil {
	static final BitUtil LOC_ADD = new BitUtil(0, 4);
	static final BitUtil LOC_DEL = new BitUtil(1, 2);
	static final BitUtil LOC_CUSTOMISED = new BitUtil(2, -1);
	static final BitUtil LOC_ANIM = new BitUtil(3, 4);
	static final BitUtil LOC_TYPE_UPDATE = new BitUtil(4, 5);
	static final BitUtil OBJ_ADD = new BitUtil(5, 7);
	static final BitUtil OBJ_ADD_PRIVATE = new BitUtil(6, 7);
	static final BitUtil OBJ_DEL = new BitUtil(7, 3);
	static final BitUtil OBJ_COUNT = new BitUtil(8, 7);
	static final BitUtil MAP_PROJECTILE = new BitUtil(9, 18);
	static final BitUtil MAP_PROJECTILE_EXTENDED = new BitUtil(10, 21);
	static final BitUtil MAP_ANIM = new BitUtil(11, 10);
	static final BitUtil AREA_SOUND = new BitUtil(12, 8);
	static final BitUtil AREA_SOUND_EXTENDED = new BitUtil(13, 9);
	static final BitUtil MAP_TEXT = new BitUtil(14, -1);

	final int id;
	final int size;

	BitUtil(int id, int size) {
		this.id = id;
		this.size = size;
	}

	/** The least power of two not below value (1 for 0). */
	static int nextPowerOfTwo(int value, byte guard) {
		int power = 1;
		while (power < value) {
			power <<= 1;
		}
		return power;
	}
}
