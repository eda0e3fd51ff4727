/*
 * Declares an interface with no methods, so it only marks types.
 */
package unnamed;

public interface CompositeSource {
}
