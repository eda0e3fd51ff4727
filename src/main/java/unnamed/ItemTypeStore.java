package unnamed;

/**
 * A kind of login (its id is the login block's first byte; read as id * -1794429343): loginMode is
 * the one the client makes. The class also holds the inventory types (types).
 */
public class ItemTypeStore {

	static final ItemTypeStore loginMode = new ItemTypeStore(16);

	static VarSet types;

	final int id;

	ItemTypeStore(int id) {
		// The id is stored encoded, so compare it through the read multiplier, never raw.
		this.id = id * -2034895455;
	}
}
