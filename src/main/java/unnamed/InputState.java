package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The keyboard's modifier state, kept by a key listener on the client's canvas (instance): a held
 * Shift makes a click open the right-click menu.
 */
public class InputState extends KeyAdapter {

	static final InputState instance = new InputState();

	/**
	 * Volatile because key events arrive on the AWT event thread while other threads read the
	 * flag.
	 */
	static volatile boolean shiftHeld;

	@Override
	public void keyPressed(KeyEvent event) {
		// Taken from the event's modifiers, so pressing or releasing another key keeps Shift's
		// true state.
		shiftHeld = event.isShiftDown();
	}

	@Override
	public void keyReleased(KeyEvent event) {
		shiftHeld = event.isShiftDown();
	}

	static boolean isModifierHeld(int guard) {
		return shiftHeld;
	}

	/** Forgets the keys held, as at the start of a session. */
	static void reset(int guard) {
		shiftHeld = false;
	}
}
