package unnamed;

/**
 * The presenter of sprites and models, started over the sprite archive and the model loader;
 * nothing in the client reads them back from here, so nothing is kept.
 */
public class Presenter {
	static void start(Archive sprites, ModelLoader models, int guard) {
	}
}
