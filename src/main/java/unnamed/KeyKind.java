/*
 * Defines 125 fixed KeyKind constants, each created once during class initialization with its id
 * kept in scaled form, and returns them as fresh arrays in creation order. The rest is a set of
 * static helpers that work on shared client state rather than on a KeyKind. Two of them read or
 * write the int stack of a RenderRequest. Others show a status message, pass a component on to
 * ComponentHandler, or run a state check. The largest draws an actor's tooltip icon and label onto
 * a canvas and records the drawn bounds in UiState.hitRecords for later hit testing.
 */
package unnamed;

public class KeyKind {

	static final KeyKind KIND_73;
	static final KeyKind KIND_114;
	public static final KeyKind KIND_95;
	static final KeyKind KIND_44;
	static final KeyKind KIND_87;
	static final KeyKind KIND_62;
	static final KeyKind KIND_51;
	static final KeyKind KIND_98;
	static final KeyKind KIND_27;
	public static final KeyKind KIND_17;
	static final KeyKind KIND_55;
	static final KeyKind KIND_120;
	static final KeyKind KIND_89;
	static final KeyKind KIND_16;
	static final KeyKind KIND_71;
	static final KeyKind KIND_47;
	static final KeyKind KIND_30;
	static final KeyKind KIND_123;
	static final KeyKind KIND_85;
	static final KeyKind KIND_78;
	static final KeyKind KIND_115;
	static final KeyKind KIND_93;
	static final KeyKind KIND_39;
	static final KeyKind KIND_2;
	static final KeyKind KIND_13;
	static final KeyKind KIND_72;
	public static final KeyKind KIND_6;
	public static final KeyKind KIND_79;
	static final KeyKind KIND_38;
	static final KeyKind KIND_1;
	static final KeyKind KIND_14;
	static final KeyKind KIND_74;
	static final KeyKind KIND_40;
	static final KeyKind KIND_112;
	static final KeyKind KIND_5;
	static final KeyKind KIND_77;
	static final KeyKind KIND_26;
	static final KeyKind KIND_60;
	static final KeyKind KIND_61;
	static final KeyKind KIND_69;
	static final KeyKind KIND_122;
	public static final KeyKind KIND_3;
	static final KeyKind KIND_108;
	public static final KeyKind KIND_109;
	static final KeyKind KIND_12;
	static final KeyKind KIND_113;
	static final KeyKind KIND_8;
	static final KeyKind KIND_23;
	static final KeyKind KIND_58;
	static final KeyKind KIND_67;
	static final KeyKind KIND_20;
	static final KeyKind KIND_94;
	static final KeyKind KIND_33;
	static final KeyKind KIND_54;
	static final KeyKind KIND_31;
	static final KeyKind KIND_29;
	static final KeyKind KIND_104;
	static final KeyKind KIND_50;
	static final KeyKind KIND_46;
	static final KeyKind KIND_15;
	static final KeyKind KIND_52;
	static final KeyKind KIND_103;
	static final KeyKind KIND_76;
	static final KeyKind KIND_100;
	static final KeyKind KIND_4;
	static final KeyKind KIND_88;
	static final KeyKind KIND_91;
	static final KeyKind KIND_59;
	static final KeyKind KIND_106;
	static final KeyKind KIND_11;
	public static final KeyKind KIND_66;
	static final KeyKind KIND_0;
	static final KeyKind KIND_21;
	static final KeyKind KIND_41;
	static final KeyKind KIND_36;
	static final KeyKind KIND_107;
	static final KeyKind KIND_75;
	static final KeyKind KIND_92;
	static final KeyKind KIND_42;
	static final KeyKind KIND_117;
	static final KeyKind KIND_24;
	static final KeyKind KIND_53;
	static final KeyKind KIND_105;
	static final KeyKind KIND_56;
	static final KeyKind KIND_28;
	static final KeyKind KIND_84;
	static final KeyKind KIND_90;
	static final KeyKind KIND_49;
	static final KeyKind KIND_110;
	static final KeyKind KIND_25;
	static final KeyKind KIND_32;
	static final KeyKind KIND_45;
	static final KeyKind KIND_119;
	static final KeyKind KIND_7;
	static final KeyKind KIND_22;
	static final KeyKind KIND_35;
	/**
	 * Holds the id multiplied by an odd constant in 32-bit int arithmetic, so distinct ids still
	 * give distinct values and only id 0 gives 0; compare kinds by reference or by this stored
	 * value, never against a raw id.
	 */
	public final int ordinal;
	public static final KeyKind KIND_37;
	static final KeyKind KIND_34;
	static final KeyKind KIND_82;
	static final KeyKind KIND_68;
	static final KeyKind KIND_118;
	static final KeyKind KIND_65;
	static final KeyKind KIND_80;
	static final KeyKind KIND_99;
	static final KeyKind KIND_124;
	static final KeyKind KIND_10;
	static final KeyKind KIND_57;
	static final KeyKind KIND_83;
	static final KeyKind KIND_9;
	static final KeyKind KIND_121;
	static final KeyKind KIND_18;
	static final KeyKind KIND_86;
	static final KeyKind KIND_48;
	/**
	 * Created by its own initializer, which runs before the static block because static
	 * initializers run in textual order; it is therefore the first instance made and sits at index
	 * 0 of the value arrays.
	 */
	static final KeyKind KIND_19 = new KeyKind(19);
	static final KeyKind KIND_102;
	static final KeyKind KIND_111;
	static final KeyKind KIND_97;
	static final KeyKind KIND_70;
	static final KeyKind KIND_116;
	static final KeyKind KIND_101;
	static final KeyKind KIND_81;
	static final KeyKind KIND_96;
	static final KeyKind KIND_43;
	static final KeyKind KIND_64;
	static final KeyKind KIND_63;
	static int sequence;

