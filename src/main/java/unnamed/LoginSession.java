package unnamed;

/**
 * What the loading screen plays and draws on: the audio output, the frame budget in milliseconds
 * and the size of the drawing area (height as Display keeps it, encoded). Ready once there is an
 * area to draw on.
 */
public class LoginSession {
	final AbstractMixer audio;
	final int budget;
	final int width;
	final int height;

	LoginSession(AbstractMixer audio, int budget, int width, int height) {
		this.audio = audio;
		this.budget = budget;
		this.width = width;
		// Stored multiplied by -443327873, the factor MenuInput multiplies Display.height by.
		this.height = height * -443327873;
	}

	/**
	 * Ready needs a positive width and a positive stored height.
	 */
	boolean isReady(int guard) {
		return this.width > 0 && this.height > 0;
	}
}
