/*
 * Contract for three ways of producing a Sprite, one of them taking a byte flag.
 */
package unnamed;

public interface SpriteFactory
{
	Sprite createEmpty();

	Sprite createWithFlag(byte flag);

	Sprite createDefault();
}
