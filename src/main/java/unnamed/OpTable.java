/*
 * Node carrying a short kind, plus two static helpers: one writes SeedHolder.worldValue times a
 * constant into a script's int stack, and one records a cache directory.
 */
package unnamed;

import java.io.File;

public class OpTable extends Node {

   public static ScriptState[] sharedArray;
   public short kind;

   public OpTable(short kind) {
      super();
      try {
         this.kind = kind;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "acf.<init>(" + ')');
      }
   }

   static final void pushWorldValue(RenderRequest stack, byte guard) {
      try {
         stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = -397633893 * SeedHolder.worldValue;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acf.ahu(" + ')');
      }
   }

   /**
    * The directory is stored before the check, so a missing one is still kept; found becomes true
    * only when it exists, otherwise a wrapped RuntimeException is thrown, as it is for a null
    * file.
    */
   static void setCacheFile(File file, byte guard) {
      try {
         CacheLocation.directory = file;
         if (!CacheLocation.directory.exists()) {
            throw new RuntimeException("");
         }
         CacheLocation.found = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acf.t(" + ')');
      }
   }
}