	/**
	 * Builds a new 125-element array on every call, ordered by creation rather than by id: index 0
	 * holds KIND_19, index 1 KIND_58, index 2 KIND_95, so a caller must not take an array position
	 * as the id.
	 */
	static KeyKind[] allValues() {
		return new KeyKind[] { KIND_19, KIND_58, KIND_95, KIND_114, KIND_87, KIND_62, KIND_51, KIND_98, KIND_27,
				KIND_34, KIND_49, KIND_120, KIND_89, KIND_36, KIND_71, KIND_33, KIND_30, KIND_13, KIND_85, KIND_78,
				KIND_9, KIND_93, KIND_39, KIND_2, KIND_37, KIND_17, KIND_6, KIND_79, KIND_90, KIND_60, KIND_14,
				KIND_82, KIND_40, KIND_112, KIND_5, KIND_77, KIND_26, KIND_111, KIND_61, KIND_69, KIND_122, KIND_3,
				KIND_124, KIND_109, KIND_29, KIND_115, KIND_44, KIND_23, KIND_113, KIND_73, KIND_88, KIND_94, KIND_12,
				KIND_57, KIND_67, KIND_110, KIND_72, KIND_50, KIND_46, KIND_15, KIND_52, KIND_103, KIND_76, KIND_100,
				KIND_4, KIND_35, KIND_91, KIND_59, KIND_106, KIND_11, KIND_66, KIND_0, KIND_21, KIND_41, KIND_42,
				KIND_107, KIND_75, KIND_92, KIND_80, KIND_117, KIND_38, KIND_53, KIND_105, KIND_56, KIND_96, KIND_84,
				KIND_47, KIND_63, KIND_123, KIND_25, KIND_32, KIND_45, KIND_119, KIND_74, KIND_22, KIND_28, KIND_7,
				KIND_102, KIND_108, KIND_31, KIND_68, KIND_118, KIND_24, KIND_54, KIND_99, KIND_16, KIND_10, KIND_8,
				KIND_20, KIND_101, KIND_121, KIND_18, KIND_86, KIND_48, KIND_83, KIND_104, KIND_55, KIND_97, KIND_70,
				KIND_116, KIND_1, KIND_81, KIND_65, KIND_43, KIND_64 };
	}

