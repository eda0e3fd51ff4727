package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.data.InterfaceData;

/**
 * The mouse over the stand-in's interface (a 200x120 container at 20,20 holding a 40x30 box at
 * 10,10 with the options "Select" and "Examine" and a drag handler, and a plain box at 120,60): the
 * listener's events (MouseInput) taken each tick by MenuInput for the right-click menu
 * (GameStateUpdater.updateInterface), dragging and dropping (CircularStreamBuffer.handleClientClick)
 * and recorded for the game service (DataStore.sendUpdates); and the open menu drawn by the frame
 * (client.drawFrame) in the menu font of the stand-in's data (server.data.FontData), as loading
 * makes FontStore.context.
 */
public class MenuTest {
	/**
	 * The out cipher's seeds. An opcode is read back by taking away the first key of a new cipher
	 * with the same seeds, mod 256.
	 */
	static final int[] SEEDS = {1, 2, 3, 4};

	@Before
	public void showTheInterface() throws Exception {
		StandInInterface.show();
		byte[] font = new byte[260];
		Arrays.fill(font, 1, 257, (byte) 6);
		font[257] = 10;
		font[258] = 3;
		font[259] = 13;
		Layout.metrics = new FontMetrics(font);
		RenderState.closeMenu(0);
		client.draggedComponent = null;
		client.gameState = 12 * 917085871;
		client.connection.outCipher = new Cipher(SEEDS);
		// An empty out buffer, so the assertions read from the start of what the test sends.
		client.connection.outBuffer.offset = 0;
	}

	@After
	public void leaveTheGame() {
		client.gameState = 0;
		MouseInput.instance.buttons = 0;
		// Presses still pending are taken, so none carries into the next test.
		MouseInput.instance.takePressed();
	}

	/** The listener's events from the held buttons to these (LEFT, RIGHT: AWT buttons 1, 3), then a tick. */
	static void mouse(int x, int y, int buttons) {
		int held = MouseInput.instance.buttons;
		// A move or drag is sent only when the position changes; it is a drag while a button is
		// held.
		if (x != MouseInput.instance.x || y != MouseInput.instance.y) {
			event(held == 0 ? MouseEvent.MOUSE_MOVED : MouseEvent.MOUSE_DRAGGED, x, y, 0);
		}
		// Only AWT buttons 1 and 3. A button's bit is 1 << its number: it is pressed when newly
		// set and released when newly cleared.
		for (int button = 1; button <= 3; button += 2) {
			if ((buttons & ~held & 1 << button) != 0) {
				event(MouseEvent.MOUSE_PRESSED, x, y, button);
			} else if ((held & ~buttons & 1 << button) != 0) {
				event(MouseEvent.MOUSE_RELEASED, x, y, button);
			}
		}
		MenuInput.tick(0);
	}

	static void event(int id, int x, int y, int button) {
		// The time is 1000 ms times the event id, so a press (501) and its release (502) are 1000
		// ms apart.
		MouseEvent event = new MouseEvent(new Canvas(), id, 1000L * id, 0, x, y, 1, false, button);
		if (id == MouseEvent.MOUSE_PRESSED) {
			MouseInput.instance.mousePressed(event);
		} else if (id == MouseEvent.MOUSE_RELEASED) {
			MouseInput.instance.mouseReleased(event);
		} else if (id == MouseEvent.MOUSE_DRAGGED) {
			MouseInput.instance.mouseDragged(event);
		} else {
			MouseInput.instance.mouseMoved(event);
		}
	}

