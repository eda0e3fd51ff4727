package unnamed;

/** Hands out draw handles, reusing pooled ones (TileHandle.stack). */
public class TileHandleFactory {

	static TileHandle create(boolean shadowed, byte guard) {
		TileHandle handle;
		// The empty check and the pop share one lock, so two threads cannot both take the last
		// handle.
		synchronized (TileHandle.stack) {
			handle = TileHandle.stack.isEmpty() ? new TileHandle() : TileHandle.stack.pop();
		}
		// A reused handle keeps its old flag, so the flag is always set here.
		handle.shadowed = shadowed;
		return handle;
	}
}
