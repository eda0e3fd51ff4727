package unnamed;

/** The scripted camera's target tile z (Window reads it pre-multiplied by 512, as value * 589419008). */
public class CameraTileZ {

	static int value;
}
