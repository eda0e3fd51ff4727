/*
 * Number formatting, accent folding, case-aware character keys and handlers for script opcodes
 * that pop and push values on the int stack of a RenderRequest. A BufferSyncDecoder argument picks
 * variants by reference comparison against its static constants: useSeparator and spaceSeparator
 * change the separator characters, and keepTilde keeps N and n with tilde unfolded. The stack
 * handlers read operands from consecutive intStack slots and write one result slot while shifting
 * intStackSize. issueWalkCommand turns a Renderable's mode, angles and direction into one op id
 * from its ItemDefinition and pushes it onto the ActionQueue. Each method rethrows any
 * RuntimeException through ErrorWrapper.wrap with a short tag, so failures carry the name of the
 * handler.
 */
package unnamed;

/**
 * Holds only static members; the constructor throws an Error, so no instance can be created
 * through it.
 */
public class TextUtils {

    /**
     * Formats a number with the given count of decimal digits and optional digit grouping.
     */
    public static String formatNumber(long value, int decimals, boolean groupSeparator, BufferSyncDecoder decoder) {
        // The defaults put '.' between digit groups and ',' before the decimals; the decoder is
        // matched by reference, not by value.
        int separatorChar = '.';
        int decimalChar = ',';
        if(BufferSyncDecoder.useSeparator == decoder) {
            // With useSeparator the two roles swap, giving for example 1,234.56 instead of
            // 1.234,56.
            decimalChar = '.';
            separatorChar = ',';
        }

        // This check runs after the swap and changes only the group character, to code 160 (the
        // Unicode no-break space), so the decimal character keeps whatever the step above chose.
        if(BufferSyncDecoder.spaceSeparator == decoder) {
            separatorChar = 160;
        }

        // The sign is stripped here and added back as a trailing '-' that becomes the leading one
        // after the reverse.
        boolean negative = false;
        if(value < 0L) {
            negative = true;
            value = -value;
        }

        // Digits are appended least significant first, and the whole buffer is reversed once at
        // the end.
        StringBuilder stringBuilder = new StringBuilder(26);

        if(decimals > 0) {
            for(int digit = 0; digit < decimals; ++digit) {
                // Both (int) casts keep only the low 32 bits, but int arithmetic wraps the same
                // way, so lastDigit minus ten times the truncated quotient still yields the true
                // last digit even for values above the int range.
                int lastDigit = (int) value;
                value /= 10L;
                stringBuilder.append((char) (lastDigit + '0' - (int) value * 10));
            }
            // The decimal character follows the fraction digits in the buffer and so lands before
            // them after the reverse; for value 5 with two decimals the buffer is "50,0", which
            // becomes "0,05".
            stringBuilder.append((char) decimalChar);
        }

        // The loop always emits at least one digit, so a zero integer part prints as "0" instead
        // of an empty string.
        for(int digit = 0; ; ++digit) {
            int lastDigit = (int) value;
            value /= 10L;
            stringBuilder.append((char) ((int) ('0' + lastDigit - value * 10L)));
            // Stopping before the grouping check means no separator is ever written ahead of the
            // most significant digit; 123 yields "123", not ".123".
            if(0L == value) {
                break;
            }

            // For 123456 with two decimals and grouping: '6','5',',' then '4','3','2', a separator
            // after digit index 2, then '1', giving "65,432.1", reversed to "1.234,56".
            if(groupSeparator && digit % 3 == 2) {
                stringBuilder.append((char) separatorChar);
            }
        }

        if(negative) {
            stringBuilder.append('-');
        }

        stringBuilder.reverse();
        return stringBuilder.toString();
    }

