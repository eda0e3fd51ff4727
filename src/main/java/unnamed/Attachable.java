package unnamed;

/**
 * Something that can be attached: a colour target of a framebuffer (RenderbufferTarget), or a
 * timed handler with an attach/update/detach life cycle (FrameHandler). The life-cycle hooks do
 * nothing unless the attachable has a life cycle of its own.
 */
public interface Attachable {
	/**
	 * The hooks default to doing nothing, so attachables without a life cycle need not implement
	 * them.
	 */
	default void attach() {
	}

	default void detach() {
	}

	default void update() {
	}

	default void dispose() {
	}
}
