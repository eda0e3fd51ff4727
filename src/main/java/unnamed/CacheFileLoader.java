package unnamed;

/**
 * The loaded interfaces: by interface (group) id, the group's components, or null while it is not
 * loaded. A component's packed id is interface << 16 | child, so callers index it with id >> 16.
 * Sized to the interface archive's group count by ObjectDefinition.initStatics.
 */
public class CacheFileLoader {
	static ScriptState[] sharedArray;
}
