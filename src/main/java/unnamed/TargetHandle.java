/*
 * Declares an empty interface with no methods, usable purely as a type.
 */
package unnamed;

public interface TargetHandle {
}
