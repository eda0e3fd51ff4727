/*
 * Forms the abstract base for runners that share an owner and a stack size kept as a constant
 * product, leaving state queries, stepping and stack access to subclasses. The concrete advance
 * method consults the subclass's readState and calls applyStep unless that state is 3. Two static
 * helpers stand apart: one lists KeyKind constants and one builds an OperandRecord from fields
 * read in sequence off a ByteStream.
 */
package unnamed;

public abstract class ScriptRunner {
   protected ScriptOwner owner;
   protected static final int STATE_TWO = 2;
   public static final int STATE_THREE = 3;
   protected static final int STATE_ONE = 1;
   protected int stackSize;
   static int instanceCount;

   abstract void applyStep(int value, int guard);

   /**
    * Stores the given size times the same constant the other constructor applies to readIndex's
    * result.
    */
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
    * 3 matches STATE_THREE; for any other state, including the other STATE_ constants, the step is
    * applied with the same value.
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

   ScriptRunner(ScriptOwner owner) {
      try {
         this.owner = owner;
         // readIndex is a virtual call made during construction, before any subclass field
         // initializer or constructor body has run, so an override may rely on owner, set just
         // above, but not on its own fields.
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
         // Each call allocates a new array, in a fixed order that does not follow the numeric
         // suffixes.
         return new KeyKind[]{KeyKind.KIND_19, KeyKind.KIND_58, KeyKind.KIND_95, KeyKind.KIND_114, KeyKind.KIND_87, KeyKind.KIND_62, KeyKind.KIND_51, KeyKind.KIND_98, KeyKind.KIND_27, KeyKind.KIND_34, KeyKind.KIND_49, KeyKind.KIND_120, KeyKind.KIND_89, KeyKind.KIND_36, KeyKind.KIND_71, KeyKind.KIND_33, KeyKind.KIND_30, KeyKind.KIND_13, KeyKind.KIND_85, KeyKind.KIND_78, KeyKind.KIND_9, KeyKind.KIND_93, KeyKind.KIND_39, KeyKind.KIND_2, KeyKind.KIND_37, KeyKind.KIND_17, KeyKind.KIND_6, KeyKind.KIND_79, KeyKind.KIND_90, KeyKind.KIND_60, KeyKind.KIND_14, KeyKind.KIND_82, KeyKind.KIND_40, KeyKind.KIND_112, KeyKind.KIND_5, KeyKind.KIND_77, KeyKind.KIND_26, KeyKind.KIND_111, KeyKind.KIND_61, KeyKind.KIND_69, KeyKind.KIND_122, KeyKind.KIND_3, KeyKind.KIND_124, KeyKind.KIND_29, KeyKind.KIND_115, KeyKind.KIND_44, KeyKind.KIND_23, KeyKind.KIND_113, KeyKind.KIND_73, KeyKind.KIND_88, KeyKind.KIND_94, KeyKind.KIND_12, KeyKind.KIND_46, KeyKind.KIND_76, KeyKind.KIND_50, KeyKind.KIND_83, KeyKind.KIND_109, KeyKind.KIND_72, KeyKind.KIND_52, KeyKind.KIND_91, KeyKind.KIND_11, KeyKind.KIND_48, KeyKind.KIND_22, KeyKind.KIND_108, KeyKind.KIND_24, KeyKind.KIND_28, KeyKind.KIND_96, KeyKind.KIND_100, KeyKind.KIND_67, KeyKind.KIND_42, KeyKind.KIND_15, KeyKind.KIND_21, KeyKind.KIND_16, KeyKind.KIND_20, KeyKind.KIND_104, KeyKind.KIND_53, KeyKind.KIND_119, KeyKind.KIND_57, KeyKind.KIND_4, KeyKind.KIND_41, KeyKind.KIND_110, KeyKind.KIND_103, KeyKind.KIND_35, KeyKind.KIND_59, KeyKind.KIND_106, KeyKind.KIND_66, KeyKind.KIND_0, KeyKind.KIND_107, KeyKind.KIND_75, KeyKind.KIND_92, KeyKind.KIND_80, KeyKind.KIND_117, KeyKind.KIND_38, KeyKind.KIND_105, KeyKind.KIND_56, KeyKind.KIND_84, KeyKind.KIND_47, KeyKind.KIND_63, KeyKind.KIND_123, KeyKind.KIND_25, KeyKind.KIND_32, KeyKind.KIND_45, KeyKind.KIND_74, KeyKind.KIND_7, KeyKind.KIND_102, KeyKind.KIND_31, KeyKind.KIND_68, KeyKind.KIND_118, KeyKind.KIND_54, KeyKind.KIND_99, KeyKind.KIND_10, KeyKind.KIND_8, KeyKind.KIND_101, KeyKind.KIND_121, KeyKind.KIND_18, KeyKind.KIND_86, KeyKind.KIND_55, KeyKind.KIND_97, KeyKind.KIND_70, KeyKind.KIND_116, KeyKind.KIND_1, KeyKind.KIND_81, KeyKind.KIND_65, KeyKind.KIND_43, KeyKind.KIND_64};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.t(" + ')');
      }
   }

   static OperandRecord readOperands(ByteStream stream, byte guard) {
      try {
         // Java evaluates arguments left to right, so the reads happen in this order: eight ints,
         // then an unsigned byte and a signed byte, matching the OperandRecord constructor's
         // parameter order.
         return new OperandRecord(stream.readInt(-150157014), stream.readInt(683534526), stream.readInt(55209870), stream.readInt(-255262594), stream.readInt(-167760107), stream.readInt(1632525763), stream.readInt(1223409813), stream.readInt(861778233), stream.readUnsignedByte((byte)-76), stream.readByte(-481594082));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "sf.o(" + ')');
      }
   }
}
