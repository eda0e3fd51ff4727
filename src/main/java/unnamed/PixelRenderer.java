/*
 * Turns a graph of filter layers, read from a byte stream, into pixel buffers. The constructor
 * loads every layer, links each one to its children by index, collects the ids the layers depend
 * on, and picks three layers as the color, alpha and light sources. The ready checks confirm those
 * ids with the archive and the screen before anything is rendered. Each render method stores the
 * archive and screen in static fields, prepares every layer for a w by h frame, pulls one row per
 * y, converts fixed-point channels (4096 means full intensity) into packed ARGB ints or RGBA
 * floats, then releases every layer. The gamma table is static state, built by setGamma and read
 * by the int renderers.
 */
package unnamed;

/**
 * One instance owns one layer graph, and every render call reuses the same layers, preparing them
 * before the first row and releasing them after the last.
 */
public class PixelRenderer extends LinkedNode {

    /**
     * Every layer read by the constructor, in stream order; child links and the three role fields
     * below all point into this array.
     */
    FilterBase[] layers;
    /**
     * Source of the red, green and blue rows; when it is flat, one row array serves all three
     * channels, giving grey pixels.
     */
    FilterBase colorLayer;
    /**
     * Alpha source; when it is not flat only its first channel is used. Read only by the renderers
     * that produce alpha.
     */
    FilterBase alphaLayer;
    /**
     * Lighting source, read only by the float renderers, where it sets the scale applied to each
     * color channel.
     */
    FilterBase lightLayer;

    /**
     * Ids that the archive check must accept before rendering; filled from layer primaryId values
     * greater than zero.
     */
    int[] primaryIds;
    /**
     * Ids that screen.isReady must accept before rendering; filled from layer secondaryId values
     * greater than zero.
     */
    int[] secondaryIds;

    /**
     * Exponent the gamma table was last built for; starting at -1.0 means the first call with any
     * other exponent builds the table.
     */
    static double gamma = -1.0D;
    // Maps an 8-bit channel value through the current gamma curve
    static final int[] gammaTable = new int[256];

    /**
     * Rebuilds gammaTable as 255 times (i/255) raised to value, truncated to an int, and skips the
     * loop when value equals the exponent already built. For value 2.0, entry 128 is (128/255)^2 *
     * 255 = 64.25, stored as 64; for any positive value entry 0 stays 0 and entry 255 stays 255.
     */
    static void setGamma(double value) {
        if(gamma != value) {
            for(int i = 0; i < 256; ++i) {
                int level = (int)(Math.pow((double)i / 255.0D, value) * 255.0D);
                // A negative exponent pushes the power above 1, and to infinity at i = 0, which
                // the int cast turns into Integer.MAX_VALUE, so this clamp keeps every entry at
                // most 255.
                gammaTable[i] = level > 255?255:level;
            }

            gamma = value;
        }

    }

    /**
     * Same computation as setGamma, writing the same shared table and exponent, so a call to
     * either one lets the other skip its rebuild for that exponent.
     */
    static void setGammaCurve(double value) {
        if(gamma != value) {
            for(int i = 0; i < 256; ++i) {
                int level = (int)(Math.pow((double)i / 255.0D, value) * 255.0D);
                gammaTable[i] = level > 255?255:level;
            }

            gamma = value;
        }

    }

