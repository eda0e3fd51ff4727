/*
 * Turns a script event into a run of the bytecode interpreter. dispatch fetches the script through
 * loadScript's cache, fills the one shared RenderRequest with the player, the settings, the
 * event's two components and the handler's arguments, and hands it to execute. execute steps pc
 * through the opcode array and passes each opcode to run. run calls a static handler elsewhere or,
 * for opcodes of 1000 and up, runComponentOp on a chosen component. Because every dispatch reuses
 * the same request, a dispatch made while another is running replaces the running one's state.
 */
package unnamed;

import java.util.HashMap;

/**
 * Runs client scripts: dispatch takes a script event (a component's handler: the script id and its
 * arguments), loads the script and interprets it on the shared interpreter state. Also holds the
 * running cutscene's actors, animation slots, scene points and counters, and installs the chat
 * text codec.
 */
public class EventDispatcher {
	/** Argument markers a handler may hold in place of an int, replaced by the event's values. */
	static final int MOUSE_X = -2147483647;
	/**
	 * The four markers are consecutive values just above Integer.MIN_VALUE. An ordinary int
	 * argument equal to one of them is replaced too, since dispatch compares the value only.
	 */
	static final int MOUSE_Y = -2147483646;
	static final int COMPONENT_ID = -2147483645;
	static final int TARGET_ID = -2147483644;

	static Actor[] actors;
	static ActorSlot[] slots;
	static ScenePoint[] points;
	static NodeTable counters = new NodeTable(64);
	/**
	 * The one interpreter state shared by every dispatch: dispatch overwrites its target, storage,
	 * selections and arguments, and execute resets its counters each run.
	 */
	static final RenderRequest state = new RenderRequest();
	/**
	 * Decoded scripts by id. Only successful decodes are stored, so an id whose data is still
	 * missing is read again on each dispatch.
	 */
	static final HashMap<Integer, Model> scripts = new HashMap<>();

	/** Installs the chat text codec built from the "huffman" file. */
	static void start(HuffmanCodec codec, byte guard) {
		TextCompressor.instance = codec;
	}

	/** The decoded script with this id, or null while its data is not available. */
	static Model loadScript(int id) {
		Model script = scripts.get(id);
		if (script == null) {
			byte[] data = FileStore.primary.read(FileStore.primary.key(id, 1569192531), 905163617);
			// Missing data and data of one byte or less both count as unavailable: null is
			// returned and nothing is cached, so a later call tries the read again.
			if (data == null || data.length <= 1) {
				return null;
			}
			script = RegionLoader.createModel(data);
			scripts.put(id, script);
		}
		return script;
	}

