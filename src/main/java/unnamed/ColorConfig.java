package unnamed;

/**
 * The menu's highlight colour (read as highlightColor * 1218069541), the scripted camera's turn
 * speed in thousandths a frame (read as rotationSpeed * -875002065), a counter the logout
 * reset zeroes, and the request type a script's unknown type id falls back to.
 */
public class ColorConfig {

	/**
	 * White (0xffffff) stored encoded; reading it with 1218069541 gives back 0xffffff.
	 */
	static int highlightColor = 0xffffff * 1173108653;

	static int rotationSpeed;

	static int count;

	static RequestTypes fallback = RequestTypes.INT;
}