	/**
	 * Returns a newly allocated array each call, so a caller may overwrite entries without
	 * changing the constants or another caller's result.
	 */
	static KeyKind[] allValuesCopy() {
		return new KeyKind[] { KIND_19, KIND_58, KIND_95, KIND_114, KIND_87, KIND_62, KIND_51, KIND_98, KIND_27,
				KIND_34, KIND_49, KIND_120, KIND_89, KIND_36, KIND_71, KIND_33, KIND_30, KIND_13, KIND_85, KIND_78,
				KIND_9, KIND_93, KIND_39, KIND_2, KIND_37, KIND_17, KIND_6, KIND_79, KIND_90, KIND_60, KIND_14,
				KIND_82, KIND_40, KIND_112, KIND_5, KIND_77, KIND_26, KIND_111, KIND_61, KIND_69, KIND_122, KIND_3,
				KIND_124, KIND_109, KIND_29, KIND_115, KIND_44, KIND_23, KIND_113, KIND_73, KIND_88, KIND_94, KIND_12,
				KIND_57, KIND_67, KIND_110, KIND_72, KIND_50, KIND_46, KIND_15, KIND_52, KIND_103, KIND_76, KIND_100,
				KIND_4, KIND_35, KIND_91, KIND_59, KIND_106, KIND_11, KIND_66, KIND_0, KIND_21, KIND_41, KIND_42,
				KIND_107, KIND_75, KIND_92, KIND_80, KIND_117, KIND_38, KIND_53, KIND_105, KIND_56, KIND_96, KIND_84,
				KIND_47, KIND_63, KIND_123, KIND_25, KIND_32, KIND_45, KIND_119, KIND_74, KIND_22, KIND_28, KIND_7,
				KIND_102, KIND_108, KIND_31, KIND_68, KIND_118, KIND_24, KIND_54, KIND_99, KIND_16, KIND_10, KIND_8,
				KIND_20, KIND_101, KIND_121, KIND_18, KIND_86, KIND_48, KIND_83, KIND_104, KIND_55, KIND_97, KIND_70,
				KIND_116, KIND_1, KIND_81, KIND_65, KIND_43, KIND_64 };
	}

	/**
	 * Also allocates a fresh array per call; its order is the creation order shown in the list.
	 */
	static KeyKind[] valuesSnapshot() {
		return new KeyKind[] { KIND_19, KIND_58, KIND_95, KIND_114, KIND_87, KIND_62, KIND_51, KIND_98, KIND_27,
				KIND_34, KIND_49, KIND_120, KIND_89, KIND_36, KIND_71, KIND_33, KIND_30, KIND_13, KIND_85, KIND_78,
				KIND_9, KIND_93, KIND_39, KIND_2, KIND_37, KIND_17, KIND_6, KIND_79, KIND_90, KIND_60, KIND_14,
				KIND_82, KIND_40, KIND_112, KIND_5, KIND_77, KIND_26, KIND_111, KIND_61, KIND_69, KIND_122, KIND_3,
				KIND_124, KIND_109, KIND_29, KIND_115, KIND_44, KIND_23, KIND_113, KIND_73, KIND_88, KIND_94, KIND_12,
				KIND_57, KIND_67, KIND_110, KIND_72, KIND_50, KIND_46, KIND_15, KIND_52, KIND_103, KIND_76, KIND_100,
				KIND_4, KIND_35, KIND_91, KIND_59, KIND_106, KIND_11, KIND_66, KIND_0, KIND_21, KIND_41, KIND_42,
				KIND_107, KIND_75, KIND_92, KIND_80, KIND_117, KIND_38, KIND_53, KIND_105, KIND_56, KIND_96, KIND_84,
				KIND_47, KIND_63, KIND_123, KIND_25, KIND_32, KIND_45, KIND_119, KIND_74, KIND_22, KIND_28, KIND_7,
				KIND_102, KIND_108, KIND_31, KIND_68, KIND_118, KIND_24, KIND_54, KIND_99, KIND_16, KIND_10, KIND_8,
				KIND_20, KIND_101, KIND_121, KIND_18, KIND_86, KIND_48, KIND_83, KIND_104, KIND_55, KIND_97, KIND_70,
				KIND_116, KIND_1, KIND_81, KIND_65, KIND_43, KIND_64 };
	}

