package unnamed;

/**
 * What a ScriptRunner runs for.
 */
public interface ScriptOwner {
}
