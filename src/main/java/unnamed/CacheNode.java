package unnamed;

/**
 * One right-click menu entry: its option and target text, cursor, action (which also orders the
 * entries), id, key, arguments and whether it may be picked. Stored encoded: read action
 * * -172481765, id * 628938891, key * 8865075300337729633L.
 */
public class CacheNode extends LinkedNode {
	final String text;
	final String detail;
	final int cursor;
	int action;
	int id;
	final int primaryId;
	final int secondaryId;
	final boolean primaryFlag;
	final boolean secondaryFlag;
	final long extra;
	boolean selectable;

	CacheNode(String text, String detail, int cursor, int action, int id, long key, int primaryId, int secondaryId, boolean primaryFlag, boolean secondaryFlag, long extra, boolean selectable) {
		this.text = text;
		this.detail = detail;
		this.cursor = cursor;
		// Each of these is stored multiplied, so the reads in the type comment give back the
		// argument.
		this.action = action * 1903263507;
		this.id = id * 1799540515;
		this.key = key * 4286250452749280161L;
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
		this.primaryFlag = primaryFlag;
		this.secondaryFlag = secondaryFlag;
		this.extra = extra;
		this.selectable = selectable;
	}
}
