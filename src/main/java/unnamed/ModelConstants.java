/*
 * Stores two integer scales on a Node and provides two static helpers, one clearing the shared
 * inventory cache and one converting float normals to shorts. Each wraps any RuntimeException
 * through ErrorWrapper with a short tag.
 */
package unnamed;

public class ModelConstants extends Node {
  int scaleX;
  int scaleY;

  /**
   * Each argument is stored multiplied by a fixed int constant, and the product wraps on overflow.
   */
  ModelConstants(int y, int x) {
    try {
      scaleY = -1557549621 * y;
      scaleX = -1089148433 * x;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abp.<init>("
              + ')');
    }
  }

  static void flushGlobal(int i) {
    try {
      Inventory.inventoryCache.clear(-1913322896);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abp.o("
              + ')');
    }
  }

  // Converts normalised floats to fixed point values scaled by 16383.
  static short[][] packNormals(float[][] normals, short[][] out, int i) {
    try {
      for (int row = 0; row < normals.length; row++) {
        if (i >= 2022234163)
          throw new IllegalStateException();
        for (int col = 0; col < out[row].length; col++) {
          if (i >= 2022234163)
            throw new IllegalStateException();
          // Fills the caller's array in place and returns it. For example, 0.5f gives 8191 because
          // the cast truncates 8191.5. The column count follows out's rows, not normals'.
          out[row][col] = (short) (16383.0F * normals[row][col]);
        }
      }
      return out;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrap(runtimeexception,
          "abp.o(" + ')');
    }
  }
}
