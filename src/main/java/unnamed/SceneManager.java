package unnamed;

/**
 * Holds the scene the world is drawn into besides the client's own (client.scene).
 */
public class SceneManager {
	static SceneManager instance = new SceneManager();
	Scene scene;

	Scene getScene(int guard) {
		// Null until a scene is assigned.
		return this.scene;
	}
}
