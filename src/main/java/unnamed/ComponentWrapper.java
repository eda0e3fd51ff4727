package unnamed;

/** A component of the windowing toolkit as the client holds it. */
public interface ComponentWrapper {
}
