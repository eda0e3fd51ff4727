package unnamed;

/**
 * The marker handed to the interface setup, the model context players' models are built in, and
 * the cache of interface models a session reset empties.
 */
public class UiConstants {

	static Marker marker;

	static ModelContext provider = new ModelContext();

	/**
	 * Built once, with size 64, when the class loads.
	 */
	static ModelCache2 cache = new ModelCache2(64);
}
