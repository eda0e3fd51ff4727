package unnamed;

/**
 * A part of the client that has to be loaded before it starts (a native library, an archive, a
 * named file), with its share of the load. GraphicsLoader registers what each one waits on and
 * sums their statuses, weighted, into the load percentage.
 */
public class Subsystem {
	/** What a subsystem waits on (a subclass: NamedResource, ArchiveResource, ...): reports its readiness 0..100. */
	abstract static class Resource {
		/**
		 * A status of 100 means the resource is fully ready.
		 */
		abstract int getStatus(int guard);
	}

	/**
	 * Weights are relative shares of the load; all of them together add up to 67.
	 */
	static final Subsystem jaclib = new Subsystem(1);
	static final Subsystem jaggl = new Subsystem(2);
	static final Subsystem jagdx = new Subsystem(2);
	static final Subsystem sw3d = new Subsystem(2);
	static final Subsystem hw3d = new Subsystem(2);
	static final Subsystem pridalix = new Subsystem(2);
	static final Subsystem archiveStore = new Subsystem(1);
	static final Subsystem config = new Subsystem(3);
	static final Subsystem cache = new Subsystem(3);
	static final Subsystem models = new Subsystem(6);
	static final Subsystem sprites = new Subsystem(4);
	static final Subsystem rawFiles = new Subsystem(3);
	static final Subsystem statistics = new Subsystem(2);
	static final Subsystem players = new Subsystem(3);
	static final Subsystem archive2 = new Subsystem(2);
	static final Subsystem headers = new Subsystem(2);
	static final Subsystem groups = new Subsystem(3);
	static final Subsystem indexes = new Subsystem(2);
	static final Subsystem checksums = new Subsystem(1);
	static final Subsystem texts = new Subsystem(2);
	static final Subsystem fonts = new Subsystem(3);
	static final Subsystem maps = new Subsystem(6);
	static final Subsystem huffman = new Subsystem(1);
	static final Subsystem extras = new Subsystem(2);
	static final Subsystem fileTable = new Subsystem(2);
	static final Subsystem cameras = new Subsystem(3);
	static final Subsystem layouts = new Subsystem(2);

	final int weight;
	/**
	 * Null until register is called; registering again replaces the earlier resource.
	 */
	Resource resource;

	Subsystem(int weight) {
		this.weight = weight;
	}

	/** Every subsystem, in load order. */
	static Subsystem[] createAll(int guard) {
		// A new array is built on every call, so callers may change it without touching the
		// statics. A subsystem left out of this list is left out of whatever walks it.
		return new Subsystem[] {jaclib, jaggl, jagdx, sw3d, hw3d, pridalix, archiveStore, config, cache, models, sprites, rawFiles, statistics, players, archive2, headers, groups, indexes, checksums, texts, fonts, maps, huffman, extras, fileTable, cameras, layouts};
	}

	void register(Resource resource, byte guard) {
		this.resource = resource;
	}

	Resource getResource(int guard) {
		return this.resource;
	}

	int getWeight(int guard) {
		return this.weight;
	}
}
