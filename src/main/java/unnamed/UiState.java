package unnamed;

/** The hit records (HitRecord) of the map entries drawn this frame, for mouse picking. */
public class UiState {
	/**
	 * Filled while each frame is drawn and read when the mouse picks an entry.
	 */
	static LinkedQueue hitRecords = new LinkedQueue();
}
