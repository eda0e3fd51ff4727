package unnamed;

public class ComponentActions {
	/**
	 * Runs the action handler of the component with the packed id (group << 16 | child), as a script
	 * event of that component; slot and item name what it acts on (-1: none). A component without
	 * an action handler, or not loaded, does nothing.
	 */
	static void run(int componentId, int slot, int item, boolean fromMenu, int guard) {
		// Looked up by the packed id; null while its interface is not loaded.
		ObjectDefinition component = IntOps.getDefinition(componentId, 0);
		// Without an action handler no event is made or dispatched.
		if (component != null && component.actionArgs != null) {
			ScriptEvent event = new ScriptEvent();
			event.component = component;
			event.handler = component.actionArgs;
			EventDispatcher.dispatch(event, (byte) 0);
		}
	}
}
