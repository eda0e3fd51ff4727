/*
 * Node pairing an int array with a byte array, both kept as passed in.
 */
package unnamed;

public class PairBuffer extends Node {
   int[] intValues;
   byte[] byteValues;

   PairBuffer(int[] intValues, byte[] byteValues) {
      this.intValues = intValues;
      this.byteValues = byteValues;
   }
}
