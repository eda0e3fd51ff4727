/*
 * Tests that an option change made by a small script reaches every subsystem that holds the model
 * flags, and that the logout reset clears per-session client state. setUp gives each test fresh
 * scenes, a default handler and a canvas for the flags to land on, and it zeroes both option
 * values. applyOption builds the script bytes by hand and runs them through
 * EventDispatcher.execute. assertFlags then compares the same flags in Materials, both scenes' loc
 * types, the default handler and Inventory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;

/** The options: a script's option change (OptionPacket.applyOption) and the logout reset (ClientReset.resetClientState). */
public class OptionsTest {
	@Before
	public void setUp() {
		// The world, the second scene and the NPC types the flags go to, and the window to redraw.
		client.world = Scene.create(0);
		SceneManager.instance.scene = Scene.create(0);
		SceneType.defaultHandler = new ArrayCopier(null, null, false, null, null);
		client.canvas = new WrappingCanvas(new client());
		client.options.current.value = 0;
		client.options.secondarySetting.value = 0;
		// This starts true so the tests can see the option change clear it.
		client.optionsChanged = true;
	}

	/**
	 * Runs, through the script interpreter, a script that sets the option to its int local 0: push
	 * the local (op 1), OptionPacket.applyOption (op 77), return (op 0).
	 */
	static void applyOption(int value) throws IOException {
		// Three header shorts come first, then one record of four opcode-operand pairs, then three
		// bytes; the 3 after the record matches the record's three used pairs, just as
		// ScriptTest's records are followed by their used count.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream script = new DataOutputStream(bytes);
		script.writeShort(1);
		script.writeShort(0);
		script.writeShort(0);
		for (int word : new int[] {1, 0, 77, 0, 0, 0, 0, 0}) {
			script.writeInt(word);
		}
		script.writeByte(3);
		script.writeByte(0);
		script.writeByte(0);
		RenderRequest request = new RenderRequest();
		// The value is passed as int local 0, which op 1 with operand 0 pushes, and a fresh
		// RenderRequest is the stack state.
		EventDispatcher.execute(request, new Model(new ByteStream(bytes.toByteArray())), new int[] {value}, new Object[0], new long[0], 1);
		// A size of 0 shows that op 77 took the value that op 1 pushed.
		assertEquals("the value is popped", 0, request.intStackSize * 1632650099);
	}

	static void assertFlags(int flags) {
		assertEquals(flags, Materials.flags);
		assertEquals(flags, client.world.getLocTypes(0).modelFlags);
		assertEquals(flags, SceneManager.instance.getScene(0).getLocTypes(0).modelFlags);
		assertEquals(flags, SceneType.defaultHandler.flags);
		assertEquals(flags, Inventory.cacheSeed * 1244710635);
	}

	@Test
	public void anOptionChangeGivesEverySubsystemTheFlags() throws IOException {
		int revision = DialogController.revision;
		applyOption(1);
		assertEquals(1, client.options.current.getValue(0));
		// With value 1, six flag bits are set, 0x77 in all.
		assertFlags(0x1 | 0x2 | 0x4 | 0x10 | 0x20 | 0x40);
		assertEquals("the options dialog redraws", revision + 1, DialogController.revision);
		assertFalse(client.optionsChanged);
	}

	@Test
	public void onlyOneTurnsTheOptionOn() throws IOException {
		// Both values start at 1, so applying 2 turns the option off and every holder gets 0.
		client.options.current.value = 1;
		client.options.secondarySetting.value = 1;
		applyOption(2);
		assertEquals(0, client.options.current.getValue(0));
		assertFlags(0);
	}

	@Test
	public void logoutResetClearsTheSession() {
		client.gameState = 12 * 917085871;
		client.rootInterfaceId = -1 * -1568819263; // no interface open
		client.activeEntries[3] = new Node();
		// Index 2047 is used so the test sees whether the reset reaches the end of the array.
		client.entitySlots[2047] = new ByteStream(1);
		client.pendingEvents.put(new Node(), 1L);
		client.queueSize = 5;
		client.slotIds[7] = 40;
		client.sceneFlags[109] = false;
		client.cycleCount = 99;
		TimerState.elapsed = 3;
		// Only index 1 is retained, so after the reset 11 stays and the others become -1.
		GlobalArrays.values = new int[] {10, 11, 12};
		ObjectFlags.retained = new boolean[] {false, true, false};
		StatusSlot status = client.statusSlots[5];
		// The reset copies sourceOption's 4 into targetOption, as the check below shows.
		client.options.sourceOption.value = 4;
		client.options.targetOption.value = 0;

		ClientReset.resetClientState(-1263061973);

		assertNull(client.activeEntries[3]);
		assertNull(client.entitySlots[2047]);
		assertNull(client.pendingEvents.get(1L));
		assertEquals(0, client.queueSize);
		assertEquals(-1, client.slotIds[7]);
		assertTrue(client.sceneFlags[109]);
		assertEquals(0, client.cycleCount);
		assertEquals(0, TimerState.elapsed);
		assertArrayEquals("values not retained go back to -1", new int[] {-1, 11, -1}, GlobalArrays.values);
		// The slot gets a new object instead of having the old one cleared.
		assertNotSame(status, client.statusSlots[5]);
		assertSame("one palette shared by its four holders", PaletteHolder.palette, PaletteState.palette);
		assertEquals(4, client.options.targetOption.getValue(0));
		int jitterX = client.jitterX * -1123561423;
		assertTrue("a new camera offset, -50..49", jitterX >= -50 && jitterX < 50);
	}
}
