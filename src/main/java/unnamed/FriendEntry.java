package unnamed;

/**
 * An entry of the ignore list: the name shown and the one before a rename. Also writes the
 * client's display details into the login block.
 */
public class FriendEntry {

	String displayName;
	String formerName;

	/** The display mode (ClientReset.getDisplayMode) and the canvas width and height. */
	static void writeInfo(ByteStream buffer, byte guard) {
		// The reader expects this order: the mode as one byte, then width and height as shorts.
		buffer.writeByte(ClientReset.getDisplayMode(0), (byte) 0);
		buffer.writeShort(client.canvasWidth * -67236185, 0);
		buffer.writeShort(client.canvasHeight * 730944129, 0);
	}
}
