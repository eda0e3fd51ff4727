/*
 * An AWT Canvas that forwards drawing to the Component held in wrapped: paint, paintWrapped and
 * paintChild call its paint, while update and the other named helpers call its update. wrapped
 * must be non-null before any of them runs.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;

public final class WrappingCanvas extends Canvas {
    Component wrapped;

    public final void paintWrapped(Graphics graphics) {
        this.wrapped.paint(graphics);
    }

    /**
     * Overrides Canvas.update, whose default clears the background before painting, so the wrapped
     * component's own update decides what is redrawn.
     */
    @Override
    public final void update(Graphics graphics) {
        try {
            this.wrapped.update(graphics);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aky.update(" + ')');
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        try {
            this.wrapped.paint(graphics);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aky.paint(" + ')');
        }
    }

    public final void redraw(Graphics graphics) {
        this.wrapped.update(graphics);
    }

    public final void repaintChild(Graphics graphics) {
        this.wrapped.update(graphics);
    }

    public final void refreshChild(Graphics graphics) {
        this.wrapped.update(graphics);
    }

    public final void updateChild(Graphics graphics) {
        this.wrapped.update(graphics);
    }

    WrappingCanvas(Component wrapped) {
        try {
            this.wrapped = wrapped;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aky.<init>(" + ')');
        }
    }

    public final void paintChild(Graphics graphics) {
        this.wrapped.paint(graphics);
    }

    /** Has the canvas painted again. */
    public final void invalidate(int guard) {
        // guard is ignored; this overloads rather than overrides Component.invalidate(), so layout
        // validity is not touched.
        this.repaint();
    }
}
