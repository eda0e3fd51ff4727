package unnamed;

public class ModelHolder {

    BufferHandle model;

    ModelHolder() {
        try {
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "bk.<init>(" + ')');
        }
    }
}
