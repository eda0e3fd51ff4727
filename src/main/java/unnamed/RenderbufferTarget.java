/*
 * Owns one GL renderbuffer that serves as a framebuffer attachment. The constructor generates a
 * name, binds it and allocates width-by-height storage in the format GraphicsContext.storageFormat
 * picks from tier and format. Teardown has two routes: the delete methods free the name with
 * glDeleteRenderbuffersEXT, while the release methods and finalize hand it to the owning context
 * with a size computed from width, height, format and tier. Each route zeroes renderbufferName, so
 * the first call frees it and later calls do nothing.
 */
package unnamed;

import jaggl.OpenGL;

public class RenderbufferTarget implements Attachable, Surface, RenderBuffer {
	final int height;
	final int width;
	final PixelFormat format;
	final Tier tier;
	final GraphicsContext owner;
	int renderbufferName;

	void releaseOnFinalizeR() throws Throwable {
		releaseGl();
		super.finalize();
	}

	RenderbufferTarget(GraphicsContext owner, Tier tier, PixelFormat format, int width, int height) {
		this.tier = tier;
		this.format = format;
		this.width = width;
		this.height = height;
		this.owner = owner;

		// Leaves the new renderbuffer bound, since storage is allocated through the binding rather
		// than through the name.
		int[] name = new int[1];
		OpenGL.glGenRenderbuffersEXT(1, name, 0);
		renderbufferName = name[0];
		OpenGL.glBindRenderbufferEXT(36161, renderbufferName);
		OpenGL.glRenderbufferStorageEXT(36161, GraphicsContext.storageFormat(this.tier, this.format), width, height);
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void attach(int slot) {
		OpenGL.glFramebufferRenderbufferEXT(36160, slot, 36161, renderbufferName);
	}

	@Override
	public void deleteName() {
		if (renderbufferName > 0) {
			int[] names = new int[1];
			names[0] = renderbufferName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			renderbufferName = 0;
		}
	}

	@Override
	public void attachTo(int slot) {
		OpenGL.glFramebufferRenderbufferEXT(36160, slot, 36161, renderbufferName);
	}

	void releaseRenderbuffer() {
		if (renderbufferName > 0) {
			// For a 256 by 128 target the size starts at 32768 and is then scaled by the format
			// and tier factors.
			owner.releaseRenderbufferName(renderbufferName, width * height * (format.bytesPerPixel * -1179096105) * (tier.rows * 130803693));
			renderbufferName = 0;
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getBufferWidth() {
		return width;
	}

	@Override
	public int getBufferHeight() {
		return height;
	}

	@Override
	public int getSurfaceHeight() {
		return height;
	}

	@Override
	public void deleteRenderbuffer() {
		if (renderbufferName > 0) {
			int[] names = new int[1];
			names[0] = renderbufferName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			renderbufferName = 0;
		}
	}

	void releaseGl() {
		if (renderbufferName > 0) {
			owner.releaseRenderbufferName(renderbufferName, width * height * (format.bytesPerPixel * -1179096105) * (tier.rows * 130803693));
			renderbufferName = 0;
		}
	}

	void releaseOnFinalizeZ() throws Throwable {
		releaseGl();
		super.finalize();
	}

	void releaseOnFinalizeH() throws Throwable {
		releaseGl();
		super.finalize();
	}

	@Override
	protected void finalize() throws Throwable {
		// On garbage collection a name that is still live goes to the owner instead of being
		// deleted here.
		releaseGl();
		super.finalize();
	}

	@Override
	public void deleteStorage() {
		if (renderbufferName > 0) {
			int[] names = new int[1];
			names[0] = renderbufferName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			renderbufferName = 0;
		}
	}

	void releaseBacking() {
		if (renderbufferName > 0) {
			owner.releaseRenderbufferName(renderbufferName, width * height * (format.bytesPerPixel * -1179096105) * (tier.rows * 130803693));
			renderbufferName = 0;
		}
	}

	@Override
	public void deleteBuffer() {
		if (renderbufferName > 0) {
			int[] names = new int[1];
			names[0] = renderbufferName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			renderbufferName = 0;
		}
	}

	void releaseStorage() {
		if (renderbufferName > 0) {
			owner.releaseRenderbufferName(renderbufferName, width * height * (format.bytesPerPixel * -1179096105) * (tier.rows * 130803693));
			renderbufferName = 0;
		}
	}
}
