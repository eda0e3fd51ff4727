/*
 * Extends AssetSource with three lookups, each mapping an int id to an Attachable.
 */
package unnamed;

public interface SpriteSource extends AssetSource
{

	Attachable getSpriteOrNull(int id);

	Attachable getSpriteByName(int id);

	Attachable getSpriteByIndex(int id);
}
