package unnamed;

/** The loading-screen elements' resources: the session archive and the shared loader's. */
public class MenuHandler {
	final Archive sessionArchive;
	final Archive loaderArchive;

	MenuHandler(Archive sessionArchive, Archive loaderArchive) {
		this.sessionArchive = sessionArchive;
		this.loaderArchive = loaderArchive;
	}
}
