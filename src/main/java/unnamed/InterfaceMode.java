/*
 * Defines a closed set of integer-coded modes behind the Identified interface, each code kept as a
 * product of a constant and read back identically by all four Identified getters. Alongside the
 * modes sit static helpers that act on a RenderRequest or shared client state. One hands the
 * request to TargetScripts with whichever ModelInfo it selects, and one pops a widget id to drive
 * WidgetType.updateState. Another reads a byte stream of opcodes into ParamStore, and the last
 * adds a listener to the ListenerRegistry singleton.
 */
package unnamed;

public class InterfaceMode implements Identified {
   static final InterfaceMode MODE_TWENTY_ONE = new InterfaceMode(21);
   final int code;
   static final InterfaceMode MODE_TWO = new InterfaceMode(2);
   static final InterfaceMode MODE_TWENTY = new InterfaceMode(20);
   public static final InterfaceMode MODE_THREE = new InterfaceMode(3);
   static final InterfaceMode MODE_NINE = new InterfaceMode(9);
   static final InterfaceMode MODE_TEN = new InterfaceMode(10);
   public static final InterfaceMode MODE_MINUS_THREE = new InterfaceMode(-3);
   static final InterfaceMode MODE_THIRTY = new InterfaceMode(30);
   public static final InterfaceMode MODE_MINUS_TWO = new InterfaceMode(-2);
   static final InterfaceMode MODE_THIRTY_ONE = new InterfaceMode(31);
   static final InterfaceMode MODE_THIRTY_TWO = new InterfaceMode(32);
   static final InterfaceMode MODE_THIRTY_THREE = new InterfaceMode(33);
   static final InterfaceMode MODE_THIRTY_FOUR = new InterfaceMode(34);
   static final InterfaceMode MODE_THIRTY_EIGHT = new InterfaceMode(38);
   public static byte[][] byteTables;
   static int counter;

   @Override
   public int getIdValue() {
      return this.code * -1751943925;
   }

   @Override
   public int getIdFor(int guard) {
      try {
         return this.code * -1751943925;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.r(" + ')');
      }
   }

   InterfaceMode(int code) {
      try {
         this.code = code * 906866339;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.<init>(" + ')');
      }
   }

   /**
    * Builds a fresh array of all 14 modes on each call, in a fixed order that is not sorted by
    * code: MODE_TEN comes first and MODE_MINUS_THREE ninth.
    */
   public static InterfaceMode[] values() {
      return new InterfaceMode[]{MODE_TEN, MODE_THIRTY_EIGHT, MODE_THIRTY_THREE, MODE_TWO, MODE_THREE, MODE_THIRTY_FOUR, MODE_TWENTY, MODE_NINE, MODE_MINUS_THREE, MODE_THIRTY_ONE, MODE_THIRTY, MODE_TWENTY_ONE, MODE_MINUS_TWO, MODE_THIRTY_TWO};
   }

   @Override
   public int getIdOrdinal() {
      return this.code * -1751943925;
   }

   @Override
   public int getIdCopy() {
      return this.code * -1751943925;
   }

   static final void processQueue(RenderRequest state, int guard) {
      try {
         ModelInfo target;
         // The secondary model is used only when useSecondary is set; otherwise the primary one
         // supplies both the definition and the context.
         if(state.useSecondary) {
            if(guard != -730052846) {
               while(true) {
               }
            }

            target = state.secondary;
         } else {
            target = state.primary;
         }

         TargetScripts.applyTarget(target.definition, target.context, state, (byte)91);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.ce(" + ')');
      }
   }

   static void parseParams(byte[] data, byte guard) {
      try {
         ByteStream stream = new ByteStream(data);

         // Each pass reads one opcode byte; zero ends parsing, and any opcode other than 0 or 1
         // reads nothing further and moves straight on to the next byte.
         while(true) {
            int opcode = stream.readByte(-1723306610);
            if(0 == opcode) {
               if(guard <= 7) {
                  while(true) {
                  }
               }

               return;
            }

            if(1 == opcode) {
               if(guard <= 7) {
                  throw new IllegalStateException();
               }

               // The short is read before the check below, so the stream stays aligned even when
               // the value is not stored.
               int value = stream.readShort(-1663384590);
               if(-1 == ParamStore.paramValue * -162621727) {
                  if(guard <= 7) {
                     return;
                  }

                  ParamStore.paramValue = -8835807 * value;
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.p(" + ')');
      }
   }

   public static void enqueueEvent(ViewListener listener, int guard) {
      try {
         // With no registry instance the listener is dropped, and depending on guard the call
         // either returns or throws IllegalStateException.
         if(null == ListenerRegistry.instance) {
            if(guard <= 528254471) {
               return;
            }

            throw new IllegalStateException("");
         } else {
            ListenerRegistry.instance.listeners.add(listener);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.z(" + ')');
      }
   }

   static final void dispatchWidget(RenderRequest state, int guard) {
      try {
         // Pops a widget id; its high bits pick the CacheFileLoader.sharedArray entry, e.g. id
         // 0x00050003 gives index 5, while the full id looks up the definition.
         int widgetId = state.intStack[(state.intStackSize -= -940205637) * 1632650099];
         WidgetType.updateState(IntOps.getDefinition(widgetId, 1858017024), CacheFileLoader.sharedArray[widgetId >> 16], state, 758626415);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sg.iy(" + ')');
      }
   }
}