	/**
	 * Another freshly allocated array per call, in creation order.
	 */
	static KeyKind[] valueArray() {
		return new KeyKind[] { KIND_19, KIND_58, KIND_95, KIND_114, KIND_87, KIND_62, KIND_51, KIND_98, KIND_27,
				KIND_34, KIND_49, KIND_120, KIND_89, KIND_36, KIND_71, KIND_33, KIND_30, KIND_13, KIND_85, KIND_78,
				KIND_9, KIND_93, KIND_39, KIND_2, KIND_37, KIND_17, KIND_6, KIND_79, KIND_90, KIND_60, KIND_14,
				KIND_82, KIND_40, KIND_112, KIND_5, KIND_77, KIND_26, KIND_111, KIND_61, KIND_69, KIND_122, KIND_3,
				KIND_124, KIND_109, KIND_29, KIND_115, KIND_44, KIND_23, KIND_113, KIND_73, KIND_88, KIND_94, KIND_12,
				KIND_57, KIND_67, KIND_110, KIND_72, KIND_50, KIND_46, KIND_15, KIND_52, KIND_103, KIND_76, KIND_100,
				KIND_4, KIND_35, KIND_91, KIND_59, KIND_106, KIND_11, KIND_66, KIND_0, KIND_21, KIND_41, KIND_42,
				KIND_107, KIND_75, KIND_92, KIND_80, KIND_117, KIND_38, KIND_53, KIND_105, KIND_56, KIND_96, KIND_84,
				KIND_47, KIND_63, KIND_123, KIND_25, KIND_32, KIND_45, KIND_119, KIND_74, KIND_22, KIND_28, KIND_7,
				KIND_102, KIND_108, KIND_31, KIND_68, KIND_118, KIND_24, KIND_54, KIND_99, KIND_16, KIND_10, KIND_8,
				KIND_20, KIND_101, KIND_121, KIND_18, KIND_86, KIND_48, KIND_83, KIND_104, KIND_55, KIND_97, KIND_70,
				KIND_116, KIND_1, KIND_81, KIND_65, KIND_43, KIND_64 };
	}

	public static void checkState(int guard) {
		try
		{
			// Does nothing unless the scaled gameState equals 19; every other state returns at
			// once.
			if (19 != client.gameState * -157648817) {
				if (guard == 249817235) {
					return;
				}
				return;
			}

			if (!SessionState.isBusy(-751195437)) {
				if (guard == 249817235) {
					while (true) {
					}
				}

				// With the session not busy and no active window, the only work done is
				// FlagApplier.apply with 16; when a window is active the call is skipped.
				if (!ReflectLoader.hasActiveWindow(2014863976)) {
					FlagApplier.apply(16, (byte) 103);
					return;
				}

				if (guard == 249817235) {
					throw new IllegalStateException();
				}
			}
		} catch (RuntimeException ex) {
			// Any RuntimeException is passed to ErrorWrapper.wrap with a tag naming this method,
			// and the result of that call is thrown instead.
			throw ErrorWrapper.wrap(ex, "ef.q(" + ')');
		}
	}