	/** The one packet sent: the menu action of the box's option at x, y. */
	static void assertOptionSent(int option, int x, int y) {
		ByteStream sent = new ByteStream(client.connection.outBuffer.data);
		// 1 opcode + 2 + 2 + 8 + 4 + 4 + 2 + 2 = 25 bytes.
		assertEquals("one menu action", 25, client.connection.outBuffer.offset * 643422169);
		assertEquals(Network.menuAction.opcode, sent.readUnsignedByte(0) - new Cipher(SEEDS).nextKey((byte) 0) & 255);
		assertEquals(MenuInput.COMPONENT_OPTION, sent.readUnsignedShort(0));
		assertEquals("option " + option, option, sent.readUnsignedShort(0));
		assertEquals(0L, sent.readLong(0));
		assertEquals(-1, sent.readInt(0));
		// The component is the interface group in the upper 16 bits and its index, 1, below.
		assertEquals(InterfaceData.GROUP << 16 | 1, sent.readInt(0));
		assertEquals(x, sent.readUnsignedShort(0));
		assertEquals(y, sent.readUnsignedShort(0));
	}

	@Test
	public void aRightClickOpensTheMenuAndAClickRunsTheEntryUnderTheMouse() {
		mouse(40, 40, 0);
		mouse(40, 40, MenuInput.RIGHT);
		assertTrue(Widget.open);
		// The menu's top is at the click's y.
		assertEquals(40, Widget.menuY * -1155163527);
		mouse(40, 40, 0);
		// The menu lists its entries bottom-up: "Examine" (the second) is the upper row, 58..74.
		mouse(40, 65, 0);
		// A move within the menu keeps it open.
		assertTrue("the pointer is inside", Widget.open);
		mouse(40, 65, MenuInput.LEFT);
		assertFalse(Widget.open);
		assertOptionSent(2, 40, 65);
	}

	@Test
	public void aLeftClickWithinOneTickOnTheDraggableBoxRunsItsFirstOption() {
		mouse(40, 40, 0);
		// The press and the release both come before a tick, so the first tick sees a click rather
		// than a held button.
		event(MouseEvent.MOUSE_PRESSED, 40, 40, 1);
		event(MouseEvent.MOUSE_RELEASED, 40, 40, 1);
		MenuInput.tick(0);
		MenuInput.tick(0);
		// Released before any tick saw it held, so no drag began.
		assertNull(client.draggedComponent);
		assertOptionSent(1, 40, 40);
	}

	@Test
	public void theBoxDraggedOntoTheOtherIsDroppedOnIt() {
		mouse(40, 40, 0);
		mouse(40, 40, MenuInput.LEFT);
		// 150, 90 is 130, 70 inside the container, within the plain box at 120, 60.
		mouse(150, 90, MenuInput.LEFT);
		mouse(150, 90, 0);
		ByteStream sent = new ByteStream(client.connection.outBuffer.data);
		assertEquals(PlayerActions.dropPacket.opcode, sent.readUnsignedByte(0) - new Cipher(SEEDS).nextKey((byte) 0) & 255);
		assertEquals(InterfaceData.GROUP << 16 | 1, sent.readInt(0));
		// This field is not checked.
		sent.readUnsignedShort(0);
		// The component dropped on: index 2.
		assertEquals(InterfaceData.GROUP << 16 | 2, sent.readInt(0));
	}

	@Test
	public void theListenersPressesAndReleasesGoToTheGameService() {
		MouseRecorder.recorded.clear();
		event(MouseEvent.MOUSE_PRESSED, 40, 40, 1);
		event(MouseEvent.MOUSE_RELEASED, 40, 40, 1);
		// Set so that sendUpdates sends the recorded events.
		client.initSent = true;
		DataStore.sendUpdates((byte) -1);
		ByteStream sent = new ByteStream(client.connection.outBuffer.data);
		assertEquals(Network.UPDATE_PLAYERS.opcode, sent.readUnsignedByte(0) - new Cipher(SEEDS).nextKey((byte) 0) & 255);
		// The body's length (4 bytes an event), then each event's id (its kind from MOUSE_FIRST) and the ms since the last.
		assertEquals(8, sent.readUnsignedByte(0));
		// 501 - MOUSE_FIRST (500): the press.
		assertEquals(1, sent.readUnsignedByte(0));
		sent.readMedium(0);
		// 502 - 500: the release, 1000 ms after the press from the events' times.
		assertEquals(2, sent.readUnsignedByte(0));
		assertEquals(1000, sent.readMedium(0));
	}

