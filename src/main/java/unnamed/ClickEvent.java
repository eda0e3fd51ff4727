package unnamed;

/**
 * A mouse click queued in client.inputEvents for the right-click menu (GameStateUpdater.updateInterface
 * peeks at it): where it was (readInt the x, peekInt the y) and which binding's button it was
 * (getState: 1 the left button, 2 the right one, as ConfigReader's bindings name them). An input
 * event has no byte stream behind it: ByteSource's stream operations are refused.
 */
public class ClickEvent extends ByteSource {
	/**
	 * x, y and button come back through the ByteSource reads: readInt, peekInt and getState.
	 */
	final int x;
	final int y;
	final int button;

	ClickEvent(int x, int y, int button) {
		this.x = x;
		this.y = y;
		this.button = button;
	}

	@Override
	public int readInt(int index) {
		return this.x;
	}

	@Override
	public int peekInt(int index) {
		return this.y;
	}

	@Override
	public int getState() {
		return this.button;
	}

	@Override
	public int readAhead(int count) {
		// Every stream operation throws, so code must tell input events apart before treating one
		// as a stream.
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public long readLong(int index) {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public void seekTo(int position) {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int available() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int getCapacity() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public long getTimestamp() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int getCount() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public void flush() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public void reset() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int getPosition() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int getLimit() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public long getChecksum() {
		throw new UnsupportedOperationException("input event");
	}

	@Override
	public int readFlag(int index) {
		throw new UnsupportedOperationException("input event");
	}

	/**
	 * Even close throws; a caller that closes every ByteSource has to skip input events.
	 */
	@Override
	public void close() {
		throw new UnsupportedOperationException("input event");
	}
}
