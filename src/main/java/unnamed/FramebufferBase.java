package unnamed;

/**
 * Base of the GL toolkit's framebuffers. flushAll makes the framebuffer the context's bound one
 * (a subclass binds it and sends its pending attachments first); a size change of the bound
 * framebuffer resets the context's viewport to the new size.
 */
public abstract class FramebufferBase {
	/**
	 * The context whose bound-framebuffer field and viewport this framebuffer updates.
	 */
	final GraphicsContext owner;

	FramebufferBase(GraphicsContext owner) {
		this.owner = owner;
	}

	/**
	 * Always reports success and only records this framebuffer as the context's bound one. A
	 * subclass's binding and attachment sends decide the real result.
	 */
	boolean flushAll() {
		this.owner.boundFramebuffer = this;
		return true;
	}

	/**
	 * Only the bound framebuffer moves the viewport. A size change of any other framebuffer leaves
	 * the viewport as it is.
	 */
	void onSizeChanged() {
		if (this.owner.boundFramebuffer == this) {
			this.owner.setViewportSize(this.getWidth(), this.getHeight());
		}
	}

	abstract boolean bindDefault();

	abstract boolean bindDefaultRead();

	abstract boolean bindDefaultDraw();

	abstract boolean bindDefaultTarget();

	abstract boolean bindDefaultFramebuffer();

	abstract boolean bindDefaultBuffer();

	abstract boolean flushDirty();

	abstract boolean flushPending();

	abstract boolean flushBuffers();

	public abstract int getWidth();

	public abstract int getSurfaceWidth();

	public abstract int getHeight();

	public abstract int getAttachmentHeight();

	public abstract int getDrawHeight();

	public abstract int getBufferHeight();

	public abstract int getSurfaceHeight();

	public abstract void setColorAttachment(int index, Attachable target);

	public abstract void setColorTarget(int index, Attachable target);

	public abstract void setDepthAttachment(Surface target);

	public abstract void setDepthTarget(Surface target);

	public abstract void setDepthBuffer(Surface target);

	public abstract boolean isComplete();

	public abstract boolean isFramebufferComplete();

	public abstract boolean isFramebufferReady();

	public abstract boolean isFramebufferValid();

	public abstract boolean isStatusOk();

	public abstract void releaseFramebuffer();

	public abstract void deleteFramebuffer();

	public abstract void destroy();

	public abstract void dispose();
}
