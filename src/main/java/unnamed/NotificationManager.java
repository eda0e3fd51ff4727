/*
 * Abstract base that declares many drawing and state-setting operations for subclasses to
 * implement, most taking a UniformVariable or an int slot plus floats, float arrays, MatrixData or
 * a Texture, alongside lifecycle queries and release methods. Of its three string fields only
 * label is touched here: the constructor sets it to null and two getters return it. The static
 * helpers act on shared client state rather than on an instance. They close the current widget,
 * run a widget request through ComponentRunner, and read values off a RenderRequest's int and
 * object stacks to apply flags, remap a value or build and send a named message. Most bodies catch
 * RuntimeException and rethrow it through ErrorWrapper.wrap with a short tag string.
 */
package unnamed;

public abstract class NotificationManager {

    protected String prefix;
    protected String label;
    protected String suffix;

    public abstract void freeProgram();

    public abstract void destroyProgram();

    public abstract void deleteResources();

    public abstract void releaseProgram();

    abstract void drawBox(UniformVariable uniform, float x, float y, float z);

    public abstract boolean isReady();

    abstract void setBrush(int i1, MatrixData data);

    abstract void drawArray(UniformVariable uniform, float[] data, int offset);

    abstract void drawPoint(UniformVariable uniform, float x, float y);

