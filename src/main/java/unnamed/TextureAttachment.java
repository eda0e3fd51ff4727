/*
 * Exposes one mip level of a TextureStorage as a framebuffer attachment, and every size getter
 * reports the texture's own width or height. The delete methods are empty because this adapter
 * creates no GL object of its own.
 */
package unnamed;

import jaggl.OpenGL;

public class TextureAttachment implements RenderBuffer {
	final TextureStorage texture;
	final int mipLevel;

	@Override
	public int getHeight() {
		return texture.getHeight();
	}

	@Override
	public void attachTo(int attachmentSlot) {
		// Binds level mipLevel of the texture, using its stored target and name, to the slot of
		// the bound framebuffer.
		OpenGL.glFramebufferTexture2DEXT(36160, attachmentSlot, texture.target, texture.name, mipLevel);
	}

	@Override
	public void deleteName() {
	}

	@Override
	public int getSurfaceHeight() {
		return texture.getHeight();
	}

	@Override
	public void attach(int slot) {
		OpenGL.glFramebufferTexture2DEXT(36160, slot, texture.target, texture.name, mipLevel);
	}

	@Override
	public int getWidth() {
		return texture.getWidth();
	}

	TextureAttachment(TextureStorage texture, int mipLevel) {
		this.mipLevel = mipLevel;
		this.texture = texture;
	}

	@Override
	public int getBufferHeight() {
		return texture.getHeight();
	}

	@Override
	public void deleteStorage() {
	}

	@Override
	public void deleteRenderbuffer() {
	}

	@Override
	public void deleteBuffer() {
	}

	@Override
	public int getBufferWidth() {
		return texture.getWidth();
	}
}
