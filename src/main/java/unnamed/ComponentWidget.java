package unnamed;

/**
 * The interface component a script acts on (RenderRequest.widget).
 */
public class ComponentWidget {
}
