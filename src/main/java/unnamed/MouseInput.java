package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse over the client's canvas: where it is, whether a button is held, the presses the tick
 * has not taken yet (a press let go within one tick is kept for it) and whether the last press was
 * a click (let go without the mouse having moved). It is a listener the canvas must be given
 * (addMouseListener and addMouseMotionListener); it records each press and release (MouseRecorder,
 * id: the event's kind from MouseEvent.MOUSE_FIRST) for the game service.
 */
public class MouseInput implements MouseListener, MouseMotionListener {
	static final MouseInput instance = new MouseInput();

	volatile int x;
	volatile int y;
	volatile int buttons;
	/**
	 * This field is guarded by this object's lock (takePressed and mousePressed), unlike the
	 * volatile fields.
	 */
	int pressed;
	volatile boolean clicked;

	int getX(int guard) {
		return this.x;
	}

	int getY(int guard) {
		return this.y;
	}

	boolean isButtonDown(int guard) {
		return this.buttons != 0;
	}

	/** The buttons pressed since the last call (the same bits as buttons). */
	synchronized int takePressed() {
		int taken = this.pressed;
		this.pressed = 0;
		return taken;
	}

	@Override
	public synchronized void mousePressed(MouseEvent event) {
		this.move(event);
		// Each button number sets one bit, so button 1 sets the value 2.
		this.buttons |= 1 << event.getButton();
		// The bit stays set after release, so a press and release within one tick is still seen.
		this.pressed |= 1 << event.getButton();
		// Any drag before the release clears this flag again.
		this.clicked = true;
		MouseRecorder.record(event.getID() - MouseEvent.MOUSE_FIRST, event.getWhen());
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		this.move(event);
		this.buttons &= ~(1 << event.getButton());
		MouseRecorder.record(event.getID() - MouseEvent.MOUSE_FIRST, event.getWhen());
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		this.move(event);
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		this.move(event);
		this.clicked = false;
	}

	@Override
	public void mouseExited(MouseEvent event) {
		// The value -1, -1 marks the mouse as off the canvas.
		this.x = -1;
		this.y = -1;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		this.move(event);
	}

	/**
	 * Clicks are derived from press and drag, not from this event.
	 */
	@Override
	public void mouseClicked(MouseEvent event) {
	}

	void move(MouseEvent event) {
		this.x = event.getX();
		this.y = event.getY();
	}
}
