/*
 * Caches nodes under a key made of a kind byte and a 56-bit id, and moves those nodes through two
 * shared queues so a consumer can take them in order. Setter methods get a node from NodeLookup
 * and call resetState, which sets the node's mark bit and, if the node has no pending due time,
 * appends it to pooledQueue. The setters then store scaled int fields or a string. Push methods
 * call recycleToPool instead, which keeps the mark bit and appends the node to spareQueue with a
 * due time 500 past Clock.now. takeFromPool serves pooledQueue first and then releases spare nodes
 * only once they are due, while clearAll or clearAllPools empties the cache and both static
 * queues.
 */
package unnamed;

public class ObjectNode extends LinkedNode {

	/**
	 * Shared table from the packed kind-and-id value to its node, filled by the getOrCreate
	 * methods, so one kind and id yield the same node while it stays in the table.
	 */
	static NodeTable cache;

	/**
	 * String payload, written only by the kind 2 and kind 3 text setters.
	 */
	String text;

	/**
	 * Kind tags that go into the top byte of the packed key; the values 1 to 22 fit in the 8 bits
	 * that getKind reads back.
	 */
	static final int KIND_4 = 4;
	static final int KIND_14 = 14;
	static final int KIND_9 = 9;
	static final int KIND_12 = 12;
	static final int KIND_16 = 16;
	static final int KIND_20 = 20;
	static final int KIND_2 = 2;
	static final int KIND_13 = 13;
	static final int KIND_11 = 11;
	static final int KIND_17 = 17;
	static final int KIND_19 = 19;
	static final int KIND_6 = 6;
	static final int KIND_15 = 15;
	static final int KIND_1 = 1;
	static final int KIND_22 = 22;
	static final int KIND_18 = 18;
	static final int KIND_8 = 8;
	static final int KIND_5 = 5;
	static final int KIND_21 = 21;
	static final int KIND_3 = 3;
	static final int KIND_10 = 10;
	static final int KIND_7 = 7;
	/**
	 * Nodes waiting out a delay, each with its due time in the low 63 bits of its decoded key; the
	 * take methods stop at the first entry that is not yet due, so entries leave strictly in queue
	 * order.
	 */
	static NodeQueue spareQueue;
	/**
	 * These equal the masks applied to the decoded key: the sign bit is the mark flag and the
	 * other 63 bits hold the due time.
	 */
	static final long MIN_KEY = Long.MIN_VALUE;
	/**
	 * Nodes that resetState marked while they had no due time; the take methods serve these before
	 * any spare node.
	 */
	static NodeQueue pooledQueue = new NodeQueue();
	static final long MAX_KEY = Long.MAX_VALUE;
	/**
	 * The same 500 that the release methods add to Clock.now when they put a node on spareQueue.
	 */
	static final long DELAY_MILLIS = 500L;
	/** The hash key the constructor packs (read as packedKey * -7679453951636933191L). */
	long packedKey;
	/**
	 * primary, secondary and tertiary hold their int payload multiplied by -1785337229, 2067969721
	 * and -705350345 respectively, with int overflow wrapping.
	 */
	int primary;
	int secondary;
	int tertiary;

	static {
		// Runs during class initialization after the pooledQueue initializer above, so all three
		// shared structures exist before any static method of this class runs.
		spareQueue = new NodeQueue();
		cache = new NodeTable(16);
	}

	// The top byte of the packed key holds the kind, the low 56 bits the id.
	ObjectNode(int kind, long key) {
		super();
		try {
			// Kind fills bits 56 to 63 and key is OR-ed below it, so a key using bit 56 or higher
			// overlaps the kind; e.g. kind 13 with key 7 packs 0x0D00000000000007 before the
			// multiply.
			packedKey = ((long) kind << 56 | key) * -8272069064242003831L;
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown as the value ErrorWrapper.wrap returns, tagged with
			// a method label.
			throw ErrorWrapper.wrap(e, "aix.<init>(" + ')');
		}
	}

