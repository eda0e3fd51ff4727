package unnamed;

public class ScriptOps extends Node {

   public final Object payload;
   static int sequence;

   public ScriptOps(Object payload) {
      super();
      try {
         this.payload = payload;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "acd.<init>(" + ')');
      }
   }

   public static void setActiveIndex(int index, byte guard) {
      // When the game is not ready and guard is non-positive, this call never returns.
      try {
         if (!GameState.isReady((byte) 115)) {
            if (guard <= 0) {
               while (true);
            }

         } else {
            // Only a real change of index stamps the change time; setting the same index skips
            // that.
            if (217083121 * SeedHolder.index != index) {
               if (guard <= 0) {
                  throw new IllegalStateException();
               }

               SeedHolder.changeTime = -4008814657737005491L;
            }

            // Stored encoded; the comparison above decodes with the inverse multiplier.
            SeedHolder.index = index * -609942511;
            client.panel.refresh(742285462);
            FlagApplier.apply(5, (byte) 50);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acd.d(" + ')');
      }
   }

   static OutgoingPacket pollBuffer(int guard) {
      try {
         // Reuses the last pooled buffer when one exists, else allocates; the guard must be below
         // -16711936 on the empty path or it throws.
         if (0 == OutgoingPacket.poolSize * 1092014693) {
            if (guard >= -16711936) {
               throw new IllegalStateException();
            }

            return new OutgoingPacket();
         } else {
            return OutgoingPacket.pool[(OutgoingPacket.poolSize -= 94015341) * 1092014693];
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acd.t(" + ')');
      }
   }

   static final void sendPlayerMessage(RenderRequest stack, int guard) {
      try {
         // Pops one string; a non-numeric string sends 0.
         String text = (String) stack.objectStack[(stack.objectStackSize -= -235065217) * -1280143489];
         int number = 0;
         if (TextChecks.isNumber(text, -3666070)) {
            number = TextParser.parseNumber(text, 2084055552);
         }

         // Encodes the number with the connection cipher and sends it.
         OutgoingPacket buffer = ModelLoader2.createPacket(Network.scriptInput, client.connection.outCipher, -828174006);
         buffer.buffer.writeInt(number, 16711680);
         client.connection.send(buffer, (byte) 15);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "acd.sp(" + ')');
      }
   }

   /** A count the client clears when it resets. */
   static int count;
   /** The camera's base rotation step (stored encoded: read rotationBase * 2061395921). */
   static int rotationBase;

   /** Runs a component operation on the component a script named by id (ComponentOps.apply). */
   static void runOp(ObjectDefinition definition, ScriptState group, RenderRequest request, byte guard) {
      ComponentOps.apply(definition, group, request, guard);
   }

   /** Runs a component operation on the component a script named by id (ComponentOps.apply). */
   static void execute(ObjectDefinition definition, ScriptState group, RenderRequest request, int guard) {
      ComponentOps.apply(definition, group, request, guard);
   }

   /**
    * Puts the data of the component's entry n (0 to 9) where its decoder puts an entry's bytes:
    * frameTable[n] and frameAlt[n] (11 slots, made on the first entry); the component is marked
    * changed.
    */
   static void execute(ObjectDefinition definition, int n, byte[] data, byte[] extraData, RenderRequest request, int guard) {
      if (definition.frameTable == null) {
         definition.frameTable = new byte[11][];
         definition.frameAlt = new byte[11][];
      }
      definition.frameTable[n] = data;
      definition.frameAlt[n] = extraData;
      WidgetType.markSeen(definition, 0);
   }
}
