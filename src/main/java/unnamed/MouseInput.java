package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse over the client's canvas: where it is and whether a button is held. It is a listener
 * the canvas must be given (addMouseListener and addMouseMotionListener).
 */
public class MouseInput implements MouseListener, MouseMotionListener {
	static final MouseInput instance = new MouseInput();

	volatile int x;
	volatile int y;
	volatile int buttons;

	int getX(int guard) {
		return this.x;
	}

	int getY(int guard) {
		return this.y;
	}

	boolean isButtonDown(int guard) {
		return this.buttons != 0;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		this.move(event);
		this.buttons |= 1 << event.getButton();
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		this.move(event);
		this.buttons &= ~(1 << event.getButton());
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		this.move(event);
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		this.move(event);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.x = -1;
		this.y = -1;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		this.move(event);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	void move(MouseEvent event) {
		this.x = event.getX();
		this.y = event.getY();
	}
}