	@Test
	public void theFrameDrawsTheOpenMenuInTheMenuFont() throws Exception {
		// The java toolkit, the text drawn in a font with glyphs (the menu font; not the fallback) kept with its top.
		List<String> texts = new ArrayList<String>();
		Renderer.main = new CanvasRenderer(new Canvas(), ColourConfig.modelLoader, 765, 503) {
			@Override
			public TextRenderer buildTextModel(FontMetrics metrics, IndexedSprite[] glyphs, boolean shadowed) {
				return new PlainFont(this, metrics) {
					@Override
					int drawText(String text, int x, int y, int width, int height, int colour, int shadow, int alignX, int alignY, int lineSpacing,
							Sprite[] icons, int[] offsetsX, int[] offsetsY, int iconOffset, int maxLines, int guard) {
						// The fallback font is built with no glyphs, so its text is never
						// recorded.
						if (glyphs != null) {
							texts.add(text + " at " + y);
						}
						return 1;
					}
				};
			}
		};
		// As loading leaves them: the font archives open, the fallback font made.
		FontStore.context = new FontContext(VarpStore.openResourceStream(FileKind.TEXTURE, false, 1, true, 0),
				VarpStore.openResourceStream(FileKind.ASSETS, false, 1, false, 0));
		DefaultModel.fallback = Renderer.main.buildTextModel(Layout.metrics, null, false);
		Widget.model = null;
		KeyedLoader.loaded = null;
		mouse(69, 40, 0);
		mouse(69, 40, MenuInput.RIGHT);
		// Frames are drawn only until the first text comes in, so the list holds one frame's text.
		StandInInterface.tickUntil(() -> {
			if (texts.isEmpty()) {
				client.drawFrame();
			}
			return !texts.isEmpty();
		});
		Renderer.main = null;
		// Laid out again once its font came in, then drawn: the header, then the rows bottom-up, 15 apart.
		assertEquals(Arrays.asList("Choose Option at 41", "Select Box at 76", "Examine Box at 61"), texts);
		// The menu's x is the click's x less half the menu's width.
		assertEquals("centred on the click", 69 - Canvas2.width * -396786255 / 2, Viewport.menuX * -146877929);
	}

	@Test
	public void theMenuClosesWhenThePointerLeavesItByMoreThanTenPixels() {
		mouse(40, 40, 0);
		mouse(40, 40, MenuInput.RIGHT);
		mouse(40, 40, 0);
		// 40 + 52 is taken as the menu's lower edge: 10 pixels past it the menu stays open, 11
		// past it the menu closes.
		mouse(40, 40 + 52 + 10, 0);
		assertTrue("10 pixels below", Widget.open);
		mouse(40, 40 + 52 + 11, 0);
		assertFalse(Widget.open);
		assertEquals("nothing run", 0, client.connection.outBuffer.offset * 643422169);
	}

	@Test
	public void aDragMovesTheBoxWithinItsParent() {
		ObjectDefinition box = StandInInterface.component(1);
		mouse(40, 40, 0);
		mouse(40, 40, MenuInput.LEFT);
		assertSame(box, client.draggedComponent);
		mouse(400, 400, MenuInput.LEFT);
		// Picked up 10,10 into the box, dragged far out: its drag handler gets the place it is
		// kept at, relative to the parent: the parent's size less its own.
		assertArrayEquals(new int[] {200 - 40, 120 - 30}, ScriptTest.intStack());
		mouse(400, 400, 0);
		assertNull("let go", client.draggedComponent);
	}

	@Test
	public void aMoveWithinTheDeadZoneIsNoDrag() {
		// The int stack is emptied so that any push by a drag handler would show.
		EventDispatcher.state.intStackSize = 0;
		mouse(40, 40, 0);
		mouse(40, 40, MenuInput.LEFT);
		// Two pixels each way stay within the dead zone.
		mouse(42, 42, MenuInput.LEFT);
		assertFalse(client.dragStarted);
		assertEquals("no drag handler ran", 0, EventDispatcher.state.intStackSize * 1632650099);
		mouse(42, 42, 0);
		assertNull(client.draggedComponent);
	}
}