	/**
	 * Runs the event's handler script: handler[0] is the script id, the rest its arguments. Returns
	 * the number of instructions run, -1 while the script's data is not available.
	 */
	static int dispatch(ScriptEvent event, byte guard) {
		Object[] handler = event.handler;
		// handler[0] must be an Integer. An empty handler, or another type in that slot, throws
		// here, before execute's catch, so the exception reaches the caller.
		int id = (Integer) handler[0];
		Model script = loadScript(id);
		if (script == null) {
			// -1 keeps a script that is not yet available apart from one that ran no instructions,
			// which returns 0.
			return -1;
		}
		RenderRequest request = state;
		request.target = Config.localPlayer;
		request.storage = client.settingsRecord;
		// The event's component becomes the primary selection and its target the secondary one; an
		// instruction operand of 1 picks the secondary.
		select(request.primary, event.component);
		select(request.secondary, event.target);
		// The locals are sized from the script's own counts. A handler that supplies more
		// arguments of one kind than that count throws while filling them, outside the
		// interpreter's catch.
		int[] intLocals = new int[script.intLocalCount];
		Object[] objectLocals = new Object[script.objectLocalCount];
		long[] longLocals = new long[script.longLocalCount];
		int intCount = 0;
		int objectCount = 0;
		int longCount = 0;
		request.scripts.entries = new RenderRequest.Argument[handler.length - 1];
		for (int index = 1; index < handler.length; ++index) {
			Object arg = handler[index];
			request.scripts.entries[index - 1] = new RenderRequest.Argument();
			// The entry keeps the argument as given, so a marker stays a marker here even though
			// its int local gets the replaced value.
			request.scripts.entries[index - 1].value = arg;
			if (arg instanceof Integer) {
				int value = (Integer) arg;
				if (value == MOUSE_X) {
					// The event's coordinates are stored encoded and decoded by these multipliers.
					// Only Integer arguments are checked, so a marker boxed as a Long passes
					// through unchanged.
					value = event.mouseX * 830711957;
				} else if (value == MOUSE_Y) {
					value = event.mouseY * -1684033103;
				} else if (value == COMPONENT_ID) {
					// The component's packed key is decoded the same way as in select; the upper
					// 16 bits of the result index the group table there.
					value = event.component == null ? -1 : event.component.packedKey * 1758440859;
				} else if (value == TARGET_ID) {
					value = event.target == null ? -1 : event.target.packedKey * 1758440859;
				}
				// Each kind fills its own locals from index 0, in handler order: a handler (id, 7,
				// "a", 9) gives int locals 7 and 9, and object local 0 holds "a".
				intLocals[intCount++] = value;
			} else if (arg instanceof Long) {
				longLocals[longCount++] = (Long) arg;
			} else {
				objectLocals[objectCount++] = arg;
			}
		}
		return execute(request, script, intLocals, objectLocals, longLocals, id);
	}

	static void select(ModelInfo info, ObjectDefinition component) {
		info.definition = component;
		// The group comes from the upper 16 bits of the packed id: packed 327683, which is 5 << 16
		// | 3, selects sharedArray[5]. No component means no group.
		info.context = component == null ? null : CacheFileLoader.sharedArray[component.packedKey * 1758440859 >> 16];
	}

	/**
	 * Interprets the script from its first instruction until it returns at depth zero or runs off
	 * its end. Each step advances pc, then runs the operation its opcode names; an operation reads
	 * its operand at intOperands[pc] and a branch moves pc by it. Returns the number of instructions
	 * run; a failing operation is reported and ends the script.
	 */
	static int execute(RenderRequest request, Model script, int[] intLocals, Object[] objectLocals, long[] longLocals, int id) {
		request.script = script;
		request.opcodes = script.opcodes;
		request.intOperands = script.operands;
		request.intLocals = intLocals;
		request.objectLocals = objectLocals;
		request.longLocals = longLocals;
		request.intStackSize = 0;
		request.objectStackSize = 0;
		request.longStackSize = 0;
		request.frameDepth = 0;
		// This is the negated step, so the first increment in the loop makes the stored pc 0,
		// which reads as instruction 0.
		request.pc = -691085025;
		int opcode = -1;
		int steps = 0;
		try {
			while (true) {
				// pc moves at the top of each step, so an operation that sets pc takes effect on
				// the next step, which first adds one more.
				request.pc += 691085025;
				int pc = request.pc * 1413784865;
				// Running off the end is a normal finish and returns the count; an empty opcode
				// array returns 0.
				if (pc >= request.opcodes.length) {
					return steps;
				}
				opcode = request.opcodes[pc];
				// Set for every opcode. run reads it for opcodes 1000 to 1999, and the other
				// handlers receive it through the request.
				request.useSecondary = request.intOperands[pc] == 1;
				// Counted before the return test, so a script whose first instruction is 0 at
				// depth zero reports 1.
				++steps;
				// Opcode 0 ends the script only at depth zero; at a greater depth it goes to run,
				// which handles it as case 0.
				if (opcode == 0 && request.frameDepth * -354755199 == 0) {
					return steps;
				}
				run(request, opcode);
			}
		} catch (RuntimeException e) {
			ErrorWrapper.report("script " + id + " op " + opcode + " at " + request.pc * 1413784865, e, (byte) 62);
			return steps;
		}
	}

