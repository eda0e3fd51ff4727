package unnamed;

/**
 * Holds the archive file, the shared palette, and is a map-marker entry: it
 * is shown when enabled and shown, draws its marker sprite (-1 = the generic marker), and may
 * stand for variants picked by a variable's value.
 */
public class ArchiveFile {
	static Archive archiveFile;
	static short[] palette;

	ArchiveFile[] variants;
	/** The variable whose value picks the variant. */
	int variantVar;
	boolean enabled;
	boolean shown;
	/** Stored encoded: read it as markerId * 1042467529; -1 = the generic marker. */
	int markerId = -1 * -837193863;

	/** The variant for the variable's current value, or null when the value has none. */
	ArchiveFile resolve(Object state, short guard) {
		// A missing value table, or a variable beyond its end, counts as -1 and so picks no
		// variant.
		int value = GlobalArrays.values == null || this.variantVar >= GlobalArrays.values.length ? -1 : GlobalArrays.values[this.variantVar];
		// Values outside the variants give null instead of throwing.
		return value >= 0 && value < this.variants.length ? this.variants[value] : null;
	}
}
