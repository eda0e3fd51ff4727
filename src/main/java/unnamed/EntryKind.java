/*
 * Defines a fixed set of id-only constants. Every instance is made once, in the static
 * initialisers, and carries nothing but its id in encoded form. There are two independent groups,
 * so the same id appears on two different objects, one in each group, and which object a caller
 * gets depends on the group it takes it from. The only mutable shared state is maxId, which keeps
 * its starting value until something outside this file assigns it. The constructor is
 * package-private, so new kinds can come only from inside the package.
 */
package unnamed;

/**
 * Entry kinds, each with its id (read as id * -2029671465). The ordinal kinds FIRST..THIRTY_SEVENTH
 * are listed by OverlayRenderer.getKindValues; KIND_0..KIND_159 by RecordStore.getKinds.
 */
public class EntryKind {
	/**
	 * The ordinal group: 37 constants with ids 0 through 36 in declaration order, so each
	 * constant's position in the list is also its id. A list of these kept in this order can be
	 * indexed by id; inserting one in the middle, or skipping an id, would break that match for
	 * all later constants.
	 */
	static final EntryKind FIRST = new EntryKind(0), SECOND = new EntryKind(1),
		THIRD = new EntryKind(2), FOURTH = new EntryKind(3), FIFTH = new EntryKind(4),
		SIXTH = new EntryKind(5), SEVENTH = new EntryKind(6), EIGHTH = new EntryKind(7),
		NINTH = new EntryKind(8), TENTH = new EntryKind(9), ELEVENTH = new EntryKind(10),
		TWELFTH = new EntryKind(11), THIRTEENTH = new EntryKind(12), FOURTEENTH = new EntryKind(13),
		FIFTEENTH = new EntryKind(14), SIXTEENTH = new EntryKind(15), SEVENTEENTH = new EntryKind(16),
		EIGHTEENTH = new EntryKind(17), NINETEENTH = new EntryKind(18), TWENTIETH = new EntryKind(19),
		TWENTY_FIRST = new EntryKind(20), TWENTY_SECOND = new EntryKind(21),
		TWENTY_THIRD = new EntryKind(22), TWENTY_FOURTH = new EntryKind(23),
		TWENTY_FIFTH = new EntryKind(24), TWENTY_SIXTH = new EntryKind(25),
		TWENTY_SEVENTH = new EntryKind(26), TWENTY_EIGHTH = new EntryKind(27),
		TWENTY_NINTH = new EntryKind(28), THIRTIETH = new EntryKind(29), THIRTY_FIRST = new EntryKind(30),
		THIRTY_SECOND = new EntryKind(31), THIRTY_THIRD = new EntryKind(32),
		THIRTY_FOURTH = new EntryKind(33), THIRTY_FIFTH = new EntryKind(34),
		THIRTY_SIXTH = new EntryKind(35), THIRTY_SEVENTH = new EntryKind(36);
	/**
	 * The second group: 160 constants with ids 0 through 159, again equal to their position. Ids 0
	 * to 36 overlap the ordinal group, but the objects differ: SIXTH and KIND_5 both hold id 5,
	 * yet they are not the same instance and compare unequal by reference.
	 */
	static final EntryKind KIND_0 = new EntryKind(0), KIND_1 = new EntryKind(1),
		KIND_2 = new EntryKind(2), KIND_3 = new EntryKind(3), KIND_4 = new EntryKind(4),
		KIND_5 = new EntryKind(5), KIND_6 = new EntryKind(6), KIND_7 = new EntryKind(7),
		KIND_8 = new EntryKind(8), KIND_9 = new EntryKind(9), KIND_10 = new EntryKind(10),
		KIND_11 = new EntryKind(11), KIND_12 = new EntryKind(12), KIND_13 = new EntryKind(13),
		KIND_14 = new EntryKind(14), KIND_15 = new EntryKind(15), KIND_16 = new EntryKind(16),
		KIND_17 = new EntryKind(17), KIND_18 = new EntryKind(18), KIND_19 = new EntryKind(19),
		KIND_20 = new EntryKind(20), KIND_21 = new EntryKind(21), KIND_22 = new EntryKind(22),
		KIND_23 = new EntryKind(23), KIND_24 = new EntryKind(24), KIND_25 = new EntryKind(25),
		KIND_26 = new EntryKind(26), KIND_27 = new EntryKind(27), KIND_28 = new EntryKind(28),
		KIND_29 = new EntryKind(29), KIND_30 = new EntryKind(30), KIND_31 = new EntryKind(31),
		KIND_32 = new EntryKind(32), KIND_33 = new EntryKind(33), KIND_34 = new EntryKind(34),
		KIND_35 = new EntryKind(35), KIND_36 = new EntryKind(36), KIND_37 = new EntryKind(37),
		KIND_38 = new EntryKind(38), KIND_39 = new EntryKind(39), KIND_40 = new EntryKind(40),
		KIND_41 = new EntryKind(41), KIND_42 = new EntryKind(42), KIND_43 = new EntryKind(43),
		KIND_44 = new EntryKind(44), KIND_45 = new EntryKind(45), KIND_46 = new EntryKind(46),
		KIND_47 = new EntryKind(47), KIND_48 = new EntryKind(48), KIND_49 = new EntryKind(49),
		KIND_50 = new EntryKind(50), KIND_51 = new EntryKind(51), KIND_52 = new EntryKind(52),
		KIND_53 = new EntryKind(53), KIND_54 = new EntryKind(54), KIND_55 = new EntryKind(55),
		KIND_56 = new EntryKind(56), KIND_57 = new EntryKind(57), KIND_58 = new EntryKind(58),
		KIND_59 = new EntryKind(59), KIND_60 = new EntryKind(60), KIND_61 = new EntryKind(61),
		KIND_62 = new EntryKind(62), KIND_63 = new EntryKind(63), KIND_64 = new EntryKind(64),
		KIND_65 = new EntryKind(65), KIND_66 = new EntryKind(66), KIND_67 = new EntryKind(67),
		KIND_68 = new EntryKind(68), KIND_69 = new EntryKind(69), KIND_70 = new EntryKind(70),
		KIND_71 = new EntryKind(71), KIND_72 = new EntryKind(72), KIND_73 = new EntryKind(73),
		KIND_74 = new EntryKind(74), KIND_75 = new EntryKind(75), KIND_76 = new EntryKind(76),
		KIND_77 = new EntryKind(77), KIND_78 = new EntryKind(78), KIND_79 = new EntryKind(79),
		KIND_80 = new EntryKind(80), KIND_81 = new EntryKind(81), KIND_82 = new EntryKind(82),
		KIND_83 = new EntryKind(83), KIND_84 = new EntryKind(84), KIND_85 = new EntryKind(85),
		KIND_86 = new EntryKind(86), KIND_87 = new EntryKind(87), KIND_88 = new EntryKind(88),
		KIND_89 = new EntryKind(89), KIND_90 = new EntryKind(90), KIND_91 = new EntryKind(91),
		KIND_92 = new EntryKind(92), KIND_93 = new EntryKind(93), KIND_94 = new EntryKind(94),
		KIND_95 = new EntryKind(95), KIND_96 = new EntryKind(96), KIND_97 = new EntryKind(97),
		KIND_98 = new EntryKind(98), KIND_99 = new EntryKind(99), KIND_100 = new EntryKind(100),
		KIND_101 = new EntryKind(101), KIND_102 = new EntryKind(102), KIND_103 = new EntryKind(103),
		KIND_104 = new EntryKind(104), KIND_105 = new EntryKind(105), KIND_106 = new EntryKind(106),
		KIND_107 = new EntryKind(107), KIND_108 = new EntryKind(108), KIND_109 = new EntryKind(109),
		KIND_110 = new EntryKind(110), KIND_111 = new EntryKind(111), KIND_112 = new EntryKind(112),
		KIND_113 = new EntryKind(113), KIND_114 = new EntryKind(114), KIND_115 = new EntryKind(115),
		KIND_116 = new EntryKind(116), KIND_117 = new EntryKind(117), KIND_118 = new EntryKind(118),
		KIND_119 = new EntryKind(119), KIND_120 = new EntryKind(120), KIND_121 = new EntryKind(121),
		KIND_122 = new EntryKind(122), KIND_123 = new EntryKind(123), KIND_124 = new EntryKind(124),
		KIND_125 = new EntryKind(125), KIND_126 = new EntryKind(126), KIND_127 = new EntryKind(127),
		KIND_128 = new EntryKind(128), KIND_129 = new EntryKind(129), KIND_130 = new EntryKind(130),
		KIND_131 = new EntryKind(131), KIND_132 = new EntryKind(132), KIND_133 = new EntryKind(133),
		KIND_134 = new EntryKind(134), KIND_135 = new EntryKind(135), KIND_136 = new EntryKind(136),
		KIND_137 = new EntryKind(137), KIND_138 = new EntryKind(138), KIND_139 = new EntryKind(139),
		KIND_140 = new EntryKind(140), KIND_141 = new EntryKind(141), KIND_142 = new EntryKind(142),
		KIND_143 = new EntryKind(143), KIND_144 = new EntryKind(144), KIND_145 = new EntryKind(145),
		KIND_146 = new EntryKind(146), KIND_147 = new EntryKind(147), KIND_148 = new EntryKind(148),
		KIND_149 = new EntryKind(149), KIND_150 = new EntryKind(150), KIND_151 = new EntryKind(151),
		KIND_152 = new EntryKind(152), KIND_153 = new EntryKind(153), KIND_154 = new EntryKind(154),
		KIND_155 = new EntryKind(155), KIND_156 = new EntryKind(156), KIND_157 = new EntryKind(157),
		KIND_158 = new EntryKind(158), KIND_159 = new EntryKind(159);

	/** One past the largest id of the ordinal kinds, -1 until ObjectDef.computeMaxKindIndex sets it (read as maxId * 183689255). */
	static int maxId = -1 * -784822377;

	/**
	 * Only the encoded product is kept. Code reading it must first apply the decoding multiplier
	 * from the class comment; otherwise it sees the raw product rather than the id.
	 */
	final int id;

	/**
	 * Each constant above passes its plain id and the encoding happens here, so callers never
	 * pre-encode the value they pass.
	 */
	EntryKind(int id) {
		// The multiplier is odd, so multiplication modulo 2^32 maps distinct ids to distinct
		// stored values, and overflow wraps silently instead of failing. Id 0 is stored as 0 in
		// either group, so FIRST and KIND_0 hold the same field value.
		this.id = id * 1223129063;
	}
}