	/**
	 * Runs one operation. 0 returns from a call, 1 pushes an int local, 2 and 3 branch, 4 switches,
	 * 5 to 7 work on global values; 8 to 125 are the other operations; 1000 + n runs component
	 * operation n on the selected component, 2000 + n on the component whose packed id it pops.
	 * An operand of 1 selects the secondary component pair for the operations that use one.
	 */
	static void run(RenderRequest request, int opcode) {
		if (opcode >= 1000) {
			ObjectDefinition definition;
			ScriptState group;
			if (opcode >= 2000) {
				// Pops the packed id: the stack size is changed before the read, and the changed
				// size, decoded, indexes the value taken.
				int packed = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
				definition = IntOps.getDefinition(packed, 0);
				group = CacheFileLoader.sharedArray[packed >> 16];
			} else {
				// Below 2000 the selected pair is used, and the secondary one when this
				// instruction's operand was 1.
				ModelInfo info = request.useSecondary ? request.secondary : request.primary;
				definition = info.definition;
				group = info.context;
			}
			// The remainder picks the operation: 1003 runs operation 3 on the selected component
			// and 2003 runs it on the popped one. 3003 also pops, since every opcode from 2000 up
			// does.
			runComponentOp(definition, group, request, opcode % 1000);
			return;
		}
		switch (opcode) {
		case 0: ExperienceTable.restoreFrame(request, 0); return;
		case 1: CacheUtil.copyStackValue(request, (byte) 0); return;
		case 2: PacketPool.advanceCursor(request, (byte) 0); return;
		case 3: Window.execIfGreater(request, 0); return;
		case 4: RecordStore.tableSwitch(request, -1866097590); return;
		case 5: CircularStreamBuffer.popGlobalVar(request, 0); return;
		case 6: CircularStreamBuffer.pushGlobalVar(request, 0); return;
		case 7: CircularStreamBuffer.storeStackToArray(request, 0); return;
		case 8: CacheUtil.pushCacheValue(request, 0); return;
		case 9: CacheUtil.invokeCacheOp(request, (byte) 0); return;
		case 10: CacheUtil.dispatchCacheOp(request, (byte) 0); return;
		case 11: CameraTransition.executeStackOp(request, 0); return;
		case 12: CameraTransition.pushCheckState(request, 288478455); return;
		case 13: Category.loadClientArrayValue(request, 0); return;
		case 14: Category.triggerAreaSound(request, -1540690664); return;
		case 15: Category.pushFlag(request, (byte) 59); return;
		case 16: Category.pushConvertedValue(request, (short) 0); return;
		case 17: Category.pushIsType5(request, (short) 3315); return;
		case 18: Category.pushLongFromCache(request, 0); return;
		case 19: Category.flushSession(request, (byte) 0); return;
		case 20: ClientReset.pushIsState(request, (short) 0); return;
		case 21: ComponentReader.runScriptOp(request, 0); return;
		case 22: ComponentReader.runScriptOpAlt(request, (byte) 0); return;
		case 23: EntryCache.opGetName(request, (byte) 0); return;
		case 24: EntryCache.runTableOp(request, 742803505); return;
		case 25: EntryCache.pushFlags(request, -316048616); return;
		case 26: EntryCache.debugPrint(request, (byte) -1); return;
		case 27: EntryGroup.pushItemCount(request, 0); return;
		case 28: ExperienceTable.maskStackTop(request, 0); return;
		case 29: ExperienceTable.transformStackTop(request, 0); return;
		case 30: FloatGrid.pushParentValue(request, 62563972); return;
		case 31: FloatGrid.pushComponentActive(request, 0); return;
		case 32: FloatGrid.runComponentScript(request, (byte) 0); return;
		case 33: GameStateUpdater.popAndDispatch(request, 0); return;
		case 34: GraphicsLoader.pushFieldValue(request, (byte) 0); return;
		case 35: GraphicsLoader.opIntPower(request, 398381852); return;
		case 36: HuffmanCodec.openWidgetByIndex(request, (byte) 0); return;
		case 37: HuffmanCodec.pushFlagStateAlt(request, 0); return;
		case 38: HuffmanCodec.pushCountOrZero(request, (byte) 0); return;
		case 39: InterfaceMode.processQueue(request, -730052846); return;
		case 40: InterfaceMode.dispatchWidget(request, 0); return;
		case 41: Inventory.renderInventory(request, 0); return;
		case 42: Key.pushFlag(request, 0); return;
		case 43: KeyKind.noOpStep(request, 0); return;
		case 44: KeyKind.storeCheckResult(request, 0); return;
		case 45: KeyKind.pushStackValue(request, 0); return;
		case 46: LimitedRandomAccessFile.runBlock(request, (short) 600); return;
		case 47: LimitedRandomAccessFile.runInstruction(request, 0); return;
		case 48: LocationLoader.runScriptOp(request, -211348067); return;
		case 49: LocationLoader.checkStringOp(request, (byte) 1); return;
		case 50: LocationLoader.runClientOp(request, (byte) 0); return;
		case 51: LocationLoader.runScriptDispatch(request, (byte) 0); return;
		case 52: MixerChain.sendStackValue(request, 0); return;
		case 53: ModelHolder2.dispatchStack(request, 0); return;
		case 54: ModelHolder2.dispatchStack(request, 0); return;
		case 55: ModelHolder2.releaseFromStack(request, 0); return;
		case 56: ModelLoader.runIntegerOp(request, (byte) 0); return;
		case 57: ModelLoader.runCall(request, 0); return;
		case 58: NodeIterator.moveItemFromStack(request, 981828697); return;
		case 59: NotificationManager.invertStackInt(request, 0); return;
		case 60: NotificationManager.applyFlagPair(request, 1250513153); return;
		case 61: NotificationManager.sendNamedMessage(request, (byte) 0); return;
		case 62: ObjectDef.executeOp(request, (byte) 0); return;
		case 63: ObjectDef.popAndProcess(request, 0); return;
		case 64: ObjectDef.fileExistsOp(request, -1792554111); return;
		case 65: ObjectDefinition.pushCharCheck(request, (byte) 1); return;
		case 66: ObjectDefinition.pushLongVar(request, 248204909); return;
		case 67: ObjectDefinition.runStringCommand(request, (byte) 0); return;
		case 68: ObjectList.processComponentOp(request, 0); return;
		case 69: ObjectList.sendOpValue(request, 0); return;
		case 70: ObjectList.pushOpValue(request, (byte) 0); return;
		case 71: ObjectSettings.pushConfigParam(request, (byte) 0); return;
		case 72: ObjectSettings.pushSelectedCount(request, 1540674031); return;
		case 73: ObjectSettings.pushNameAt(request, 0); return;
		case 74: ObjectSettings.pushFlagState(request, (byte) 0); return;
		case 75: ObjectSettings.flushIfFlagged(request, 0); return;
		case 76: OpTable.pushWorldValue(request, (byte) 0); return;
		case 77: OptionPacket.applyOption(request, 0); return;
		case 78: OverlayRenderer.pushHelperX(request, 0); return;
		case 79: Placement.popLookupValue(request, (byte) 0); return;
		case 80: Placement.clearPendingDialog(request, 0); return;
		case 81: Placement.pushEntryValue(request, 0); return;
		case 82: RecordStore.handleComponentOp(request, 0); return;
		case 83: RecordStore.pushClientValue(request, 0); return;
		case 84: RecordStore.lowerCaseString(request, 0); return;
		case 85: RecordStore.handleActiveComponent(request, 0); return;
		case 86: RecordStore.compareStrings(request, 0); return;
		case 87: RegionData.dispatchLocal(request, -1465962444); return;
		case 88: RegionData.pushStaticInt(request, (byte) 0); return;
		case 89: RegionData.pushCheckFlag(request, -1173196912); return;
		case 90: RegionData.dispatchRemote(request, 0); return;
		case 91: RegionLoader.dispatchScriptOp(request, (byte) 0); return;
		case 92: RegionLoader.dispatchScriptOpAlt(request, 0); return;
		case 93: RegionLoader.pushArrayElement(request, (byte) 0); return;
		case 94: RegionLoader.pushArrayLength(request, 0); return;
		case 95: RegionLoader.pushCurrentValue(request, 0); return;
		case 96: RegionLoader.pushPlayerStats(request, (short) 0); return;
		case 97: RegionUpdate.pushConverted(request, (byte) 0); return;
		case 98: RenderOp.switchOp(request, 0); return;
		case 99: RenderOp.addNamedOp(request, 0); return;
		case 100: RenderOp.sendLogin(request, (byte) 0); return;
		case 101: RenderOp2.popClientCoords(request, (byte) 0); return;
		case 102: RenderOp2.popAndSendCommand(request, 770396625); return;
		case 103: SceneTile.pushFlagState(request, (byte) 0); return;
		case 104: SceneType.popBooleanInverted(request, (byte) 2); return;
		case 105: SceneType.dispatchMessage(request, 0); return;
		case 106: ScriptCounter.pushCounterValue(request, (byte) 0); return;
		case 107: ScriptCounter.resetScriptState(request, (short) 0); return;
		case 108: ScriptHelpers.pushArrayLength(request, 0); return;
		case 109: ScriptHelpers.pushVarpValue(request, (byte) 0); return;
		case 110: ScriptOps.sendPlayerMessage(request, 0); return;
		case 111: SpanMode.processQueue(request, 0); return;
		case 112: SpanMode.processStringOp(request, 0); return;
		case 113: SpanMode.pushFlag(request, 0); return;
		case 114: StateLoader.resetState(request, 0); return;
		case 115: TaskRunner.dispatchLink(request, 0); return;
		case 116: TextUtils.pushBitTest(request, (byte) 0); return;
		case 117: TextUtils.pushSelectedFlag(request, 0); return;
		case 118: TileUpdate.pushLocalPosition(request, 0); return;
		case 119: TileUpdate.popAndDispatch(request, (byte) 0); return;
		case 120: ValuePair.swapStackTop(request, (short) 0); return;
		case 121: VarpTask.pushHasItem(request, 0); return;
		case 122: VarpTask.pushCoins(request, 0); return;
		case 123: VarpTask.pushMemberStatus(request, 0); return;
		case 124: WidgetType.clearFlag(request, (short) 256); return;
		case 125: Window.execInvoke(request, 0); return;
		// Negative opcodes and those from 126 to 999 land here; execute catches the exception,
		// reports it and ends the script.
		default: throw new IllegalStateException("opcode " + opcode);
		}
	}

