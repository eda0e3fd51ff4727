/*
 * Manages one OpenGL framebuffer object and its renderbuffer attachments: four colour slots and
 * one depth slot. Each setter checks the new buffer against the shared size and records it in
 * attachedMask. If the context reports this object as its bound framebuffer, the setter attaches
 * the buffer at once; otherwise it sets the slot's bit in dirtyMask. The flush overrides bind
 * framebufferId, replay every dirty slot and clear dirtyMask before handing on to the parent. The
 * unbind overrides return to framebuffer 0, and the release overrides give framebufferId back to
 * the context once and then zero it. Several groups of methods share identical bodies under
 * different names.
 */
package unnamed;

import jaggl.OpenGL;

public class FramebufferTarget extends FramebufferBase {
    /**
     * Slots changed while this object was not the bound framebuffer: bits 0-3 for colour indexes,
     * DEPTH_FLAG for depth. A flush replays each set bit and then resets the mask to 0.
     */
    int dirtyMask;
    /**
     * Answers whether this object is the bound framebuffer, and takes back framebufferId when it
     * is released.
     */
    final GraphicsContext context;
    // Mask bit of the depth attachment; colour attachments use bits 0-3.
    static final int DEPTH_FLAG = 16;
    /**
     * Width shared by every attachment; set by the first attach into an empty target and reset to
     * 0 once attachedMask returns to 0.
     */
    int width;
    /**
     * Indexed by attachment number 0-3; the GL attachment point for index i is 36064 + i.
     */
    final RenderBuffer[] colorAttachments = new RenderBuffer[4];
    /**
     * Bits of the slots that currently hold a buffer, in the same layout as dirtyMask. Zero means
     * no size is fixed yet, so the next attachment defines width and height.
     */
    int attachedMask;
    /**
     * Height shared by every attachment, under the same set and reset rules as width.
     */
    int height;
    /**
     * Name from glGenFramebuffersEXT; 0 marks it as already released, which turns repeated release
     * calls into no-ops.
     */
    int framebufferId;
    RenderBuffer depthAttachment;

    /**
     * Binding name 0 detaches this object, so later GL calls act on the default framebuffer; the
     * result is always true.
     */
    @Override
    boolean bindDefault() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    /**
     * Returns the shared attachment width, 0 while nothing is attached.
     */
    @Override
    public int getWidth() {
        return this.width;
    }

    /**
     * Same unbind as bindDefault.
     */
    @Override
    boolean bindDefaultRead() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    @Override
    public void setColorAttachment(int index, Attachable target) {
        // Example: index 2 gives bit 4 (binary 100), the same bit used in attachedMask and
        // dirtyMask. Index must be 0-3 to fit colorAttachments.
        int bit = 1 << index;
        RenderBuffer buffer = (RenderBuffer) target;
        if (target != null) {
            // The first buffer fixes the size; every later one must match it exactly in width and
            // surface height, or a RuntimeException is thrown before any field changes.
            if (this.attachedMask != 0) {
                if (this.width != buffer.getWidth() || this.height != buffer.getSurfaceHeight()) {
                    throw new RuntimeException();
                }
            } else {
                this.height = buffer.getSurfaceHeight();
                this.width = buffer.getWidth();
                // onSizeChanged runs only when the size goes from unset to set, not on later
                // attachments of matching size.
                this.onSizeChanged();
            }

            this.attachedMask |= bit;
            this.colorAttachments[index] = buffer;
        } else {
            // Detaching clears the slot's bit; when it was the last one the size resets to 0, so a
            // buffer of any size can be attached next. With attachedMask 0b10001, detaching index
            // 0 leaves 0b10000, and the depth buffer still holds the size.
            this.attachedMask &= ~bit;
            this.colorAttachments[index] = null;
            if (this.attachedMask == 0) {
                this.height = 0;
                this.width = 0;
            }
        }

        // When the context has this object bound, the GL attachment is updated now; otherwise only
        // the dirty bit is set, and the next flush applies it.
        if (this == this.context.getBoundFramebuffer(1098873724)) {
            this.bindColorAttachment(index);
        } else {
            this.dirtyMask |= bit;
        }

    }