    /**
     * Returns the same value as getLabel; the check argument is never read, and the only extra is
     * that a RuntimeException is rethrown wrapped with this method's tag.
     */
    String getLabelChecked(short check) {
        try {
            return this.label;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.t(" + ')');
        }
    }

    abstract void drawIndexed(UniformVariable uniform, int i1, Texture texture);

    /**
     * Package-private, so only classes in this package can subclass it; label starts as null, so
     * both getters return null until a subclass assigns it.
     */
    NotificationManager() {
        try {
            this.label = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.<init>(" + ')');
        }
    }

    abstract void setMaterial(UniformVariable uniform, MatrixData data);

    abstract void drawFloats(UniformVariable uniform, float[] data, int offset);

    abstract void drawByIndex(UniformVariable uniform, int i1, Texture texture);

    abstract void setColor(int i1, MatrixData data);

    abstract void setRect(int i1, float value1, float value2, float value3, float value4);

    abstract void drawCircle(UniformVariable uniform, float x, float y, float z);

    abstract void setFilter(int i1, MatrixData data);

    abstract void setFloats(int i1, float[] data, int offset);

    abstract void setSampler(int i1, MatrixData data);

    abstract void bindBuffer(int i1, int i2, Texture texture);

    String getLabel() {
        return this.label;
    }

    public abstract boolean isEnabled();

    public abstract boolean isActive();

    abstract void setBlend(int i1, MatrixData data);

    abstract void drawSpot(UniformVariable uniform, float x, float y);

    abstract void drawDot(UniformVariable uniform, float x, float y);

    abstract void drawWidth(UniformVariable uniform, float size);

    abstract void drawOval(UniformVariable uniform, float x, float y);

    abstract void drawCube(UniformVariable uniform, float x, float y, float z);

    abstract void drawPatch(UniformVariable uniform, float x, float y, float z, float r);

    abstract void drawGrid(UniformVariable uniform, float x, float y, float w, float h);

    abstract void drawStrip(UniformVariable uniform, float[] data, int offset);

    abstract void drawFan(UniformVariable uniform, float[] data, int offset);

    abstract void setTint(int i1, float r, float g, float b);

    abstract void applyMaterial(UniformVariable uniform, MatrixData data);

    abstract void applyTexture(UniformVariable uniform, MatrixData data);

    abstract void scaleBy(UniformVariable uniform, float scale);

    abstract void setShader(int i1, MatrixData data);

    abstract void applyShader(UniformVariable uniform, MatrixData data);

    abstract void applyBlend(UniformVariable uniform, MatrixData data);

    abstract void drawMesh(UniformVariable uniform, int offset, Texture texture);

    abstract void setViewport(int i1, float x, float y, float z, float w);

    abstract void applyFilter(UniformVariable uniform, MatrixData data);

    abstract void setAmbient(int i1, float r, float g, float b);

    abstract void setDiffuse(int i1, float r, float g, float b);

    abstract void setSpecular(int i1, float r, float g, float b);

    abstract void setClip(int i1, float x, float y, float w, float h);

    abstract void setScissor(int i1, float x, float y, float w, float h);

    abstract void setDepth(int i1, MatrixData data);

    abstract void setStencil(int i1, MatrixData data);

    abstract void setCull(int i1, MatrixData data);

    abstract void drawSet(UniformVariable uniform, float[] data, int offset);

    abstract void applyDepth(UniformVariable uniform, MatrixData data);

    abstract void setWrap(int i1, MatrixData data);

    abstract void setVector(int i1, float[] data, int offset);

    abstract void bindTarget(int i1, int i2, Texture texture);

    abstract void bindSlot(int i1, int i2, Texture texture);

    abstract void bindUnit(int i1, int i2, Texture texture);

    abstract void drawRoundRect(UniformVariable uniform, float x, float y, float w, float h);

    abstract void setMatrix(int i1, float[] data, int offset);

    /**
     * Closes the current widget, then clears both the reference and its key, so a second call
     * finds null and does nothing; the check argument is never read.
     */
    static void clearCurrentWidget(int check) {
        try {
            if(null != WidgetState.current) {
                WidgetState.current.close(2134521932);
                WidgetState.current = null;
                WidgetState.currentKey = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.j(" + ')');
        }
    }

    /**
     * Takes a request from StringOps.obtainRequest, attaches the widget and the scaled child
     * index, and runs it; afterwards the widget is set back to null and widgetChild to a fixed
     * value so the request holds no widget reference. If run throws, that reset is skipped and the
     * exception is wrapped.
     */
    public static void queueComponentOp(Canvas4 canvas, int first, int second, ComponentWidget widget, int childIndex, int check) {
        try {
            RenderRequest request = StringOps.obtainRequest(2039331526);
            request.widget = widget;
            request.widgetChild = 162643805 * childIndex;
            ComponentRunner.run(canvas, first, second, request, (byte)0);
            request.widget = null;
            request.widgetChild = -162643805;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.s(" + ')');
        }
    }

    /**
     * The two adjustments of intStackSize cancel out, so the stack size ends where it started. The
     * value read at the raised size is mapped through client.options.valueMapping.apply and
     * written one slot below the restored size.
     */
    static final void invertStackInt(RenderRequest request, int check) {
        try {
            int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.options.valueMapping.apply(value, (byte)-82);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.aoi(" + ')');
        }
    }

    /**
     * Lowers intStackSize first, then reads four consecutive ints from the new base: an id, its
     * flag, a second id and its flag. A flag counts as true only when it equals 1.
     */
    static final void applyFlagPair(RenderRequest request, int check) {
        try {
            request.intStackSize -= 534144748;
            int first = request.intStack[1632650099 * request.intStackSize];
            boolean firstFlag;
            if (request.intStack[1 + request.intStackSize * 1632650099] == 1) {
                // A flag of 1 combined with an unexpected check returns without calling
                // FlagApplier, but the stack size has already been lowered.
                if (check != 1250513153) {
                    return;
                }
                firstFlag = true;
            } else {
                firstFlag = false;
            }
            int second = request.intStack[2 + request.intStackSize * 1632650099];
            boolean secondFlag;
            if (request.intStack[1632650099 * request.intStackSize + 3] == 1) {
                if (check != 1250513153) {
                    return;
                }
                secondFlag = true;
            } else {
                secondFlag = false;
            }
            FlagApplier.apply(first, firstFlag, second, secondFlag, -898978672);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.all(" + ')');
        }
    }

    /**
     * Lowers both stack sizes, then takes name and text from the object stack and index and option
     * from the int stack, each pair read from adjacent slots at the new base.
     */
    static final void sendNamedMessage(RenderRequest request, byte check) {
        try {
            request.objectStackSize -= -470130434;
            String name = (String)request.objectStack[-1280143489 * request.objectStackSize];
            String text = (String)request.objectStack[-1280143489 * request.objectStackSize + 1];
            request.intStackSize -= -1880411274;
            int index = request.intStack[request.intStackSize * 1632650099];
            int option = request.intStack[1 + request.intStackSize * 1632650099];
            if(text == null) {
                if (check >= 5) {
                    throw new IllegalStateException();
                }
                // With a valid check, a null text is sent as an empty string rather than failing
                // on length().
                text = "";
            }

            // text is capped at 80 characters
            if(text.length() > 80) {
                if (check >= 5) {
                    while (true) {}
                }
                text = text.substring(0, 80);
            }

            // The message is built with this packet's outCipher and then sent through the same
            // packet.
            Packet packet = PacketPool.resolveActivePanel((short)3196);
            OutgoingPacket message = ModelLoader2.createPacket(Network.messageType, packet.outCipher, -949066019);
            // The leading byte is the body length: the encoded name, two single bytes, and the
            // encoded text. For example, an encoded name of 6 and an encoded text of 11 give 6 + 2
            // + 11 = 19.
            message.buffer.writeByte(TextUtil.encodedLength(name, (byte)4) + 2 + TextUtil.encodedLength(text, (byte)100), (byte)59);
            message.buffer.writeString(name, -256289536);
            // Index is written minus one, so an index of 1 is sent as 0.
            message.buffer.writeByte(index - 1, (byte)59);
            message.buffer.writeByte(option, (byte)59);
            message.buffer.writeString(text, 726253445);
            packet.send(message, (byte)-2);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.aca(" + ')');
        }
    }

    /**
     * Stores the scaled seed, then clears Inventory.modelCache so no cached model remains from
     * before the seed changed; the check argument is never read.
     */
    static void refreshIndex(int seed, int check) {
        try {
            Inventory.cacheSeed = seed * 368095683;
            Inventory.modelCache.clear((short)-10777);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.y(" + ')');
        }
    }

    /**
     * Gets or creates the ObjectNode for key 20 and this id, then returns it to its pool.
     */
    public static void showPanel(int id, int check) {
        try {
            ObjectNode.getOrCreate(20, id).recycleToPool(423433129);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.n(" + ')');
        }
    }

    /**
     * Passes both ids straight to ActionHandler.handle and only adds this method's error tag.
     */
    public static void dispatchAction(int first, int second, int check) {
        try {
            ActionHandler.handle(first, second, (byte)-59);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ej.m(" + ')');
        }
    }
}