    /**
     * Replaces an accented Latin letter by its plain ASCII letter.
     */
    static char stripAccent(char character, BufferSyncDecoder decoder) {
        // Inside 192..255 each branch maps a range to one ASCII letter; codes 215, 216, 222, 247,
        // 248 and 254 match none and fall through, returning unchanged.
        if(character >= 192 && character <= 255) {
            // The range 192..198 includes 198, so it also becomes plain 'A'.
            if(character >= 192 && character <= 198) { return 'A'; }
            if (character == 199) { return 'C'; }
            if (character >= 200 && character <= 203) { return 'E'; }
            if (character >= 204 && character <= 207) { return 'I'; }
            // When the decoder is keepTilde, 209 skips this branch, matches no other one, and is
            // returned as is.
            if (character == 209 && BufferSyncDecoder.keepTilde != decoder) { return 'N'; }
            if (character >= 210 && character <= 214) { return 'O'; }
            if (character >= 217 && character <= 220) { return 'U'; }
            if (character == 221) { return 'Y'; }
            // 223 maps to lowercase 's' even though it sits between the uppercase ranges.
            if ('\u00df' == character) { return 's'; }
            if (character >= 224 && character <= 230) { return 'a'; }
            if (character == 231) { return 'c'; }
            if (character >= 232 && character <= 235) { return 'e'; }
            if (character >= 236 && character <= 239) { return 'i'; }
            // Same keepTilde exception as the uppercase form at 209.
            if ('\u00f1' == character && BufferSyncDecoder.keepTilde != decoder) { return 'n'; }
            if (character >= 242 && character <= 246) { return 'o'; }
            if (character >= 249 && character <= 252) { return 'u'; }
            if ('\u00fd' == character || character == '\u00ff') { return 'y'; }
        }

        // These three code points lie outside 192..255, so they are tested after the Latin-1 block
        // whatever the decoder.
        if (character == 338) { return 'O'; }
        if (character == 339) { return 'o'; }
        if (character == 376) { return 'Y'; }
        // Every code not matched above, ASCII included, passes through untouched.
        return character;
    }

    /**
     * Replaces an accented Latin letter by its plain ASCII letter.
     */
    static char foldAccent(char character, BufferSyncDecoder decoder) {
        // Same mapping, range by range, as stripAccent, including the keepTilde exception.
        if(character >= 192 && character <= 255) {
            if(character >= 192 && character <= 198) { return 'A'; }
            if (character == 199) { return 'C'; }
            if (character >= 200 && character <= 203) { return 'E'; }
            if (character >= 204 && character <= 207) { return 'I'; }
            if (character == 209 && BufferSyncDecoder.keepTilde != decoder) { return 'N'; }
            if (character >= 210 && character <= 214) { return 'O'; }
            if (character >= 217 && character <= 220) { return 'U'; }
            if (character == 221) { return 'Y'; }
            if ('\u00df' == character) { return 's'; }
            if (character >= 224 && character <= 230) { return 'a'; }
            if (character == 231) { return 'c'; }
            if (character >= 232 && character <= 235) { return 'e'; }
            if (character >= 236 && character <= 239) { return 'i'; }
            if ('\u00f1' == character && BufferSyncDecoder.keepTilde != decoder) { return 'n'; }
            if (character >= 242 && character <= 246) { return 'o'; }
            if (character >= 249 && character <= 252) { return 'u'; }
            if ('\u00fd' == character || character == '\u00ff') { return 'y'; }
        }

        if (character == 338) { return 'O'; }
        if (character == 339) { return 'o'; }
        if (character == 376) { return 'Y'; }
        return character;
    }

    /**
     * Replaces an accented Latin letter by its plain ASCII letter.
     */
    static char toAsciiLetter(char character, BufferSyncDecoder decoder) {
        // Same mapping as stripAccent; any change to one table must be made here too if results
        // are to agree.
        if (character >= 192 && character <= 255) {
            if (character >= 192 && character <= 198) { return 'A'; }
            if (character == 199) { return 'C'; }
            if (character >= 200 && character <= 203) { return 'E'; }
            if (character >= 204 && character <= 207) { return 'I'; }
            if (character == 209 && BufferSyncDecoder.keepTilde != decoder) { return 'N'; }
            if (character >= 210 && character <= 214) { return 'O'; }
            if (character >= 217 && character <= 220) { return 'U'; }
            if (character == 221) { return 'Y'; }
            if ('\u00df' == character) { return 's'; }
            if (character >= 224 && character <= 230) { return 'a'; }
            if (character == 231) { return 'c'; }
            if (character >= 232 && character <= 235) { return 'e'; }
            if (character >= 236 && character <= 239) { return 'i'; }
            if ('\u00f1' == character && BufferSyncDecoder.keepTilde != decoder) { return 'n'; }
            if (character >= 242 && character <= 246) { return 'o'; }
            if (character >= 249 && character <= 252) { return 'u'; }
            if ('\u00fd' == character || character == '\u00ff') { return 'y'; }
        }

        if (character == 338) { return 'O'; }
        if (character == 339) { return 'o'; }
        if (character == 376) { return 'Y'; }
        return character;
    }

