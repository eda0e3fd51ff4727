package unnamed;

/** An archive as a startup resource: ready (100) once its index is in. */
public class ArchiveResource extends Subsystem.Resource {
	final Archive archive;

	ArchiveResource(Archive archive) {
		this.archive = archive;
	}

	@Override
	int getStatus(int guard) {
		return this.archive.isIndexReady() ? 100 : 0;
	}
}
