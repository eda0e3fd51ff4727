package unnamed;

/** The appearance a cutscene gives the players it places, and the camera transitions' sound requests. */
public class Constants {
	static EquipState defaultAppearance;

	/** Opens the sound request of a camera transition: as a region update's, with the flag set. */
	static Request createRequest(int id, int duration, int delay, int x, int y, int guard) {
		// Mind the argument order: x comes before the flag, y after it.
		return ShaderDefine.createRequest(id, duration, delay, x, true, y, guard);
	}
}