    /**
     * Replaces an accented Latin letter by its plain ASCII letter.
     */
    static char removeDiacritics(char character, BufferSyncDecoder decoder) {
        // Same mapping as stripAccent and the other two folding methods.
        if (character >= 192 && character <= 255) {
            if (character >= 192 && character <= 198) { return 'A'; }
            if (character == 199) { return 'C'; }
            if (character >= 200 && character <= 203) { return 'E'; }
            if (character >= 204 && character <= 207) { return 'I'; }
            if (character == 209 && BufferSyncDecoder.keepTilde != decoder) { return 'N'; }
            if (character >= 210 && character <= 214) { return 'O'; }
            if (character >= 217 && character <= 220) { return 'U'; }
            if (character == 221) { return 'Y'; }
            if ('\u00df' == character) { return 's'; }
            if (character >= 224 && character <= 230) { return 'a'; }
            if (character == 231) { return 'c'; }
            if (character >= 232 && character <= 235) { return 'e'; }
            if (character >= 236 && character <= 239) { return 'i'; }
            if ('\u00f1' == character && BufferSyncDecoder.keepTilde != decoder) { return 'n'; }
            if (character >= 242 && character <= 246) { return 'o'; }
            if (character >= 249 && character <= 252) { return 'u'; }
            if ('\u00fd' == character || character == '\u00ff') { return 'y'; }
        }

        if (character == 338) { return 'O'; }
        if (character == 339) { return 'o'; }
        if (character == 376) { return 'Y'; }
        return character;
    }

    /**
     * Sort key: the lower-case character shifted left by four, plus one for upper or title case.
     */
    static int caseFoldKey(char character, BufferSyncDecoder decoder) {
        // Characters that are neither upper nor title case simply get code times 16; for 'a' (97)
        // that is 1552.
        int value = (character & 4194303) << 4;
        if(Character.isUpperCase(character) || Character.isTitleCase(character)) {
            // Upper and title case use the lowercase code times 16 plus one, so 'A' gives 1553 and
            // sorts directly after 'a' and before 'b' (1568).
            value = 1 + ((Character.toLowerCase(character) & 4194303) << 4);
        }

        return value;
    }

    /**
     * Sort key: the lower-case character shifted left by four, plus one for upper or title case.
     */
    static int caseInsensitiveHash(char character, BufferSyncDecoder decoder) {
        // Same key formula as caseFoldKey, so equal inputs always give equal keys in both.
        int value = (character & 4194303) << 4;
        if(Character.isUpperCase(character) || Character.isTitleCase(character)) {
            value = 1 + ((Character.toLowerCase(character) & 4194303) << 4);
        }

        return value;
    }

    /**
     * Pops two stack values into the definition's map icon position.
     */
    static final void applyScriptState(ObjectDefinition objectDef, ScriptState scriptState, RenderRequest renderRequest, int guard) {
        try {
            // The stack size is moved down before reading, and the two values are then taken from
            // two adjacent slots starting at the new position.
            renderRequest.intStackSize -= -1880411274;
            // The lower slot goes to mapIconX and the one after it to mapIconY, so the script must
            // push X before Y.
            objectDef.mapIconX = renderRequest.intStack[renderRequest.intStackSize *  1632650099] * -511319823;
            objectDef.mapIconY = renderRequest.intStack[1 + renderRequest.intStackSize * 1632650099] * 1632838525;
            // markSeen runs for every definition, before the type test decides whether a layout
            // update follows.
            WidgetType.markSeen(objectDef, -282825650);
            if (784238073 * objectDef.type == 0) {
                if (guard == -506795825) {
                    while (true) {}
                }
                // Only definitions whose scaled type is zero reach LayoutUpdater.update, with
                // false as its flag.
                LayoutUpdater.update(scriptState, objectDef, false, -1052875142);
            }
        } catch (RuntimeException e) {
            // The tag names this handler in the wrapped exception, so stack faults here can be
            // traced to it.
            throw ErrorWrapper.wrap(e, "rj.fk()");
        }
    }

