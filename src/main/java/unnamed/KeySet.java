package unnamed;

/**
 * The groups of the archive file that the start-up load reads whole: the primary one holds the
 * string table, the secondary one the script stack data. The group id is stored encoded: read it
 * as id * -566158595.
 */
public class KeySet {
	static final KeySet primaryKey = new KeySet(0);
	static final KeySet secondaryKey = new KeySet(1);

	int id;

	KeySet(int id) {
		this.id = id * 1438732885;
	}
}
