/*
 * Base for mixer nodes, each linked to another through next and owned by a slot. Subclasses supply
 * navigation, level, volume, pan, rate and three sample-mixing methods. The three final
 * mixIfEnabled variants send each block of samples either to mixSamples or, when enabled is false,
 * to setLevel with the sample count. The default limit, max, min and default values here all
 * return 255.
 */
package unnamed;

public abstract class AbstractMixer extends Node {
   AbstractSlot owner;
   AbstractMixer next;
   int offset;
   /**
    * Volatile, so a change made on another thread is seen by the next mixIfEnabled call; starts
    * true.
    */
   volatile boolean enabled = true;

   abstract AbstractMixer getNext();

   int getLimit() {
      return 255;
   }

   abstract AbstractMixer getPrevious();

   abstract AbstractMixer getChild();

   abstract int getLevel();

   abstract void setLevel(int level);

   abstract void mixSamples(int[] samples, int start, int count);

   AbstractMixer() {
   }

   abstract AbstractMixer getTail();

   abstract AbstractMixer getSibling();

   abstract void mixSamplesB(int[] samples, int start, int count);

   abstract void mixSamplesC(int[] samples, int start, int count);

   abstract int getVolume();

   abstract AbstractMixer getParent();

   abstract void setVolume(int volume);

   abstract void setPan(int pan);

   abstract void setRate(int rate);

   /**
    * When disabled, setLevel receives only the count, not the array, so this call cannot write to
    * samples.
    */
   final void mixIfEnabled(int[] samples, int start, int count) {
      if (enabled) {
         mixSamples(samples, start, count);
      } else {
         this.setLevel(count);
      }
   }

   int getMaxValue() {
      return 255;
   }

   int getMinValue() {
      return 255;
   }

   int getDefaultValue() {
      return 255;
   }

   final void mixIfEnabledB(int[] samples, int start, int count) {
      if (enabled) {
         mixSamples(samples, start, count);
      } else {
         this.setLevel(count);
      }
   }

   final void mixIfEnabledC(int[] samples, int start, int count) {
      if (enabled) {
         mixSamples(samples, start, count);
      } else {
         this.setLevel(count);
      }
   }
}
