package unnamed;

/**
 * The size of the client's drawing area. The height is stored encoded: read it as
 * height * -443327873.
 */
public class Display {
	static int width = client.canvasWidth * -67236185;
	/**
	 * Two multipliers are applied in a row. The class comment gives the factor that reads the
	 * height back.
	 */
	static int height = client.canvasHeight * 730944129 * 1506698623;
}
