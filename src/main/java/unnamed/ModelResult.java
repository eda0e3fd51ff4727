package unnamed;

/** What building a location's model gives: the model and the shadow it lays on the ground (either may be null). */
public class ModelResult {
	/**
	 * Both fields are final, so a result is fixed once built.
	 */
	final Object model;
	final Object sprite;

	ModelResult(Object model, Object sprite) {
		this.model = model;
		this.sprite = sprite;
	}
}
