package unnamed;

/**
 * A spot animation's definition as an entity's effect slots use it: whether it is on, its model
 * (in the models archive) and its animation (read as animationId * -1799989609, -1 none).
 */
public class ItemInfo {

	boolean enabled;
	int modelId = -1;
	int animationId = 915502809;

	/** The effect's model for the toolkit, posed by the slot's animation; null while its data is not in. */
	Model2 buildModel(ByteSource2 cl, int flags, AnimState anim) {
		ModelData data = this.modelId == -1 ? null : ModelData.load(FileStore.modelArchive, this.modelId, 0);
		if (data == null) {
			return null;
		}
		Model2 model = cl.createModel(data, flags | anim.flagsFor(0), 64, 768, 0);
		// apply runs only when the slot has an animation; otherwise the model is returned as
		// built.
		if (anim.hasAnim(0)) {
			anim.apply(model, 0, (byte) 0);
		}
		return model;
	}
}
