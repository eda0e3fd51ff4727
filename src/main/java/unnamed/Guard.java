package unnamed;

/**
 * Holds the guard definitions.
 */
public class Guard {
	/**
	 * Null until assigned. Holds one shared set for the client.
	 */
	static GuardDefinitions definitions;
}
