package unnamed;

/** Archives read by marker models (CacheUtil) and the settings record sent at login (DataStore). */
public class Archives {
	static Archive models;
	static ArchiveHolder archive;
}
