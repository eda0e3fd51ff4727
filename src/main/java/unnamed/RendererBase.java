/*
 * Declares an abstract interface for renderers over surfaces: adding, removing and registering
 * listeners, sending events to targets, and reporting readiness, visibility and focus. It also
 * provides a static factory that builds a CanvasRenderer for an AWT canvas and screen state at the
 * given size and returns it as a Canvas3, wrapping any RuntimeException from construction.
 */
package unnamed;

import java.awt.Canvas;

public abstract class RendererBase extends Config {

	protected static final int BORDER_SIZE = 4;

	public abstract void addListener(Surface surface);

	public abstract void dispatchEvent(int id, Attachable target);

	public abstract boolean isReady();

	public abstract void notifyEvent(int id, Attachable target);

	public abstract void removeListener(Surface surface);

	public abstract void registerTarget(Surface surface);

	public abstract boolean isVisible();

	public abstract boolean isActive();

	public abstract boolean isEnabled();

	public abstract boolean isFocused();

	public static Canvas3 createRenderer(Canvas canvas, ScreenState state, int width, int height, byte guard) {
		try {
			return new CanvasRenderer(canvas, state, width, height);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder()
				.append("xr.t(")
				.append(')')
				.toString());
		}
	}

	RendererBase() {
		super();
	}
}
