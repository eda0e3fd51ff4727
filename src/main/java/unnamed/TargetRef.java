package unnamed;

/**
 * What a native toolkit context draws: a terrain held on the native side.
 */
public interface TargetRef {
}
