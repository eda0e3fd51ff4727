package unnamed;

/**
 * A definition loader the component model builders are handed (see ModelOverrides); it keeps the
 * archives it reads from.
 */
public class Map2 {
	final Archive configArchive;
	final Archive dataArchive;
	final Archive modelArchive;

	Map2(LoadContext context, AccentMode region, Archive configArchive, Archive dataArchive, Archive modelArchive) {
		this.configArchive = configArchive;
		this.dataArchive = dataArchive;
		this.modelArchive = modelArchive;
	}
}
