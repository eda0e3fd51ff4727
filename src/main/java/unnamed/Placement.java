/*
 * Holds a position, a size and x/y scale factors, with several ways to copy them into a new object
 * or onto an existing one. It also has static handlers that work on a RenderRequest's integer
 * stack: each reads a value, acts on it, and for some writes a result back. queuePairedDraw passes
 * two AnimStates' placements and request data to one Model2 draw call. drawLetterboxBars fills any
 * margin left around the canvas in the client window. The instance methods and the static handlers
 * share no state; the handlers work only on client-wide static fields and on the request they are
 * given.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

public class Placement {
    /**
     * Both constructors start scaleX and scaleY at 1.0. The int fields hold values already
     * multiplied by a constructor constant.
     */
    float scaleY;
    float scaleX;
    int x;
    int y;
    int width;
    int height;
    /**
     * Neither the copy methods nor copyFrom/assign touch depth, tint, alpha, flags or rotation, so
     * a new copy leaves all five at zero.
     */
    int depth;
    int tint;
    int alpha;
    int flags;
    float rotation;

    /**
     * Each stored int is multiplied by a constant before the six-argument constructor applies its
     * own constant to it; the two scale floats pass through unchanged.
     */
    Placement copy(int dummy) {
        try {
            return new Placement(x * 1305976547, scaleX, scaleY, y * -488666215, width * -293538827, height * -2079483027);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.t(" + ')');
        }
    }

    /**
     * Moves the six stored fields across as they are, multiplying by 1, so no constructor constant
     * is applied a second time; the target's other fields are left as they were.
     */
    void copyFrom(Placement other, int dummy) {
        try {
            scaleX = other.scaleX;
            scaleY = other.scaleY;
            y = 1 * other.y;
            width = 1 * other.width;
            x = other.x * 1;
            height = other.height * 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.r(" + ')');
        }
    }

    /**
     * Only x is set, through the same constant as the six-argument constructor; y, width and
     * height stay zero.
     */
    Placement(int x) {
        try {
            this.scaleX = 1.0F;
            this.scaleY = 1.0F;
            this.x = x * -1121675573;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.<init>(" + ')');
        }
    }

    Placement(int x, float scaleX, float scaleY, int y, int width, int height) {
        try {
            this.scaleX = 1.0F;
            this.scaleY = 1.0F;
            this.x = x * -1121675573;
            // The 1.0 defaults set just above are overwritten here with the arguments.
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.y = y * 572168361;
            this.width = 1900929117 * width;
            this.height = height * -1969379739;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.<init>(" + ')');
        }
    }

    /**
     * Builds the same result as copy, without the error wrapping; replicate and snapshot below do
     * the same.
     */
    Placement duplicate() {
        return new Placement(x * 1305976547, scaleX, scaleY, y * -488666215, width * -293538827, height * -2079483027);
    }

    Placement replicate() {
        return new Placement(x * 1305976547, scaleX, scaleY, y * -488666215, width * -293538827, height * -2079483027);
    }

    Placement snapshot() {
        return new Placement(x * 1305976547, scaleX, scaleY, y * -488666215, width * -293538827, height * -2079483027);
    }

    /**
     * Same field moves as copyFrom, without the error wrapping.
     */
    void assign(Placement other) {
        scaleX = other.scaleX;
        scaleY = other.scaleY;
        y = 1 * other.y;
        width = 1 * other.width;
        x = other.x * 1;
        height = other.height * 1;
    }

    /**
     * Reads an item id from the request's integer stack, looks it up in Definitions.items and
     * writes that entry's count, passed through a constant, back to the stack.
     */
    static final void popLookupValue(RenderRequest request, byte dummy) {
        try {
            // The stack size is changed before the read, and the slot index comes from the changed
            // size.
            var id = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            // The size is changed again before the write, and the write goes to one below the
            // resulting index.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = Definitions.items.get(id, -340616168).count * -29446193;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.abi(" + ')');
        }
    }

    /**
     * Takes the top int from the request's stack and stores it as the client option named by
     * targetSetting, then refreshes the dialog state.
     */
    static final void clearPendingDialog(RenderRequest request, int dummy) {
        try {
            int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            client.options.setValue(client.options.targetSetting, value, -532746631);
            DialogController.update(1317427360);
            // Set after the option and the dialog change, so the next repaint shows both.
            client.needsRedraw = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.ajt(" + ')');
        }
    }

    /**
     * Draws nothing unless both animation states are ready. The first state's flags are used for
     * the call, and the two masks are combined.
     */
    public static final void queuePairedDraw(Model2 model, AnimState first, AnimState second, int dummy) {
        try {
            if (first.isReady(2006460677) && second.isReady(2040835593)) {
                RequestSender firstRequests = first.requests;
                RequestSender secondRequests = second.requests;
                // Each placement gives its y, width and both scales; x is not passed. Each buffer
                // entry is picked by that state's index.
                model.queueDraw(first.placement.y, first.placement.scaleX * 1552414499, first.placement.width, first.placement.scaleY * -1787485355,
                        first.frame * 1871077885, firstRequests.buffer[1813544867 * first.index], second.placement.y, second.placement.scaleX * 1552414499,
                        second.placement.width, second.placement.scaleY * -1787485355, 1871077885 * second.frame, secondRequests.buffer[1813544867 * second.index],
                        firstRequests.flags, firstRequests.mask | secondRequests.mask);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.g(" + ')');
        }
    }

    // Paints black bars over the unused margins around the game canvas
    public static void drawLetterboxBars(byte dummy) {
        try {
            // While a loading screen is set, no bars are drawn.
            if (LoadingState.screen != null) {
                return;
            }

            var left = 1417799311 * client.leftMargin;
            var top = client.topMargin * -43970915;
            // Right bar width is the viewport width minus the canvas width minus the left margin.
            // For example, an 800 viewport, a 765 canvas and a left margin of 10 leave a 25-pixel
            // right bar.
            var right = ViewportSize.width * 1918072589 - client.canvasWidth * -67236185 - left;
            // Bottom bar height is the canvas height minus the canvas y offset minus the top
            // margin; a zero or negative result draws no bar.
            var bottom = client.canvasHeight * 730944129 - client.canvasOffsetY * -443327873 - top;
            if (left > 0 || right > 0 || top > 0 || bottom > 0) {
                try {
                    // Any exception while getting the container or painting is swallowed by the
                    // inner catch, so a failure only skips the bars for this call.
                    Container container = ClientWindow.getContainer((short) 128);
                    var offsetX = 0;
                    var offsetY = 0;
                    // When drawing straight onto the client frame, the frame's insets shift every
                    // bar inside the window border.
                    if (client.frame == container) {
                        Insets insets = client.frame.getInsets();
                        offsetX += insets.left;
                        offsetY += insets.top;
                    }

                    Graphics graphics = container.getGraphics();
                    graphics.setColor(Color.black);
                    if (left > 0) {
                        // The left and right bars span the canvas height, while the top and bottom
                        // bars span the full viewport width.
                        graphics.fillRect(offsetX, offsetY, left, 730944129 * client.canvasHeight);
                    }

                    if (top > 0) {
                        graphics.fillRect(offsetX, offsetY, ViewportSize.width * 1918072589, top);
                    }

                    if (right > 0) {
                        // Placed so the bar ends at the viewport's right edge, plus the inset
                        // offset.
                        graphics.fillRect(ViewportSize.width * 1918072589 + offsetX - right, offsetY, right, 730944129 * client.canvasHeight);
                    }

                    if (bottom > 0) {
                        // Placed so the bar ends at the bottom of the canvas height, plus the
                        // inset offset.
                        graphics.fillRect(offsetX, offsetY + 730944129 * client.canvasHeight - bottom, ViewportSize.width * 1918072589, bottom);
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.gw(" + ')');
        }
    }

    /**
     * Reads an index from the request's stack and writes back the value of that list entry, or 0
     * if it can't be read.
     */
    static final void pushEntryValue(RenderRequest request, int dummy) {
        try {
            var index = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            // The entry is read only in layout mode 2 and with the index in 0 to listSize-1. For
            // example, an index of -1 or of listSize writes 0 instead of failing.
            if (2 == -1824601713 * client.layoutMode && index >= 0 && index < -1509447937 * client.listSize) {
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.listEntries[index].value * -522415351;
            } else {
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ah.wm(" + ')');
        }
    }
}
