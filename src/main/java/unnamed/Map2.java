package unnamed;

/**
 * A definition loader the component model builders are handed (see ModelOverrides).
 */
public class Map2 {
	/**
	 * None of the arguments is kept, so the loader holds no state.
	 */
	Map2(LoadContext context, AccentMode region, Archive configArchive, Archive dataArchive, Archive modelArchive) {
	}
}