    static final void pushBitTest(RenderRequest renderRequest, byte value) {
        try {
            renderRequest.intStackSize -= -1880411274;
            // The mask is the lower of the two popped slots and the bit index the upper one.
            int mask = renderRequest.intStack[renderRequest.intStackSize * 1632650099];
            int index = renderRequest.intStack[renderRequest.intStackSize * 1632650099 + 1];
            int[] intStack = renderRequest.intStack;
            // The size is moved a second time and the result goes one slot below the new position,
            // giving one pushed value for the two popped.
            int slot = ((renderRequest.intStackSize -= 940205637) * 1632650099) - 1;
            int result = 0;
            // Java masks a shift count to its low five bits, so index 33 tests the same bit as
            // index 1; with mask 5 (binary 101), index 2 yields 1 and index 1 yields 0.
            if ((mask & 1 << index) != 0) {
                if(value == 1) {
                    throw new IllegalStateException();
                }

                result = 1;
            }

            // The result is always 0 or 1.
            intStack[slot] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rj.zn()");
        }
    }

    /**
     * Pushes whether the current selection is enabled.
     */
    static final void pushSelectedFlag(RenderRequest renderRequest, int value) {
        try {
            int[] intStack = renderRequest.intStack;
            // One slot is reserved for the pushed result before the flag is evaluated.
            int slot = ((renderRequest.intStackSize -= 940205637) * 1632650099) - 1;
            int result;
            // The null test must come first, since reading enabled from a missing selection would
            // throw.
            if (null != Config.current.selected) {
                if (value == -940258744) {
                    return;
                }
                if (Config.current.selected.enabled) {
                    if (value == -940258744) {
                        return;
                    }
                    result = 1;
                } else {
                    result = 0;
                }
            } else {
                // No selection counts the same as a disabled one: 0 is pushed.
                result = 0;
            }
            intStack[slot] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rj.ur()");
        }
    }

