package unnamed;

/**
 * Base of the Java shells of native software-toolkit objects.
 */
public abstract class NativeBase {
}
