package unnamed;

/** The map area map markers are drawn on. */
public class Tile {
}
