package unnamed;

/**
 * A definition loader the component model builders are handed (see ModelOverrides); it keeps the
 * archives it reads from. Also holds the width of the game canvas (read as canvasWidth * 179844807;
 * other files read the same field as level, width or minSize).
 */
public class Map2 {
	static int canvasWidth;

	final Archive configArchive;
	final Archive dataArchive;
	final Archive modelArchive;

	Map2(LoadContext context, AccentMode region, Archive configArchive, Archive dataArchive, Archive modelArchive) {
		this.configArchive = configArchive;
		this.dataArchive = dataArchive;
		this.modelArchive = modelArchive;
	}
}
