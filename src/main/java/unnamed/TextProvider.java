package unnamed;

/**
 * Gives the text a phrase's placeholder stands for: by the kind of source, the ids it names and a
 * key into it; null for a kind it does not know.
 */
public interface TextProvider {
	/**
	 * Callers must handle null for a kind the provider does not know.
	 */
	String getOverlayText(ModelDefinition kind, int[] ids, long key);

	String getHoverText(ModelDefinition kind, int[] ids, long key);
}
