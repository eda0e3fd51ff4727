package unnamed;

/** The scripted camera's target tile x (read as value * 772597: Window reads it pre-multiplied by 512). */
public class CameraTileX {

	static int value;
}
