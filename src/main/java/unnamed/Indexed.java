/*
 * Four int accessors; Category answers every one with the same product of its stored ordinal.
 */
package unnamed;

public interface Indexed {
   int indexFor(int key);

   int ordinal();

   int index();

   int value();
}
