package unnamed;

/**
 * What a player shows over its head: the values of the appearance block's optional colour block
 * (colour A, B, C, E, D and the head icon), or no data.
 */
public class RenderModel {

	/**
	 * Null for no data; otherwise the colour values in the order listed above.
	 */
	int[] data;
}
