/*
 * Backs a Surface with a float array of width × height cells and hosts static helpers used by
 * other classes. Both dimensions are kept encoded: getWidth and getDepth return the decoded width,
 * while getHeight, getRowCount and getScanlines return the decoded height. bind, release, unbind
 * and dispose do no work. The static helpers read and write a RenderRequest's int stack, step the
 * login exchange through Window's shared connection state, prune caches and forward text. Every
 * static helper rethrows any RuntimeException through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

import java.io.IOException;

public class FloatGrid implements Surface {

    /**
     * Allocated once in the constructor with one float per cell, so 4 by 3 gives 12 entries.
     */
    float[] data;
    // Dimensions are stored multiplied by an odd constant and decoded on every read.
    int width;
    /**
     * Encoded the same way as width and decoded by the same multiplier in all three height
     * getters.
     */
    int height;

    @Override
    public int getHeight() {
        try {
            return this.height * 246584069;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.r(" + ')');
        }
    }

    /**
     * Encodes both dimensions first and then sizes data from their decoded product. A zero
     * dimension gives an empty array. A negative product makes the allocation throw
     * NegativeArraySizeException, which leaves through ErrorWrapper.
     */
    FloatGrid(int width, int height) {
        try {
            this.width = 733136187 * width;
            this.height = -54771251 * height;
            this.data = new float[this.width * -970208269 * (this.height * 246584069)];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.<init>(" + ')');
        }
    }

    @Override
    public int getRowCount() {
        return this.height * 246584069;
    }

    @Override
    public void bind() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.l(" + ')');
        }
    }

    @Override
    public int getWidth() {
        return -970208269 * this.width;
    }

    @Override
    public void release() {
    }

    @Override
    public int getScanlines() {
        return this.height * 246584069;
    }

    @Override
    public void unbind() {
    }

    @Override
    public int getDepth() {
        try {
            return -970208269 * this.width;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.t(" + ')');
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Uses the secondary ModelInfo when useSecondary is set and the primary one otherwise. It
     * writes that definition's decoded parentValue to the int stack, or 0 when the decoded
     * parentId is -1. On the secondary path, a guard other than 62563972 returns before anything
     * is written, so the stack size is left unchanged.
     */
    static final void pushParentValue(RenderRequest request, int guard) {
        try {
            ModelInfo selected;
            if (request.useSecondary) {
                if (guard != 62563972) {
                    return;
                }

                selected = request.secondary;
            } else {
                selected = request.primary;
            }

            ModelInfo info = selected;
            ObjectDefinition definition = info.definition;
            if (definition.parentId * 1015858351 != -1) {
                if (guard != 62563972) {
                    // This IllegalStateException is caught by the enclosing handler and rethrown
                    // through ErrorWrapper.wrap, and no value is written.
                    throw new IllegalStateException();
                }

                // The stack size is changed first, then the slot just below the new size receives
                // the value. The 0 branch below uses the same form.
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = definition.parentValue * 1931313059;
            } else {
                request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.qh(" + ')');
        }
    }

    static final void pushComponentActive(RenderRequest request, int guard) {
        try {
            // Reads the component index at the adjusted stack size. An index outside
            // client.components throws and is rethrown through ErrorWrapper.
            int componentIndex = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            // Writes 1 for an active component and 0 otherwise.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = client.components[componentIndex].active ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.xb(" + ')');
        }
    }

    /**
     * Advances the login exchange by one step per call, driven by Window.connectionState. A null
     * state does nothing. CONNECT opens the socket and sends the login packet. AWAIT_RESPONSE
     * polls for a one-byte result. After sending, the same call falls through from CONNECT to the
     * polling step. An IOException anywhere in these steps calls Window.retryConnection instead of
     * propagating.
     */
    static void processLogin(int guard) {
        try {
            if (null == Window.connectionState) {
                if (guard == 43130858) {
                    throw new IllegalStateException();
                }

            } else {
                try {
                    int timeout;
                    // The idle limit is 250 while the decoded retryCount is 0 and 2000 otherwise.
                    // When the incremented idleTicks, decoded, exceeds the limit, retryConnection
                    // runs, and the code below still executes in the same call.
                    if (0 == 304871587 * Window.retryCount) {
                        if (guard == 43130858) {
                            throw new IllegalStateException();
                        }

                        timeout = 250;
                    } else {
                        timeout = 2000;
                    }

                    Window.idleTicks += 1049652747;
                    if (-849990237 * Window.idleTicks > timeout) {
                        Window.retryConnection();
                    }

                    if (Window.connectionState == LoginStep.CONNECT) {
                        if (guard == 43130858) {
                            while (true) {
                            }
                        }

                        // Opens the socket to the current server's host and port, then resets the
                        // connection before the packet is built.
                        client.connection.open(ClientUtil.connect(ServerInfo.current.getHost(1117756119), 15000, 911930308), ServerInfo.current.port, 904121923);
                        client.connection.reset(-1821810310);
                        OutgoingPacket packet = PacketFactory.createLoginPacket(-1742116669);
                        packet.buffer.writeByte(ItemTypeStore.loginMode.id * -1794429343, (byte) 59);
                        packet.buffer.writeShort(0, (byte) 10);
                        // lengthStart marks the position after the mode byte and the placeholder
                        // short. writeLength later receives the number of bytes written since this
                        // mark.
                        int lengthStart = packet.buffer.offset * 643422169;
                        packet.buffer.writeShort(735, (byte) -10);
                        packet.buffer.writeShort(1, (byte) -18);
                        // buildSeedPacket is given the packet and returns the keys kept in
                        // Window.sessionKeys. These keys encrypt the block below and, on success,
                        // seed both ciphers. The success branch reads keys 0 to 3, so at least
                        // four are needed.
                        Window.sessionKeys = Window.buildSeedPacket(packet);
                        // Everything written from encryptStart onward, from the login name through
                        // the device info, is passed to encryptRange.
                        int encryptStart = packet.buffer.offset * 643422169;
                        packet.buffer.writeString(client.loginName, -2037723478);
                        packet.buffer.writeShort(client.worldId * -1118642381, (byte) -119);
                        packet.buffer.writeLong(client.sessionId * -8113304112968940147L, 0);
                        packet.buffer.writeString(Config.clientKey, -1349353539);
                        packet.buffer.writeByte(Locale.active.getId(378081681), (byte) 59);
                        packet.buffer.writeByte(1336344881 * client.buildInfo.version, (byte) 59);
                        FriendEntry.writeInfo(packet.buffer, (byte) 25);
                        String loginToken = client.referral;
                        // A flag byte of 1 comes before the referral string when one is set; a
                        // single 0 marks its absence.
                        packet.buffer.writeByte(loginToken == null ? 0 : 1, (byte) 59);
                        if (null != loginToken) {
                            if (guard == 43130858) {
                                return;
                            }

                            packet.buffer.writeString(loginToken, -99769405);
                        }

                        DeviceInfo.current.write(packet.buffer, -1937536882);
                        packet.buffer.offset += 1764920031;
                        // Encryption runs before writeLength, so the length is measured from
                        // lengthStart to the offset reached after encryption.
                        packet.buffer.encryptRange(Window.sessionKeys, encryptStart, packet.buffer.offset * 643422169, 390286309);
                        packet.buffer.writeLength(packet.buffer.offset * 643422169 - lengthStart, 656161065);
                        client.connection.send(packet, (byte) -53);
                        client.connection.flush(-1132147684);
                        // Switching to AWAIT_RESPONSE lets this same call go straight on to poll
                        // for the reply.
                        Window.connectionState = LoginStep.AWAIT_RESPONSE;
                    }

                    if (Window.connectionState != LoginStep.AWAIT_RESPONSE) {
                        return;
                    }

                    if (guard == 43130858) {
                        throw new IllegalStateException();
                    }

                    // A missing stream is handled like a timeout: retryConnection runs and this
                    // step ends.
                    if (client.connection.getStream(1267618340) == null) {
                        if (guard == 43130858) {
                            throw new IllegalStateException();
                        }

                        Window.retryConnection();
                        return;
                    }

                    // Only one byte, the result code, is read. Until it is available the state
                    // stays AWAIT_RESPONSE and a later call polls again.
                    if (client.connection.getStream(1267618340).hasAvailable(1, (short) 10007)) {
                        client.connection.getStream(1267618340).read(client.connection.inBuffer.data, 0, 1, (short) -3815);
                        // The byte is masked to 0–255 and mapped through the ResultTable values to
                        // a DateFormatter constant.
                        Window.loginResult = (DateFormatter) EnumLookup.forId(ResultTable.values(-1815713364), client.connection.inBuffer.data[0] & 255, (short) 25485);
                        if (Window.loginResult == DateFormatter.SUCCESS) {
                            if (guard == 43130858) {
                                return;
                            }

                            // The outbound cipher uses the session keys unchanged.
                            client.connection.outCipher = new Cipher(Window.sessionKeys);
                            int[] inSeeds = new int[4];

                            // The inbound cipher is seeded with each outbound seed plus 50.
                            for (int k = 0; k < 4; ++k) {
                                if (guard == 43130858) {
                                    return;
                                }

                                // For example, keys {1, 2, 3, 4} give inbound seeds {51, 52, 53,
                                // 54}.
                                inSeeds[k] = 50 + Window.sessionKeys[k];
                            }

                            client.connection.inCipher = new Cipher(inSeeds);
                            new Cipher(inSeeds);
                            client.connection.inBuffer.setCipher(client.connection.inCipher, (short) -11637);
                            // Enters game state 12 and clears every packet field, so the first
                            // incoming packet is read from an empty buffer.
                            ModelOverrides.setGameState(12, (byte) 23);
                            client.connection.reset(-1821810310);
                            client.connection.inBuffer.offset = 0;
                            client.connection.currentPacket = null;
                            client.connection.lastPacket = null;
                            client.connection.previousPacket = null;
                            client.connection.packetLength = 0;
                        } else {
                            // Any result other than SUCCESS closes the connection;
                            // Window.loginResult still holds the mapped result.
                            client.connection.close(742285462);
                        }

                        // On either outcome the request and state are cleared, so later calls stop
                        // at the null check until a new state is set.
                        client.connection.loginRequest = null;
                        Window.connectionState = null;
                    } else {
                        if (guard == 43130858) {
                            return;
                        }

                    }
                } catch (IOException e) {
                    // An IOException from opening, sending or reading triggers a retry rather than
                    // an error.
                    Window.retryConnection();
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.q(" + ')');
        }
    }

    static final void runComponentScript(RenderRequest request, byte guard) {
        try {
            // The upper 16 bits of the id select the sharedArray entry: id 327683 (5 × 65536 + 3)
            // uses entry 5. The full id still goes to IntOps.getDefinition.
            int componentId = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
            ScriptDispatcher.run(IntOps.getDefinition(componentId, 157601860), CacheFileLoader.sharedArray[componentId >> 16], request, (byte) -379693321);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.jl(" + ')');
        }
    }

    /**
     * Prunes modelCache, objCache, tileCache and locCache in that order with the same size. A
     * failure in one skips the rest and is rethrown through ErrorWrapper.
     */
    public static void trimCaches(int size, int guard) {
        try {
            ObjectDefinition.modelCache.prune(size, (byte) 8);
            ObjectDefinition.objCache.prune(size, (byte) 68);
            ObjectDefinition.tileCache.prune(size, (byte) 113);
            ObjectDefinition.locCache.prune(size, (byte) 41);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.x(" + ')');
        }
    }

    /**
     * Forwards the four arguments to TextHandler.handle, passing null and false for its extra
     * parameters; guard is not passed on.
     */
    public static void submitText(String text, boolean flag, int first, int second, byte guard) {
        try {
            TextHandler.handle(text, flag, first, second, null, false, 1269168327);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "bi.ny(" + ')');
        }
    }


}
