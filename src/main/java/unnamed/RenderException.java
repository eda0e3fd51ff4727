package unnamed;

/**
 * A toolkit could not do what was asked of its surface (resize, flush).
 */
public class RenderException extends Exception {
}
