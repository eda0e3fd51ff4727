package unnamed;

/**
 * The marker handed to the interface setup (UiConstants.marker).
 */
public class Marker {
}
