package unnamed;

/**
 * The zone updates of the game protocol (their id is their place in ServerPacket.ZONE_OPS),
 * handled by RegionData.dispatchMenuAction, and a bit helper.
 */
public class BitUtil {
	/**
	 * These carry no data and are told apart by identity only, so one must never be swapped for a
	 * new instance.
	 */
	static final BitUtil LOC_ADD = new BitUtil();
	static final BitUtil LOC_DEL = new BitUtil();
	static final BitUtil LOC_CUSTOMISED = new BitUtil();
	static final BitUtil LOC_ANIM = new BitUtil();
	static final BitUtil LOC_TYPE_UPDATE = new BitUtil();
	static final BitUtil OBJ_ADD = new BitUtil();
	static final BitUtil OBJ_ADD_PRIVATE = new BitUtil();
	static final BitUtil OBJ_DEL = new BitUtil();
	static final BitUtil OBJ_COUNT = new BitUtil();
	static final BitUtil MAP_PROJECTILE = new BitUtil();
	static final BitUtil MAP_PROJECTILE_EXTENDED = new BitUtil();
	static final BitUtil MAP_ANIM = new BitUtil();
	static final BitUtil AREA_SOUND = new BitUtil();
	static final BitUtil AREA_SOUND_EXTENDED = new BitUtil();
	static final BitUtil MAP_TEXT = new BitUtil();

	/** The least power of two not below value (1 for 0). */
	static int nextPowerOfTwo(int value, byte guard) {
		// Starts at 1, so 0 and negative values give 1. For example, 5 gives 8 and 8 gives 8.
		// Values above 1 << 30 have no int answer.
		int power = 1;
		while (power < value) {
			power <<= 1;
		}
		return power;
	}
}
