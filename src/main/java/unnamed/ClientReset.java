/*
 * Scene action that starts an animation on a shared actor, chosen by an index from the stream,
 * using a delay also read from the stream; activate and execute do the same work. The file also
 * holds a script helper that pops a status slot index and pushes whether that slot's state is 2.
 * It also holds a long static routine that returns client state to starting values, and a query
 * that picks a display mode from shared flags.
 */
package unnamed;

public class ClientReset extends SceneAction {

    final int index;
    final int delay;

    @Override
    public void execute(int i) {
        try {
            // An index outside the actor array, or a null actor, throws a RuntimeException, which
            // the catch rewraps with this method's tag.
            Actor actor = EventDispatcher.actors[this.index * -1589224157];
            actor.getAnimation(1946470562).start(this.delay * 171419305, true, 757230321);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yg.r(" + ')');
        }
    }

    ClientReset(ByteStream stream) {
        super(stream);
        try {
            this.index = stream.readUnsignedShort(-1672123140) * 912308875;
            this.delay = stream.readUnsignedShort(-1327166652) * -1394451047;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yg.<init>(" + ')');
        }
    }

    @Override
    public void activate() {
        Actor actor = EventDispatcher.actors[this.index * -1589224157];
        actor.getAnimation(-971910207).start(this.delay * 171419305, true, 1119310153);
    }

    static final void pushIsState(RenderRequest request, short tag) {
        try {
            // Pops the slot index, then pushes the result into the same slot, so the stack size is
            // unchanged overall. The result is 1 only when the state equals 2.
            int slot = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            int state = client.statusSlots[slot].getState((byte) -61);
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 2 == state?1:0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yg.yv(" + ')');
        }
    }

    static void resetClientState(int i) {
        try {
            // The seed holder is reset only when the game state is 7; every other step below runs
            // in all states.
            if (client.gameState * -157648817 == 7) {
                if (i >= -1263061972) {
                    throw new IllegalStateException();
                }
                SeedHolder.reset((byte) 16);
            }

            SceneState.clear((byte) 36);
            client.pendingEvents.clear(742285462);
            RedrawState.pending = true;
            ErrorWrapper.reset(-1474915765);

            // Clears each active entry slot; the array keeps its length.
            for (int index = 0; index < client.activeEntries.length; ++index) {
                if (i >= -1263061972) {
                    while (true) {}
                }
                client.activeEntries[index] = null;
            }

            client.inputActive = false;
            ViewState.reset((short) -23490);
            // Each jitter offset is drawn from a fixed range: X -50..49, Y -55..54, Z -40..39, yaw
            // -60..59 and pitch -20..9, then scaled by a constant before it is stored.
            client.jitterX = ((int) (Math.random() * 100.0D) - 50) * 303401169;
            client.jitterY = ((int) (Math.random() * 110.0D) - 55) * 598798487;
            client.jitterZ = ((int) (Math.random() * 80.0D) - 40) * 486623539;
            client.jitterYaw = ((int) (Math.random() * 120.0D) - 60) * -250502099;
            client.jitterPitch = ((int) (Math.random() * 30.0D) - 20) * 895660979;
            // Camera yaw is drawn from -80..79 and masked with 0x3fff, which wraps negatives into
            // 0..16383; for example, -1 becomes 16383.
            client.cameraYaw = (int) (Math.random() * 160.0D) - 80 & 0x3fff;
            InputState.reset(-821358378);

            // Clears exactly 2048 entity slots; the count is fixed here rather than read from the
            // array's length.
            for (int index = 0; index < 2048; ++index) {
                if (i >= -1263061972) {
                    while (true) {}
                }
                client.entitySlots[index] = null;
            }

            SelectionState.selected = null;
            client.queueSize = 0;
            client.queueOffset = 0;
            client.pendingList.clear(1559410578);
            client.messageTable.clear(1308568373);
            client.updateList.clear(229320992);
            client.stateTable.clear(544408119);
            client.eventList.clear(-912218761);
            // Both queues are replaced with fresh instances rather than cleared.
            QueueHolder.primary = new LinkedQueue();
            QueueHolder.secondary = new LinkedQueue();
            UiConstants.cache.clear(-1741992515);
            Buffer.reset(717716730);
            TimerState.elapsed = 0;
            FrameStats.frames = 0;
            PacketStats.received = 0;
            InputStats.events = 0;
            ScrollPosition.offset = 0;
            UpdateStats.updates = 0;
            HuffmanCodec.tableIndex = 0;
            ShaderDefine.count = 0;
            ScriptOps.count = 0;
            ColorConfig.count = 0;

            // Sets a global value to -1 only where its retained flag is false, so retained entries
            // keep their values. The flag array is indexed in step with the values array.
            for (int index = 0; index < GlobalArrays.values.length; ++index) {
                if (i >= -1263061972) {
                    while (true) {}
                }
                if (!ObjectFlags.retained[index]) {
                    if (i >= -1263061972) {
                        throw new IllegalStateException();
                    }
                    GlobalArrays.values[index] = -1;
                }
            }

            // Unloads the root interface only when its id is not -1.
            if (-1 != -1318430655 * client.rootInterfaceId) {
                if (i >= -1263061972) {
                    while (true) {}
                }
                InterfaceManager.unload(-1318430655 * client.rootInterfaceId, -991699911);
            }

            // Closes each open entry in turn. If an entry is found unlinked, iteration restarts
            // from the table's first entry, and the loop ends when the table is then empty.
            for (Javascript entry = (Javascript) client.openEntries.firstEntry((byte) -26); null != entry; entry = (Javascript) client.openEntries.nextEntry((byte) 8)) {
                if (!entry.isLinked()) {
                    if (i >= -1263061972) {
                        return;
                    }
                    entry = (Javascript) client.openEntries.firstEntry((byte) 58);
                    if (null == entry) {
                        if (i >= -1263061972) {
                            throw new IllegalStateException();
                        }
                        break;
                    }
                }
                SeedHolder.close(entry, true, false, (byte) 123);
            }

            client.rootInterfaceId = 1568819263;
            // The open-entry table is replaced with a new one, built with argument 8, only after
            // every entry has been closed through the old one.
            client.openEntries = new NodeTable(8);
            LayoutState.reset(-918679648);
            client.focusedEntry = null;

            // Each of the 8 slots is emptied, unflagged and given id -1.
            for (int index = 0; index < 8; ++index) {
                if (i >= -1263061972) {
                    throw new IllegalStateException();
                }
                client.slotEntries[index] = null;
                client.slotFlags[index] = false;
                client.slotIds[index] = -1;
            }

            ModelConstants.flushGlobal(-1897356610);
            client.needsRedraw = true;

            for (int index = 0; index < 110; ++index) {
                if (i >= -1263061972) {
                    while (true) {}
                }
                client.sceneFlags[index] = true;
            }

            // Six fresh status slots replace the old ones; pushIsState reads these slots by index.
            for (int index = 0; index < 6; ++index) {
                if (i >= -1263061972) {
                    return;
                }
                client.statusSlots[index] = new StatusSlot();
            }

            client.stateHolder.current((byte) 41).reset(-1935437319);
            client.refreshPending = true;
            // One new 256-entry palette array is shared by four holders, so a write through any of
            // them is seen by all four.
            short[] palette = new short[256];
            PaletteHolder.palette = palette;
            ArchiveFile.palette = palette;
            PaletteCache.palette = palette;
            PaletteState.palette = palette;
            LocalizedText.current = Strings.table.get(Locale.current, -465748668);
            // Copies the source option's current value into the target option.
            client.options.setValue(client.options.targetOption, client.options.sourceOption.getValue(787975575), 27389673);
            client.cycleCount = 0;
            PendingActions.clear(-1863093465);
            OpcodeTable.reset(295431040);
            HoverState.target = null;
            Timing.lastTime = 0L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yg.ag(" + ')');
        }
    }

    /**
     * Returns 3 when display config is enabled and a loading state is active. Otherwise it returns
     * 2 if the secondary mode flag is set, else 1.
     */
    public static int getDisplayMode(int i) {
        try {
            if (DisplayConfig.enabled) {
                if (i == 2018578289) {
                    while (true) {}
                }
                if (null != LoadingState.active) {
                    return 3;
                }
            }
            int mode;
            if (client.secondaryMode) {
                if (i == 2018578289) {
                    throw new IllegalStateException();
                }
                mode = 2;
            } else {
                mode = 1;
            }
            return mode;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yg.fz(" + ')');
        }
    }
}