    /**
     * Queries whichever framebuffer is bound at call time, not framebufferId itself, and is true
     * only when the status equals 36053.
     */
    @Override
    public boolean isComplete() {
        return OpenGL.glCheckFramebufferStatusEXT(36160) == 36053;
    }

    void bindColorAttachment(int index) {
        RenderBuffer buffer = this.colorAttachments[index];
        if (buffer == null) {
            // An empty slot is still written, with renderbuffer name 0, so a buffer removed
            // earlier is detached from the GL object too.
            OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
        } else {
            // The buffer attaches itself at point 36064 + index; for index 3 that is 36067.
            buffer.attachTo(36064 + index);
        }

    }

    void bindDepthAttachment() {
        // Same pattern as the colour slots: a null depthAttachment writes name 0 at point 36096,
        // otherwise the buffer attaches itself there.
        if (this.depthAttachment == null) {
            OpenGL.glFramebufferRenderbufferEXT(36160, 36096, 36161, 0);
        } else {
            this.depthAttachment.attachTo(36096);
        }

    }

    /**
     * Same unbind as bindDefault.
     */
    @Override
    boolean bindDefaultDraw() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    @Override
    boolean flushAll() {
        // framebufferId must be bound first, because the attach calls that follow change whichever
        // framebuffer is bound.
        OpenGL.glBindFramebufferEXT(36160, this.framebufferId);

        int index;
        // Only slots whose dirty bit is set are re-attached; with dirtyMask 0b10010, index 1 and
        // then the depth slot are rewritten.
        for (index = 0; index < 4; ++index) {
            if ((this.dirtyMask & 1 << index) != 0) {
                this.bindColorAttachment(index);
            }
        }

        if ((this.dirtyMask & 16) != 0) {
            this.bindDepthAttachment();
        }

        // The mask is cleared before the parent's flushAll runs, so a later flush replays nothing
        // unless a setter marks a slot again; the result is the parent's.
        this.dirtyMask = 0;
        return super.flushAll();
    }

    /**
     * Same unbind as bindDefault.
     */
    @Override
    boolean bindDefaultTarget() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    @Override
    public void releaseFramebuffer() {
        // Frees the name through the context only while it is non-zero; later calls see 0 and do
        // nothing.
        if (this.framebufferId != 0) {
            this.context.freeFramebuffer(this.framebufferId);
            this.framebufferId = 0;
        }

    }

    /**
     * Releases the GL name if the object is collected without an explicit release.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.releaseFramebuffer();
    }

    /**
     * Returns the shared height; the other height getters below return the same field.
     */
    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getAttachmentHeight() {
        return this.height;
    }

    @Override
    public int getDrawHeight() {
        return this.height;
    }

    @Override
    public int getBufferHeight() {
        return this.height;
    }

    /**
     * Same status test as isComplete.
     */
    @Override
    public boolean isFramebufferComplete() {
        return OpenGL.glCheckFramebufferStatusEXT(36160) == 36053;
    }

    /**
     * Mirrors setColorAttachment for the depth slot, using DEPTH_FLAG as its bit. The same size
     * rule applies, so depth and colour buffers must all share one size.
     */
    @Override
    public void setDepthAttachment(Surface target) {
        RenderBuffer buffer = (RenderBuffer) target;
        if (target != null) {
            if (this.attachedMask != 0) {
                if (this.width != buffer.getWidth() || this.height != buffer.getSurfaceHeight()) {
                    throw new RuntimeException();
                }
            } else {
                this.height = buffer.getSurfaceHeight();
                this.width = buffer.getWidth();
                this.onSizeChanged();
            }

            this.attachedMask |= 16;
            this.depthAttachment = buffer;
        } else {
            // -17 is ~16, so only the depth bit is cleared: 0b10011 becomes 0b00011.
            this.attachedMask &= -17;
            this.depthAttachment = null;
            if (this.attachedMask == 0) {
                this.height = 0;
                this.width = 0;
            }
        }

        if (this == this.context.getBoundFramebuffer(-1249611362)) {
            this.bindDepthAttachment();
        } else {
            this.dirtyMask |= 16;
        }

    }