	static {
		// Creation order here sets each instance's position in the value arrays; reordering these
		// lines changes what every index in those arrays returns.
		KIND_58 = new KeyKind(58);
		KIND_95 = new KeyKind(95);
		KIND_114 = new KeyKind(114);
		KIND_87 = new KeyKind(87);
		KIND_62 = new KeyKind(62);
		KIND_51 = new KeyKind(51);
		KIND_98 = new KeyKind(98);
		KIND_27 = new KeyKind(27);
		KIND_34 = new KeyKind(34);
		KIND_49 = new KeyKind(49);
		KIND_120 = new KeyKind(120);
		KIND_89 = new KeyKind(89);
		KIND_36 = new KeyKind(36);
		KIND_71 = new KeyKind(71);
		KIND_33 = new KeyKind(33);
		KIND_30 = new KeyKind(30);
		KIND_13 = new KeyKind(13);
		KIND_85 = new KeyKind(85);
		KIND_78 = new KeyKind(78);
		KIND_9 = new KeyKind(9);
		KIND_93 = new KeyKind(93);
		KIND_39 = new KeyKind(39);
		KIND_2 = new KeyKind(2);
		KIND_37 = new KeyKind(37);
		KIND_17 = new KeyKind(17);
		KIND_6 = new KeyKind(6);
		KIND_79 = new KeyKind(79);
		KIND_90 = new KeyKind(90);
		KIND_60 = new KeyKind(60);
		KIND_14 = new KeyKind(14);
		KIND_82 = new KeyKind(82);
		KIND_40 = new KeyKind(40);
		KIND_112 = new KeyKind(112);
		KIND_5 = new KeyKind(5);
		KIND_77 = new KeyKind(77);
		KIND_26 = new KeyKind(26);
		KIND_111 = new KeyKind(111);
		KIND_61 = new KeyKind(61);
		KIND_69 = new KeyKind(69);
		KIND_122 = new KeyKind(122);
		KIND_3 = new KeyKind(3);
		KIND_124 = new KeyKind(124);
		KIND_109 = new KeyKind(109);
		KIND_29 = new KeyKind(29);
		KIND_115 = new KeyKind(115);
		KIND_44 = new KeyKind(44);
		KIND_23 = new KeyKind(23);
		KIND_113 = new KeyKind(113);
		KIND_73 = new KeyKind(73);
		KIND_88 = new KeyKind(88);
		KIND_94 = new KeyKind(94);
		KIND_12 = new KeyKind(12);
		KIND_57 = new KeyKind(57);
		KIND_67 = new KeyKind(67);
		KIND_110 = new KeyKind(110);
		KIND_72 = new KeyKind(72);
		KIND_50 = new KeyKind(50);
		KIND_46 = new KeyKind(46);
		KIND_15 = new KeyKind(15);
		KIND_52 = new KeyKind(52);
		KIND_103 = new KeyKind(103);
		KIND_76 = new KeyKind(76);
		KIND_100 = new KeyKind(100);
		KIND_4 = new KeyKind(4);
		KIND_35 = new KeyKind(35);
		KIND_91 = new KeyKind(91);
		KIND_59 = new KeyKind(59);
		KIND_106 = new KeyKind(106);
		KIND_11 = new KeyKind(11);
		KIND_66 = new KeyKind(66);
		KIND_0 = new KeyKind(0);
		KIND_21 = new KeyKind(21);
		KIND_41 = new KeyKind(41);
		KIND_42 = new KeyKind(42);
		KIND_107 = new KeyKind(107);
		KIND_75 = new KeyKind(75);
		KIND_92 = new KeyKind(92);
		KIND_80 = new KeyKind(80);
		KIND_117 = new KeyKind(117);
		KIND_38 = new KeyKind(38);
		KIND_53 = new KeyKind(53);
		KIND_105 = new KeyKind(105);
		KIND_56 = new KeyKind(56);
		KIND_96 = new KeyKind(96);
		KIND_84 = new KeyKind(84);
		KIND_47 = new KeyKind(47);
		KIND_63 = new KeyKind(63);
		KIND_123 = new KeyKind(123);
		KIND_25 = new KeyKind(25);
		KIND_32 = new KeyKind(32);
		KIND_45 = new KeyKind(45);
		KIND_119 = new KeyKind(119);
		KIND_74 = new KeyKind(74);
		KIND_22 = new KeyKind(22);
		KIND_28 = new KeyKind(28);
		KIND_7 = new KeyKind(7);
		KIND_102 = new KeyKind(102);
		KIND_108 = new KeyKind(108);
		KIND_31 = new KeyKind(31);
		KIND_68 = new KeyKind(68);
		KIND_118 = new KeyKind(118);
		KIND_24 = new KeyKind(24);
		KIND_54 = new KeyKind(54);
		KIND_99 = new KeyKind(99);
		KIND_16 = new KeyKind(16);
		KIND_10 = new KeyKind(10);
		KIND_8 = new KeyKind(8);
		KIND_20 = new KeyKind(20);
		KIND_101 = new KeyKind(101);
		KIND_121 = new KeyKind(121);
		KIND_18 = new KeyKind(18);
		KIND_86 = new KeyKind(86);
		KIND_48 = new KeyKind(48);
		KIND_83 = new KeyKind(83);
		KIND_104 = new KeyKind(104);
		KIND_55 = new KeyKind(55);
		KIND_97 = new KeyKind(97);
		KIND_70 = new KeyKind(70);
		KIND_116 = new KeyKind(116);
		KIND_1 = new KeyKind(1);
		KIND_81 = new KeyKind(81);
		KIND_65 = new KeyKind(65);
		KIND_43 = new KeyKind(43);
		KIND_64 = new KeyKind(64);
	}

