package unnamed;

/** A location's own models, colours and textures, replacing its type's; null keeps the type's. */
public class LocCustomisation {
	final long id;
	final int[] models;
	final short[] recolors;
	final short[] retextures;

	/**
	 * The arrays are kept as given, not copied, so changing them later changes this customisation.
	 */
	LocCustomisation(long id, int[] models, short[] recolors, short[] retextures) {
		this.id = id;
		this.models = models;
		this.recolors = recolors;
		this.retextures = retextures;
	}
}
