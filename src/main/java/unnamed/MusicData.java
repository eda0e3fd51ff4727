package unnamed;

/** The music archive (set by EntryGroup.initCaches). */
public class MusicData {
	static Archive archive;
}
