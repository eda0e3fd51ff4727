package unnamed;

/**
 * A base animation set: the animations a body plays (standing, walking, running, turning; each an
 * encoded field read with its own multiplier, -1 for none), how its model is placed (size, tilt,
 * anchor, shadow) and how worn items' models sit on it (slotMap: the inventory slot shown in each
 * model slot; transforms: per model slot, rotation x, y, z and translation x, y, z).
 * Opcodes (0 ends): 1 the standing animation and 2..21 the others in the order declared below
 * (u16, 65535 = none); 22 size x, z; 23 tilt x, z; 24 anchor x, z (s16 each); 25 no
 * shadow; 26 a count (u8) and that many slots (u8, 255 = none); 27 a model slot (u8) and its
 * six transform values (s16).
 */
public class ItemDefinition {
	/**
	 * Each op field starts as -1 times the multiplier its opcode stores with; for example, opFirst
	 * is 1139948295 = -1 * -1139948295. This is the same value an opcode giving 65535 leaves.
	 */
	int standAnimation = -1;
	int opFirst = 1139948295;
	int opSecond = -514316561;
	int opAlt = -1466827861;
	int opBack = -386098417;
	int opDefault = -1151769239;
	int opEighth = 2109271755;
	int opFallback = 2057900881;
	int opFifth = -1405668467;
	int opFourth = -1478835657;
	int opHidden = -743375967;
	int opLeft = -253577473;
	int opNinth = -73015769;
	int opSecondary = 300264869;
	int opShift = -1849589259;
	int opSixth = -1166640603;
	int opSpecial = -91129799;
	int opTenth = -799573089;
	int opEleventh = -375744559;
	int opTwelfth = 1561634965;
	int opSeventh = 1810347129;
	/** Read as sizeX * -1458964447, sizeZ * -160966237, tiltX * 1562919735, tiltZ * 832954007. */
	int sizeX;
	int sizeZ;
	int tiltX;
	int tiltZ;
	/** Read as anchorX * -319022409, anchorZ * -621104921. */
	int anchorX;
	int anchorZ;
	boolean drawsShadow = true;
	int[] slotMap;
	int[][] transforms;

	ItemDefinition(byte[] data) {
		ByteStream buf = new ByteStream(data);
		for (int opcode = buf.readUnsignedByte(0); opcode != 0; opcode = buf.readUnsignedByte(0)) {
			// Opcode 0 ends the loop, so this branch covers opcodes 1..21, and each of them reads
			// one u16.
			if (opcode <= 21) {
				int animation = buf.readUnsignedShort(0);
				// 65535 becomes -1 before it is stored, so "none" looks the same whether it is
				// sent or left unset.
				animation = animation == 65535 ? -1 : animation;
				switch (opcode) {
				case 1: this.standAnimation = animation; break;
				case 2: this.opFirst = animation * -1139948295; break;
				case 3: this.opSecond = animation * 514316561; break;
				case 4: this.opAlt = animation * 1466827861; break;
				case 5: this.opBack = animation * 386098417; break;
				case 6: this.opDefault = animation * 1151769239; break;
				case 7: this.opEighth = animation * -2109271755; break;
				case 8: this.opFallback = animation * -2057900881; break;
				case 9: this.opFifth = animation * 1405668467; break;
				case 10: this.opFourth = animation * 1478835657; break;
				case 11: this.opHidden = animation * 743375967; break;
				case 12: this.opLeft = animation * 253577473; break;
				case 13: this.opNinth = animation * 73015769; break;
				case 14: this.opSecondary = animation * -300264869; break;
				case 15: this.opShift = animation * 1849589259; break;
				case 16: this.opSixth = animation * 1166640603; break;
				case 17: this.opSpecial = animation * 91129799; break;
				case 18: this.opTenth = animation * 799573089; break;
				case 19: this.opEleventh = animation * 375744559; break;
				case 20: this.opTwelfth = animation * -1561634965; break;
				case 21: this.opSeventh = animation * -1810347129; break;
				}
			} else if (opcode == 22) {
				// The values are signed shorts, stored multiplied; a later opcode 22 replaces
				// both.
				this.sizeX = buf.readShort(0) * 404982753;
				this.sizeZ = buf.readShort(0) * 1425416715;
			} else if (opcode == 23) {
				this.tiltX = buf.readShort(0) * -1576869241;
				this.tiltZ = buf.readShort(0) * 1561821479;
			} else if (opcode == 24) {
				this.anchorX = buf.readShort(0) * -1293032697;
				this.anchorZ = buf.readShort(0) * 29057751;
			} else if (opcode == 25) {
				this.drawsShadow = false;
			} else if (opcode == 26) {
				// A count of 0 gives an empty map, and a second opcode 26 replaces the first
				// whole.
				this.slotMap = new int[buf.readUnsignedByte(0)];
				for (int index = 0; index < this.slotMap.length; ++index) {
					int slot = buf.readUnsignedByte(0);
					this.slotMap[index] = slot == 255 ? -1 : slot;
				}
			} else if (opcode == 27) {
				int slot = buf.readUnsignedByte(0);
				// The array grows to slot + 1 and keeps the earlier slots; slots never given stay
				// null.
				if (this.transforms == null || this.transforms.length <= slot) {
					int[][] grown = new int[slot + 1][];
					if (this.transforms != null) {
						System.arraycopy(this.transforms, 0, grown, 0, this.transforms.length);
					}
					this.transforms = grown;
				}
				// Giving a slot again replaces its six values (rotation x, y, z, then translation
				// x, y, z).
				this.transforms[slot] = new int[6];
				for (int index = 0; index < 6; ++index) {
					this.transforms[slot][index] = buf.readShort(0);
				}
			} else {
				// An unknown opcode stops the decode, because the length of its data cannot be
				// known.
				throw new IllegalStateException("base animation opcode " + opcode);
			}
		}
	}

	/** The animation played by default (standing), -1 for none. */
	int getSlotValue(byte guard) {
		// standAnimation is the one field kept plain, so it is returned without a multiplier.
		return this.standAnimation;
	}

	/** True when the animation is one of this set's. */
	boolean hasVariant(int animation, byte guard) {
		// The -1 test comes first because unset fields read as -1 and must not match.
		return animation != -1 && (animation == this.standAnimation || animation == this.opFirst * -1751138999 ||
				animation == this.opSecond * 2126133233 || animation == this.opAlt * -1608066819 ||
				animation == this.opBack * -725939183 || animation == this.opDefault * -169704153 ||
				animation == this.opEighth * -1364362979 || animation == this.opFallback * 515631695 ||
				animation == this.opFifth * -1457473349 || animation == this.opFourth * -1540526983 ||
				animation == this.opHidden * -1248831585 || animation == this.opLeft * -155994367 ||
				animation == this.opNinth * 460869225 || animation == this.opSecondary * -780759597 ||
				animation == this.opShift * 660315555 || animation == this.opSixth * 2070474323 ||
				animation == this.opSpecial * -171767305 || animation == this.opTenth * -1608704095 ||
				animation == this.opEleventh * -1260855601 || animation == this.opTwelfth * -1748820669 ||
				animation == this.opSeventh * -408450505);
	}
}