    /**
     * Produces w*h packed pixels: gamma-mapped RGB with alpha forced fully opaque, except pixels
     * that map to pure black, which stay 0. flipX reads each source row right to left; transpose
     * writes each source row down an output column instead of across a row.
     */
    int[] renderArgb(Archive archive, ScreenState screen, double brightness, int w, int h, boolean flipX, boolean transpose, byte guard) {
        try {
            // The archive and screen are stored in static fields before any layer is prepared or
            // read, so code reading those fields during this render sees this call's arguments.
            FlagTable.archive = archive;
            LinkedQueue.screen = screen;
            for(int i = 0; i < this.layers.length; ++i) {
                if(guard == 5) {
                    throw new IllegalStateException();
                }

                // Every layer is prepared for the frame size before any row is requested; they are
                // released only after the last row is converted.
                this.layers[i].prepare(w, h, 1273031765);
            }

            // Brightness is used as the gamma exponent, so the table is rebuilt only when it
            // differs from the exponent of the previous render.
            setGamma(brightness);
            FrameSize.setSize(w, h, (byte)-78);
            int[] pixels = new int[w * h];
            int startX;
            int endX;
            int step;
            // With flipX the x loop runs from w-1 down and stops when x reaches -1; otherwise it
            // runs from 0 up to w. The loop tests endX != x, so the step must land exactly on
            // endX: for w = 3 flipped, x takes 2, 1, 0 and stops at -1.
            if(flipX) {
                if(guard == 5) {
                    while(true) {
                    }
                }

                step = -1;
                startX = w - 1;
                endX = -1;
            } else {
                step = 1;
                startX = 0;
                endX = w;
            }

            // Without transpose the offset simply keeps counting across rows, so row y always
            // starts at index y*w.
            int offset = 0;

            for(int y = 0; y < h; ++y) {
                if(guard == 5) {
                    throw new IllegalStateException();
                }

                int[] blues;
                int[] reds;
                int[] greens;
                if(this.colorLayer.flat) {
                    if(guard == 5) {
                        throw new IllegalStateException();
                    }

                    reds = blues = greens = this.colorLayer.row(y, (byte)-11);
                } else {
                    // A non-flat color layer returns three arrays for the row, taken in order as
                    // red, green and blue.
                    int[][] channels = this.colorLayer.rows(y, (short)17360);
                    reds = channels[0];
                    greens = channels[1];
                    blues = channels[2];
                }

                // When transposing, rows are written as columns of the output
                if(transpose) {
                    if(guard == 5) {
                        while(true) {
                        }
                    }

                    // Transposed, row y starts at index y and each write then moves w further (one
                    // from offset++ plus w-1), so with w = 4 row 1 fills indices 1, 5, 9 and 13.
                    offset = y;
                }

                for(int x = startX; endX != x; x += step) {
                    // Shifting right by 4 maps the 4096 scale onto 0..256: 2048 becomes 128 and
                    // 4096 becomes 256, which the clamp cuts to 255. The shift keeps the sign, so
                    // negative inputs stay negative and are clamped to 0.
                    int r = reds[x] >> 4;
                    if(r > 255) {
                        if(guard == 5) {
                            throw new IllegalStateException();
                        }

                        r = 255;
                    }

                    if(r < 0) {
                        r = 0;
                    }

                    int g = greens[x] >> 4;
                    if(g > 255) {
                        if(guard == 5) {
                            throw new IllegalStateException();
                        }

                        g = 255;
                    }

                    if(g < 0) {
                        if(guard == 5) {
                            throw new IllegalStateException();
                        }

                        g = 0;
                    }

                    int b = blues[x] >> 4;
                    if(b > 255) {
                        if(guard == 5) {
                            while(true) {
                            }
                        }

                        b = 255;
                    }

                    if(b < 0) {
                        b = 0;
                    }

                    int mappedRed = gammaTable[r];
                    int mappedGreen = gammaTable[g];
                    // Packs the mapped channels as 0x00RRGGBB; each is in 0..255, so the fields
                    // cannot overlap.
                    int argb = gammaTable[b] + (mappedGreen << 8) + (mappedRed << 16);
                    // The packed value is 0 only when all three mapped channels are 0; that pixel
                    // stays fully transparent, while any other gets alpha 0xFF from the OR with
                    // -16777216 (0xFF000000).
                    if(0 != argb) {
                        if(guard == 5) {
                            while(true) {
                            }
                        }

                        argb |= -16777216;
                    }

                    pixels[offset++] = argb;
                    if(transpose) {
                        if(guard == 5) {
                            while(true) {
                            }
                        }

                        offset += w - 1;
                    }
                }
            }

            // Releases every layer after the last row, pairing with the prepare loop at the start.
            for(int i = 0; i < this.layers.length; ++i) {
                this.layers[i].release((byte)-53);
            }

            return pixels;
        } catch (RuntimeException e) {
            // Any RuntimeException from the layers, the gamma table or an array index is rethrown
            // through ErrorWrapper.wrap, tagged with a string naming this method.
            throw ErrorWrapper.wrap(e, "ajj.r(" + ')');
        }
    }

