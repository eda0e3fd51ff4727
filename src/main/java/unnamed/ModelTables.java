package unnamed;

/**
 * The model colours that ModelOverrides' variants replace: parts[group] lists those of each of
 * the ten colour groups (see Inventory.resolveModel).
 */
public class ModelTables {
	/**
	 * Ten groups, each empty by default, so no colour is replaced until they are filled.
	 */
	static short[][] parts = new short[10][0];
}
