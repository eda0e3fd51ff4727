package unnamed;

/**
 * A scene entity drawn with one model of its own, which the locations next to it join their
 * models to.
 */
public abstract class StackOps extends TileBase {
	/**
	 * Null until a model is assigned.
	 */
	Model2 model;

	StackOps(GameContext context) {
		super(context);
	}
}
