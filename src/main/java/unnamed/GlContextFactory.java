/*
 * Creates a GL-backed Canvas3 for an AWT canvas: it checks support, loads the jaggl native
 * library, prepares the window, initialises OpenGL with the requested sample count and wraps the
 * handle in a set-up GraphicsContext.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

public class GlContextFactory {
	GlContextFactory() throws Throwable {
		throw new Error();
	}

	public static Canvas3 createContext(Canvas canvas, ScreenState screenState, ByteStore byteStore, int samples) {
		try {
			if (!Capabilities.isSupported()) {
				throw new RuntimeException("");
			}

			if (!NativeLoader.getInstance(-76575010).load("jaggl", 1001082898)) {
				throw new RuntimeException("");
			}

			ClientWindow.initialize(canvas, 181439731);

			OpenGL gl = new OpenGL();
			long context = gl.init(canvas, 8, 8, 8, 24, 0, samples);

			// A zero handle means init failed.
			if (context != 0L) {
				GraphicsContext ctx = new GraphicsContext(gl, canvas, context, screenState, byteStore, samples);
				ctx.setup();

				return ctx;
			}
			else {
				throw new RuntimeException("");
			}
		}
		catch (RuntimeException re) {
			throw re;
		}
		catch (Throwable t) {
			throw new RuntimeException("");
		}
	}
}