    /**
     * Picks the action to queue from the item's op ids by mode, angle and direction.
     */
    static void issueWalkCommand(Renderable renderable, int walkCode, int angleIndex, int direction, byte guard) {
        try {
            // The definition supplies every op id chosen below; -1 in an op field means the item
            // has no such action.
            ItemDefinition item = renderable.getDefinition(1747985057);
            ActionQueue actions = renderable.actions;
            // Masking with 16383 keeps the difference in 0..16383 even when the subtraction goes
            // negative; zero means the two values line up exactly.
            int angleDifference = 16383 & (renderable.posX * 2050113443) - 6246507 * renderable.route.index;

            // Walk mode is handled entirely inside this block and always returns from it.
            if (ScrollPosition.walkMode.code == walkCode) {
                if (guard <= 0) {
                    return;
                }
                if(0 == angleDifference) {
                    if (guard <= 0) {
                        throw new IllegalStateException();
                    }
                    // When aligned and the scaled wait is at most 25, the slot value is pushed
                    // unless the queue is busy with an argument the item already has a variant
                    // for.
                    if(renderable.waitTicks * -539911607 <= 25) {
                        if (actions.busy) {
                            if (guard <= 0) {
                                return;
                            }
                            if (item.hasVariant(actions.getArg((short) 1157), (byte) 0)) {
                                return;
                            }
                            if (guard <= 0) {
                                return;
                            }
                        }

                        // Here the busy flag comes from canAdvance instead of being cleared,
                        // unlike the direction ops below.
                        actions.push(item.getSlotValue((byte) 65), false, true, (byte) 94);
                        actions.busy = actions.canAdvance(-905127319);
                        return;
                    }
                    if (guard <= 0) {
                        return;
                    }
                }

                // A negative direction prefers opFirst and a positive one opSecond; either, when
                // present, clears busy and ends the method.
                if(direction < 0) {
                    if (guard <= 0) {
                        throw new IllegalStateException();
                    }
                    if(-1751138999 * item.opFirst != -1) {
                        if (guard <= 0) {
                            throw new IllegalStateException();
                        }
                        actions.push(-1751138999 * item.opFirst, false, true, (byte) 108);
                        actions.busy = false;
                        return;
                    }
                }

                if(direction > 0) {
                    if (guard <= 0) {
                        return;
                    }
                    if(2126133233 * item.opSecond != -1) {
                        if (guard <= 0) {
                            throw new IllegalStateException();
                        }
                        actions.push(item.opSecond * 2126133233, false, true, (byte) 3);
                        actions.busy = false;
                        return;
                    }
                }

                // With no directional op available, the same busy/variant check as the aligned
                // case decides whether to keep the current action.
                if(actions.busy) {
                    if (guard <= 0) {
                        while (true) {}
                    }
                    if(item.hasVariant(actions.getArg((short) -2665), (byte) 0)) {
                        return;
                    }
                    if (guard <= 0) {
                        throw new IllegalStateException();
                    }
                }

                // Final walk fallback: push the slot value and again let canAdvance set busy.
                actions.push(item.getSlotValue((byte) 42), false, true, (byte) 51);
                actions.busy = renderable.actions.canAdvance(1375987733);
                return;
            }

            facing: {
                // Facing logic runs only when a target is set (targetId not -1).
                if (-1 != -469606357 * renderable.targetId) {
                    if (guard <= 0) {
                        throw new IllegalStateException();
                    }
                    // An angle difference strictly between 2048 and 10240 leaves this block to the
                    // move logic; values at or below 2048 or at or above 10240 go to the turn
                    // table.
                    if (angleDifference < 10240) {
                        if (guard <= 0) {
                            while (true) {}
                        }
                        if (angleDifference > 2048) {
                            break facing;
                        }
                        if (guard <= 0) {
                            return;
                        }
                    }
                    // Like angleDifference, turnAngle is wrapped into 0..16383 by the 0x3fff mask.
                    int turnAngle = client.turnAngles[angleIndex] - renderable.route.index * 6246507 & 0x3fff;
                    turnChoice: {
                        // Attack mode uses its own turn ops only when opDefault exists; otherwise
                        // control falls through to the later tables.
                        if(walkCode == ScrollPosition.attackMode.code) {
                            if (guard <= 0) {
                                return;
                            }
                            if(-1 != item.opDefault * -169704153) {
                                if (guard <= 0) {
                                    throw new IllegalStateException();
                                }
                                // Each table splits turnAngle into three windows: (2048, 6144],
                                // [10240, 14336) and (6144, 10240); anything else, or a window
                                // whose op is -1, takes the table's default.
                                if (turnAngle > 2048) {
                                    if (guard <= 0) {
                                        return;
                                    }
                                    if (turnAngle <= 6144) {
                                        if (guard <= 0) {
                                            return;
                                        }
                                        if (-1 != item.opFourth * -1540526983) {
                                            if (guard <= 0) {
                                                return;
                                            }
                                            actions.push(item.opFourth * -1540526983, false, true, (byte) -77);
                                            break turnChoice;
                                        }
                                    }
                                }
                                if (turnAngle >= 10240) {
                                    if (guard <= 0) {
                                        throw new IllegalStateException();
                                    }
                                    if (turnAngle < 14336 && -1 != item.opFifth * -1457473349) {
                                        if (guard <= 0) {
                                            throw new IllegalStateException();
                                        }
                                        actions.push(-1457473349 * item.opFifth, false, true, (byte) -46);
                                        break turnChoice;
                                    }
                                }
                                // Example: turnAngle 8192 falls in (6144, 10240) and pushes
                                // opSixth when it is set.
                                if (turnAngle > 6144 && turnAngle < 10240) {
                                    if (guard <= 0) {
                                        throw new IllegalStateException();
                                    }
                                    if (-1 != 2070474323 * item.opSixth) {
                                        if (guard <= 0) {
                                            return;
                                        }
                                        actions.push(item.opSixth * 2070474323, false, true, (byte) 60);
                                        break turnChoice;
                                    }
                                }
                                // opDefault is the attack table's catch-all, so this table always
                                // pushes something.
                                actions.push(-169704153 * item.opDefault, false, true, (byte) -15);
                                break turnChoice;
                            }
                        }

                        // Inspect mode mirrors the attack table with opSeventh, opEighth and
                        // opNinth, defaulting to opBack, and applies only when opBack exists.
                        if(ScrollPosition.inspectMode.code == walkCode) {
                            if (guard <= 0) {
                                while (true) {}
                            }
                            if (-1 != item.opBack * -725939183) {
                                if (guard <= 0) {
                                    throw new IllegalStateException();
                                }
                                if (turnAngle > 2048) {
                                    if (guard <= 0) {
                                        throw new IllegalStateException();
                                    }
                                    if (turnAngle <= 6144) {
                                        if (guard <= 0) {
                                            throw new IllegalStateException();
                                        }
                                        if (-408450505 * item.opSeventh != -1) {
                                            actions.push(-408450505 * item.opSeventh, false, true, (byte) -19);
                                            break turnChoice;
                                        }
                                    }
                                }
                                if (turnAngle >= 10240) {
                                    if (guard <= 0) {
                                        return;
                                    }
                                    if (turnAngle < 14336 && -1 != item.opEighth * -1364362979) {
                                        if (guard <= 0) {
                                            while (true) {}
                                        }
                                        actions.push(item.opEighth * -1364362979, false, true, (byte) -35);
                                        break turnChoice;
                                    }
                                }
                                if (turnAngle > 6144) {
                                    if (guard <= 0) {
                                        while (true) {}
                                    }
                                    if (turnAngle < 10240) {
                                        if (guard <= 0) {
                                            return;
                                        }
                                        if (-1 != item.opNinth * 460869225) {
                                            if (guard <= 0) {
                                                while (true) {}
                                            }
                                            actions.push(item.opNinth * 460869225, false, true, (byte) 18);
                                            break turnChoice;
                                        }
                                    }
                                }
                                actions.push(-725939183 * item.opBack, false, true, (byte) 42);
                                break turnChoice;
                            }
                        }

                        // Generic turn table used when neither mode table applied: opTenth,
                        // opEleventh and opTwelfth over the same windows.
                        if (turnAngle > 2048) {
                            if (guard <= 0) {
                                throw new IllegalStateException();
                            }
                            if (turnAngle <= 6144) {
                                if (guard <= 0) {
                                    return;
                                }
                                if (-1 != -1608704095 * item.opTenth) {
                                    actions.push(-1608704095 * item.opTenth, false, true, (byte) 23);
                                    break turnChoice;
                                }
                            }
                        }
                        if (turnAngle >= 10240) {
                            if (guard <= 0) {
                                return;
                            }
                            if (turnAngle < 14336) {
                                if (guard <= 0) {
                                    throw new IllegalStateException();
                                }
                                if (-1260855601 * item.opEleventh != -1) {
                                    if (guard <= 0) {
                                        throw new IllegalStateException();
                                    }
                                    actions.push(-1260855601 * item.opEleventh, false, true, (byte) 31);
                                    break turnChoice;
                                }
                            }
                        }
                        if (turnAngle > 6144) {
                            if (guard <= 0) {
                                return;
                            }
                            if (turnAngle < 10240 && -1748820669 * item.opTwelfth != -1) {
                                if (guard <= 0) {
                                    while (true) {}
                                }
                                actions.push(item.opTwelfth * -1748820669, false, true, (byte) 46);
                            } else {
                                // opFallback is pushed without a -1 check, both here and in the
                                // other fallback pushes.
                                actions.push(item.opFallback * 515631695, false, true, (byte) 82);
                            }
                        } else {
                            actions.push(item.opFallback * 515631695, false, true, (byte) 82);
                        }
                    }

                    // Every turn choice clears busy, whichever op was pushed.
                    actions.busy = false;
                    return;
                }
            }

            // Reached with no target set, or with the angle difference inside (2048, 10240).
            if(0 == angleDifference) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                // Aligned and not waited past 25: attack with opDefault, then inspect with opBack,
                // then opFallback, in that order of preference.
                if (renderable.waitTicks * -539911607 <= 25) {
                    if (walkCode == ScrollPosition.attackMode.code) {
                        if (guard <= 0) {
                            return;
                        }
                        if (-169704153 * item.opDefault != -1) {
                            if (guard <= 0) {
                                throw new IllegalStateException();
                            }
                            actions.push(item.opDefault * -169704153, false, true, (byte) -12);
                            actions.busy = false;
                            return;
                        }
                    }

                    if (ScrollPosition.inspectMode.code == walkCode && -1 != item.opBack * -725939183) {
                        actions.push(item.opBack * -725939183, false, true, (byte) -76);
                    } else {
                        actions.push(515631695 * item.opFallback, false, true, (byte) -11);
                    }
                    actions.busy = false;
                    return;
                }
                if (guard <= 0) {
                    while (true) {}
                }
            }

            moveChoice: {
                // Attack mode needs opDefault; otherwise the method uses the inspect or generic
                // move ops.
                if (ScrollPosition.attackMode.code == walkCode && item.opDefault * -169704153 != -1) {
                    if (guard <= 0) {
                        while (true) {}
                    }
                    // A negative direction with opSpecial set pushes it; with opSpecial at -1 the
                    // direction>0 test fails and opDefault is pushed instead.
                    if(direction < 0) {
                        if (guard <= 0) {
                            throw new IllegalStateException();
                        }
                        if (item.opSpecial * -171767305 != -1) {
                            actions.push(-171767305 * item.opSpecial, false, true, (byte) -48);
                            break moveChoice;
                        }
                    }
                    // A positive direction prefers opSecondary and falls back to opDefault.
                    if(direction > 0) {
                        if (guard <= 0) {
                            return;
                        }
                        if (-1 != -780759597 * item.opSecondary) {
                            actions.push(item.opSecondary * -780759597, false, true, (byte) -6);
                        } else {
                            actions.push(-169704153 * item.opDefault, false, true, (byte) -12);
                        }
                    } else {
                        actions.push(-169704153 * item.opDefault, false, true, (byte) -12);
                    }
                } else {
                    // Inspect mode with opBack: opShift for negative and opAlt for positive
                    // direction, each falling back to opBack when missing.
                    if(ScrollPosition.inspectMode.code == walkCode) {
                        if (guard <= 0) {
                            throw new IllegalStateException();
                        }
                        if (-725939183 * item.opBack != -1) {
                            if(direction < 0) {
                                if (guard <= 0) {
                                    return;
                                }
                                if (-1 != item.opShift * 660315555) {
                                    if (guard <= 0) {
                                        while (true) {}
                                    }
                                    actions.push(item.opShift * 660315555, false, true, (byte) 6);
                                    break moveChoice;
                                }
                            }
                            if(direction > 0) {
                                if (guard <= 0) {
                                    return;
                                }
                                if (-1 != item.opAlt * -1608066819) {
                                    if (guard <= 0) {
                                        return;
                                    }
                                    actions.push(-1608066819 * item.opAlt, false, true, (byte) 94);
                                    break moveChoice;
                                }
                            }
                            actions.push(-725939183 * item.opBack, false, true, (byte) 18);
                            break moveChoice;
                        }
                    }
                    // Generic moves: opHidden for negative and opLeft for positive direction, with
                    // opFallback whenever the chosen op is -1 or the direction is zero.
                    if(direction < 0) {
                        if (guard <= 0) {
                            while (true) {}
                        }
                        if (-1 != item.opHidden * -1248831585) {
                            if (guard <= 0) {
                                while (true) {}
                            }
                            actions.push(-1248831585 * item.opHidden, false, true, (byte) -16);
                            break moveChoice;
                        }
                    }
                    if(direction > 0) {
                        if (guard <= 0) {
                            while (true) {}
                        }
                        if (-1 != -155994367 * item.opLeft) {
                            if (guard <= 0) {
                                while (true) {}
                            }
                            actions.push(item.opLeft * -155994367, false, true, (byte) -115);
                        } else {
                            actions.push(item.opFallback * 515631695, false, true, (byte) 82);
                        }
                    } else {
                        actions.push(item.opFallback * 515631695, false, true, (byte) 82);
                    }
                }
            }
            // Every move choice leaves the queue not busy.
            actions.busy = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rj.hw()");
        }
    }

    /**
     * Creates a new session or clones an existing one.
     *
     * @param session session to copy, or null for a fresh one
     * @param unused not used
     */
    static SessionData cloneOrNew(SessionData session, int unused) {
        try {
            SessionData instance;
            // A null argument yields a fresh instance; otherwise the copy constructor builds one
            // from the given session.
            if(session == null) {
                instance = new SessionData();
            } else {
                instance = new SessionData(session);
            }

            // The same setValue(9, 128) call runs on both the fresh and the copied instance before
            // it is returned.
            instance.setValue(9, 128, (byte) -10);
            return instance;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rj.r()");
        }
    }

    public static int sequence = 0;

    /**
     * The thrown Error is not a RuntimeException, so the catch below never runs and construction
     * always fails with that Error.
     */
    TextUtils() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "rj.<init>()");
        }
    }
}