	/**
	 * op is the opcode modulo 1000. definition and group are passed on as found; for a selected
	 * pair they are null when the event had no such component.
	 */
	static void runComponentOp(ObjectDefinition definition, ScriptState group, RenderRequest request, int op) {
		switch (op) {
		case 0: Key.resetAnim(definition, group, request, 1449461010); return;
		case 1: ObjectDef.setStringField(definition, group, request, 0); return;
		case 2: PropertyTable.updateState(definition, group, request, 0); return;
		case 3: RangeFields.execCommand(definition, group, request, -1962776037); return;
		case 4: SessionHasher.processScriptOp(definition, group, request, 416970627); return;
		case 5: TaskRunner.clearParamNames(definition, group, request, (byte) 0); return;
		case 6: TaskRunner.setObjArgsFromString(definition, group, request, 0); return;
		case 7: TextUtils.applyScriptState(definition, group, request, 0); return;
		case 8: WidgetType.updateState(definition, group, request, 758626415); return;
		case 9: ByteSource.popStringInto(definition, group, request, (short) 0); return;
		case 10: ModelHolder2.setStringField(definition, group, request, 0); return;
		case 11: ModelHolder2.applyFlag(definition, group, request, 0); return;
		// Operations 12 to 999 throw, and execute reports them like an unknown opcode.
		default: throw new IllegalStateException("component op " + op);
		}
	}
}
