package unnamed;

import jaclib.memory.heap.NativeHeap;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

import java.awt.Canvas;
import java.util.ArrayList;

/**
 * Stand-in for the shader GL toolkit, which is not rebuilt (its Java side is not in the first
 * commit). It runs on the jaggl stand-in: it keeps the state the GL classes of the first commit
 * read and write (bound program and framebuffer, texture units, buffer accounting), and deletes GL
 * names that finalizers hand it at the next frame, on the render thread. It draws nothing.
 */
public class GraphicsContext extends Canvas3 {
	final OpenGL gl;
	final Canvas canvas;
	final long handle;
	final ByteStore store;
	final int samples;
	final NativeHeap heap = new NativeHeap();
	final ArrayList<int[]> pendingDeletes = new ArrayList<int[]>();

	ShaderProgram2 boundProgram;
	FramebufferBase boundFramebuffer;
	Texture defaultTexture;
	int textureUnitCount;
	int activeTexture;
	boolean vboSupported;
	/** Bytes of GL buffer storage in use. */
	int memoryUsed;
	int viewportWidth;
	int viewportHeight;

	GraphicsContext(OpenGL gl, Canvas canvas, long handle, ScreenState source, ByteStore store, int samples) {
		super(source);
		this.gl = gl;
		this.canvas = canvas;
		this.handle = handle;
		this.store = store;
		this.samples = samples;
	}

	/** Sets the context up: limits, the default texture, the canvas's surface. */
	void setup() {
		this.vboSupported = true;
		this.textureUnitCount = 4;
		// GL_TEXTURE_2D (3553) name 0 is GL's own default texture.
		this.defaultTexture = new GlTexture(3553, 0);
		this.addCanvas(this.canvas, this.canvas.getWidth(), this.canvas.getHeight(), (short) 0);
		this.setCanvas(this.canvas, 0);
		this.setViewportSize(this.canvas.getWidth(), this.canvas.getHeight());
	}

	/** The GLSL source of the named shader; the stand-in has an empty main for every name. */
	byte[] loadShaderSource(String name) {
		return ("// " + name + "\nvoid main() {\n}\n").getBytes();
	}

	void setActiveTexture(int unit) {
		if (unit != this.activeTexture) {
			this.activeTexture = unit;
			OpenGL.glActiveTexture(33984 + unit);
		}
	}

	void bindTexture(Texture texture) {
		GlTexture gl = (GlTexture) (texture == null ? this.defaultTexture : texture);
		OpenGL.glBindTexture(gl.target, gl.id);
	}

	FramebufferBase getBoundFramebuffer(int guard) {
		return this.boundFramebuffer;
	}

	void setViewportSize(int width, int height) {
		this.viewportWidth = width;
		this.viewportHeight = height;
	}

	NativeHeapBuffer allocateHeap(int size, boolean clear) {
		return this.heap.allocate(size, clear);
	}

	/** GL internal format of a renderbuffer of the texel layout: the layout's own GL format. */
	static int storageFormat(Tier tier, PixelFormat format) {
		return tier.format;
	}

	// Deletions are queued (finalizers call these) and done by flushDeletes.
	void deleteProgram(int program) {
		this.queueDelete(0, program, 0);
	}

	void deleteShader(int shader) {
		this.queueDelete(1, shader, 0);
	}

	void freeFramebuffer(int framebuffer) {
		this.queueDelete(2, framebuffer, 0);
	}

	void releaseRenderbufferName(int renderbuffer, int bytes) {
		this.queueDelete(3, renderbuffer, bytes);
	}

	void releaseGlBuffer(int buffer, int bytes) {
		this.queueDelete(4, buffer, bytes);
	}

	void queueDelete(int kind, int name, int bytes) {
		synchronized (this.pendingDeletes) {
			this.pendingDeletes.add(new int[] {kind, name, bytes});
		}
	}

	/** Deletes the queued names and takes their bytes off memoryUsed. */
	void flushDeletes() {
		synchronized (this.pendingDeletes) {
			for (int[] delete : this.pendingDeletes) {
				int[] names = {delete[1]};
				if (delete[0] == 0) {
					OpenGL.glDeleteProgram(delete[1]);
				} else if (delete[0] == 1) {
					OpenGL.glDeleteShader(delete[1]);
				} else if (delete[0] == 3) {
					OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
				}
				this.memoryUsed -= delete[2];
			}
			this.pendingDeletes.clear();
		}
	}

	/** A frame starts: the names finalizers handed over since the last one are deleted. */
	@Override
	void begin() {
		super.begin();
		this.flushDeletes();
	}

	@Override
	DrawSurface createDrawSurface(Canvas canvas, int width, int height) {
		return new DrawSurface(width, height) {
		};
	}

	@Override
	DrawSurface newDrawSurface(Canvas canvas, int width, int height) {
		return this.createDrawSurface(canvas, width, height);
	}

	@Override
	void resizeSurface(int width, int height) {
		this.getActiveSurface(0).width = width;
		this.getActiveSurface(0).height = height;
		this.setViewportSize(width, height);
	}

	@Override
	void setSurfaceSize(int width, int height) {
		this.resizeSurface(width, height);
	}

	@Override
	void updateSurfaceSize(int width, int height) {
		this.resizeSurface(width, height);
	}

	@Override
	void destroy() {
		this.flushDeletes();
	}

	@Override
	void release() {
		this.destroy();
	}

	@Override
	void disposeNative() {
		this.destroy();
	}

	@Override
	void freeNative() {
		this.destroy();
	}

	@Override
	void releaseNative() {
		this.destroy();
	}

	@Override
	void CA(int x, int y, int width, int height, int colour) {
	}

	@Override
	void fv(int x, int y, int width, int height, int colour) {
	}

	@Override
	void fo(int x, int y, int width, int height, int colour) {
	}

	@Override
	void setFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	void setOrthoFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	void setPerspectiveFrustum(float left, float right, float bottom, float top, float near, float far) {
	}

	@Override
	public Sprite createSpriteFromImage(PixelBase image, boolean retain) {
		Sprite sprite = new PlainSprite(image.getPixels(false), image.getWidth(), image.getHeight());
		sprite.setOffsets(image.getOffsetLeft(), image.getTopOffset(), image.getOffsetRight(), image.getBottomOffset());
		return sprite;
	}

	@Override
	public void drawShape(int x, int y, int width, int height, int colour, int mode) {
	}

	@Override
	public void drawRectOutline(int x, int y, int width, int height, int colour, int mode) {
	}

	@Override
	public TextRenderer buildTextModel(FontMetrics metrics, IndexedSprite[] glyphs, boolean shadowed) {
		return new PlainFont(this, metrics);
	}
}
