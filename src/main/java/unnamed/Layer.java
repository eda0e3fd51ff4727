package unnamed;

/**
 * One worn item's customisation in a player's appearance: the colours and textures of the item's
 * model that this player wears changed, as (from, to) pairs.
 */
public class Layer {

	short[] recolourFrom;
	short[] recolourTo;
	short[] retextureFrom;
	short[] retextureTo;

	/** Applies the customisation to a model built from the item. */
	void apply(Model2 model) {
		// The To arrays must be at least as long as the From arrays. Pairs run in order, so a
		// later pair can change a colour an earlier one set.
		for (int i = 0; this.recolourFrom != null && i < this.recolourFrom.length; ++i) {
			model.recolor(this.recolourFrom[i], this.recolourTo[i]);
		}
		for (int i = 0; this.retextureFrom != null && i < this.retextureFrom.length; ++i) {
			model.retexture(this.retextureFrom[i], this.retextureTo[i]);
		}
	}
}
