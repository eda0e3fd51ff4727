/*
 * Holds one scene entity read from a byte record and builds its renderable on demand: a LitModel
 * when the decoded archive id is zero or more, otherwise a Player with the default appearance. The
 * build-and-place methods create the model once, guarded by the built flag, then position it on
 * every call; the move methods, model getters and readiness checks all assume that split, and the
 * reset methods drop the model so the next build makes a new one. A build must come before any
 * move, or the Player branch dereferences a null model. The file also holds unrelated static
 * helpers: script-stack operations, menu drawing with hover highlights, a base-37 name hash, a
 * name-list add request, a paired-array quicksort, a mode test and a bordered ellipse fill.
 */
package unnamed;

import java.applet.Applet;

public final class ModelHolder2 {
    /**
     * Set by the first build call and cleared by the reset methods; while it is true the build
     * methods skip creation and only reposition the existing model.
     */
    public boolean built;

    /**
     * Set only on the branch where the decoded archive id is negative; stays null when the
     * LitModel branch is taken.
     */
    Player simpleModel;
    /**
     * Fixed at construction from the record's id and copied, after a further multiply, into the
     * entityId of whichever model is built.
     */
    final int seed;

    /**
     * Set only when the decoded archive id is zero or more; the move and getter methods test it
     * for null to choose between the two models.
     */
    LitModel complexModel;
    /**
     * Always used as the product with -294894227; the sign of that product picks the model type in
     * every method here.
     */
    public final int archiveId;
    static final int sizeLimit = 25;

    /**
     * Fetched lazily by the first readiness check and then kept, so later checks skip the config
     * lookup but still re-query each child's availability.
     */
    int[] childIds;

    public static Applet applet;

    /**
     * True at once for the Player branch; otherwise the definition must be cached and every child
     * id's FlagTable entry must report available. Same logic as checkReady, isLoaded and
     * isComplete.
     */
    boolean isReady() {
        if (archiveId * -294894227 >= 0) {
            WidgetDef widgetDef = SceneType.definitions.getDefinition(-294894227 * archiveId, (byte) 23);
            // Starts from the definition's cached state; the loop can only turn it false.
            boolean bool = widgetDef.isCached(1738685816);
            if (this.childIds == null) {
                // The child list comes from the config named by the definition's configId, so the
                // definition must be fetched before it.
                this.childIds = IndexLoader.configLoader.getConfig(widgetDef.configId * -2049392581, 528082531).getChildIds((short) -15119);
            }
            int[] arr = this.childIds;
            for (int i = 0; i < arr.length; i++) {
                int childId = arr[i];
                // The &= operator evaluates its right side even after bool is false, so every
                // child is queried on every call rather than stopping at the first unavailable
                // one.
                bool &= FlagTable.table.getEntry(childId, 923589354).isAvailable(65280);
            }
            return bool;
        } else {
            // A Player with the default appearance needs no definition, so it counts as ready at
            // once.
            return true;
        }
    }

    /**
     * Consumes a type byte, an optional 4-byte int and a trailing byte from buf; the model is not
     * created here, only by a later build call.
     */
    ModelHolder2(ByteStream buf, int id) {
        try {
            this.built = false;
            this.complexModel = null;
            this.simpleModel = null;
            // Multiplied again when copied into the model's entityId, so the stored form is never
            // read directly.
            this.seed = id * 163253513;
            // Only type 0 carries an archive id; type 1 and any other value store the same
            // constant, which selects the Player branch later.
            switch (buf.readUnsignedByte(-1858261975)) {
                case 0:
                    this.archiveId = buf.readInt(2025492683) * 1760922725;
                    break;
                case 1:
                    this.archiveId = -1760922725;
                    break;
                default:
                    this.archiveId = -1760922725;
                    break;
            }
            // Reads one more byte and keeps nothing from it, so the stream ends up past this
            // record's last byte whether or not an int was read.
            buf.readUnsignedByte(-1794303017);
        } catch (RuntimeException err) {
            // Any runtime failure while reading is rethrown through ErrorWrapper with a location
            // tag, the pattern every wrapped method below repeats.
            throw ErrorWrapper.wrap(err, "dn.<init>(" + ')');
        }
    }