    /**
     * Same body as setDepthAttachment.
     */
    @Override
    public void setDepthTarget(Surface target) {
        RenderBuffer buffer = (RenderBuffer) target;
        if (target != null) {
            if (this.attachedMask != 0) {
                if (this.width != buffer.getWidth() || this.height != buffer.getSurfaceHeight()) {
                    throw new RuntimeException();
                }
            } else {
                this.height = buffer.getSurfaceHeight();
                this.width = buffer.getWidth();
                this.onSizeChanged();
            }

            this.attachedMask |= 16;
            this.depthAttachment = buffer;
        } else {
            this.attachedMask &= -17;
            this.depthAttachment = null;
            if (this.attachedMask == 0) {
                this.height = 0;
                this.width = 0;
            }
        }

        if (this == this.context.getBoundFramebuffer(-51194600)) {
            this.bindDepthAttachment();
        } else {
            this.dirtyMask |= 16;
        }

    }

    FramebufferTarget(GraphicsContext context) {
        super(context);
        int[] ids = new int[1];
        this.context = context;
        // glGenFramebuffersEXT writes one new name into ids[0]; the object is not bound here, so
        // setters defer their attachments until it is bound or flushed.
        OpenGL.glGenFramebuffersEXT(1, ids, 0);
        this.framebufferId = ids[0];
    }

    /**
     * Same body as setDepthAttachment.
     */
    @Override
    public void setDepthBuffer(Surface target) {
        RenderBuffer buffer = (RenderBuffer) target;
        if (target != null) {
            if (this.attachedMask != 0) {
                if (this.width != buffer.getWidth() || this.height != buffer.getSurfaceHeight()) {
                    throw new RuntimeException();
                }
            } else {
                this.height = buffer.getSurfaceHeight();
                this.width = buffer.getWidth();
                this.onSizeChanged();
            }

            this.attachedMask |= 16;
            this.depthAttachment = buffer;
        } else {
            this.attachedMask &= -17;
            this.depthAttachment = null;
            if (this.attachedMask == 0) {
                this.height = 0;
                this.width = 0;
            }
        }

        if (this == this.context.getBoundFramebuffer(130536617)) {
            this.bindDepthAttachment();
        } else {
            this.dirtyMask |= 16;
        }

    }

    /**
     * Same status test as isComplete.
     */
    @Override
    public boolean isStatusOk() {
        return OpenGL.glCheckFramebufferStatusEXT(36160) == 36053;
    }

    /**
     * Same status test as isComplete.
     */
    @Override
    public boolean isFramebufferReady() {
        return OpenGL.glCheckFramebufferStatusEXT(36160) == 36053;
    }

    /**
     * Same steps as flushAll, including the hand-off to the parent's flushAll.
     */
    @Override
    boolean flushDirty() {
        OpenGL.glBindFramebufferEXT(36160, this.framebufferId);

        int index;
        for (index = 0; index < 4; ++index) {
            if ((this.dirtyMask & 1 << index) != 0) {
                this.bindColorAttachment(index);
            }
        }

        if ((this.dirtyMask & 16) != 0) {
            this.bindDepthAttachment();
        }

        this.dirtyMask = 0;
        return super.flushAll();
    }

    /**
     * Same steps as flushAll.
     */
    @Override
    boolean flushPending() {
        OpenGL.glBindFramebufferEXT(36160, this.framebufferId);

        int index;
        for (index = 0; index < 4; ++index) {
            if ((this.dirtyMask & 1 << index) != 0) {
                this.bindColorAttachment(index);
            }
        }

        if ((this.dirtyMask & 16) != 0) {
            this.bindDepthAttachment();
        }

        this.dirtyMask = 0;
        return super.flushAll();
    }

