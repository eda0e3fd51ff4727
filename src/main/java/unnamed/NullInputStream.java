package unnamed;

import java.io.InputStream;

/** An input stream with no data: every read is at the end of the stream. */
public class NullInputStream extends InputStream {
	@Override
	public int read() {
		// The inherited bulk reads then also report end of stream; a zero-length read returns 0,
		// as InputStream specifies.
		return -1;
	}
}