    /**
     * Produces w*h ARGB pixels whose alpha comes from the alpha layer, except that pixels mapping
     * to pure black get alpha 0. x runs from w-1 down to 0 while the offset rises, so each output
     * row holds the source row mirrored.
     */
    int[] renderArgbAlpha(Archive archive, ScreenState screen, double brightness, int w, int h, boolean transpose, byte guard) {
        try {
            FlagTable.archive = archive;
            LinkedQueue.screen = screen;
            for(int i = 0; i < this.layers.length; ++i) {
                if(guard != 2) {
                    throw new IllegalStateException();
                }

                this.layers[i].prepare(w, h, 1288483858);
            }

            setGamma(brightness);
            FrameSize.setSize(w, h, (byte)-88);
            // One int per pixel; with zero w or h the array is empty and the row loop writes
            // nothing.
            int[] pixels = new int[h * w];
            int offset = 0;

            for(int y = 0; y < h; ++y) {
                if(guard != 2) {
                    throw new IllegalStateException();
                }

                int[] blues;
                int[] reds;
                int[] greens;
                if(this.colorLayer.flat) {
                    if(guard != 2) {
                        while(true) {
                        }
                    }

                    reds = blues = greens = this.colorLayer.row(y, (byte)-88);
                } else {
                    int[][] channels = this.colorLayer.rows(y, (short)19913);
                    reds = channels[0];
                    greens = channels[1];
                    blues = channels[2];
                }

                int[] alphas;
                if(this.alphaLayer.flat) {
                    if(guard != 2) {
                        throw new IllegalStateException();
                    }

                    // A flat alpha layer returns a single array for the row, used directly as the
                    // alpha values.
                    alphas = this.alphaLayer.row(y, (byte)-48);
                } else {
                    alphas = this.alphaLayer.rows(y, (short)25296)[0];
                }

                if(transpose) {
                    if(guard != 2) {
                        throw new IllegalStateException();
                    }

                    offset = y;
                }

                // Source column w-1 lands at the start of each output row and column 0 at its end;
                // for w = 3 in row 0 the writes go to indices 0, 1 and 2 from x = 2, 1 and 0.
                for(int x = w - 1; x >= 0; --x) {
                    if(guard != 2) {
                        while(true) {
                        }
                    }

                    int r = reds[x] >> 4;
                    if(r > 255) {
                        if(guard != 2) {
                            while(true) {
                            }
                        }

                        r = 255;
                    }

                    if(r < 0) {
                        if(guard != 2) {
                            throw new IllegalStateException();
                        }

                        r = 0;
                    }

                    int g = greens[x] >> 4;
                    if(g > 255) {
                        g = 255;
                    }

                    if(g < 0) {
                        g = 0;
                    }

                    int b = blues[x] >> 4;
                    if(b > 255) {
                        if(guard != 2) {
                            throw new IllegalStateException();
                        }

                        b = 255;
                    }

                    if(b < 0) {
                        if(guard != 2) {
                            while(true) {
                            }
                        }

                        b = 0;
                    }

                    // Gamma is applied before the black test below, so a color that maps to 0 in
                    // all three channels counts as black even if its raw value was not zero.
                    r = gammaTable[r];
                    g = gammaTable[g];
                    b = gammaTable[b];
                    int alpha;
                    // Fully black pixels are made fully transparent
                    if(r == 0) {
                        if(guard != 2) {
                            while(true) {
                            }
                        }

                        if(g == 0) {
                            if(0 == b) {
                                alpha = 0;
                                // r, g and b are all 0 here, so the stored word is 0; the continue
                                // skips the alpha read but still applies the transpose step so
                                // later pixels land in the right column.
                                pixels[offset++] = (alpha << 24) + (r << 16) + (g << 8) + b;
                                if(transpose) {
                                    if(guard != 2) {
                                        throw new IllegalStateException();
                                    }

                                    offset += w - 1;
                                }

                                continue;
                            }

                            if(guard != 2) {
                                while(true) {
                                }
                            }
                        }
                    }

                    // Alpha uses the same shift and clamp as the colors, so 4096 or more becomes
                    // 255 and negatives become 0.
                    alpha = alphas[x] >> 4;
                    if(alpha > 255) {
                        alpha = 255;
                    }

                    if(alpha < 0) {
                        if(guard != 2) {
                            while(true) {
                            }
                        }

                        alpha = 0;
                    }

                    // Alpha fills the top byte, so any alpha of 128 or more yields a negative int,
                    // the usual Java form of such ARGB words.
                    pixels[offset++] = (alpha << 24) + (r << 16) + (g << 8) + b;
                    if(transpose) {
                        if(guard != 2) {
                            throw new IllegalStateException();
                        }

                        offset += w - 1;
                    }
                }
            }

            for(int i = 0; i < this.layers.length; ++i) {
                if(guard != 2) {
                    throw new IllegalStateException();
                }

                this.layers[i].release((byte)-23);
            }

            return pixels;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajj.j(" + ')');
        }
    }

    /**
     * Produces four floats per pixel in red, green, blue, alpha order, without gamma. Color is
     * scaled by the light layer and not clamped; alpha is divided by 4096 and clamped to 0..1.
     * Like the ARGB renderers, x runs from w-1 down, so each output row is mirrored.
     */
    float[] renderFloats(Archive archive, ScreenState screen, int w, int h, boolean transpose, int guard) {
        try {
            FlagTable.archive = archive;
            LinkedQueue.screen = screen;
            for(int i = 0; i < this.layers.length; ++i) {
                this.layers[i].prepare(w, h, 1699295560);
            }

            FrameSize.setSize(w, h, (byte)-102);
            // Four slots per pixel, so a 2 by 2 frame needs 16 floats.
            float[] values = new float[4 * (w * h)];
            int offset = 0;

            for(int y = 0; y < h; ++y) {
                int[] blues;
                int[] reds;
                int[] greens;
                if(this.colorLayer.flat) {
                    reds = blues = greens = this.colorLayer.row(y, (byte)-16);
                } else {
                    int[][] channels = this.colorLayer.rows(y, (short)30997);
                    reds = channels[0];
                    greens = channels[1];
                    blues = channels[2];
                }

                int[] alphas;
                if(this.alphaLayer.flat) {
                    if(guard >= -151652552) {
                        throw new IllegalStateException();
                    }

                    alphas = this.alphaLayer.row(y, (byte)-110);
                } else {
                    alphas = this.alphaLayer.rows(y, (short)28705)[0];
                }

                int[] lights;
                if(this.lightLayer.flat) {
                    lights = this.lightLayer.row(y, (byte)-57);
                } else {
                    // Only the first channel of a non-flat light layer is used.
                    lights = this.lightLayer.rows(y, (short)21794)[0];
                }

                if(transpose) {
                    if(guard >= -151652552) {
                        throw new IllegalStateException();
                    }

                    // Transposed, row y starts at float index 4y, the first slot of pixel y.
                    offset = y << 2;
                }

                for(int x = w - 1; x >= 0; --x) {
                    if(guard >= -151652552) {
                        throw new IllegalStateException();
                    }

                    float alpha = (float)alphas[x] / 4096.0F;
                    // The light value picks a multiplier from 1 to 32 over 4096: light 0 gives
                    // scale 1/4096, so red 4096 becomes 1.0; light 4096 gives 32/4096, so red 4096
                    // becomes 32.0.
                    float scale = (1.0F + 31.0F * (float)lights[x] / 4096.0F) / 4096.0F;
                    if(alpha < 0.0F) {
                        alpha = 0.0F;
                    } else if(alpha > 1.0F) {
                        alpha = 1.0F;
                    }

                    // Colors are not clamped, so values below 0 or above 1 pass through to the
                    // caller.
                    values[offset++] = (float)reds[x] * scale;
                    values[offset++] = scale * (float)greens[x];
                    values[offset++] = (float)blues[x] * scale;
                    values[offset++] = alpha;
                    if(transpose) {
                        if(guard >= -151652552) {
                            throw new IllegalStateException();
                        }

                        // Together with the four increments this moves the offset 4w floats per
                        // pixel: for w = 3, row 1 writes at 4, then 16, then 28.
                        offset += (w << 2) - 4;
                    }
                }
            }

            for(int i = 0; i < this.layers.length; ++i) {
                if(guard >= -151652552) {
                    while(true) {
                    }
                }

                this.layers[i].release((byte)-59);
            }

            return values;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajj.l(" + ')');
        }
    }

    /**
     * Same output as renderArgbAlpha: gamma-mapped, mirrored rows, alpha from the alpha layer, and
     * alpha 0 wherever all three mapped channels are 0.
     */
    int[] renderRows(Archive archive, ScreenState screen, double brightness, int w, int h, boolean transpose) {
        FlagTable.archive = archive;
        LinkedQueue.screen = screen;
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].prepare(w, h, 1255128829);
        }

        setGamma(brightness);
        FrameSize.setSize(w, h, (byte)-21);
        int[] pixels = new int[h * w];
        int offset = 0;

        for(int y = 0; y < h; ++y) {
            int[] blues;
            int[] reds;
            int[] greens;
            if(this.colorLayer.flat) {
                reds = blues = greens = this.colorLayer.row(y, (byte)-41);
            } else {
                int[][] channels = this.colorLayer.rows(y, (short)30715);
                reds = channels[0];
                greens = channels[1];
                blues = channels[2];
            }

            int[] alphas;
            if(this.alphaLayer.flat) {
                alphas = this.alphaLayer.row(y, (byte)-121);
            } else {
                alphas = this.alphaLayer.rows(y, (short)17154)[0];
            }

            if(transpose) {
                offset = y;
            }

            for(int x = w - 1; x >= 0; --x) {
                int r = reds[x] >> 4;
                if(r > 255) {
                    r = 255;
                }

                if(r < 0) {
                    r = 0;
                }

                int g = greens[x] >> 4;
                if(g > 255) {
                    g = 255;
                }

                if(g < 0) {
                    g = 0;
                }

                int b = blues[x] >> 4;
                if(b > 255) {
                    b = 255;
                }

                if(b < 0) {
                    b = 0;
                }

                r = gammaTable[r];
                g = gammaTable[g];
                b = gammaTable[b];
                int alpha;
                // The black test uses the gamma-mapped values, so the alpha row is read only for
                // pixels that keep some color after mapping.
                if(r == 0 && g == 0 && 0 == b) {
                    alpha = 0;
                } else {
                    alpha = alphas[x] >> 4;
                    if(alpha > 255) {
                        alpha = 255;
                    }

                    if(alpha < 0) {
                        alpha = 0;
                    }
                }

                pixels[offset++] = (alpha << 24) + (r << 16) + (g << 8) + b;
                if(transpose) {
                    // Together with offset++ this advances w per pixel, so the source row goes
                    // down output column y.
                    offset += w - 1;
                }
            }
        }

        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].release((byte)-38);
        }

        return pixels;
    }

    /**
     * Returns false at the first primary id the archive rejects or the first secondary id the
     * screen reports not ready; with both id arrays empty it returns true.
     */
    boolean isLoaded(Archive archive, ScreenState screen) {
        // When the product of Settings.mode and the constant is non-negative, each primary id is
        // checked with checkEntry under that product; otherwise checkEntryAt checks the id alone.
        if(-1010765565 * Settings.mode >= 0) {
            for(int i = 0; i < this.primaryIds.length; ++i) {
                if(!archive.checkEntry(-1010765565 * Settings.mode, this.primaryIds[i], 952370989)) {
                    return false;
                }
            }
        } else {
            for(int i = 0; i < this.primaryIds.length; ++i) {
                if(!archive.checkEntryAt(this.primaryIds[i], (byte)60)) {
                    return false;
                }
            }
        }

        // Secondary ids are checked only after every primary id has passed.
        for(int i = 0; i < this.secondaryIds.length; ++i) {
            if(!screen.isReady(this.secondaryIds[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same pixel rules as renderArgb: opaque gamma-mapped RGB, 0 for pure black, optional
     * right-to-left reading with flipX and optional column-wise writing with transpose.
     */
    int[] renderFlipped(Archive archive, ScreenState screen, double brightness, int w, int h, boolean flipX, boolean transpose) {
        FlagTable.archive = archive;
        LinkedQueue.screen = screen;
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].prepare(w, h, 2105384864);
        }

        setGamma(brightness);
        FrameSize.setSize(w, h, (byte)-112);
        int[] pixels = new int[w * h];
        int startX;
        int endX;
        int step;
        // The loop test is endX != x, so these three values must be set together: flipped with w =
        // 3, x goes 2, 1, 0 and stops at -1.
        if(flipX) {
            step = -1;
            startX = w - 1;
            endX = -1;
        } else {
            step = 1;
            startX = 0;
            endX = w;
        }

        int offset = 0;

        for(int y = 0; y < h; ++y) {
            int[] blues;
            int[] reds;
            int[] greens;
            if(this.colorLayer.flat) {
                reds = blues = greens = this.colorLayer.row(y, (byte)-30);
            } else {
                int[][] channels = this.colorLayer.rows(y, (short)7362);
                reds = channels[0];
                greens = channels[1];
                blues = channels[2];
            }

            if(transpose) {
                offset = y;
            }

            for(int x = startX; endX != x; x += step) {
                int r = reds[x] >> 4;
                if(r > 255) {
                    r = 255;
                }

                if(r < 0) {
                    r = 0;
                }

                int g = greens[x] >> 4;
                if(g > 255) {
                    g = 255;
                }

                if(g < 0) {
                    g = 0;
                }

                int b = blues[x] >> 4;
                if(b > 255) {
                    b = 255;
                }

                if(b < 0) {
                    b = 0;
                }

                int mappedRed = gammaTable[r];
                int mappedGreen = gammaTable[g];
                int argb = gammaTable[b] + (mappedGreen << 8) + (mappedRed << 16);
                // Pure black keeps alpha 0; every other pixel gets alpha 0xFF.
                if(0 != argb) {
                    argb |= -16777216;
                }

                pixels[offset++] = argb;
                if(transpose) {
                    offset += w - 1;
                }
            }
        }

        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].release((byte)-49);
        }

        return pixels;
    }

    /**
     * Same output as renderRows: gamma-mapped ARGB, rows mirrored, alpha from the alpha layer, and
     * alpha 0 for pixels that map to pure black.
     */
    int[] renderPacked(Archive archive, ScreenState screen, double brightness, int w, int h, boolean transpose) {
        FlagTable.archive = archive;
        LinkedQueue.screen = screen;
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].prepare(w, h, 1243234256);
        }

        setGamma(brightness);
        FrameSize.setSize(w, h, (byte)-118);
        int[] pixels = new int[h * w];
        int offset = 0;

        for(int y = 0; y < h; ++y) {
            int[] blues;
            int[] reds;
            int[] greens;
            if(this.colorLayer.flat) {
                reds = blues = greens = this.colorLayer.row(y, (byte)-7);
            } else {
                int[][] channels = this.colorLayer.rows(y, (short)23035);
                reds = channels[0];
                greens = channels[1];
                blues = channels[2];
            }

            int[] alphas;
            if(this.alphaLayer.flat) {
                alphas = this.alphaLayer.row(y, (byte)-19);
            } else {
                alphas = this.alphaLayer.rows(y, (short)15886)[0];
            }

            if(transpose) {
                offset = y;
            }

            for(int x = w - 1; x >= 0; --x) {
                int r = reds[x] >> 4;
                if(r > 255) {
                    r = 255;
                }

                if(r < 0) {
                    r = 0;
                }

                int g = greens[x] >> 4;
                if(g > 255) {
                    g = 255;
                }

                if(g < 0) {
                    g = 0;
                }

                int b = blues[x] >> 4;
                if(b > 255) {
                    b = 255;
                }

                if(b < 0) {
                    b = 0;
                }

                r = gammaTable[r];
                g = gammaTable[g];
                b = gammaTable[b];
                int alpha;
                // Black after gamma mapping overrides the alpha layer and makes the whole word 0.
                if(r == 0 && g == 0 && 0 == b) {
                    alpha = 0;
                } else {
                    alpha = alphas[x] >> 4;
                    if(alpha > 255) {
                        alpha = 255;
                    }

                    if(alpha < 0) {
                        alpha = 0;
                    }
                }

                pixels[offset++] = (alpha << 24) + (r << 16) + (g << 8) + b;
                if(transpose) {
                    offset += w - 1;
                }
            }
        }

        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].release((byte)-20);
        }

        return pixels;
    }

    /**
     * Same output as renderRows and renderPacked, with the same mirroring, gamma mapping and
     * black-to-transparent rule.
     */
    int[] renderUnpacked(Archive archive, ScreenState screen, double brightness, int w, int h, boolean transpose) {
        FlagTable.archive = archive;
        LinkedQueue.screen = screen;
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].prepare(w, h, 1516693874);
        }

        setGamma(brightness);
        FrameSize.setSize(w, h, (byte)-107);
        int[] pixels = new int[h * w];
        int offset = 0;
        for(int y = 0; y < h; ++y) {
            int[] blues;
            int[] reds;
            int[] greens;
            if(this.colorLayer.flat) {
                reds = blues = greens = this.colorLayer.row(y, (byte)-44);
            } else {
                int[][] channels = this.colorLayer.rows(y, (short)14776);
                reds = channels[0];
                greens = channels[1];
                blues = channels[2];
            }

            int[] alphas;
            if(this.alphaLayer.flat) {
                alphas = this.alphaLayer.row(y, (byte)-29);
            } else {
                alphas = this.alphaLayer.rows(y, (short)27429)[0];
            }

            if(transpose) {
                offset = y;
            }

            for(int x = w - 1; x >= 0; --x) {
                int r = reds[x] >> 4;
                if(r > 255) {
                    r = 255;
                }

                if(r < 0) {
                    r = 0;
                }

                int g = greens[x] >> 4;
                if(g > 255) {
                    g = 255;
                }

                if(g < 0) {
                    g = 0;
                }

                int b = blues[x] >> 4;
                if(b > 255) {
                    b = 255;
                }

                if(b < 0) {
                    b = 0;
                }

                r = gammaTable[r];
                g = gammaTable[g];
                b = gammaTable[b];
                int alpha;
                // Black after gamma mapping forces alpha 0, so the whole word is 0.
                if(r == 0 && g == 0 && 0 == b) {
                    alpha = 0;
                } else {
                    alpha = alphas[x] >> 4;
                    if(alpha > 255) {
                        alpha = 255;
                    }

                    if(alpha < 0) {
                        alpha = 0;
                    }
                }

                pixels[offset++] = (alpha << 24) + (r << 16) + (g << 8) + b;
                if(transpose) {
                    offset += w - 1;
                }
            }
        }

        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].release((byte)-106);
        }

        return pixels;
    }

    /**
     * Runs the same archive and screen checks as isLoaded and isAvailable, stopping at the first
     * failure, and changes no field of this renderer. Runtime exceptions from the checks are
     * rethrown wrapped with a tag naming this method.
     */
    boolean prepare(Archive archive, ScreenState screen, int guard) {
        try {
            if(-1010765565 * Settings.mode >= 0) {
                if(guard == 1693095419) {
                    throw new IllegalStateException();
                }

                for(int i = 0; i < this.primaryIds.length; ++i) {
                    if(guard == 1693095419) {
                        throw new IllegalStateException();
                    }

                    if(!archive.checkEntry(-1010765565 * Settings.mode, this.primaryIds[i], -1570789112)) {
                        if(guard == 1693095419) {
                            while(true) {
                            }
                        }

                        return false;
                    }
                }
            } else {
                for(int i = 0; i < this.primaryIds.length; ++i) {
                    if(guard == 1693095419) {
                        throw new IllegalStateException();
                    }

                    if(!archive.checkEntryAt(this.primaryIds[i], (byte)50)) {
                        return false;
                    }
                }
            }

            for(int i = 0; i < this.secondaryIds.length; ++i) {
                if(guard == 1693095419) {
                    throw new IllegalStateException();
                }

                if(!screen.isReady(this.secondaryIds[i])) {
                    if(guard == 1693095419) {
                        while(true) {
                        }
                    }

                    return false;
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajj.t(" + ')');
        }
    }

    /**
     * Same float output as renderFloats: four values per pixel, color scaled by the light layer
     * and not clamped, alpha clamped to 0..1, rows mirrored, optional column-wise writing.
     */
    float[] renderFloatRows(Archive archive, ScreenState screen, int w, int h, boolean transpose) {
        FlagTable.archive = archive;
        LinkedQueue.screen = screen;
        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].prepare(w, h, 1966634417);
        }

        FrameSize.setSize(w, h, (byte)-80);
        float[] values = new float[4 * (w * h)];
        int offset = 0;

        for(int y = 0; y < h; ++y) {
            int[] blues;
            int[] reds;
            int[] greens;
            if(this.colorLayer.flat) {
                reds = blues = greens = this.colorLayer.row(y, (byte)-19);
            } else {
                int[][] channels = this.colorLayer.rows(y, (short)32269);
                reds = channels[0];
                greens = channels[1];
                blues = channels[2];
            }

            int[] alphas;
            if(this.alphaLayer.flat) {
                alphas = this.alphaLayer.row(y, (byte)-57);
            } else {
                alphas = this.alphaLayer.rows(y, (short)19228)[0];
            }

            int[] lights;
            if(this.lightLayer.flat) {
                lights = this.lightLayer.row(y, (byte)-100);
            } else {
                lights = this.lightLayer.rows(y, (short)22688)[0];
            }

            if(transpose) {
                offset = y << 2;
            }

            for(int x = w - 1; x >= 0; --x) {
                float alpha = (float)alphas[x] / 4096.0F;
                // Light 2048 gives (1 + 15.5) / 4096, so a red of 4096 becomes 16.5.
                float scale = (1.0F + 31.0F * (float)lights[x] / 4096.0F) / 4096.0F;
                if(alpha < 0.0F) {
                    alpha = 0.0F;
                } else if(alpha > 1.0F) {
                    alpha = 1.0F;
                }

                values[offset++] = (float)reds[x] * scale;
                values[offset++] = scale * (float)greens[x];
                values[offset++] = (float)blues[x] * scale;
                values[offset++] = alpha;
                if(transpose) {
                    // Moves a further 4w - 4 floats, so each pixel of the row lands 4w floats
                    // after the last.
                    offset += (w << 2) - 4;
                }
            }
        }

        for(int i = 0; i < this.layers.length; ++i) {
            this.layers[i].release((byte)-40);
        }

        return values;
    }

    /**
     * Same checks as isLoaded: every primary id through the archive, then every secondary id
     * through the screen, and true only if all pass or both lists are empty.
     */
    boolean isAvailable(Archive archive, ScreenState screen) {
        if(-1010765565 * Settings.mode >= 0) {
            for(int i = 0; i < this.primaryIds.length; ++i) {
                if(!archive.checkEntry(-1010765565 * Settings.mode, this.primaryIds[i], -1480384670)) {
                    return false;
                }
            }
        } else {
            for(int i = 0; i < this.primaryIds.length; ++i) {
                if(!archive.checkEntryAt(this.primaryIds[i], (byte)22)) {
                    return false;
                }
            }
        }

        for(int i = 0; i < this.secondaryIds.length; ++i) {
            if(!screen.isReady(this.secondaryIds[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads, in order: a layer count; each layer's own data followed by one int per child slot;
     * then three ints choosing the color, alpha and light layers. Any RuntimeException while
     * reading or linking is rethrown through ErrorWrapper.wrap.
     */
    PixelRenderer(ByteStream stream) {
        try {
            int count = stream.readInt(-341641373);
            int primaryCount = 0;
            int secondaryCount = 0;
            // Child indices are held until every layer exists, because an index may point at a
            // layer that appears later in the stream.
            int[][] childIndices = new int[count][];
            this.layers = new FilterBase[count];
            int i = 0;
            while(i < count) {
                FilterBase layer = LayerLoader.load(stream, -1788161144);
                // The first pass only counts layers with a non-negative id, to size primaryIds and
                // secondaryIds before they are filled.
                if(layer.primaryId(1086898806) >= 0) {
                    ++primaryCount;
                }

                if(layer.secondaryId(766486667) >= 0) {
                    ++secondaryCount;
                }

                // The loader fixes the number of child slots; the stream then supplies exactly one
                // layer index for each slot, right after that layer's data.
                int childCount = layer.children.length;
                childIndices[i] = new int[childCount];
                int j = 0;
                while(j < childCount) {
                    childIndices[i][j] = stream.readInt(-526999692);
                    ++j;
                }

                this.layers[i] = layer;
                ++i;
            }

            this.primaryIds = new int[primaryCount];
            int primaryIndex = 0;
            this.secondaryIds = new int[secondaryCount];
            int secondaryIndex = 0;
            // Link each layer to its children once all layers are loaded
            int k = 0;
            while(k < count) {
                FilterBase layer = this.layers[k];
                int childCount = layer.children.length;
                int j = 0;
                while(j < childCount) {
                    // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException, which the
                    // catch below wraps.
                    layer.children[j] = this.layers[childIndices[k][j]];
                    ++j;
                }

                int primaryId = layer.primaryId(1851566666);
                int secondaryId = layer.secondaryId(-218090747);
                // Ids are appended in layer order, so the check methods test them in the order the
                // layers appear in the stream.
                if(primaryId > 0) {
                    this.primaryIds[primaryIndex++] = primaryId;
                }

                if(secondaryId > 0) {
                    this.secondaryIds[secondaryIndex++] = secondaryId;
                }

                // Each index array is dropped once its layer is linked; only the links in the
                // children arrays remain.
                childIndices[k] = null;
                ++k;
            }

            // Role indices point into the loaded layers, and the same layer may be chosen for more
            // than one role.
            this.colorLayer = this.layers[stream.readInt(-1493538465)];
            this.alphaLayer = this.layers[stream.readInt(-1897435669)];
            this.lightLayer = this.layers[stream.readInt(-919842812)];
            childIndices = (int[][])null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ajj.<init>(" + ')');
        }
    }
}