    /**
     * Same status test as isComplete.
     */
    @Override
    public boolean isFramebufferValid() {
        return OpenGL.glCheckFramebufferStatusEXT(36160) == 36053;
    }

    /**
     * Same once-only release as releaseFramebuffer.
     */
    @Override
    public void deleteFramebuffer() {
        if (this.framebufferId != 0) {
            this.context.freeFramebuffer(this.framebufferId);
            this.framebufferId = 0;
        }

    }

    /**
     * Same once-only release as releaseFramebuffer.
     */
    @Override
    public void destroy() {
        if (this.framebufferId != 0) {
            this.context.freeFramebuffer(this.framebufferId);
            this.framebufferId = 0;
        }

    }

    @Override
    public int getSurfaceHeight() {
        return this.height;
    }

    /**
     * Runs the parent finalizer and then releases the framebuffer, as finalize does.
     */
    void finalizeResources() throws Throwable {
        super.finalize();
        this.releaseFramebuffer();
    }

    /**
     * Same body as setColorAttachment, including the size check and the deferred attach.
     */
    @Override
    public void setColorTarget(int index, Attachable target) {
        int bit = 1 << index;
        RenderBuffer buffer = (RenderBuffer) target;
        if (target != null) {
            if (this.attachedMask != 0) {
                if (this.width != buffer.getWidth() || this.height != buffer.getSurfaceHeight()) {
                    throw new RuntimeException();
                }
            } else {
                this.height = buffer.getSurfaceHeight();
                this.width = buffer.getWidth();
                this.onSizeChanged();
            }

            this.attachedMask |= bit;
            this.colorAttachments[index] = buffer;
        } else {
            this.attachedMask &= ~bit;
            this.colorAttachments[index] = null;
            if (this.attachedMask == 0) {
                this.height = 0;
                this.width = 0;
            }
        }

        if (this == this.context.getBoundFramebuffer(-514240336)) {
            this.bindColorAttachment(index);
        } else {
            this.dirtyMask |= bit;
        }

    }

    /**
     * Same unbind as bindDefault.
     */
    @Override
    boolean bindDefaultFramebuffer() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    /**
     * Same steps as finalize.
     */
    void releaseOnFinalize() throws Throwable {
        super.finalize();
        this.releaseFramebuffer();
    }

    /**
     * Same once-only release as releaseFramebuffer.
     */
    @Override
    public void dispose() {
        if (this.framebufferId != 0) {
            this.context.freeFramebuffer(this.framebufferId);
            this.framebufferId = 0;
        }

    }

    /**
     * Same unbind as bindDefault.
     */
    @Override
    boolean bindDefaultBuffer() {
        OpenGL.glBindFramebufferEXT(36160, 0);
        return true;
    }

    /**
     * Same steps as finalize.
     */
    void cleanupResources() throws Throwable {
        super.finalize();
        this.releaseFramebuffer();
    }

    /**
     * Returns the shared width, 0 while nothing is attached.
     */
    @Override
    public int getSurfaceWidth() {
        return this.width;
    }

    /**
     * Same steps as flushAll.
     */
    @Override
    boolean flushBuffers() {
        OpenGL.glBindFramebufferEXT(36160, this.framebufferId);

        int index;
        for (index = 0; index < 4; ++index) {
            if ((this.dirtyMask & 1 << index) != 0) {
                this.bindColorAttachment(index);
            }
        }

        if ((this.dirtyMask & 16) != 0) {
            this.bindDepthAttachment();
        }

        this.dirtyMask = 0;
        return super.flushAll();
    }

    /**
     * Same as bindColorAttachment.
     */
    void attachColorBuffer(int index) {
        RenderBuffer buffer = this.colorAttachments[index];
        if (buffer == null) {
            OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
        } else {
            buffer.attachTo(36064 + index);
        }

    }

    /**
     * Same as bindDepthAttachment.
     */
    void attachDepthBuffer() {
        if (this.depthAttachment == null) {
            OpenGL.glFramebufferRenderbufferEXT(36160, 36096, 36161, 0);
        } else {
            this.depthAttachment.attachTo(36096);
        }

    }
}
