package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import server.DataWriter;
import server.data.InterfaceData;

/** Client scripts: the interpreter (EventDispatcher), the script format (Model) and the interface a script acts on. */
public class ScriptTest {
	/**
	 * The live part of the interpreter's int stack: the entries below its current size, copied.
	 */
	static int[] intStack() {
		return Arrays.copyOf(EventDispatcher.state.intStack, EventDispatcher.state.intStackSize * 1632650099);
	}

	/**
	 * Runs the script with the given int locals and no object or long locals. In these tests the
	 * result counts the instructions run, the failing one included (6 and 2 below).
	 */
	static int run(byte[] data, int... intLocals) {
		Model script = new Model(new ByteStream(data));
		return EventDispatcher.execute(EventDispatcher.state, script, intLocals, new Object[0], new long[0], 1);
	}

	@Test
	public void theInterfaceTheServerOpensRunsItsLoadScript() throws Exception {
		StandInInterface.show();
		ObjectDefinition container = StandInInterface.component(0);
		assertEquals("laid out at its base size", 200, container.width * 1169347973);
		assertEquals(120, container.height * 996072223);
		// The script: push 180 and 90, skip one instruction as 180 > 90, set the scroll size to
		// 180 x 90 and the font to 2, return.
		assertEquals(180, container.mapIconX * -119730159);
		assertEquals(90, container.mapIconY * -1179079211);
		assertEquals(2, container.cacheSlot * 1963926529);
	}

	@Test
	public void instructionsComeInRecordsOfFourOpcodeOperandPairs() {
		// Opcode 1 with operand n pushes int local n. For 20000 the low 14 bits are 20000 - 16384
		// = 3616.
		byte[] data = InterfaceData.script(3, 1, 0, 1, 1, 1, 2, 28, 0, 1, 0, 0, 0);
		Model script = new Model(new ByteStream(data));
		assertArrayEquals(new int[] {1, 1, 1, 28, 1, 0}, script.opcodes);
		assertArrayEquals(new int[] {0, 1, 2, 0, 0, 0}, script.operands);
		// Push 1, 2, 20000; keep the low 14 bits of the top (3616); push 1; return.
		assertEquals(6, run(data, 1, 2, 20000));
		assertArrayEquals(new int[] {1, 2, 3616, 1}, intStack());
	}

	@Test
	public void aSwitchJumpsToTheCaseOfThePoppedValue() {
		// push local 0; switch (table 0: case 3 jumps 2); push local 1; return; push local 2; return.
		DataWriter out = new DataWriter().writeShort(3).writeShort(0).writeShort(0);
		// Eight ints make a record of four opcode, operand pairs: push 0, switch 0, push 1,
		// return; then push 2, return and padding.
		int[] pairs = {1, 0, 4, 0, 1, 1, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0};
		for (int record = 0; record < 2; ++record) {
			for (int entry = 0; entry < 8; ++entry) {
				out.writeInt(pairs[8 * record + entry]);
			}
			out.writeByte(record == 0 ? 4 : 2).writeByte(record == 0 ? 1 : 0);
		}
		// One table with one entry: key 3 jumps 2, past "push local 1; return" to "push local 2".
		byte[] data = out.writeByte(1).writeShort(1).writeInt(3).writeInt(2).toByteArray();
		run(data, 3, 10, 20);
		assertArrayEquals("case 3", new int[] {20}, intStack());
		run(data, 4, 10, 20);
		assertArrayEquals("no case: on to the next instruction", new int[] {10}, intStack());
	}

	@Test
	public void aComponentOperationAbove2000ActsOnTheComponentItPops() throws Exception {
		StandInInterface.show();
		// A component id is the group above 16 bits and the child below, here child 1.
		int box = InterfaceData.GROUP << 16 | 1;
		// push 7; push the box's id; 2004 sets the font of the component popped; return.
		run(InterfaceData.script(2, 1, 0, 1, 1, 2004, 0, 0, 0), 7, box);
		assertEquals(7, StandInInterface.component(1).cacheSlot * 1963926529);
		// Child 0 keeps the font 2 its load script set.
		assertEquals("not the selected one", 2, StandInInterface.component(0).cacheSlot * 1963926529);
	}

