package unnamed;

/**
 * Base for script runners; stackSize is kept multiplied by a key, and the owner is shared with the
 * subclass.
 */
public abstract class ScriptRunner {
   protected ScriptOwner owner;
   protected static final int STATE_TWO = 2;
   public static final int STATE_THREE = 3;
   protected static final int STATE_ONE = 1;
   protected int stackSize;
   static int instanceCount;

   abstract void applyStep(int value, int guard);

   ScriptRunner(int stackSize, ScriptOwner owner) {
      try {
         this.stackSize = stackSize * 1256101791;
         this.owner = owner;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.<init>(" + ')');
      }
   }

   abstract void setMode(int value);

   abstract void setLevel(int value);

   /**
    * Applies a step unless the subclass reports state 3, which acts as a terminal state.
    */
   void advance(int value, byte guard) {
      try {
         if(this.readState(value, (byte)-6) != 3) {
            this.applyStep(value, -1270131338);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.j(" + ')');
      }
   }

   /**
    * Calls the abstract readIndex from the constructor, so subclass fields are not yet initialised
    * when it runs.
    */
   ScriptRunner(ScriptOwner owner) {
      try {
         this.owner = owner;
         this.stackSize = this.readIndex(-1100999406) * 1256101791;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.<init>(" + ')');
      }
   }

   abstract int getStackValue(int guard);

   abstract void setStackValue(int value);

   abstract int readState(int value, byte guard);

   abstract int readIndex(int guard);

   abstract int getLocalCount();

   abstract int getArgCount();

   // Returns every KeyKind constant.
   static KeyKind[] buildOpTable(int guard) {
      try {
         return new KeyKind[]{KeyKind.KIND_19, KeyKind.KIND_58, KeyKind.KIND_95, KeyKind.KIND_114, KeyKind.KIND_87, KeyKind.KIND_62, KeyKind.KIND_51, KeyKind.KIND_98, KeyKind.KIND_27, KeyKind.KIND_34, KeyKind.KIND_49, KeyKind.KIND_120, KeyKind.KIND_89, KeyKind.KIND_36, KeyKind.KIND_71, KeyKind.KIND_33, KeyKind.KIND_30, KeyKind.KIND_13, KeyKind.KIND_85, KeyKind.KIND_78, KeyKind.KIND_9, KeyKind.KIND_93, KeyKind.KIND_39, KeyKind.KIND_2, KeyKind.KIND_37, KeyKind.KIND_17, KeyKind.KIND_6, KeyKind.KIND_79, KeyKind.KIND_90, KeyKind.KIND_60, KeyKind.KIND_14, KeyKind.KIND_82, KeyKind.KIND_40, KeyKind.KIND_112, KeyKind.KIND_5, KeyKind.KIND_77, KeyKind.KIND_26, KeyKind.KIND_111, KeyKind.KIND_61, KeyKind.KIND_69, KeyKind.KIND_122, KeyKind.KIND_3, KeyKind.KIND_SLOT_42, KeyKind.KIND_29, KeyKind.KIND_115, KeyKind.KIND_44, KeyKind.KIND_23, KeyKind.KIND_113, KeyKind.KIND_73, KeyKind.KIND_88, KeyKind.KIND_94, KeyKind.KIND_12, KeyKind.KIND_46, KeyKind.KIND_76, KeyKind.KIND_50, KeyKind.KIND_83, KeyKind.KIND_SLOT_56, KeyKind.KIND_72, KeyKind.KIND_52, KeyKind.KIND_91, KeyKind.KIND_11, KeyKind.KIND_48, KeyKind.KIND_22, KeyKind.KIND_108, KeyKind.KIND_24, KeyKind.KIND_28, KeyKind.KIND_96, KeyKind.KIND_100, KeyKind.KIND_67, KeyKind.KIND_42, KeyKind.KIND_15, KeyKind.KIND_21, KeyKind.KIND_16, KeyKind.KIND_20, KeyKind.KIND_104, KeyKind.KIND_53, KeyKind.KIND_119, KeyKind.KIND_SLOT_77, KeyKind.KIND_4, KeyKind.KIND_41, KeyKind.KIND_SLOT_80, KeyKind.KIND_SLOT_81, KeyKind.KIND_SLOT_82, KeyKind.KIND_SLOT_83, KeyKind.KIND_SLOT_84, KeyKind.KIND_SLOT_85, KeyKind.KIND_SLOT_86, KeyKind.KIND_SLOT_87, KeyKind.KIND_SLOT_88, KeyKind.KIND_SLOT_89, KeyKind.KIND_SLOT_90, KeyKind.KIND_SLOT_91, KeyKind.KIND_SLOT_92, KeyKind.KIND_SLOT_93, KeyKind.KIND_SLOT_94, KeyKind.KIND_SLOT_95, KeyKind.KIND_SLOT_96, KeyKind.KIND_SLOT_97, KeyKind.KIND_SLOT_98, KeyKind.KIND_SLOT_99, KeyKind.KIND_SLOT_100, KeyKind.KIND_SLOT_101, KeyKind.KIND_SLOT_102, KeyKind.KIND_SLOT_103, KeyKind.KIND_SLOT_104, KeyKind.KIND_SLOT_105, KeyKind.KIND_SLOT_106, KeyKind.KIND_SLOT_107, KeyKind.KIND_SLOT_108, KeyKind.KIND_SLOT_109, KeyKind.KIND_SLOT_110, KeyKind.KIND_SLOT_111, KeyKind.KIND_SLOT_112, KeyKind.KIND_SLOT_113, KeyKind.KIND_SLOT_114, KeyKind.KIND_SLOT_115, KeyKind.KIND_SLOT_116, KeyKind.KIND_SLOT_117, KeyKind.KIND_SLOT_118, KeyKind.KIND_SLOT_119, KeyKind.KIND_SLOT_120, KeyKind.KIND_SLOT_121, KeyKind.KIND_SLOT_122, KeyKind.KIND_SLOT_123, KeyKind.KIND_SLOT_124};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.t(" + ')');
      }
   }

   /**
    * Argument evaluation is left to right, so the ten reads consume the stream in exactly this
    * order: eight entries, the extra field, then one byte.
    */
   static OperandRecord readOperands(ByteStream stream, byte guard) {
      try {
         return new OperandRecord(stream.readEntry(-150157014), stream.readEntry(683534526), stream.readEntry(55209870), stream.readEntry(-255262594), stream.readEntry(-167760107), stream.readEntry(1632525763), stream.readEntry(1223409813), stream.readEntry(861778233), stream.readExtra((byte)-76), stream.readByte(-481594082));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.o(" + ')');
      }
   }
}
