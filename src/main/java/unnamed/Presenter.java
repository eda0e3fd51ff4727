package unnamed;

/**
 * The presenter of sprites and models, started over the sprite archive and the model loader.
 */
public class Presenter {
	static Archive sprites;
	static ModelLoader models;

	static void start(Archive sprites, ModelLoader models, int guard) {
		Presenter.sprites = sprites;
		Presenter.models = models;
	}
}