	@Test
	public void theOpsThatHandOverAComponentRunTheComponentOpTheirOperandNames() throws Exception {
		StandInInterface.show();
		ObjectDefinition box = StandInInterface.component(1);
		EventDispatcher.select(EventDispatcher.state.primary, box);
		// For each op n (local i): push n as a font, for those that pop a component the box's id
		// (local 0), run the op with operand 4: component op 4 pops the font.
		run(InterfaceData.script(10, 1, 1, 1, 0, 11, 4, 1, 2, 1, 0, 21, 4, 1, 3, 1, 0, 36, 4, 1, 4, 1, 0, 82, 4, 1, 5, 1, 0, 91, 4, 1, 6, 1, 0, 92, 4,
				1, 7, 46, 4, 1, 8, 48, 4, 1, 9, 85, 4, 0, 0), InterfaceData.GROUP << 16 | 1, 11, 21, 36, 82, 91, 92, 46, 48, 85);
		assertArrayEquals("every font taken", new int[0], intStack());
		// Each op popped its own font, so the last op run (85) decides.
		assertEquals(85, box.cacheSlot * 1963926529);
	}

	@Test
	public void anEntryOpPutsItsDataInTheComponentsEntrySlot() {
		ObjectDefinition component = new ObjectDefinition();
		byte[] data = {1};
		byte[] extraData = {2};
		// Entry 3 (1-based) popped.
		EventDispatcher.state.intStack[0] = 3;
		EventDispatcher.state.intStackSize = -940205637;
		ModelHolder2.executeOp(component, data, extraData, EventDispatcher.state, (byte) 0);
		// Entry 3, counted from 1, lands at index 2 of both arrays.
		assertSame(data, component.frameTable[2]);
		assertSame(extraData, component.frameAlt[2]);
	}

	@Test
	public void aScriptWorksOnTheSettingsRecordTheServerSent() {
		// Version 2, no long keys or names, one entry (state 0, packed 10), no extra entries.
		client.settingsRecord = new RecordStore(new ByteStream(new DataWriter().writeByte(2).writeByte(0).writeInt(0).writeInt(0).writeShort(1)
				.writeByte(0).writeString("").writeByte(0).writeInt(0).writeByte(0).writeInt(10).toByteArray()));
		// Store 5 as value 0 (op 7); push bits 1..3 of entry 0's packed int (op 125), the cursor
		// (op 78); push the long under the build and operand 0 (op 18): none, -1.
		EventDispatcher.scripts.put(-1, new Model(new ByteStream(InterfaceData.script(4, 1, 0, 1, 1, 7, 0, 1, 0, 1, 2, 1, 3, 125, 0, 78, 0, 18, 0, 0, 0))));
		ScriptEvent event = new ScriptEvent();
		// The first element picks the script put under -1 above. The rest are its int locals 0, 5,
		// 1, 3.
		event.handler = new Object[] {-1, 0, 5, 1, 3};
		EventDispatcher.dispatch(event, (byte) 0);
		assertEquals(5, client.settingsRecord.values[0]);
		// Packed 10 is binary 1010, and its bits 1..3 are 101 = 5.
		assertArrayEquals(new int[] {5, client.settingsRecord.cursor * -1920834149}, intStack());
		assertEquals(-1L, EventDispatcher.state.longStack[EventDispatcher.state.longStackSize * 946112013 - 1]);
		// The record is static, so it is cleared for the tests after this one.
		client.settingsRecord = null;
	}

	@Test
	public void aFailingOperationIsReportedAndEndsTheScript() {
		// push local 0; an opcode no operation has; push local 0 (not reached).
		assertEquals(2, run(InterfaceData.script(1, 1, 0, 999, 0, 1, 0, 0, 0), 5));
		// The failing op ends the run, so only the first push is left.
		assertArrayEquals(new int[] {5}, intStack());
	}
}
