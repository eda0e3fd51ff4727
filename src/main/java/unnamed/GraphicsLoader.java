/*
 * Reports a 0 to 100 load percentage for the startup resources and drives their loading in stages
 * across repeated calls. The first stage registers the jaclib resource and returns 1 until it
 * reports status 100. The second stage builds the Subsystem array, registers a resource for each
 * entry and records how much weight had already loaded. Every later call sums each subsystem's
 * weight scaled by its status and reports progress relative to that baseline. It also holds a
 * script stack operation, an integer root operation and a message box drawer, each rethrowing
 * runtime failures through ErrorWrapper with a method tag.
 */
package unnamed;

import jaclib.ping.Ping;

public class GraphicsLoader {
    /**
     * Stage marker read only through a multiplied form: the stage tests compare that product with
     * 0 and 1, and each stage ends by storing a new value.
     */
    static int initState;

    /**
     * Non-null only while progress is tracked; set to null once every resource reports status 100,
     * after which both loaders return 100 straight away.
     */
    static Subsystem[] subsystems;
    /**
     * Stored scaled by one constant and read back scaled by another when the percentage is worked
     * out.
     */
    static int baselineTotal;

    /**
     * Callers poll this repeatedly; each call advances at most through the stages it can finish
     * and returns the weighted percentage, held at 99 until every resource is complete.
     */
    public static int getLoadProgress() {
        // The first stage registers jaclib and goes no further until that resource reports status
        // 100.
        if (-1415448591 * initState == 0) {
            Subsystem.jaclib.register(new NamedResource("jaclib"), (byte) 93);
            if (Subsystem.jaclib.getResource(-2051611373).getStatus(-1222582281) != 100) {
                // A fixed 1 keeps the reported progress above zero while jaclib is still loading.
                return 1;
            }

            // When jaclib is not available, the loader engine and flags are reset before ping
            // support is started.
            if (!((NamedResource) Subsystem.jaclib.getResource(-2051611373)).isAvailable(2136266951)) {
                LoaderEngine.engine.reset(-1791795234);
                Flags.clear(-753046491);

                try {
                    // Any Throwable from Ping.init is swallowed, so a failure to start ping never
                    // stops loading.
                    Ping.init();
                } catch (Throwable ignored) {
                }
            }

            initState = 562567441;
        }

        // The second stage runs once, building the subsystem array and registering a resource for
        // every named subsystem.
        if (initState * -1415448591 == 1) {
            subsystems = Subsystem.createAll(2099378327);
            Subsystem.archiveStore.register(new ArchiveResource(ArchiveFile.archiveFile), (byte) 8);
            Subsystem.jaggl.register(new NamedResource("jaggl"), (byte) 32);
            Subsystem.jagdx.register(new NamedResource("jagdx"), (byte) 32);
            Subsystem.sw3d.register(new NamedResource("sw3d"), (byte) 116);
            Subsystem.hw3d.register(new NamedResource("hw3d"), (byte) 16);
            Subsystem.pridalix.register(new NamedResource("pridalix"), (byte) 33);
            Subsystem.config.register(new ArchiveResource(Config.collision), (byte) 3);
            Subsystem.cache.register(new ArchiveResource(AssetTable.cache), (byte) 42);
            Subsystem.models.register(new ArchiveResource(DefaultModel.modelFile), (byte) 102);
            Subsystem.sprites.register(new ArchiveResource(SpriteSet.spriteFile), (byte) 30);
            Subsystem.rawFiles.register(new ArchiveResource(TrackArchives.primary), (byte) 58);
            Subsystem.statistics.register(new ArchiveResource(Statistics.statsFile), (byte) 22);
            Subsystem.players.register(new ArchiveResource(PlayerEntry.playerFile), (byte) 44);
            Subsystem.archive2.register(new ArchiveResource(ArchiveLoader2.fileStore), (byte) 18);
            Subsystem.headers.register(new ArchiveResource(Hud.hudFile), (byte) 106);
            Subsystem.groups.register(new ArchiveResource(ModelSet.objFile), (byte) 70);
            Subsystem.indexes.register(new ArchiveResource(Resources.current), (byte) 54);
            Subsystem.checksums.register(new ArchiveResource(PackIndex.packFile), (byte) 97);
            Subsystem.texts.register(new ArchiveResource(Chat.chatFile), (byte) 31);
            Subsystem.fonts.register(new ArchiveResource(Fonts.fontFile), (byte) 41);
            Subsystem.maps.register(new ArchiveResource(MapSet.mapFile2), (byte) 91);
            // Two subsystems get a NameFormatter wrapping an archive plus a name, rather than a
            // plain ArchiveResource.
            Subsystem.huffman.register(new NameFormatter(Textures.textureFile, "huffman"), (byte) 20);
            Subsystem.extras.register(new ArchiveResource(Tiles2.tileFile), (byte) 17);
            Subsystem.fileTable.register(new ArchiveResource(FileStore.fileArchive), (byte) 8);
            Subsystem.cameras.register(new ArchiveResource(CameraState.sharedLoader), (byte) 102);
            Subsystem.layouts.register(new NameFormatter(WidgetLayout.layoutFile, "details"), (byte) 25);
            // Any subsystem left without a resource after registration aborts startup with a
            // RuntimeException.
            for (int index = 0; index < subsystems.length; index++) {
                if (subsystems[index].getResource(-2051611373) == null) {
                    throw new RuntimeException();
                }
            }

            // Weight already loaded before tracking starts
            int baseline = 0;
            // Weight that is already loaded before tracking starts; with weights 10 and 30 at
            // status 100 and 0 the baseline is 10.
            for (Subsystem subsystem : subsystems) {
                baseline += subsystem.getWeight(-1665627601) * subsystem.getResource(-2051611373).getStatus(-652611826) / 100;
            }

            baselineTotal = baseline * 1864270375;
            initState = 1125134882;
        }

        // Once tracking has finished, the array is null and progress is reported as complete.
        if (null == subsystems) {
            return 100;
        }

        int totalWeight = 0;
        int loadedWeight = 0;
        boolean allLoaded = true;
        for (Subsystem subsystem : subsystems) {
            int weight = subsystem.getWeight(-1766068152);
            int status = subsystem.getResource(-2051611373).getStatus(-1814525279);
            // A single resource below 100 keeps allLoaded false for this call.
            if (status < 100) {
                allLoaded = false;
            }

            totalWeight += weight;
            // Integer division truncates each share: weight 7 at status 50 adds 3, not 3.5.
            loadedWeight += weight * status / 100;
        }

        // Completion happens once: pridalix availability decides whether client.loadState is taken
        // from the engine, then the array is dropped.
        if (allLoaded) {
            if (!((NamedResource) Subsystem.pridalix.getResource(-2051611373)).isAvailable(2136291589)) {
                client.loadState = LoaderEngine.engine.pollState(158117148);
            }

            subsystems = null;
        }

        // Progress counts only weight loaded since the baseline; with a subtracted baseline of 10,
        // total 40 and loaded 25, this gives 15 of 30, which is 50 percent.
        int loaded = loadedWeight - baselineTotal * 670616983;
        int remaining = totalWeight - 670616983 * baselineTotal;
        // If nothing remained to load when tracking began, the divisor would be zero or negative,
        // so 100 is reported instead.
        int percent = remaining > 0 ? loaded * 100 / remaining : 100;
        // Rounding can reach 100 before every status is 100, so the value is held at 99 until
        // allLoaded is true.
        if (!allLoaded && percent > 99) {
            percent = 99;
        }

        return percent;
    }

