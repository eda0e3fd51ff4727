package unnamed;

/**
 * The component a client script acts on, with the interface group that holds it.
 */
public class ModelInfo {
	ObjectDefinition definition;
	/**
	 * This is the group that holds the definition, as ModelLoader2.load builds it.
	 */
	ScriptState context;
}
