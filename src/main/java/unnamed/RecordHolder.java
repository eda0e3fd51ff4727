package unnamed;

/**
 * Holds the record table.
 */
public class RecordHolder {
	/**
	 * Null until assigned.
	 */
	static RecordTable recordTable;
}