    /**
     * Always fails: the Error thrown is not a RuntimeException, so the catch does not take it and
     * the Error propagates to the caller.
     */
    GraphicsLoader() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("jm.<init>(").append(')').toString());
        }
    }

    /**
     * Runs the same staged load and weighted percentage as getLoadProgress, differing only in the
     * byte and int arguments passed to the calls; shared state means either method advances the
     * other's stages.
     */
    public static int getLoadPercent() {
        if (-1415448591 * initState == 0) {
            Subsystem.jaclib.register(new NamedResource("jaclib"), (byte) 103);
            if (Subsystem.jaclib.getResource(-2051611373).getStatus(-414838132) != 100) {
                return 1;
            }

            if (!((NamedResource) Subsystem.jaclib.getResource(-2051611373)).isAvailable(2143561231)) {
                LoaderEngine.engine.reset(2048808539);
                Flags.clear(-988594476);

                try {
                    Ping.init();
                } catch (Throwable ignored) {
                }
            }

            initState = 562567441;
        }

        // The second stage builds and registers the same subsystem set, with the same
        // null-resource check and baseline.
        if (initState * -1415448591 == 1) {
            subsystems = Subsystem.createAll(1955019726);
            Subsystem.archiveStore.register(new ArchiveResource(ArchiveFile.archiveFile), (byte) 41);
            Subsystem.jaggl.register(new NamedResource("jaggl"), (byte) 6);
            Subsystem.jagdx.register(new NamedResource("jagdx"), (byte) 107);
            Subsystem.sw3d.register(new NamedResource("sw3d"), (byte) 45);
            Subsystem.hw3d.register(new NamedResource("hw3d"), (byte) 1);
            Subsystem.pridalix.register(new NamedResource("pridalix"), (byte) 99);
            Subsystem.config.register(new ArchiveResource(Config.collision), (byte) 101);
            Subsystem.cache.register(new ArchiveResource(AssetTable.cache), (byte) 57);
            Subsystem.models.register(new ArchiveResource(DefaultModel.modelFile), (byte) 53);
            Subsystem.sprites.register(new ArchiveResource(SpriteSet.spriteFile), (byte) 6);
            Subsystem.rawFiles.register(new ArchiveResource(TrackArchives.primary), (byte) 68);
            Subsystem.statistics.register(new ArchiveResource(Statistics.statsFile), (byte) 82);
            Subsystem.players.register(new ArchiveResource(PlayerEntry.playerFile), (byte) 30);
            Subsystem.archive2.register(new ArchiveResource(ArchiveLoader2.fileStore), (byte) 26);
            Subsystem.headers.register(new ArchiveResource(Hud.hudFile), (byte) 69);
            Subsystem.groups.register(new ArchiveResource(ModelSet.objFile), (byte) 10);
            Subsystem.indexes.register(new ArchiveResource(Resources.current), (byte) 78);
            Subsystem.checksums.register(new ArchiveResource(PackIndex.packFile), (byte) 44);
            Subsystem.texts.register(new ArchiveResource(Chat.chatFile), (byte) 35);
            Subsystem.fonts.register(new ArchiveResource(Fonts.fontFile), (byte) 57);
            Subsystem.maps.register(new ArchiveResource(MapSet.mapFile2), (byte) 33);
            Subsystem.huffman.register(new NameFormatter(Textures.textureFile, "huffman"), (byte) 127);
            Subsystem.extras.register(new ArchiveResource(Tiles2.tileFile), (byte) 87);
            Subsystem.fileTable.register(new ArchiveResource(FileStore.fileArchive), (byte) 115);
            Subsystem.cameras.register(new ArchiveResource(CameraState.sharedLoader), (byte) 30);
            Subsystem.layouts.register(new NameFormatter(WidgetLayout.layoutFile, "details"), (byte) 102);
            for (int index = 0; index < subsystems.length; index++) {
                if (subsystems[index].getResource(-2051611373) == null) {
                    throw new RuntimeException();
                }
            }

            // Weight already loaded before tracking starts
            int baseline = 0;
            for (Subsystem subsystem : subsystems) {
                baseline += subsystem.getWeight(-1867233334) * subsystem.getResource(-2051611373).getStatus(-1171746151) / 100;
            }

            baselineTotal = baseline * 1864270375;
            initState = 1125134882;
        }

        if (null == subsystems) {
            return 100;
        }

        int totalWeight = 0;
        int loadedWeight = 0;
        boolean allLoaded = true;
        for (Subsystem subsystem : subsystems) {
            int weight = subsystem.getWeight(-2073524294);
            int status = subsystem.getResource(-2051611373).getStatus(-1520520222);
            if (status < 100) {
                allLoaded = false;
            }

            totalWeight += weight;
            loadedWeight += weight * status / 100;
        }

        // On completion the array is nulled here as well, so whichever method runs next returns
        // 100.
        if (allLoaded) {
            if (!((NamedResource) Subsystem.pridalix.getResource(-2051611373)).isAvailable(2147215299)) {
                client.loadState = LoaderEngine.engine.pollState(1370313682);
            }

            subsystems = null;
        }

        int loaded = loadedWeight - baselineTotal * 670616983;
        int remaining = totalWeight - 670616983 * baselineTotal;
        int percent = remaining > 0 ? loaded * 100 / remaining : 100;
        if (!allLoaded && percent > 99) {
            percent = 99;
        }

        return percent;
    }

    /**
     * Script operation: takes an int from the int stack, uses it to index
     * renderable.scripts.entries, and stores that entry's value on the object stack; both stack
     * sizes are kept as scaled counters.
     */
    static final void pushFieldValue(RenderRequest renderable, byte filler) {
        try {
            // An index outside the entries array throws here and is rethrown wrapped by
            // ErrorWrapper.
            int v = renderable.intStack[(renderable.intStackSize -= -940205637) * 1632650099];
            renderable.objectStack[(renderable.objectStackSize -= 235065217) * -1280143489 - 1] = renderable.scripts.entries[v].value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("jm.yk(").append(')').toString());
        }
    }

    /**
     * Script operation that replaces two int stack values with one result: the exponent-th root of
     * the base, truncated toward zero.
     */
    static final void opIntPower(RenderRequest renderable, int value) {
        try {
            renderable.intStackSize -= -1880411274;
            // The two operands sit in adjacent slots, base first, starting at the adjusted stack
            // size.
            int base = renderable.intStack[renderable.intStackSize * 1632650099 + 0];
            int exponent = renderable.intStack[renderable.intStackSize * 1632650099 + 1];
            // A zero base yields 0 without computing a root.
            if (base == 0) {
                if (value <= 398381851) {
                    throw new IllegalStateException();
                }

                renderable.intStack[(renderable.intStackSize -= 940205637) * 1632650099 - 1] = 0;
            } else if (0 == exponent) {
                renderable.intStack[(renderable.intStackSize -= 940205637) * 1632650099 - 1] = Integer.MAX_VALUE;
            } else {
                // Math.pow with a reciprocal exponent gives the root, so base 16 and exponent 2
                // give 4; a negative base gives NaN for most exponents, and the int cast turns NaN
                // into 0.
                renderable.intStack[(renderable.intStackSize -= 940205637) * 1632650099 - 1] = (int) Math.pow(base, 1.0 / exponent);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("jm.zw(").append(')').toString());
        }
    }

    /**
     * Draws a message box in one of two styles and can flush the target afterwards.
     */
    public static void drawMessageBox(String text, boolean flush, ByteSource2 target, TextRenderer model, FontMetrics font, int guard) {
        try {
            boolean fancyInterfaces;
            // With Toggles.enabled off, the plain box is drawn; with it on, the styled box is
            // drawn only when Gate reports ready, and nothing is drawn otherwise.
            if (Toggles.enabled) {
                if (guard <= -1446939698) {
                    while (true) {
                    }
                }

                if (!Gate.isReady(-1832573398)) {
                    fancyInterfaces = false;
                } else {
                    if (guard <= -1446939698) {
                        while (true) {
                        }
                    }

                    fancyInterfaces = true;
                }
            } else {
                fancyInterfaces = true;
            }

            if (fancyInterfaces) {
                // Styled box: text is measured with the shared MessageBoxStyle font rather than
                // the font argument.
                if (Toggles.enabled && fancyInterfaces) {
                    FontMetrics font2 = MessageBoxStyle.font;
                    TextRenderer model2 = target.buildTextModel(font2, MessageBoxStyle.fontData, true);
                    // Width and wrapped height are measured against a 250 pixel line limit.
                    int totalWidth = font2.stringWidth(text, 250, null, 2073688891);
                    int totalHeight = font2.wrappedHeight(text, 250, 187126303 * font2.lineHeight, null, (byte) -31);
                    int barWidth = MessageBoxStyle.barSprite.getWidth();
                    // The padding is the bar width plus 4 on each side; text 200 wide with 8 pixel
                    // bars gives padding 12 and a box 224 wide.
                    int padding = barWidth + 4;
                    int doublePadding = padding * 2;
                    int totalWidth2 = totalWidth + doublePadding;
                    int totalHeight2 = totalHeight + doublePadding;
                    // Small messages are widened and heightened to the style's minimum size.
                    if (totalWidth2 < -1012602301 * MessageBoxStyle.minWidth) {
                        if (guard <= -1446939698) {
                            return;
                        }

                        totalWidth2 = -1012602301 * MessageBoxStyle.minWidth;
                    }

                    if (totalHeight2 < MessageBoxStyle.minHeight * 16050451) {
                        if (guard <= -1446939698) {
                            throw new IllegalStateException();
                        }

                        totalHeight2 = 16050451 * MessageBoxStyle.minHeight;
                    }

                    // Each axis is placed by its fitter against the canvas size, then shifted by
                    // the style's padding offset.
                    int x = Fitter.horizontal.fit(totalWidth2, -67236185 * client.canvasWidth, (byte) 8) + MessageBoxStyle.paddingX * -198381299;
                    int y = MessageBoxStyle.vertical.fit(totalHeight2, 730944129 * client.canvasHeight, -992877117) + MessageBoxStyle.paddingY * -1573948375;
                    // The interior fill is inset by the frame size so that it sits inside the
                    // corner pieces.
                    target.createSpriteFromImage(Assets.frameSprite, false).fillRect(x + MessageBoxStyle.frame.getWidth(), y + MessageBoxStyle.frame.getHeight(),
                            totalWidth2 - MessageBoxStyle.frame.getWidth() * 2, totalHeight2 - MessageBoxStyle.frame.getHeight() * 2, 1, 0, 0);
                    // Corners
                    target.createSpriteFromImage(MessageBoxStyle.frame, true).draw(x, y);
                    // One corner sprite is shared by all four corners and flipped in place between
                    // draws; the flips apply horizontal and vertical twice each, returning it to
                    // its starting orientation if every flip reverses itself.
                    MessageBoxStyle.frame.flipHorizontal();
                    target.createSpriteFromImage(MessageBoxStyle.frame, true).draw(x + totalWidth2 - barWidth, y);
                    MessageBoxStyle.frame.flipVertical();
                    target.createSpriteFromImage(MessageBoxStyle.frame, true).draw(totalWidth2 + x - barWidth, totalHeight2 + y - barWidth);
                    MessageBoxStyle.frame.flipHorizontal();
                    target.createSpriteFromImage(MessageBoxStyle.frame, true).draw(x, y + totalHeight2 - barWidth);
                    MessageBoxStyle.frame.flipVertical();
                    // Edges
                    target.createSpriteFromImage(MessageBoxStyle.barSprite, true).fillBar(x, y + MessageBoxStyle.frame.getHeight(), barWidth, totalHeight2 - MessageBoxStyle.frame.getHeight() * 2);
                    // The one bar sprite serves all four edges and is turned in place between
                    // them; the four rotate90 calls leave it in its starting orientation if each
                    // is a quarter turn.
                    MessageBoxStyle.barSprite.rotate90();
                    target.createSpriteFromImage(MessageBoxStyle.barSprite, true).fillBar(x + MessageBoxStyle.frame.getWidth(), y, totalWidth2 - MessageBoxStyle.frame.getWidth() * 2, barWidth);
                    MessageBoxStyle.barSprite.rotate90();
                    target.createSpriteFromImage(MessageBoxStyle.barSprite, true).fillBar(totalWidth2 + x - barWidth, y + MessageBoxStyle.frame.getHeight(), barWidth, totalHeight2 - MessageBoxStyle.frame.getHeight() * 2);
                    MessageBoxStyle.barSprite.rotate90();
                    target.createSpriteFromImage(MessageBoxStyle.barSprite, true).fillBar(x + MessageBoxStyle.frame.getWidth(), totalHeight2 + y - barWidth, totalWidth2 - MessageBoxStyle.frame.getWidth() * 2, barWidth);
                    MessageBoxStyle.barSprite.rotate90();
                    // Text is laid out inside the padded area using the theme accent forced fully
                    // opaque.
                    model2.drawText(text, x + padding, y + padding, totalWidth2 - padding * 2, totalHeight2 - padding * 2, Theme.accent * 1416179585 | 0xFF000000, -1, 1, 1, 0, null, null, null, 0, 0, -2053568466);
                    // The whole box area, frame included, is passed to Overlays.highlight.
                    Overlays.highlight(x, y, totalWidth2, totalHeight2, (byte) 8);
                } else {
                    // Plain box: fixed at 10, 10 and sized from the font argument.
                    int x = 10;
                    int y = 10;
                    int width = font.stringWidth(text, 250, null, 1789173353);
                    // Height allows 13 pixels per line: two lines of text 100 wide give a 108 by
                    // 34 box outlined from 6, 6.
                    int height = 13 * font.lineCount(text, 250, null, 275618721);
                    target.drawShape(x - 4, y - 4, width + 4 + 4, height + 4 + 4, -16777216, 0);
                    target.drawRectOutline(x - 4, y - 4, 4 + 4 + width, 4 + height + 4, -1, 0);
                    model.drawText(text, x, y, width, height, -1, -1, 1, 1, 0, null, null, null, 0, 0, 621274963);
                    Overlays.highlight(x - 4, y - 4, width + 4 + 4, height + 4 + 4, (byte) 8);
                }

                // A RenderException during flush is ignored, so the box counts as drawn even when
                // the flush fails.
                if (flush) {
                    try {
                        target.flush(-301987593);
                    } catch (RenderException ignored) {
                    }
                }
            } else {
                // Neither branch draws anything when the styled path is not ready.
                if (guard <= -1446939698) {
                    return;
                }

                return;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("jm.j(").append(')').toString());
        }
    }
}
