package unnamed;

/** The open submenu's top edge (read as subMenuY * -1915136947). */
public class ScrollConfig {

	/**
	 * Stored encoded; together with ScrollState.subMenuX it gives the submenu's position.
	 */
	static int subMenuY;
}