	/**
	 * The kinds other classes name: the eight public constants. LINKED marks a settings record
	 * that refers to another kind; the others are shader uniform types.
	 */
	public static final KeyKind LINKED = KIND_66;
	/**
	 * These aliases must stay below the static block: static fields initialize in textual order,
	 * so moved above it they would capture null.
	 */
	public static final KeyKind FLOAT = KIND_37;
	public static final KeyKind VEC2 = KIND_17;
	public static final KeyKind VEC3 = KIND_6;
	public static final KeyKind VEC4 = KIND_79;
	public static final KeyKind SCALAR = KIND_95;
	public static final KeyKind MATRIX4 = KIND_3;
	public static final KeyKind MATRIX4X2 = KIND_109;

	public static void setCounter(int value, short extra) {
		try
		{
			// The counter is stored as the product with a fixed factor, so code reading
			// CounterStore.counter has to undo that scaling.
			CounterStore.counter = value * 1953110861;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.f(" + ')');
		}
	}

	KeyKind(int id) {
		try {
			// the id is kept multiplied by a fixed key
			this.ordinal = 2049763261 * id;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.<init>(" + ')');
		}
	}

	static final void noOpStep(RenderRequest request, int guard) {
		try
		{
			// Ignores both parameters; its only effect is the call to UiRefresher.refresh.
			UiRefresher.refresh(-1454508329);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.agr(" + ')');
		}
	}

	static final void storeCheckResult(RenderRequest request, int guard) {
		try
		{
			// First shrinks the stored stack size by a fixed scaled step, then writes into the
			// slot just below the decoded new size: 1 when toggleSetting's value is exactly 1,
			// else 0, so any other setting value also yields 0.
			request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.options.toggleSetting.getValue(-1870951195) == 1 ? 1 : 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.ajf(" + ')');
		}
	}

	static void pushStackValue(RenderRequest request, int guard) {
		try
		{
			// Replaces the top stack entry in place: it is used as the key into
			// ConfigLoader.sharedState, and the entry's scaled value overwrites it, so the stack
			// size is unchanged.
			request.intStack[request.intStackSize * 1632650099 - 1] = ConfigLoader.sharedState.get(request.intStack[1632650099 * request.intStackSize - 1], -567723571).value * 987712231;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.l(" + ')');
		}
	}

	public static final void showRedMessage(int guard) {
		try {
			// A custom status text wins whenever it is non-null; otherwise StatusMessages supplies
			// the default.
			String text = null == StatusText.custom ? StatusMessages.defaultText(475800796) : StatusText.custom;
			// The message is shown emphasized only when the mode setting's value is 5.
			boolean emphasized = 5 == client.options.modeSetting.getValue(597696542);
			if (emphasized && guard <= 1038673673) {
				throw new IllegalStateException();
			}

			MessageDisplay.show(text, false, emphasized, client.messageTarget, client.messageContext, 16711680);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.el(" + ')');
		}
	}

	public static final void submitAdd(ObjectDefinition component, int index, byte guard) {
		try
		{
			// Always passes true along with the component and index to ComponentHandler.process.
			ComponentHandler.process(component, index, true, -1699999507);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.ja(" + ')');
		}
	}

	static void drawTooltip(Canvas3 canvas, Actor actor, MenuEntry entry, int guard) {
		try {
			// Without a sprite nothing is drawn and no hit record is added.
			Sprite sprite = entry.getSprite(canvas, false, (short) -881772925);
			if (null == sprite) {
				if (guard != -2071583968) {
					while (true) {
					}
				}
				return;
			}

			// the icon takes a square as large as the sprite's bigger side
			int size = sprite.getWidth();
			if (sprite.getHeight() > size) {
				size = sprite.getHeight();
			}

			// Both coordinates are decoded from the actor's scaled screen position; when no
			// clamping below applies, the icon's top-left corner sits at that position.
			int iconX = actor.screenX * -1735663113;
			int iconY = actor.screenY * -28748073;
			int lineCount = 0;
			int maxLineWidth = 0;
			int textHeight = 0;
			int textX;
			int textY;
			if (null != entry.label) {
				if (guard != -2071583968) {
					return;
				}

				// The split writes the lines into the shared Viewport.textLines. The same buffer
				// is read again when drawing below, so nothing may split text between these two
				// loops.
				lineCount = TextSplitter.linkQueue.split(entry.label, null, Viewport.textLines, null, 568838783);

				for (int index = 0; index < lineCount; ++index) {
					if (guard != -2071583968) {
						while (true) {
						}
					}

					String line = Viewport.textLines[index];
					if (index < lineCount - 1) {
						// Each line except the last loses its final four characters before
						// measuring, e.g. "abcdefgh" is measured as "abcd"; the drawing loop trims
						// the same way, so widths and drawn text agree.
						line = line.substring(0, line.length() - 4);
					}

					int lineWidth = Fonts.tooltipFont.stringWidth(line);
					if (lineWidth > maxLineWidth) {
						if (guard != -2071583968) {
							throw new IllegalStateException();
						}
						maxLineWidth = lineWidth;
					}
				}

				// The height spans every line plus half the decoded font ascent; it is used only
				// to lift the text when the icon is clamped to the bottom edge.
				textHeight = lineCount * Fonts.tooltipFont.getLineHeight() + Fonts.tooltipFont.ascent * 1625925869 / 2;
			}

			textX = size / 2 + actor.screenX * -1735663113;
			textY = actor.screenY * -28748073;
			// keep the icon inside the viewport and move the text along with it
			if (iconX < size + Viewport.screenLeft) {
				if (guard != -2071583968) {
					throw new IllegalStateException();
				}
				iconX = Viewport.screenLeft;
				textX = Viewport.screenLeft + size / 2 + 10 + maxLineWidth / 2 + 5;
			} else if (iconX > Viewport.screenRight - size) {
				if (guard != -2071583968) {
					return;
				}
				iconX = Viewport.screenRight - size;
				// Mirror of the left case: the text centre sits left of the icon by half the icon,
				// a 10-pixel gap, half the widest line and 5 of padding.
				textX = Viewport.screenRight - size / 2 - 10 - maxLineWidth / 2 - 5;
			}

			if (iconY < size + Viewport.screenTop) {
				if (guard != -2071583968) {
					throw new IllegalStateException();
				}
				iconY = Viewport.screenTop;
				// At the top edge the text starts 10 pixels plus half the icon size below the
				// edge.
				textY = Viewport.screenTop + 10 + size / 2;
			} else if (iconY > Viewport.screenBottom - size) {
				if (guard != -2071583968) {
					return;
				}
				iconY = Viewport.screenBottom - size;
				// At the bottom edge the whole text block, including textHeight, is moved above
				// the icon so it stays inside the viewport.
				textY = Viewport.screenBottom - size / 2 - 10 - textHeight;
			}

			// The angle is the direction from the actor's own position to the clamped icon: atan2
			// gives -pi to pi, scaled to -32767 to 32767 and masked to 16 bits, so negatives wrap
			// to the upper half. Unclamped, both offsets are 0 and the angle is 0; clamped only
			// sideways with dx > 0 it is 16383.
			sprite.drawRotated((float) iconX + (float) size / 2.0F, (float) iconY + (float) size / 2.0F, 4096, (int) (Math.atan2((double) (iconX - -1735663113 * actor.screenX), (double) (iconY - -28748073 * actor.screenY)) / 3.141592653589793D * 32767.0D) & 65535);
			// The -2 defaults stay in place when there is no label, so the hit record's text
			// bounds are all -2 in that case.
			int boxLeft = -2;
			int boxTop = -2;
			int boxRight = -2;
			int boxBottom = -2;
			if (entry.label != null) {
				if (guard != -2071583968) {
					throw new IllegalStateException();
				}
				boxLeft = textX - maxLineWidth / 2 - 5;
				boxTop = textY;
				boxRight = boxLeft + 10 + maxLineWidth;
				// The box is as tall as the lines plus 3 pixels; its width is the widest line plus
				// 5 of padding on each side.
				boxBottom = boxTop + Fonts.tooltipFont.getLineHeight() * lineCount + 3;
				// Background fill and outline are drawn only when their decoded colours are
				// non-zero, so 0 means no fill or no border.
				if (0 != 282932741 * entry.backgroundColor) {
					if (guard != -2071583968) {
						while (true) {
						}
					}
					canvas.drawShape(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, entry.backgroundColor * 282932741, 1);
				}

				if (0 != entry.borderColor * -1172982685) {
					if (guard != -2071583968) {
						while (true) {
						}
					}
					canvas.drawRectOutline(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop, entry.borderColor * -1172982685, 0);
				}

				for (int index = 0; index < lineCount; ++index) {
					if (guard != -2071583968) {
						while (true) {
						}
					}

					String line = Viewport.textLines[index];
					if (index < lineCount - 1) {
						if (guard != -2071583968) {
							return;
						}
						line = line.substring(0, line.length() - 4);
					}

					// Each line is centred on textX, and textY advances by one line height after
					// each line.
					Fonts.tooltipFont.drawCentered(canvas, line, textX, textY, entry.textColor * -203049169, true);
					textY += Fonts.tooltipFont.getLineHeight();
				}
			}

			// An entry with neither a sprite id (-1) nor a label returns here without a hit
			// record.
			if (865629645 * entry.spriteId == -1) {
				if (guard != -2071583968) {
					return;
				}
				if (entry.label == null) {
					return;
				}
				if (guard != -2071583968) {
					throw new IllegalStateException();
				}
			}

			HitRecord hitRecord = new HitRecord(actor);
			// The icon area covers the square the sprite was drawn in, from iconX and iconY across
			// the full size.
			hitRecord.spriteLeft = 1856451143 * iconX;
			hitRecord.spriteRight = 1400254565 * (iconX + size);
			hitRecord.spriteTop = -1668112961 * iconY;
			hitRecord.spriteBottom = 2143462533 * (iconY + size);
			// Text bounds come from the label box, or are the -2 defaults when there is no label;
			// like the sprite bounds, each is stored scaled by its own factor.
			hitRecord.textLeft = boxLeft * 1014164173;
			hitRecord.textRight = boxRight * 1851086967;
			hitRecord.textTop = boxTop * 444018735;
			hitRecord.textBottom = boxBottom * 1088916227;
			// The record is appended to the shared UiState.hitRecords list, so each drawn tooltip
			// adds one entry there.
			UiState.hitRecords.add(hitRecord, 127002625);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ef.cx(" + ')');
		}
	}
}
