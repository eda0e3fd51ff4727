package unnamed;

import java.awt.Desktop;
import java.net.URI;

/** The bytes of one file of an archive (ArchiveLoader2.loadArchive). */
public class ByteResource {
	final byte[] data;

	ByteResource(byte[] data) {
		this.data = data;
	}

	/**
	 * Opens a web address for a client script: url in the window target names (a new window when
	 * newWindow is set, as a browser would be asked). Without a desktop browser nothing opens.
	 */
	static void submit(String url, String target, String features, boolean newWindow, boolean secure, short guard) {
		try {
			// Checking support first keeps a headless or browserless system from throwing on
			// getDesktop or browse.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			}
		} catch (Exception e) {
			ErrorWrapper.report("open " + url, e, (byte) 0);
		}
	}
}
