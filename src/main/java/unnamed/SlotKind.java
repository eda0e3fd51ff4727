/*
 * Defines 31 fixed SlotKind instances, each pairing a key with a value, both stored in scaled
 * form, and provides lookups from a key to its instance. The allKinds methods build the full set
 * in one fixed order. The findByKey methods scan the array from ModelLoader.getValues for the
 * first instance whose key, multiplied back, equals the argument.
 */
package unnamed;

public class SlotKind {

	int key;
	static final SlotKind KIND_51;
	static final SlotKind KIND_1;
	static final SlotKind KIND_31;
	/**
	 * Java runs field initializers and static blocks in textual order, so this declaration-time
	 * initializer runs before the static block and KIND_0 exists before the other constants are
	 * built.
	 */
	static final SlotKind KIND_0 = new SlotKind(1, 0);
	static final SlotKind KIND_10;
	static final SlotKind KIND_11;
	static final SlotKind KIND_12;
	static final SlotKind KIND_13;
	static final SlotKind KIND_21;
	public final int value;
	static final SlotKind KIND_16;
	static final SlotKind KIND_17;
	static final SlotKind KIND_20;
	static final SlotKind KIND_3;
	static final SlotKind KIND_255;
	static final SlotKind KIND_30;
	static final SlotKind KIND_42;
	static final SlotKind KIND_32;
	static final SlotKind KIND_33;
	static final SlotKind KIND_40;
	static final SlotKind KIND_41;
	static final SlotKind KIND_61;
	static final SlotKind KIND_43;
	static final SlotKind KIND_50;
	static final SlotKind KIND_14;
	static final SlotKind KIND_52;
	static final SlotKind KIND_53;
	static final SlotKind KIND_60;
	static final SlotKind KIND_22;
	static final SlotKind KIND_70;
	static final SlotKind KIND_15;
	static final SlotKind KIND_2;
	public static int sequence;

	static {
		// Each constructor call passes value first and key second, so KIND_1 has key 1 and value
		// 28. The constant names follow the key.
		KIND_1 = new SlotKind(28, 1);
		KIND_2 = new SlotKind(17, 2);
		KIND_3 = new SlotKind(25, 3);
		KIND_10 = new SlotKind(11, 10);
		KIND_11 = new SlotKind(23, 11);
		KIND_12 = new SlotKind(24, 12);
		KIND_13 = new SlotKind(20, 13);
		KIND_14 = new SlotKind(13, 14);
		KIND_15 = new SlotKind(30, 15);
		KIND_16 = new SlotKind(16, 16);
		KIND_17 = new SlotKind(14, 17);
		KIND_20 = new SlotKind(15, 20);
		KIND_21 = new SlotKind(18, 21);
		KIND_22 = new SlotKind(29, 22);
		KIND_30 = new SlotKind(22, 30);
		KIND_31 = new SlotKind(10, 31);
		KIND_32 = new SlotKind(12, 32);
		KIND_33 = new SlotKind(19, 33);
		KIND_40 = new SlotKind(9, 40);
		KIND_41 = new SlotKind(5, 41);
		KIND_42 = new SlotKind(27, 42);
		KIND_43 = new SlotKind(3, 43);
		KIND_50 = new SlotKind(7, 50);
		KIND_51 = new SlotKind(2, 51);
		KIND_52 = new SlotKind(6, 52);
		KIND_53 = new SlotKind(21, 53);
		KIND_60 = new SlotKind(4, 60);
		KIND_61 = new SlotKind(0, 61);
		KIND_70 = new SlotKind(8, 70);
		KIND_255 = new SlotKind(26, 255);
	}

	/**
	 * Builds a new array on each call, so a caller may reorder or overwrite it without affecting
	 * other callers. allKindsCopy and allKindsAlt return the same 31 entries in the same order.
	 */
	static SlotKind[] allKinds() {
		return new SlotKind[] {KIND_32, KIND_60, KIND_3, KIND_13, KIND_1, KIND_11, KIND_41, KIND_43, KIND_10, KIND_51, KIND_12, KIND_33, KIND_42, KIND_30, KIND_2, KIND_255, KIND_14, KIND_0, KIND_20, KIND_16, KIND_53, KIND_50, KIND_15, KIND_17, KIND_21, KIND_40, KIND_52, KIND_22, KIND_31, KIND_70, KIND_61};
	}

	/**
	 * Both fields are stored multiplied by constants, and findByKey multiplies key by another
	 * constant before comparing. Any code that reads key or value directly must apply the matching
	 * factor.
	 */
	SlotKind(int value, int key) {
		try {
			this.value = value * -813410477;
			this.key = key * -363382687;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vd.<init>(" + ')');
		}
	}

	static SlotKind[] allKindsCopy() {
		return new SlotKind[] {KIND_32, KIND_60, KIND_3, KIND_13, KIND_1, KIND_11, KIND_41, KIND_43, KIND_10, KIND_51, KIND_12, KIND_33, KIND_42, KIND_30, KIND_2, KIND_255, KIND_14, KIND_0, KIND_20, KIND_16, KIND_53, KIND_50, KIND_15, KIND_17, KIND_21, KIND_40, KIND_52, KIND_22, KIND_31, KIND_70, KIND_61};
	}

	static SlotKind[] allKindsAlt() {
		return new SlotKind[] {KIND_32, KIND_60, KIND_3, KIND_13, KIND_1, KIND_11, KIND_41, KIND_43, KIND_10, KIND_51, KIND_12, KIND_33, KIND_42, KIND_30, KIND_2, KIND_255, KIND_14, KIND_0, KIND_20, KIND_16, KIND_53, KIND_50, KIND_15, KIND_17, KIND_21, KIND_40, KIND_52, KIND_22, KIND_31, KIND_70, KIND_61};
	}

	/**
	 * Scans linearly and returns the first match, or null when no instance has the key.
	 * findByKeyShort behaves the same apart from the argument it passes to ModelLoader.getValues.
	 */
	public static SlotKind findByKey(int key) {
		SlotKind[] kinds = ModelLoader.getValues((byte) 127);
		for (int i = 0; i < kinds.length; i++) {
			SlotKind kind = kinds[i];
			if (kind.key * 246770593 == key) {
				return kind;
			}
		}
		return null;
	}

	public static SlotKind findByKeyShort(int key) {
		SlotKind[] kinds = ModelLoader.getValues((byte) 63);
		for (int i = 0; i < kinds.length; i++) {
			SlotKind kind = kinds[i];
			if (kind.key * 246770593 == key) {
				return kind;
			}
		}
		return null;
	}
}