	/**
	 * Marks the node for kind 13 and this key through resetState, which may queue it on
	 * pooledQueue, then writes the scaled value; value 1 stores -1785337229 and value 0 stores 0.
	 */
	static void setValueKind13(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_13, key);
		node.resetState(-238985350);
		node.primary = -1785337229 * value;
	}

	static void setFieldsKind19C(int primaryKey, int secondaryKey, int primaryValue, int secondaryValue) {
		// The two ints form one long id with secondaryKey in the high half, e.g. secondaryKey 2
		// and primaryKey 5 give 0x0000000200000005; a negative primaryKey sign-extends and fills
		// the high half with ones.
		ObjectNode node = NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey);
		node.resetState(-985545529);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	static void setValueKind14B(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_14, key);
		node.resetState(-452377168);
		node.primary = value * -1785337229;
	}

	static void setValueKind14C(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_14, key);
		node.resetState(-935057179);
		node.primary = value * -1785337229;
	}

	/**
	 * Keeps only the mark bit of the decoded key and replaces the low 63 bits with a due time of
	 * Clock.now plus 500; e.g. a clock of 1000 gives due time 1500. The result is re-encoded, and
	 * the node is appended to spareQueue.
	 */
	void recycleToPool(int version) {
		try {
			key = (key * 3208670544081445139L & Long.MIN_VALUE | Clock.now((byte) -24) + 500L) * -6019067758880288485L;
			spareQueue.addLast(this, -571505842);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aix.aq(" + ')');
		}
	}

	/**
	 * Sets the mark bit and keeps the low 63 bits. The node goes to pooledQueue only when those
	 * bits are zero, meaning recycleToPool never gave it a due time, so a node already waiting in
	 * spareQueue is just marked in place.
	 */
	void resetState(int version) {
		try {
			key = -6019067758880288485L * (key * 3208670544081445139L | Long.MIN_VALUE);
			if (getSequence((short) 18408) == 0L) {
				// A version of 158826873 or more throws IllegalStateException, which is then
				// wrapped, instead of queuing the node.
				if (version >= 158826873) {
					throw new IllegalStateException();
				}
				pooledQueue.addLast(this, -54643403);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aix.aw(" + ')');
		}
	}

	/**
	 * Decodes packedKey and keeps the low 56 bits, the id given to the constructor; e.g. kind 13
	 * with key 7 yields 7.
	 */
	long getId(int version) {
		try {
			long masked = packedKey * -7679453951636933191L & 0xFFFFFFFFFFFFFFL;
			return masked;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aix.bi(" + ')');
		}
	}

	/**
	 * Schedules the node for kind 11 on spareQueue; its fields and mark bit stay as they were.
	 */
	public static void pushKind11C(int key) {
		ObjectNode node = NodeLookup.get(KIND_11, key);
		node.recycleToPool(186036478);
	}

	/**
	 * Decodes key and clears the sign bit, giving the due time set by a release method, or 0 if
	 * none was set; the result is never negative.
	 */
	long getSequence(short version) {
		try {
			long masked = 3208670544081445139L * key & Long.MAX_VALUE;
			return masked;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aix.be(" + ')');
		}
	}

	/**
	 * Empties the cache and both queues; clearAllPools performs the same three clears.
	 */
	static void clearAll() {
		cache.clear(1800680189);
		spareQueue.clear(718296169);
		pooledQueue.clear(1870710199);
	}

	/**
	 * Decodes packedKey and takes its top byte with an unsigned shift, so the result lies in 0 to
	 * 255; getKind, getKindByte and getKindIndexed compute the same value.
	 */
	int getKindTag() {
		int kindTag = (int) (packedKey * -7679453951636933191L >>> 56 & 0xFFL);
		return kindTag;
	}

	static void setValueKind7B(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_7, key);
		node.resetState(-7592850);
		node.primary = value * -1785337229;
	}

	static void setValueKind7C(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_7, key);
		node.resetState(-554116446);
		node.primary = value * -1785337229;
	}

	/**
	 * Follows the same steps as takeFromPool: it returns the head of pooledQueue, otherwise the
	 * first due spare node whose mark bit is set, or null.
	 */
	static ObjectNode takeFromPoolAlt() {
		ObjectNode node = (ObjectNode) pooledQueue.removeFirst((byte) 4);
		if (node == null) {
			for (;;) {
				node = (ObjectNode) spareQueue.peekFirst((byte) 4);
				if (node == null) {
					return null;
				}
				// A due time equal to the current clock counts as due; a later node is not
				// examined while the head is still waiting.
				if (node.getSequence((short) 8395) > Clock.now((byte) -65)) {
					return null;
				}
				node.unlink(1355927935);
				node.unlinkChecked(1316598181);
				// A due spare node without the mark bit has already been unlinked, so it is
				// dropped and the loop tries the next head.
				if ((node.key * 3208670544081445139L & Long.MIN_VALUE) != 0L) {
					return node;
				}
			}
		}
		node.unlink(756145256);
		node.unlinkChecked(2092779476);
		return node;
	}

	/**
	 * Writes all three fields after marking; e.g. values 1, 1 and 1 store -1785337229, 2067969721
	 * and -705350345.
	 */
	static void setFieldsKind8(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_8, key);
		node.resetState(-975290534);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind11A(int primaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_11, primaryKey);
		node.resetState(-1321124602);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	public static void pushKind12C(int key) {
		ObjectNode node = NodeLookup.get(KIND_12, key);
		node.recycleToPool(1916511021);
	}

	static void setFieldsKind9B(int primaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_9, primaryKey);
		node.resetState(-675445940);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	public static void pushKind14(int key) {
		ObjectNode node = NodeLookup.get(KIND_14, key);
		node.recycleToPool(-922937591);
	}

	/**
	 * On a cache miss it builds a node and stores it under the decoded packedKey, so later calls
	 * with the same kind and key find it. getOrCreateB, C and D repeat this exactly.
	 */
	static ObjectNode getOrCreate(int kind, long key) {
		ObjectNode node = (ObjectNode) cache.get((long) kind << 56 | key);
		if (null == node) {
			node = new ObjectNode(kind, key);
			cache.put(node, -7679453951636933191L * node.packedKey);
		}
		return node;
	}

	static ObjectNode getOrCreateB(int kind, long key) {
		ObjectNode node = (ObjectNode) cache.get((long) kind << 56 | key);
		if (null == node) {
			node = new ObjectNode(kind, key);
			cache.put(node, -7679453951636933191L * node.packedKey);
		}
		return node;
	}

	static ObjectNode getOrCreateC(int kind, long key) {
		ObjectNode node = (ObjectNode) cache.get((long) kind << 56 | key);
		if (null == node) {
			node = new ObjectNode(kind, key);
			cache.put(node, -7679453951636933191L * node.packedKey);
		}
		return node;
	}

	static ObjectNode getOrCreateD(int kind, long key) {
		ObjectNode node = (ObjectNode) cache.get((long) kind << 56 | key);
		if (null == node) {
			node = new ObjectNode(kind, key);
			cache.put(node, -7679453951636933191L * node.packedKey);
		}
		return node;
	}

	public static void pushKind12D(int key) {
		ObjectNode node = NodeLookup.get(KIND_12, key);
		node.recycleToPool(-1569218697);
	}

	int getKind() {
		int kind = (int) (packedKey * -7679453951636933191L >>> 56 & 0xFFL);
		return kind;
	}

	/**
	 * Performs the same due-time scheduling as recycleToPool, without the exception wrapping.
	 */
	void releaseToPool() {
		key = (key * 3208670544081445139L & Long.MIN_VALUE | Clock.now((byte) 0) + 500L) * -6019067758880288485L;
		spareQueue.addLast(this, -1566175639);
	}

	public static void pushKind17B(int key) {
		ObjectNode node = NodeLookup.get(KIND_17, key);
		node.recycleToPool(231008304);
	}

	static void setFieldsKind8B(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_8, key);
		node.resetState(-1623626091);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	/**
	 * Puts the kind 10 node on spareQueue with a fresh due time; a node that was never marked is
	 * dropped when the take methods reach it.
	 */
	public static void pushKind10(int key) {
		ObjectNode node = NodeLookup.get(KIND_10, key);
		node.recycleToPool(1055200847);
	}

	/**
	 * Builds the id from both keys as setFieldsKind19C does, then writes two scaled fields.
	 */
	static void setFieldsKind18(int primaryKey, int secondaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_18, (long) secondaryKey << 32 | primaryKey);
		node.resetState(-263683030);
		node.primary = primaryValue * -1785337229;
		node.secondary = secondaryValue * 2067969721;
	}

	public static void pushKind1B(int key) {
		ObjectNode node = NodeLookup.get(KIND_1, key);
		node.recycleToPool(-566948721);
	}

	public static void pushKind1C(int key) {
		NodeLookup.get(KIND_1, key).recycleToPool(1242138811);
	}

	int getKindByte() {
		int kindByte = (int) (packedKey * -7679453951636933191L >>> 56 & 0xFFL);
		return kindByte;
	}

	public static void pushKind3(int key) {
		NodeLookup.get(KIND_3, key).recycleToPool(33196598);
	}

	public static void pushKind4(int key) {
		NodeLookup.get(KIND_4, key).recycleToPool(1807527650);
	}

	public static void pushKind4B(int key) {
		NodeLookup.get(KIND_4, key).recycleToPool(1452293563);
	}

	public static void pushKind5(int key) {
		NodeLookup.get(KIND_5, key).recycleToPool(-149259896);
	}

	public static void pushKind5B(int key) {
		NodeLookup.get(KIND_5, key).recycleToPool(180600196);
	}

	public static void pushKind5C(int key) {
		NodeLookup.get(KIND_5, key).recycleToPool(695222420);
	}

	public static void pushKind5D(int key) {
		NodeLookup.get(KIND_5, key).recycleToPool(-1217854079);
	}

	public static void pushKind6A(int key) {
		NodeLookup.get(KIND_6, key).recycleToPool(1319686654);
	}

	public static void pushKind7(int key) {
		NodeLookup.get(KIND_7, key).recycleToPool(233754310);
	}

	public static void pushKind7B(int key) {
		NodeLookup.get(KIND_7, key).recycleToPool(-1558636078);
	}

	public static void pushKind8(int key) {
		NodeLookup.get(KIND_8, key).recycleToPool(351607995);
	}

	public static void pushKind8B(int key) {
		NodeLookup.get(KIND_8, key).recycleToPool(-1662501930);
	}

	/**
	 * Stores the string reference after marking; a null argument is stored as null.
	 */
	static void setTextKind2(int key, String textValue) {
		ObjectNode node = NodeLookup.get(KIND_2, key);
		node.resetState(-1234388650);
		node.text = textValue;
	}

	static void setFieldsKind11B(int primaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_11, primaryKey);
		node.resetState(-1993419941);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	public static void pushKind2A(int key) {
		NodeLookup.get(KIND_2, key).recycleToPool(-2144477507);
	}

	public static void pushKind2B(int key) {
		NodeLookup.get(KIND_2, key).recycleToPool(1674252971);
	}

	static void setValueKind7A(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_7, key);
		node.resetState(-924060956);
		node.primary = value * -1785337229;
	}

	static void setValueKind1A(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_1, key);
		node.resetState(-235906769);
		node.primary = value * -1785337229;
	}

	static void setValueKind16B(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.resetState(-839069973);
		node.primary = value * -1785337229;
	}

	static void setValueKind16C(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.resetState(-1997673512);
		node.primary = value * -1785337229;
	}

	static void setValueKind16D(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.resetState(-17505484);
		node.primary = value * -1785337229;
	}

	static void setValueKind1B(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_1, key);
		node.resetState(-435372374);
		node.primary = value * -1785337229;
	}

	static void setValueKind1C(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_1, key);
		node.resetState(-506926407);
		node.primary = value * -1785337229;
	}

	static void setValueKind5(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_5, key);
		node.resetState(-1244214228);
		node.primary = -1785337229 * value;
	}

	public static void pushKind17A(int key) {
		NodeLookup.get(KIND_17, key).recycleToPool(1873499369);
	}

	/**
	 * The pushKind18 and pushKind19 variants combine the two ints into one id the same way the
	 * matching setters do, so a push reaches the node those setters wrote.
	 */
	public static void pushKind18A(int primaryKey, int secondaryKey) {
		NodeLookup.get(KIND_18, (long) secondaryKey << 32 | primaryKey).recycleToPool(-1169192071);
	}

	public static void pushKind18B(int primaryKey, int secondaryKey) {
		NodeLookup.get(KIND_18, (long) secondaryKey << 32 | primaryKey).recycleToPool(-1985040298);
	}

	public static void pushKind19A(int primaryKey, int secondaryKey) {
		NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey).recycleToPool(-9274622);
	}

	public static void pushKind19B(int primaryKey, int secondaryKey) {
		NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey).recycleToPool(-460771791);
	}

	static void setValueKind6(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_6, key);
		node.resetState(72416358);
		node.primary = value * -1785337229;
	}

	public static void pushKind21A(int key) {
		ObjectNode node = NodeLookup.get(KIND_21, key);
		node.recycleToPool(-1453762345);
	}

	long getIdAlt() {
		long masked = packedKey * -7679453951636933191L & 0xFFFFFFFFFFFFFFL;
		return masked;
	}

	public static void pushKind1A(int key) {
		NodeLookup.get(KIND_1, key).recycleToPool(1706030042);
	}

	public static void pushKind1D(int key) {
		NodeLookup.get(KIND_1, key).recycleToPool(-1295824990);
	}

	/**
	 * Both kind 15 methods pass id 0, so they address one fixed key.
	 */
	static void pushKind15() {
		NodeLookup.get(KIND_15, 0L).recycleToPool(1347037364);
	}

	static void setFieldsKind15(int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_15, 0L);
		node.resetState(-1871099676);
		node.primary = primaryValue * -1785337229;
		node.secondary = secondaryValue * 2067969721;
	}

	public static void pushKind16A(int key) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.recycleToPool(-529111069);
	}

	/**
	 * A flag is stored as 1 or 0 before scaling, so true writes -1785337229 and false writes 0.
	 */
	static void setFlagKind22A(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_22, key);
		node.resetState(-751533391);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setFlagKind22B(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_22, key);
		node.resetState(-983402628);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	public static void pushKind22(int key) {
		NodeLookup.get(KIND_22, key).recycleToPool(1971369138);
	}

	long getIdMasked() {
		long masked = packedKey * -7679453951636933191L & 0xFFFFFFFFFFFFFFL;
		return masked;
	}

	static void clearAllPools() {
		cache.clear(-2088896795);
		spareQueue.clear(-11577194);
		pooledQueue.clear(491136191);
	}

	public static void pushKind9A(int key) {
		NodeLookup.get(KIND_9, key).recycleToPool(1657115886);
	}

	public static void pushKind9B(int key) {
		NodeLookup.get(KIND_9, key).recycleToPool(-2133224309);
	}

	public static void pushKind9C(int key) {
		NodeLookup.get(KIND_9, key).recycleToPool(-1516406316);
	}

	public static void pushKind9D(int key) {
		NodeLookup.get(KIND_9, key).recycleToPool(537354203);
	}

	static void setFlagKind22C(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_22, key);
		node.resetState(-604666654);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setValueKind16E(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.resetState(-534960757);
		node.primary = value * -1785337229;
	}

	/**
	 * Stores the flag the same way as the kind 22 setters, but under kind 21.
	 */
	static void setFlagKind21A(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_21, key);
		node.resetState(-212065565);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setFlagKind21B(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_21, key);
		node.resetState(-951535851);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setFlagKind21C(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_21, key);
		node.resetState(-1682904090);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setFlagKind21D(int key, boolean flag) {
		ObjectNode node = NodeLookup.get(KIND_21, key);
		node.resetState(-390357202);
		node.primary = (flag ? 1 : 0) * -1785337229;
	}

	static void setValueKind16A(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_16, key);
		node.resetState(103180785);
		node.primary = value * -1785337229;
	}

	/**
	 * The five kind 4 setters differ only in the version they pass to resetState, and every one of
	 * those versions stays below the throwing threshold.
	 */
	static void setFieldsKind4C(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_4, key);
		node.resetState(-1020658631);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind4B(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_4, key);
		node.resetState(-409159989);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind4A(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_4, key);
		node.resetState(-150283182);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind4E(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_4, key);
		node.resetState(-369093459);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind4D(int key, int primaryValue, int secondaryValue, int tertiaryValue) {
		ObjectNode node = NodeLookup.get(KIND_4, key);
		node.resetState(-1242237222);
		node.primary = -1785337229 * primaryValue;
		node.secondary = secondaryValue * 2067969721;
		node.tertiary = tertiaryValue * -705350345;
	}

	static void setFieldsKind11C(int primaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_11, primaryKey);
		node.resetState(89933289);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	/**
	 * Returns the same top byte as getKindTag, but wraps any runtime failure.
	 */
	int getKindIndexed(int version) {
		try {
			int kindByte = (int) (packedKey * -7679453951636933191L >>> 56 & 0xFFL);
			return kindByte;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aix.bt(" + ')');
		}
	}

	static void setFieldsKind9(int primaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_9, primaryKey);
		node.resetState(124608276);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	public static void pushKind6B(int key) {
		ObjectNode node = NodeLookup.get(KIND_6, key);
		node.recycleToPool(-1732333633);
	}

	/**
	 * Marks the kind 3 node and stores the string, like setTextKind2.
	 */
	static void setTextKind3B(int key, String textValue) {
		ObjectNode node = NodeLookup.get(KIND_3, key);
		node.resetState(-528791094);
		node.text = textValue;
	}

	static void setTextKind3A(int key, String textValue) {
		ObjectNode node = NodeLookup.get(KIND_3, key);
		node.resetState(-809506186);
		node.text = textValue;
	}

	public static void pushKind11A(int key) {
		NodeLookup.get(KIND_11, key).recycleToPool(-1408723350);
	}

	public static void pushKind11B(int key) {
		NodeLookup.get(KIND_11, key).recycleToPool(-722935063);
	}

	public static void pushKind12A(int key) {
		NodeLookup.get(KIND_12, key).recycleToPool(2016419660);
	}

	public static void pushKind12B(int key) {
		NodeLookup.get(KIND_12, key).recycleToPool(173531559);
	}

	public static void pushKind14B(int key) {
		NodeLookup.get(KIND_14, key).recycleToPool(1943794781);
	}

	public static void pushKind20A(int key) {
		NodeLookup.get(KIND_20, key).recycleToPool(-1460643312);
	}

	public static void pushKind20B(int key) {
		NodeLookup.get(KIND_20, key).recycleToPool(-1818147836);
	}

	public static void pushKind20C(int key) {
		NodeLookup.get(KIND_20, key).recycleToPool(-818350103);
	}

	void releaseToPoolAlt() {
		key = (key * 3208670544081445139L & Long.MIN_VALUE | Clock.now((byte) 27) + 500L) * -6019067758880288485L;
		spareQueue.addLast(this, 193833500);
	}

	// Prefers the pooled queue; otherwise drains spare nodes whose delay has passed.
	static ObjectNode takeFromPool() {
		// A node from pooledQueue is returned without any check of its due time or mark bit.
		ObjectNode node = (ObjectNode) pooledQueue.removeFirst((byte) 4);
		if (node == null) {
			for (;;) {
				node = (ObjectNode) spareQueue.peekFirst((byte) 4);
				if (node == null) {
					return null;
				}
				// Spare nodes are only peeked here; a node is unlinked only after it is known to
				// be due.
				if (node.getSequence((short) 16916) > Clock.now((byte) -119)) {
					return null;
				}
				node.unlink(263543071);
				node.unlinkChecked(1874533767);
				if ((node.key * 3208670544081445139L & Long.MIN_VALUE) != 0L) {
					return node;
				}
			}
		}
		// Runs unlink and then unlinkChecked before the node is handed out, as the spare path
		// does.
		node.unlink(599034198);
		node.unlinkChecked(856236456);
		return node;
	}

	static void setFieldsKind19B(int primaryKey, int secondaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey);
		node.resetState(-94694199);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	static void setFieldsKind19D(int primaryKey, int secondaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey);
		node.resetState(-1172639884);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	/**
	 * Like the other single-value setters, this marks the node before writing primary, so the node
	 * can already sit on pooledQueue when the value lands.
	 */
	static void setValueKind12A(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_12, key);
		node.resetState(-1806956468);
		node.primary = value * -1785337229;
	}

	static void setValueKind12B(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_12, key);
		node.resetState(154958099);
		node.primary = value * -1785337229;
	}

	static void setValueKind12C(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_12, key);
		node.resetState(-340204214);
		node.primary = value * -1785337229;
	}

	static void setValueKind14A(int key, int value) {
		ObjectNode node = NodeLookup.get(KIND_14, key);
		node.resetState(-266523588);
		node.primary = value * -1785337229;
	}

	public static void pushKind21B(int key) {
		NodeLookup.get(KIND_21, key).recycleToPool(1004925785);
	}

	public static void pushKind21C(int key) {
		NodeLookup.get(KIND_21, key).recycleToPool(1615040297);
	}

	static void setFieldsKind19A(int primaryKey, int secondaryKey, int primaryValue, int secondaryValue) {
		ObjectNode node = NodeLookup.get(KIND_19, (long) secondaryKey << 32 | primaryKey);
		node.resetState(-1665429086);
		node.primary = -1785337229 * primaryValue;
		node.secondary = 2067969721 * secondaryValue;
	}

	/**
	 * Applies the same marking and conditional pooledQueue append as resetState, without the
	 * version check or the exception wrapping.
	 */
	void resetAndPool() {
		key = -6019067758880288485L * (key * 3208670544081445139L | Long.MIN_VALUE);
		if (getSequence((short) 1509) == 0L) {
			pooledQueue.addLast(this, 724800025);
		}
	}

	/**
	 * Gives the same due-time value as getSequence, without the exception wrapping.
	 */
	long getSequenceAlt() {
		return 3208670544081445139L * key & Long.MAX_VALUE;
	}
}
