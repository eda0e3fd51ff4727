package unnamed;

/** The state a definition's model depends on, passed through to the model builders. */
public class ModelContext {
}
