package unnamed;

/**
 * The kinds of dynamic value a quick-chat phrase (ConfigDefinition) carries: how many int
 * parameters the phrase gives it (valueCount, read * -1272026177), how many bytes the value takes
 * in a message (size, read * -194163463) and how it is read back (valueType, read * -1543162813,
 * the same byte count). A TextProvider turns a value into text by its kind: a table row (SINGLE,
 * ENTRY*: the table id is the first parameter) or a definition's text (DEFINITION*).
 */
public enum ModelDefinition {
	/**
	 * The arguments are id, parameter count and byte size; only ENTRY_EXTRA takes two parameters.
	 */
	SINGLE(0, 1, 2),
	DEFINITION(1, 0, 2),
	DEFINITION_ALT(2, 0, 4),
	ENTRY(3, 1, 4),
	ENTRY_ALT(4, 1, 2),
	ENTRY_EXTRA(5, 2, 4);

	/**
	 * The id matches each constant's ordinal, 0 to 5 in declaration order.
	 */
	final int id;
	int valueCount;
	int size;
	int valueType;

	ModelDefinition(int id, int valueCount, int size) {
		this.id = id;
		this.valueCount = valueCount * 473662527;
		this.size = size * -940460727;
		this.valueType = size * -2147370901;
	}

	/** A queued event of a sprite component (AbstractClientUtil.processQueuedEvent, which nothing calls). */
	static void handle(GameContext context, ObjectDefinition component, int guard) {
	}
}
