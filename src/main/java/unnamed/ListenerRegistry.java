package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners told of view changes.
 */
public class ListenerRegistry {
	static ListenerRegistry instance;
	/**
	 * ArrayList keeps the listeners in the order they were added.
	 */
	final List<ViewListener> listeners = new ArrayList<>();
}
