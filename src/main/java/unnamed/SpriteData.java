package unnamed;

/**
 * The shadow a location lays on the ground (ModelResult.sprite, attached with Level.attach). No
 * location model here gives one; decoded images are PixelSprite.
 */
public class SpriteData {
}
