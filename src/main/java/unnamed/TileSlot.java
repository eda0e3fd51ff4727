package unnamed;

/** A draw slot a toolkit fills when it draws a model: the scene entity the model was drawn for. */
public class TileSlot {

	/**
	 * Null until a toolkit fills the slot while drawing a model.
	 */
	TileBase entity;
}
