package unnamed;

/** A source of game assets looked up by id (SpriteSource gives sprites). */
public interface AssetSource {
}
