/*
 * Holds one BufferHandle in model; the constructor does nothing.
 */
package unnamed;

public class ModelHolder {

    BufferHandle model;

    ModelHolder() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bk.<init>(" + ')');
        }
    }
}