    /**
     * Creates the model on the first call after construction or reset, then places it at (x, y)
     * with z and applies flags on every call; buildModel and createAt do the same with no guard
     * argument.
     */
    void drawModel(int x, int y, int z, int flags, int guard) {
        try {
            if (!this.built) {
                if (guard >= 1871077885) return;
                // The flag is set before creation, so if creation throws, later calls skip
                // building and then fail on the null model.
                this.built = true;
                if (-294894227 * this.archiveId >= 0) {
                    if (guard >= 1871077885) return;
                    // The context comes from client.world, so the world must exist before the
                    // first build.
                    this.complexModel = new LitModel(client.world.getContext(1640622389), 25);
                    this.complexModel.entityId = -1677751029 * this.seed;
                    this.complexModel.spawnCycle = -1973300881 * client.gameCycle;
                    this.complexModel.setDefinition(SceneType.definitions.getDefinition(this.archiveId * -294894227, (byte) 65), (byte) 108);
                    // The definition must be set first because size and bounds are read from it.
                    this.complexModel.setSize(this.complexModel.definition.tileSize * 1781045813, -1633545888);
                    // The tile radius is shifted left by 3, multiplying it by 8, before the result
                    // is stored; a radius of 2 gives 16.
                    this.complexModel.boundsRadius = -278364301 * (this.complexModel.definition.tileRadius * -1115885697 << 3);
                    // Changes the shared TickCounter.idCounter and derives this model's id from
                    // the new value, so each build in any holder moves that counter.
                    this.complexModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
                } else {
                    // Negative archive id: a Player stands in for the entity, with no definition,
                    // size or bounds set.
                    this.simpleModel = new Player(client.world.getContext(1640622389), 25);
                    this.simpleModel.setAppearance(Constants.defaultAppearance, (byte) 35);
                    this.simpleModel.entityId = -1677751029 * this.seed;
                    this.simpleModel.spawnCycle = -1973300881 * client.gameCycle;
                    this.simpleModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
                }
            }
            // Branches on the archive id, not on which model is non-null, so it relies on the
            // build step above having set the matching model.
            if (-294894227 * this.archiveId >= 0) {
                this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) -52), 643804609);
                this.complexModel.setFlags(flags, true, -524200024);
            } else {
                // z is cast to byte, keeping its low 8 bits (300 becomes 44); the same value goes
                // to both orientation fields.
                this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
                this.simpleModel.setPosition(x, y, 911451699);
                this.simpleModel.setFlags(flags, true, 606834250);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.t(" + ')');
        }
    }

    /**
     * Repositions an already-built model without creating one; for a LitModel it moves only when
     * direction is 16, while a Player always moves.
     */
    void moveTo(int z, int x, int y, byte direction) {
        try {
            if (this.complexModel != null) {
                if (direction != 16) return;
                this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) 11), 869577652);
            } else {
                this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
                this.simpleModel.setPosition(x, y, -1554347032);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.j(" + ')');
        }
    }

    /**
     * Returns the LitModel if one exists, else the Player, which is null before the first build or
     * after a reset.
     */
    public Renderable pickModel(int guard) {
        try {
            if (this.complexModel != null) return this.complexModel;
            return this.simpleModel;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.l(" + ')');
        }
    }

    /**
     * Same readiness test as isReady; the extra guard argument affects only the early exceptions.
     */
    boolean checkReady(int guard) {
        try {
            if (archiveId * -294894227 >= 0) {
                if (guard <= -610333811) throw new IllegalStateException();
                WidgetDef widgetDef = SceneType.definitions.getDefinition(-294894227 * archiveId, (byte) -11);
                boolean bool = widgetDef.isCached(1815185879);
                if (this.childIds == null) {
                    this.childIds = IndexLoader.configLoader.getConfig(-2049392581 * widgetDef.configId, 1808688869).getChildIds((short) 23990);
                }
                int[] arr = this.childIds;
                for (int index = 0; index < arr.length; index++) {
                    if (guard <= -610333811) throw new IllegalStateException();
                    int childId = arr[index];
                    bool &= FlagTable.table.getEntry(childId, 1810030522).isAvailable(65280);
                }
                return bool;
            } else return true;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.f(" + ')');
        }
    }

    /**
     * Same build-once-then-place sequence as drawModel, without the guard checks and the error
     * wrapping.
     */
    void buildModel(int x, int y, int z, int flags) {
        if (!this.built) {
            this.built = true;
            if (-294894227 * this.archiveId >= 0) {
                this.complexModel = new LitModel(client.world.getContext(1640622389), 25);
                this.complexModel.entityId = -1677751029 * this.seed;
                this.complexModel.spawnCycle = -1973300881 * client.gameCycle;
                this.complexModel.setDefinition(SceneType.definitions.getDefinition(this.archiveId * -294894227, (byte) 44), (byte) 74);
                this.complexModel.setSize(this.complexModel.definition.tileSize * 1781045813, -1288367267);
                this.complexModel.boundsRadius = -278364301 * (this.complexModel.definition.tileRadius * -1115885697 << 3);
                this.complexModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
            } else {
                this.simpleModel = new Player(client.world.getContext(1640622389), 25);
                this.simpleModel.setAppearance(Constants.defaultAppearance, (byte) 30);
                this.simpleModel.entityId = -1677751029 * this.seed;
                this.simpleModel.spawnCycle = -1973300881 * client.gameCycle;
                this.simpleModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
            }
        }
        if (-294894227 * this.archiveId >= 0) {
            this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) -70), 1774199838);
            this.complexModel.setFlags(flags, true, 252554890);
        } else {
            this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
            this.simpleModel.setPosition(x, y, -751074057);
            this.simpleModel.setFlags(flags, true, -1893516451);
        }
    }

    /**
     * Drops both models and clears built so the next build creates a new model with a new
     * uniqueId; clear and release do the same without wrapping.
     */
    void reset(int guard) {
        try {
            this.complexModel = null;
            this.simpleModel = null;
            this.built = false;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.r(" + ')');
        }
    }

    void clear() {
        this.complexModel = null;
        this.simpleModel = null;
        this.built = false;
    }

    void release() {
        this.complexModel = null;
        this.simpleModel = null;
        this.built = false;
    }

    /**
     * Same as moveTo without the direction test; if nothing has been built the Player branch
     * throws NullPointerException.
     */
    void moveModel(int z, int x, int y) {
        if (this.complexModel != null) {
            this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) 66), 1098024445);
        } else {
            this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
            this.simpleModel.setPosition(x, y, 1094904838);
        }
    }

    /**
     * Identical placement to moveModel; the LitModel footprint is recomputed on each call.
     */
    void placeModel(int z, int x, int y) {
        if (this.complexModel != null) {
            this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) -57), 1369054636);
        } else {
            this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
            this.simpleModel.setPosition(x, y, 901956011);
        }
    }

    /**
     * Prefers the LitModel; null when neither model exists.
     */
    public Renderable getModel() {
        if (this.complexModel != null) return this.complexModel;
        return this.simpleModel;
    }

    /**
     * Same selection as getModel and pickModel.
     */
    public Renderable getRenderModel() {
        if (this.complexModel != null) return this.complexModel;
        return this.simpleModel;
    }

    /**
     * Third copy of the build-once-then-place sequence; it must run before the move methods.
     */
    void createAt(int x, int y, int z, int flags) {
        if (!this.built) {
            this.built = true;
            if (-294894227 * this.archiveId >= 0) {
                this.complexModel = new LitModel(client.world.getContext(1640622389), 25);
                this.complexModel.entityId = -1677751029 * this.seed;
                this.complexModel.spawnCycle = -1973300881 * client.gameCycle;
                this.complexModel.setDefinition(SceneType.definitions.getDefinition(this.archiveId * -294894227, (byte) 25), (byte) 89);
                this.complexModel.setSize(this.complexModel.definition.tileSize * 1781045813, -1463177213);
                this.complexModel.boundsRadius = -278364301 * (this.complexModel.definition.tileRadius * -1115885697 << 3);
                this.complexModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
            } else {
                this.simpleModel = new Player(client.world.getContext(1640622389), 25);
                this.simpleModel.setAppearance(Constants.defaultAppearance, (byte) 11);
                this.simpleModel.entityId = -1677751029 * this.seed;
                this.simpleModel.spawnCycle = -1973300881 * client.gameCycle;
                this.simpleModel.uniqueId = (((TickCounter.idCounter -= 1344641675) * 1510834909 - 1) * 1149089023);
            }
        }
        if (-294894227 * this.archiveId >= 0) {
            this.complexModel.place(z, x, y, true, this.complexModel.getFootprint((byte) 8), -147554254);
            this.complexModel.setFlags(flags, true, -684649679);
        } else {
            this.simpleModel.currentOrientation = (((Player) this.simpleModel).orientation = (byte) z);
            this.simpleModel.setPosition(x, y, -1742403753);
            this.simpleModel.setFlags(flags, true, -872573391);
        }
    }

    /**
     * Same readiness test as isReady, caching childIds on first use.
     */
    boolean isLoaded() {
        if (archiveId * -294894227 >= 0) {
            WidgetDef widgetDef = SceneType.definitions.getDefinition(-294894227 * archiveId, (byte) -98);
            boolean bool = widgetDef.isCached(1829732603);
            if (this.childIds == null) {
                this.childIds = IndexLoader.configLoader.getConfig(-2049392581 * widgetDef.configId, 1441472069).getChildIds((short) 2973);
            }
            int[] arr = this.childIds;
            for (int i = 0; i < arr.length; i++) {
                int childId = arr[i];
                bool &= FlagTable.table.getEntry(childId, 2029540631).isAvailable(65280);
            }
            return bool;
        } else {
            return true;
        }
    }

    /**
     * Same readiness test as isLoaded and isReady.
     */
    boolean isComplete() {
        if (archiveId * -294894227 >= 0) {
            WidgetDef widgetDef = SceneType.definitions.getDefinition(-294894227 * archiveId, (byte) -82);
            boolean bool = widgetDef.isCached(2070615757);
            if (this.childIds == null) {
                this.childIds = IndexLoader.configLoader.getConfig(-2049392581 * widgetDef.configId, 1849588391).getChildIds((short) -550);
            }
            int[] arr = this.childIds;
            for (int i = 0; i < arr.length; i++) {
                int childId = arr[i];
                bool &= FlagTable.table.getEntry(childId, 1711916817).isAvailable(65280);
            }
            return bool;
        } else {
            return true;
        }
    }

    /**
     * Takes the top int from the script stack as a 1-based opcode and hands opcodes 0 to 9 to
     * ScriptOps.execute; anything else ends in an exception.
     */
    static final void executeOp
            (ObjectDefinition definition, byte[] data, byte[] extraData, RenderRequest stack, byte guard) {
        try {
            int[] values = stack.intStack;
            // The stored stack size is changed before the element is read at the resulting index;
            // subtracting 1 turns values 1 to 10 into opcodes 0 to 9.
            int opcode = (values[(stack.intStackSize -= -940205637) * 1632650099]) - 1;
            if (opcode >= 0) {
                if (guard == 9) return;
                // Example: stack value 4 gives opcode 3, which is executed; value 11 gives 10, and
                // value 0 gives -1, both of which reach the throw.
                if (opcode <= 9) {
                    ScriptOps.execute(definition, opcode, data, extraData, stack, 478246427);
                    return;
                }
                if (guard == 9) throw new IllegalStateException();
            }
            // Out-of-range opcodes raise a plain RuntimeException, which the catch below wraps
            // with a location tag.
            throw new RuntimeException();
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.kp(" + ')');
        }
    }

    /**
     * Reads one int from the script stack and uses it both to look up a definition and, through
     * its upper 16 bits, to choose a shared array entry.
     */
    static final void dispatchStack
            (RenderRequest stack, int guard) {
        try {
            int value = (stack.intStack[(stack.intStackSize -= -940205637) * 1632650099]);
            // value >> 16 picks the array slot; 196613 gives slot 3, and a negative value gives a
            // negative index, which throws.
            OpDispatcher.dispatch(IntOps.getDefinition(value, 2125078972), CacheFileLoader.sharedArray[value >> 16], stack, 730175953);
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.lf(" + ')');
        }
    }

    /**
     * Reads a string from the object stack, strips one trailing character when findSuffix matches,
     * and parses the rest into the definition's argument array.
     */
    static final void setStringField
            (ObjectDefinition definition, ScriptState state, RenderRequest stack, int guard) {
        try {
            String string = (String) stack.objectStack[(stack.objectStackSize -= -235065217) * -1280143489];
            if (StringOps2.findSuffix(string, stack, 169122669) != null) {
                if (guard >= 1632650099) throw new IllegalStateException();
                // Removes only the last character, so a five-character string keeps its first
                // four.
                string = string.substring(0, -1 + string.length());
            }
            // The parser also receives the stack, and hasObjectArrays is set only after parsing
            // returns without error.
            definition.objArgsU = StringUtil.parseArguments(string, stack, -1070092290);
            definition.hasObjectArrays = true;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.nm(" + ')');
        }
    }

    /**
     * Reads one int handle from the script stack and releases it unless it is -1.
     */
    static final void releaseFromStack(RenderRequest stack, int guard) {
        try {
            int value = (stack.intStack[(stack.intStackSize -= -940205637) * 1632650099]);
            // -1 marks no handle, so nothing is released for it.
            if (-1 != value) {
                if (guard <= -1891502977) return;
                HandleManager.release(value, 1331822706);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.and(" + ')');
        }
    }

    /**
     * Draws the open menu: its frame, a translucent highlight under the hovered row, an optional
     * submenu, the border and then the row text. Font and metrics load lazily into shared static
     * fields, and the first call that loads both only re-lays out the menu.
     */
    static void renderWidget
            (Canvas3 canvas, int guard) {
        try {
            int left = Viewport.menuX * -146877929;
            int top = -1155163527 * Widget.menuY;
            int width = -396786255 * Canvas2.width;
            // Three pixels less than the menu height; only the ungrouped text pass receives this
            // local height.
            int height = ScreenInfo.menuHeight * -943208017 - 3;
            int padding = 20;
            TextRenderer model;
            // Leaving this block means the font model and metrics are both loaded, or a load was
            // tried and at least one is still missing.
            load: {
                if (null != Widget.model) {
                    if (guard == 1169347973) {
                        while (true) {
                        }
                    }
                    // Both already loaded: skip loading and draw.
                    if (KeyedLoader.loaded != null) break load;
                    if (guard == 1169347973) return;
                }
                Font font
                        = ((Font)
                        FontStore.fonts
                        .getFont
                                (FontStore.context, ConfigKeys.modelId * 693396785, true, true, 2130047377));
                // A missing font leaves the model null, so the code below falls back to the
                // default model.
                Widget.model = font == null ? null : canvas.buildTextModel(font, font.glyphs, font.shadowed);
                KeyedLoader.loaded
                        = (FontStore.fonts.getMetrics
                        (FontStore.context, ConfigKeys.modelId * 693396785, (byte) 15));
                if (null != Widget.model) {
                    if (guard == 1169347973) {
                        while (true) {
                        }
                    }
                    if (null != KeyedLoader.loaded) {
                        if (guard == 1169347973) {
                            while (true) {
                            }
                        }
                        // On the call that first loads both resources the menu is closed and
                        // reopened at a clamped x, then the method returns without drawing.
                        RenderState.closeMenu(-285929999);
                        // Starts half a width right of the old left edge and is pulled back so the
                        // menu ends at the canvas edge: left 700, width 200 and canvas 765 give
                        // 800, clamped to 565; a negative result clamps to 0.
                        int centeredLeft = left + width / 2;
                        if (centeredLeft + width > -67236185 * client.canvasWidth)
                            centeredLeft = -width + -67236185 * client.canvasWidth;
                        if (centeredLeft < 0) centeredLeft = 0;
                        SceneCamera.openMenu
                                (centeredLeft, Widget.menuY * -1155163527, (short) 4688);
                        // On the first successful load the menu is laid out again and drawing waits
                        // for the next call.
                        return;
                    }
                }
            }
            // The loaded model is used only when the metrics loaded too; otherwise text is drawn
            // with DefaultModel.fallback.
            if (null != Widget.model) {
                if (guard == 1169347973) {
                    while (true) {
                    }
                }
                if (null != KeyedLoader.loaded)
                    model = Widget.model;
                else {
                    if (guard == 1169347973) {
                        while (true) {
                        }
                    }
                    model = DefaultModel.fallback;
                }
            } else
                model = DefaultModel.fallback;
            FontMetrics metrics
                    = Layout.getFontMetrics(-706916195);
            // The frame is drawn first so the highlight and text land on top of it.
            WidgetRenderer.drawFrame
                    (canvas, Viewport.menuX * -146877929, Widget.menuY * -1155163527,
                            -396786255 * Canvas2.width, ScreenInfo.menuHeight * -943208017,
                            padding, model, metrics,
                            Strings.headerText.get(Locale.current, -465748668),
                            -1404449244);
            // Opacity drops by the preference fade and the widget fade step and is clamped at 0;
            // 255 minus 100 minus 200 gives -45, which becomes 0 and leaves the highlight
            // invisible.
            int alpha = (255 - Preferences.fadeAmount * 664335775 - Widget.fadeStep * -342345273);
            if (alpha < 0) alpha = 0;
            int mouseX = Statistics.mouse.getX(2144093962);
            int mouseY = Statistics.mouse.getY(2048307130);
            // Ungrouped mode walks the flat entry list; grouped mode walks groups and may also
            // show a submenu.
            if (!Widget.grouped) {
                if (guard == 1169347973) throw new IllegalStateException();
                CacheNode entry = (CacheNode) Widget.entries.first((byte) 86);
                for (int index = 0; null != entry;
                     entry = (CacheNode) Widget.entries.next(-205669660),
                             index++) {
                    if (guard == 1169347973) return;
                    // entries are listed bottom-up, so the row index is reversed
                    int lineY = (top + padding + 1 + metrics.ascent * 1625925869
                            + (Widget.entryCount * -1734648165 - 1 - index) * (Widget.rowHeight * 2103004537));
                    // Hover needs x strictly inside the menu and y from one pixel above the text
                    // top to the baseline plus descent.
                    if (mouseX > Viewport.menuX * -146877929
                            && mouseX < (-146877929 * Viewport.menuX
                            + -396786255 * Canvas2.width)
                            && mouseY > (lineY - 1625925869 * metrics.ascent - 1)) {
                        if (guard == 1169347973) throw new IllegalStateException();
                        if (mouseY < (lineY + -1316611543 * metrics.descent)
                                && entry.selectable) {
                            if (guard == 1169347973) {
                                while (true) {
                                }
                            }
                            // The alpha goes in the top byte of the ARGB value and the highlight
                            // color fills the lower bytes.
                            canvas.drawShape
                                    (Viewport.menuX * -146877929,
                                            lineY - metrics.ascent * 1625925869,
                                            Canvas2.width * -396786255, 2103004537 * Widget.rowHeight,
                                            alpha << 24 | ColorConfig.highlightColor * 1218069541, 1);
                        }
                    }
                }
            } else {
                // Groups are listed top-down, so row index equals list index, unlike the reversed
                // flat list.
                NodeCache group = (NodeCache) Widget.groups.first((byte) 4);
                for (int index = 0; null != group;
                     group = (NodeCache) Widget.groups.next(1469731729),
                             index++) {
                    if (guard == 1169347973) {
                        while (true) {
                        }
                    }
                    int lineY = (top + padding + 1 + metrics.ascent * 1625925869
                            + index * (Widget.rowHeight * 2103004537));
                    highlight: {
                        if (mouseX > Viewport.menuX * -146877929) {
                            if (guard == 1169347973) {
                                while (true) {
                                }
                            }
                            if (mouseX < (-146877929 * Viewport.menuX
                                    + -396786255 * Canvas2.width)) {
                                if (guard == 1169347973) {
                                    while (true) {
                                    }
                                }
                                if (mouseY > lineY - 1625925869 * metrics.ascent - 1
                                        && mouseY < -1316611543 * metrics.descent + lineY) {
                                    if (guard == 1169347973) {
                                        while (true) {
                                        }
                                    }
                                    // a group with a single entry is highlighted only if that entry is
                                    if (group.size * -1674627651 <= 1) {
                                        if (guard == 1169347973) throw new IllegalStateException();
                                        // A group of one or none is tested through
                                        // queue.head.next, the first node after the head, so a
                                        // group is assumed to have at least that node.
                                        if (!((CacheNode) group.queue.head.next).selectable)
                                            break highlight;
                                        if (guard == 1169347973) return;
                                    }
                                    canvas.drawShape
                                            (Viewport.menuX * -146877929,
                                                    lineY - metrics.ascent * 1625925869,
                                                    Canvas2.width * -396786255, 2103004537 * Widget.rowHeight,
                                                    alpha << 24 | ColorConfig.highlightColor * 1218069541, 1);
                                }
                            }
                        }
                    }
                }
                // The submenu gets its own frame, highlight and border, using the scroll-state
                // position and size instead of the main menu's.
                if (null != Widget.subMenu) {
                    WidgetRenderer.drawFrame
                            (canvas, 525209859 * ScrollState.subMenuX,
                                    ScrollConfig.subMenuY * -1915136947, Key.scrollOffset * -956354997,
                                    ScrollPosition.subMenuHeight * 1674309587, padding,
                                    model, metrics, Widget.subMenu.key2,
                                    -1552705941);
                    CacheNode subEntry
                            = (CacheNode) Widget.subMenu.queue.first((byte) 4);
                    for (int subIndex = 0; null != subEntry;
                         subEntry = (CacheNode) Widget.subMenu.queue.next(1030656357),
                                 subIndex++) {
                        if (guard == 1169347973) throw new IllegalStateException();
                        // Submenu rows run top-down from the submenu's own y, using the same row
                        // height and metrics as the main menu.
                        int subLineY
                                = (padding + ScrollConfig.subMenuY * -1915136947 + 1
                                + metrics.ascent * 1625925869
                                + subIndex * (2103004537 * Widget.rowHeight));
                        if (mouseX > 525209859 * ScrollState.subMenuX
                                && mouseX < (525209859 * ScrollState.subMenuX
                                + -956354997 * Key.scrollOffset)
                                && mouseY > subLineY - metrics.ascent * 1625925869 - 1) {
                            if (guard == 1169347973) {
                                while (true) {
                                }
                            }
                            if (mouseY < (subLineY
                                    + -1316611543 * metrics.descent)) {
                                if (guard == 1169347973) throw new IllegalStateException();
                                if (subEntry.selectable)
                                    canvas.drawShape
                                            (525209859 * ScrollState.subMenuX, subLineY - 1625925869 * metrics.ascent,
                                                    Key.scrollOffset * -956354997,
                                                    Widget.rowHeight * 2103004537,
                                                    alpha << 24 | 1218069541 * ColorConfig.highlightColor, 1);
                            }
                        }
                    }
                    // The submenu border is drawn after its highlight but before any text.
                    WidgetLayout.drawBorder
                            (canvas, ScrollState.subMenuX * 525209859,
                                    -1915136947 * ScrollConfig.subMenuY, Key.scrollOffset * -956354997,
                                    ScrollPosition.subMenuHeight * 1674309587, padding,
                                    -632044547);
                }
            }
            // The main border goes on after all highlights so the highlights do not cover it.
            WidgetLayout.drawBorder(canvas, -146877929 * Viewport.menuX,
                    -1155163527 * Widget.menuY, -396786255 * Canvas2.width,
                    -943208017 * ScreenInfo.menuHeight, padding, -240897267);
            // Text is drawn last; -16777216 is 0xff000000, so text and hover colors are fully
            // opaque whatever their stored top byte.
            if (!Widget.grouped) {
                if (guard == 1169347973) throw new IllegalStateException();
                CacheNode entry = (CacheNode) Widget.entries.first((byte) 79);
                for (int index = 0; null != entry;
                     entry = (CacheNode) Widget.entries.next(1547721670),
                             index++)
                    WidgetDrawer.drawEntry
                            (mouseX, mouseY, left, top, width, height,
                                    (padding + top + metrics.ascent * 1625925869 + 1
                                            + ((Widget.entryCount * -1734648165 - 1 - index) * (Widget.rowHeight * 2103004537))),
                                    entry, model, metrics,
                                    -16777216 | ColorSettings.textColor * 1996602171,
                                    -16777216 | ColorTable.hoverColor * -1068546859,
                                    -2146995567);
            } else {
                // In grouped mode rows start at Widget.menuY directly rather than at the local
                // top, though both hold the same value here.
                NodeCache group = (NodeCache) Widget.groups.first((byte) 4);
                for (int index = 0; null != group;
                     group = (NodeCache) Widget.groups.next(1046450372),
                             index++) {
                    if (guard == 1169347973) throw new IllegalStateException();
                    int lineY = (padding + Widget.menuY * -1155163527
                            + metrics.ascent * 1625925869 + 1
                            + 2103004537 * Widget.rowHeight * index);
                    // A group of exactly one is drawn as its single entry; any other size,
                    // including 0, goes to NodeDrawer.drawGroup.
                    if (1 == -1674627651 * group.size) {
                        if (guard == 1169347973) {
                            while (true) {
                            }
                        }
                        WidgetDrawer.drawEntry
                                (mouseX, mouseY, -146877929 * Viewport.menuX,
                                        -1155163527 * Widget.menuY, -396786255 * Canvas2.width,
                                        ScreenInfo.menuHeight * -943208017, lineY,
                                        ((CacheNode) group.queue.head.next),
                                        model, metrics,
                                        ColorSettings.textColor * 1996602171 | 0xff000000,
                                        ColorTable.hoverColor * -1068546859 | 0xff000000,
                                        -494439504);
                    } else
                        NodeDrawer.drawGroup
                                (mouseX, mouseY, Viewport.menuX * -146877929,
                                        -1155163527 * Widget.menuY, -396786255 * Canvas2.width,
                                        ScreenInfo.menuHeight * -943208017, lineY, group,
                                        model, metrics,
                                        ColorSettings.textColor * 1996602171 | 0xff000000,
                                        ColorTable.hoverColor * -1068546859 | 0xff000000,
                                        -1200998321);
                }
                // Submenu text is drawn after the main rows so it stays on top where the two
                // overlap.
                if (null != Widget.subMenu) {
                    CacheNode subEntry
                            = (CacheNode) Widget.subMenu.queue.first((byte) 4);
                    for (int subIndex = 0; null != subEntry;
                         subEntry = ((CacheNode) Widget.subMenu.queue.next(100296032)),
                                 subIndex++) {
                        if (guard == 1169347973) return;
                        int subLineY = (padding + -1915136947 * ScrollConfig.subMenuY
                                + metrics.ascent * 1625925869 + 1
                                + Widget.rowHeight * 2103004537 * subIndex);
                        WidgetDrawer.drawEntry
                                (mouseX, mouseY, ScrollState.subMenuX * 525209859,
                                        -1915136947 * ScrollConfig.subMenuY, Key.scrollOffset * -956354997,
                                        1674309587 * ScrollPosition.subMenuHeight, subLineY, subEntry,
                                        model, metrics,
                                        ColorSettings.textColor * 1996602171 | 0xff000000,
                                        ColorTable.hoverColor * -1068546859 | 0xff000000,
                                        309499248);
                    }
                }
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.bt(" + ')');
        }
    }

    // Base-37 encoding of a name: letters map to 1-26, digits to 27-36, other characters to 0
    static long hashName
            (CharSequence str, byte guard) {
        try {
            // An empty sequence leaves hash 0, and the stripping loop below exits at once, so the
            // result is 0.
            long hash = 0L;
            int length = str.length();
            for (int i = 0; i < length; i++) {
                // Each character takes one base-37 digit: "ab" gives 1, then 1 * 37 + 2 = 39.
                hash *= 37L;
                char ch = str.charAt(i);
                letter: {
                    // Upper and lower case share 1 to 26, so the hash does not depend on case.
                    if (ch >= 'A') {
                        if (guard >= 9) throw new IllegalStateException();
                        if (ch <= 'Z') {
                            if (guard >= 9) throw new IllegalStateException();
                            hash += (long) (1 + ch - 65);
                            break letter;
                        }
                    }
                    if (ch >= 'a' && ch <= 'z') {
                        if (guard >= 9) {
                            for (; ; ) {
                            }
                        }
                        hash += (long) (1 + ch - 97);
                    } else if (ch >= '0') {
                        if (guard >= 9) throw new IllegalStateException();
                        if (ch <= '9') hash += (long) (27 + ch - 48);
                    }
                }
                // Input stops being read once the hash reaches this bound, so a long string is cut
                // off at that point.
                if (hash >= 177917621779460413L) {
                    if (guard >= 9) throw new IllegalStateException();
                    break;
                }
            }
            // Trailing zero digits are divided off, so trailing symbols or spaces do not change
            // the hash: "a " gives 37, which reduces to 1, the same as "a".
            while (hash % 37L == 0L) {
                if (guard >= 9) throw new IllegalStateException();
                // Without this exit, zero would divide forever because 0 % 37 is 0.
                if (hash == 0L) break;
                if (guard >= 9) throw new IllegalStateException();
                hash /= 37L;
            }
            return hash;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.t(" + ')');
        }
    }

    /**
     * Checks the name against the size limit, both local lists, and the local player before
     * sending an add request to the server; each rejection posts a chat message of type 4 instead.
     */
    public static final void addFriend(String string, int guard) {
        try {
            if (string == null) {
                if (guard != -846169401)
                    throw new IllegalStateException();
                return;
            }
            // At 200 entries the list is full unless the extended limit is on, which allows 400
            // (the check below).
            if (client.listSize * -1509447937 >= 200) {
                if (guard != -846169401) {
                    return;
                }
                // Without the extended limit, 200 entries is the cap and the list-full message is
                // shown.
                if (!client.extendedLimit) {
                    ChatManager.addMessage(4, (Strings
                            .listFullMessage.get(Locale.current, -465748668)), (byte) 25);
                    return;
                }
                if (guard != -846169401)
                    throw new IllegalStateException();
            }
            // Reached with 200 to 399 entries only when the extended limit is on; 400 or more
            // always ends in the list-full message below.
            if (-1509447937 * client.listSize < 400) {
                String normalized = NameFormatter.normalize(string, (byte) -8);
                // A name the formatter cannot normalize is dropped without a message.
                if (normalized == null)
                    return;
                // Matches on both current and previous names, so a renamed entry still blocks
                // adding its old name.
                for (int index = 0;
                     index < client.listSize * -1509447937; index++) {
                    if (guard != -846169401) {
                        return;
                    }
                    PlayerEntry clanMember
                            = client.listEntries[index];
                    String entryName
                            = NameFormatter.normalize(clanMember.name, (byte) 71);
                    if (null != entryName) {
                        if (guard != -846169401)
                            throw new IllegalStateException();
                        if (entryName.equals(normalized)) {
                            ChatManager.addMessage(4, (string
                                    + (Strings.alreadyListedSuffix.get(Locale.current, -465748668))),
                                    (byte) -50);
                            return;
                        }
                    }
                    // previousName is optional and only compared when present and normalizable.
                    if (clanMember.previousName != null) {
                        entryName = NameFormatter.normalize(clanMember.previousName, (byte) 100);
                        if (null != entryName) {
                            if (guard != -846169401)
                                throw new IllegalStateException();
                            if (entryName.equals(normalized)) {
                                if (guard != -846169401) {
                                    throw new IllegalStateException();
                                }
                                ChatManager.addMessage(4, string + (Strings.alreadyListedSuffix.get(Locale.current, -465748668)), (byte) -3);
                                return;
                            }
                        }
                    }
                }
                // The second list is checked the same way but reports with its own prefix and
                // suffix messages.
                for (int index = 0;
                     index < client.otherListSize * 1713689855; index++) {
                    if (guard != -846169401) {
                        for (; ; ) {
                        }
                    }
                    FriendEntry other
                            = client.otherListEntries[index];
                    String otherName = NameFormatter.normalize(other.displayName, (byte) -37);
                    if (null != otherName) {
                        if (guard != -846169401) return;
                        if (otherName.equals(normalized)) {
                            ChatManager.addMessage
                                    (4,
                                            ((Strings.otherListPrefix.get(Locale.current, -465748668)) + string
                                                    + (Strings.otherListSuffix.get(Locale.current, -465748668))),
                                            (byte) 9);
                            return;
                        }
                    }
                    if (other.formerName != null) {
                        otherName
                                = NameFormatter.normalize(other.formerName, (byte) 76);
                        if (otherName != null) {
                            if (guard != -846169401) return;
                            if (otherName.equals(normalized)) {
                                if (guard != -846169401) return;
                                ChatManager.addMessage
                                        (4, ((Strings.otherListPrefix.get(Locale.current, -465748668))
                                                        + string
                                                        + (Strings.otherListSuffix.get(Locale.current, -465748668))),
                                                (byte) -40);
                                return;
                            }
                        }
                    }
                }
                // Compares with the local player's normalized name so a player cannot add
                // themselves.
                if ((NameFormatter.normalize(Config.localPlayer.name, (byte) 13).equals(normalized))) {
                    if (guard != -846169401) return;
                    ChatManager.addMessage(4, (Strings.selfMessage
                            .get(Locale.current, -465748668)),
                            (byte) -26);
                } else {
                    // The request carries the encoded length as one byte followed by the string,
                    // in the original form the caller passed rather than the normalized one.
                    Packet connection
                            = FontLoader.getConnection((short) 3196);
                    OutgoingPacket packet
                            = ModelLoader2.createPacket(OutgoingPackets.addEntry, connection.outCipher, -896287727);
                    packet.buffer.writeByte(StringUtil.encodedLength(string, (byte) -39), (byte) 59);
                    packet.buffer.writeString(string, 677329433);
                    connection.send(packet, (byte) -2);
                }
            } else {
                // Reached with 400 or more entries; the same list-full message as the non-extended
                // cap.
                if (guard != -846169401)
                    throw new IllegalStateException();
                ChatManager.addMessage(4, (Strings.listFullMessage
                        .get(Locale.current, -465748668)),
                        (byte) 25);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.mv(" + ')');
        }
    }

    /**
     * Reads one int from the script stack to set the shadow flag, marks the definition as seen,
     * and may show a notification panel.
     */
    static final void applyFlag
            (ObjectDefinition objDef, ScriptState state, RenderRequest stack, int guard) {
        try {
            // Only exactly 1 sets the flag; 0, 2 or any other value clears it.
            objDef.castsShadow = ((stack.intStack[(stack.intStackSize -= -940205637) * 1632650099]) == 1);
            WidgetType.markSeen(objDef, -1538911037);
            // The panel is shown only when the definition's decoded hash id is -1 and the script
            // state is not silent.
            if (-1 == -1293164209 * objDef.hashId && !state.silent) {
                if (guard <= -419251760) {
                    for (; ; ) {
                    }
                }
                NotificationManager.showPanel(1758440859 * objDef.packedKey, -759900358);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.hs(" + ')');
        }
    }

    /**
     * Quicksorts keys ascending over the inclusive range lo..hi, moving each value with its key so
     * the pairs stay matched.
     */
    public static void sortPairs(int[] keys, int[] values, int lo, int hi, int guard) {
        try {
            if (lo < hi) {
                if (guard >= 1425500531) {
                    for (; ; ) {
                    }
                }
                // The middle element becomes the pivot and is parked at hi during partitioning.
                int pivot = (hi + lo) / 2;
                int offset = lo;
                int sentinel = keys[pivot];
                keys[pivot] = keys[hi];
                keys[hi] = sentinel;
                int value = values[pivot];
                values[pivot] = values[hi];
                values[hi] = value;
                int sentinelBit;
                // At Integer.MAX_VALUE, adding 1 would wrap to Integer.MIN_VALUE, so the
                // tie-breaking bit is turned off.
                if (Integer.MAX_VALUE == sentinel) {
                    if (guard >= 1425500531) {
                        for (; ; ) {
                        }
                    }
                    sentinelBit = 0;
                } else {
                    sentinelBit = 1;
                }
                for (int index = lo; index < hi; index++) {
                    if (guard >= 1425500531) {
                        for (; ; ) {
                        }
                    }
                    // With the bit on, a key equal to the pivot goes left only at odd indexes (5 <
                    // 5 + 1), so runs of equal keys split between both sides instead of piling up
                    // on one.
                    if (keys[index] < (index & sentinelBit) + sentinel) {
                        int tempKey = keys[index];
                        keys[index] = keys[offset];
                        keys[offset] = tempKey;
                        int tempValue = values[index];
                        values[index] = values[offset];
                        values[offset++] = tempValue;
                    }
                }
                // The pivot moves from hi into its final slot at offset, and the key displaced
                // from there goes to hi.
                keys[hi] = keys[offset];
                keys[offset] = sentinel;
                values[hi] = values[offset];
                values[offset] = value;
                // Trace: keys [3,1,2] with values [a,b,c] over 0..2 give keys [1,2,3] with values
                // [b,c,a]. The pivot slot is excluded from both recursive calls.
                sortPairs(keys, values, lo, offset - 1, -241549431);
                sortPairs(keys, values, offset + 1, hi, 324225325);
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.f(" + ')');
        }
    }

    /**
     * True for modes 2, 3, 4, 5, 6, 1001 and 1002; any other mode gives false.
     */
    static boolean isSpecialMode(int mode, byte guard) {
        try {
            if (3 != mode) {
                if (guard != 1) {
                    for (; ; ) {
                    }
                }
                if (4 != mode) {
                    if (guard != 1) throw new IllegalStateException();
                    if (5 != mode) {
                        if (guard != 1) {
                            for (; ; ) {
                            }
                        }
                        if (6 != mode) {
                            if (guard != 1) throw new IllegalStateException();
                            if (1001 != mode) {
                                if (guard != 1) throw new IllegalStateException();
                                if (1002 != mode) {
                                    if (mode == 2) {
                                        if (guard != 1) throw new IllegalStateException();
                                        return true;
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.bu(" + ')');
        }
    }

    // Fills an ellipse row by row with the midpoint algorithm: the inner ellipse
    // (radii reduced by borderWidth) gets innerColor, the ring around it borderColor
    static void fillCircle
            (int x, int y, int xRadius, int yRadius, int innerColor, int borderColor,
                    int borderWidth, byte guard) {
        try {
            // Half-widths of the current row for the inner and outer ellipses; both start at 0 at
            // the top and grow toward the middle row.
            int innerSpan = 0;
            int row = yRadius;
            int outerSpan = 0;
            // The inner ellipse shrinks both radii by the border width, so the ring is borderWidth
            // thick at the four axis ends.
            int innerXRadius = xRadius - borderWidth;
            int innerYRadius = yRadius - borderWidth;
            int xRadiusSquared = xRadius * xRadius;
            int yRadiusSquared = yRadius * yRadius;
            int innerXSquared = innerXRadius * innerXRadius;
            int innerYSquared = innerYRadius * innerYRadius;

            int twoYSquared = yRadiusSquared << 1;
            int twoXSquared = xRadiusSquared << 1;
            int twoInnerYSquared = innerYSquared << 1;
            int twoInnerXSquared = innerXSquared << 1;
            int twoYRadius = yRadius << 1;
            int twoInnerYRadius = innerYRadius << 1;

            // Midpoint decision terms for the outer and inner ellipses; a negative A means the
            // span can widen by another pixel on the same row.
            int outerErrA = twoYSquared + xRadiusSquared * (1 - twoYRadius);
            int outerErrB = yRadiusSquared - twoXSquared * (twoYRadius - 1);
            int innerErrA = twoInnerYSquared + innerXSquared * (1 - twoInnerYRadius);
            int innerErrB = innerYSquared - twoInnerXSquared * (twoInnerYRadius - 1);

            int fourXSquared = xRadiusSquared << 2;
            int fourYSquared = yRadiusSquared << 2;
            int fourInnerXSquared = innerXSquared << 2;
            int fourInnerYSquared = innerYSquared << 2;

            // Step terms added to the decision values; the C and A steps grow by 4 times the
            // squared y radius per widening, and B and D shrink by 4 times the squared x radius
            // per row.
            int outerStepA = 3 * twoYSquared;
            int outerStepB = twoXSquared * (twoYRadius - 3);
            int innerStepA = 3 * twoInnerYSquared;
            int innerStepB = twoInnerXSquared * (twoInnerYRadius - 3);
            int outerStepC = fourYSquared;
            int outerStepD = (yRadius - 1) * fourXSquared;
            int innerStepC = fourInnerYSquared;
            int innerStepD = (innerYRadius - 1) * fourInnerXSquared;
            // The middle row y is drawn first at full width, border then inner color then border;
            // nothing here clips, so every row touched must exist in Rasterizer.rows or the index
            // throws.
            int[] rowPixels = Rasterizer.rows[y];
            PixelFill.fillIntRange(rowPixels, x - xRadius, x - innerXRadius, borderColor, (byte) -28);
            PixelFill.fillIntRange(rowPixels, x - innerXRadius, x + innerXRadius, innerColor, (byte) -121);
            PixelFill.fillIntRange(rowPixels, x + innerXRadius, x + xRadius, borderColor, (byte) -8);
            // Rows are done in mirrored pairs from the top inward; the pass stops after row
            // reaches 0 on its last step.
            while (row > 0) {
                if (guard == 0) return;
                // Rows above the inner ellipse's top are all border, so the inner terms start
                // advancing only once row is within innerYRadius.
                boolean inner = row <= innerYRadius;
                if (inner && guard == 0) {
                    for (; ; ) {
                    }
                }
                if (inner) {
                    if (guard == 0) return;
                    // Widen the inner span while the decision term stays negative; this covers
                    // flat parts near the top where one row gains several pixels.
                    if (innerErrA < 0) {
                        if (guard == 0) throw new IllegalStateException();
                        while (innerErrA < 0) {
                            if (guard == 0) return;
                            innerErrA += innerStepA;
                            innerErrB += innerStepC;
                            innerStepA += fourInnerYSquared;
                            innerStepC += fourInnerYSquared;
                            innerSpan++;
                        }
                    }
                    // One more widening when B is negative, the diagonal step of the midpoint
                    // method.
                    if (innerErrB < 0) {
                        if (guard == 0) return;
                        innerErrA += innerStepA;
                        innerErrB += innerStepC;
                        innerStepA += fourInnerYSquared;
                        innerStepC += fourInnerYSquared;
                        innerSpan++;
                    }
                    // Moving down a row updates both decision terms by the current vertical steps,
                    // which then shrink.
                    innerErrA += -innerStepD;
                    innerErrB += -innerStepB;
                    innerStepB -= fourInnerXSquared;
                    innerStepD -= fourInnerXSquared;
                }
                // Same widening loop for the outer ellipse, run on every row.
                if (outerErrA < 0) {
                    if (guard == 0) {
                        for (; ; ) {
                        }
                    }
                    while (outerErrA < 0) {
                        if (guard == 0) return;
                        outerErrA += outerStepA;
                        outerErrB += outerStepC;
                        outerStepA += fourYSquared;
                        outerStepC += fourYSquared;
                        outerSpan++;
                    }
                }
                if (outerErrB < 0) {
                    if (guard == 0) throw new IllegalStateException();
                    outerErrA += outerStepA;
                    outerErrB += outerStepC;
                    outerStepA += fourYSquared;
                    outerStepC += fourYSquared;
                    outerSpan++;
                }
                // Vertical step for the outer ellipse, applied on every row just as the inner one
                // is applied inside the inner band.
                outerErrA += -outerStepD;
                outerErrB += -outerStepB;
                outerStepB -= fourXSquared;
                outerStepD -= fourXSquared;
                // Decremented before use, so the first pair drawn is y ± (yRadius - 1), rows y ±
                // yRadius are never drawn, and the last pass repaints row y.
                row--;
                int topRow = y - row;
                int bottomRow = y + row;
                int outerRight = x + outerSpan;
                int outerLeft = x - outerSpan;
                // Inside the inner band each row gets border, inner color and border; outside it
                // the whole span is border.
                if (inner) {
                    int innerRight = x + innerSpan;
                    int innerLeft = x - innerSpan;
                    PixelFill.fillIntRange(Rasterizer.rows[topRow], outerLeft, innerLeft, borderColor, (byte) -25);
                    PixelFill.fillIntRange(Rasterizer.rows[topRow], innerLeft, innerRight, innerColor, (byte) -78);
                    PixelFill.fillIntRange(Rasterizer.rows[topRow], innerRight, outerRight, borderColor, (byte) -12);
                    PixelFill.fillIntRange(Rasterizer.rows[bottomRow], outerLeft, innerLeft, borderColor, (byte) -103);
                    PixelFill.fillIntRange(Rasterizer.rows[bottomRow], innerLeft, innerRight, innerColor, (byte) -55);
                    PixelFill.fillIntRange(Rasterizer.rows[bottomRow], innerRight, outerRight, borderColor, (byte) -110);
                } else {
                    // Example: xRadius 10, yRadius 10 and borderWidth 3 give innerYRadius 7, so
                    // the rows with row from 9 down to 8 use this all-border branch.
                    PixelFill.fillIntRange(Rasterizer.rows[topRow], outerLeft, outerRight, borderColor, (byte) -41);
                    PixelFill.fillIntRange(Rasterizer.rows[bottomRow], outerLeft, outerRight, borderColor, (byte) -1);
                }
            }
        } catch (RuntimeException err) {
            throw ErrorWrapper.wrap(err, "dn.ak(" + ')');
        }
    }
}
