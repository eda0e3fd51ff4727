/*
 * Holds a height, a width and a visibility flag, with both sizes kept as products of a constant
 * and read back through getters that multiply by another constant. A static factory also wraps an
 * AWT Component for callers that expect a ComponentWrapper.
 */
package unnamed;

import java.awt.Component;

public class Dimensions {
   // Stored multiplied by fixed keys; the getters decode them.
   int height;
   int width;
   boolean visible;

   /**
    * All five width getters multiply by the same constant, so for one instance they return the
    * same value; the four height getters likewise agree with each other.
    */
   public int getWidth() {
      return width * 1702061035;
   }

   public int getHeightScaled(int guard) {
      try {
         return height * -1565084497;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sd.t(" + ')');
      }
   }

   public int getWidthCopy() {
      return width * 1702061035;
   }

   public boolean isVisibleFor(int guard) {
      try {
         return this.visible;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sd.j(" + ')');
      }
   }

   public int getHeight() {
      return height * -1565084497;
   }

   public int getHeightCopy() {
      return height * -1565084497;
   }

   public int getHeightAlt() {
      return height * -1565084497;
   }

   /**
    * Raw field values are the arguments times these constants, so code that needs a size should
    * read it through a getter rather than the field.
    */
   Dimensions(int height, int width, boolean visible) {
      try {
         this.height = height * 1511072335;
         this.width = width * 1554754755;
         this.visible = visible;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sd.<init>(" + ')');
      }
   }

   public int getWidthFor(byte guard) {
      try {
         return width * 1702061035;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sd.r(" + ')');
      }
   }

   public int getWidthAlt() {
      return width * 1702061035;
   }

   public int getWidthScaled() {
      return width * 1702061035;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public static ComponentWrapper wrapComponent(Component component, int guard) {
      try {
         return new AwtComponentWrapper(component);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sd.t(" + ')');
      }
   }
}
