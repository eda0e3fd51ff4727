/*
 * Interface for hashing a string to a long in three variants.
 */
package unnamed;

public interface StringHasher {

	long hash(String value, int guard);

	long hashPrimary(String value);

	long hashSecondary(String value);

}
