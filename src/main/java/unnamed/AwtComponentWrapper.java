package unnamed;

import java.awt.Component;

/** An AWT component as a ComponentWrapper. */
public class AwtComponentWrapper implements ComponentWrapper {
	final Component component;

	/**
	 * Keeps the component given; nothing here checks it for null.
	 */
	AwtComponentWrapper(Component component) {
		this.component = component;
	}
}
