/*
 * Node holding two ints, each stored multiplied by its own constant; all four isAllowed checks
 * return true whatever the state.
 */
package unnamed;

public class Permission extends Node {

   public final int firstValue;
   public final int secondValue;

   public boolean isAllowedA() {
      return true;
   }

   public boolean isAllowedB(byte guard) {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acg.t(" + ')');
      }
   }

   public boolean isAllowedC() {
      return true;
   }

   public boolean isAllowedD() {
      return true;
   }

   public Permission(int first, int second) {
      super();
      try {
         this.firstValue = 1177960093 * first;
         this.secondValue = -1161375587 * second;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acg.<init>(" + ')');
      }
   }
}
