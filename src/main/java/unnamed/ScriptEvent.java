package unnamed;

/**
 * A component's handler to run (handler[0] the script id, the rest its arguments) with the
 * component, the target and the mouse position it fired with. The mouse position is stored
 * encoded: read mouseX * 830711957 and mouseY * -1684033103.
 */
public class ScriptEvent {
	ObjectDefinition component;
	ObjectDefinition target;
	int mouseX;
	int mouseY;
	/**
	 * Index 0 is the script id; the arguments start at index 1.
	 */
	Object[] handler;
}
