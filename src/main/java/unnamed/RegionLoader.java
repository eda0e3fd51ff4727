/*
 * Loads models from FileStore.primary through one shared modelCache, and offers small script
 * handlers and scene-entry lookups. The four load methods build an int key from the source's key
 * and an id, look it up in modelCache, and on a miss read the bytes, parse them with createModel,
 * tag the model with its source and cache it. The handlers work on a RenderRequest's int stack:
 * they shrink intStackSize to pop operands and shrink it by a different constant, then write one
 * below the new size, to push results. getSceneEntry maps an id onto SceneIndex.entries, and
 * resolveSceneEntries walks those entries from SceneCursor.cursor. It keeps SceneCursor.pending
 * between calls, so it can stop on an unfinished lookup and resume at the same entry on the next
 * call.
 */
package unnamed;

public class RegionLoader {

    /**
     * One cache shared by all four model loaders and all three clear methods, built with the
     * argument 128.
     */
    static ModelCache2 modelCache = new ModelCache2(128);
    static Archive currentRegion;
    static Scene currentScene;
    static ObjectDefinition currentOverlay;

    public static void clearCaches() {
        // Each of the three clear methods acts on the same modelCache; only the integer argument
        // passed to clear differs.
        modelCache.clear(1896491200);
    }

    RegionLoader() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.<init>(" + ')');
        }
    }

    /**
     * Wraps the raw bytes in a ByteStream and builds the Model from it; createModelFromBytes does
     * the same.
     */
    static Model createModel(byte[] data) {
        return new Model(new ByteStream(data));
    }

    public static void clearSecondaryCaches() {
        modelCache.clear(1429853340);
    }

    public static void clearTertiaryCaches() {
        modelCache.clear(1069683085);
    }

    // Tries the primary id, then the secondary id, then the default slot; cache first, store second.
    static Model loadPrimaryModel(Packets source, int primaryId, int secondaryId) {
        // Stays null until a read succeeds; every path that returns a model assigns it first.
        Model model = null;
        // The id is shifted left 10 bits before being OR-ed with the source-derived value, e.g.
        // primaryId 3 gives 3 << 10 = 3072.
        int key = source.key * 2060535499 | primaryId << 10;
        // The int key is widened to long before the 16-bit shift, so its high bits are kept; key
        // 3072 becomes cache key 201326592.
        Object cached = modelCache.get((long)key << 16);

        if (cached != null) {
            return (Model) cached;
        } else {
            byte[] data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 905163617);
            if (data != null) {
                // A present entry of zero or one byte ends the whole search with null; the
                // secondary and default ids are not tried, and nothing is cached.
                if (data.length <= 1) {
                    return null;
                }

                try {
                    model = createModel(data);
                } catch (Exception e) {
                    // Parse failures are rethrown with the key appended, so the message names the
                    // entry that failed.
                    throw new RuntimeException(e.getMessage() + " " + key);
                }

                // The owner is set before caching, so later cache hits return a model that already
                // carries its source; hits do not reset it.
                model.owner = source;
                modelCache.put(model, (long)key << 16);
                return model;
            }

            // Addition binds tighter than the shift, so the secondary range starts at 65536 before
            // shifting; secondaryId 5 gives 65541 << 10 = 67113984, which stays clear of primary
            // ids below 65536.
            key = secondaryId + 65536 << 10 | source.key * 2060535499;
            cached = modelCache.get((long)key << 16);
            if (cached != null) {
                return (Model) cached;
            } else {
                data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -1158829806);
                if (null != data) {
                    if (data.length <= 1) {
                        return null;
                    }

                    try {
                        model = createModel(data);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage() + " " + key);
                    }

                    model.owner = source;
                    modelCache.put(model, (long)key << 16);
                    return model;
                }

                // 0x3fffc00 equals 65535 << 10, so the default slot is id 65535 in the same bit
                // field, one below where the secondary range begins.
                key = source.key * 2060535499 | 0x3fffc00;
                cached = modelCache.get((long)key << 16);
                if (null != cached) {
                    return (Model) cached;
                } else {
                    data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -2061527500);
                    if (data != null) {
                        if (data.length <= 1) {
                            return null;
                        }

                        try {
                            model = createModel(data);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getMessage() + " " + key);
                        }

                        model.owner = source;
                        modelCache.put(model, (long)key << 16);
                        return model;
                    }
                }
            }
        }

        // Reached only when all three candidates miss in both the cache and the store.
        return null;
    }

    // Tries the primary id, then the secondary id, then the default slot; cache first, store second.
    static Model loadSecondaryModel(Packets source, int primaryId, int secondaryId) {
        Model model = null;
        // Same key layout as loadPrimaryModel; only the second arguments passed to read differ
        // among the four loaders.
        int key = source.key * 2060535499 | primaryId << 10;
        Object cached = modelCache.get((long)key << 16);

        if (cached != null) {
            return (Model) cached;
        } else {
            byte[] data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -209694792);
            if (data != null) {
                if (data.length <= 1) {
                    return null;
                }

                try {
                    model = createModel(data);
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage() + " " + key);
                }

                model.owner = source;
                modelCache.put(model, (long)key << 16);
                return model;
            }

            // Secondary ids are offset by 65536 before the shift, as in loadPrimaryModel.
            key = secondaryId + 65536 << 10 | source.key * 2060535499;
            cached = modelCache.get((long)key << 16);
            if (cached != null) {
                return (Model) cached;
            } else {
                data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -334432686);
                if (null != data) {
                    if (data.length <= 1) {
                        return null;
                    }

                    try {
                        model = createModel(data);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage() + " " + key);
                    }

                    model.owner = source;
                    modelCache.put(model, (long)key << 16);
                    return model;
                }

                // Falls back to the shared default slot 65535.
                key = source.key * 2060535499 | 0x3fffc00;
                cached = modelCache.get((long)key << 16);
                if (null != cached) {
                    return (Model) cached;
                } else {
                    data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -1962044105);
                    if (data != null) {
                        if (data.length <= 1) {
                            return null;
                        }

                        try {
                            model = createModel(data);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getMessage() + " " + key);
                        }

                        model.owner = source;
                        modelCache.put(model, (long)key << 16);
                        return model;
                    }
                }
            }
        }

        return null;
    }

    // Tries the primary id, then the secondary id, then the default slot; cache first, store second.
    static Model loadTertiaryModel(Packets source, int primaryId, int secondaryId) {
        Model model = null;
        // Same three-step search as the other loaders; a one-byte-or-shorter entry returns null at
        // whichever step finds it.
        int key = source.key * 2060535499 | primaryId << 10;
        Object cached = modelCache.get((long)key << 16);

        if (cached != null) {
            return (Model) cached;
        } else {
            byte[] data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -1469168625);
            if (data != null) {
                if (data.length <= 1) {
                    return null;
                }

                try {
                    model = createModel(data);
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage() + " " + key);
                }

                model.owner = source;
                modelCache.put(model, (long)key << 16);
                return model;
            }

            // Secondary ids are offset by 65536 before the shift, as in loadPrimaryModel.
            key = secondaryId + 65536 << 10 | source.key * 2060535499;
            cached = modelCache.get((long)key << 16);
            if (cached != null) {
                return (Model) cached;
            } else {
                data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 629898912);
                if (null != data) {
                    if (data.length <= 1) {
                        return null;
                    }

                    try {
                        model = createModel(data);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage() + " " + key);
                    }

                    model.owner = source;
                    modelCache.put(model, (long)key << 16);
                    return model;
                }

                // Falls back to the shared default slot 65535.
                key = source.key * 2060535499 | 0x3fffc00;
                cached = modelCache.get((long)key << 16);
                if (null != cached) {
                    return (Model) cached;
                } else {
                    data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -1744124577);
                    if (data != null) {
                        if (data.length <= 1) {
                            return null;
                        }

                        try {
                            model = createModel(data);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getMessage() + " " + key);
                        }

                        model.owner = source;
                        modelCache.put(model, (long)key << 16);
                        return model;
                    }
                }
            }
        }

        return null;
    }

    // Tries the primary id, then the secondary id, then the default slot; cache first, store second.
    static Model loadFallbackModel(Packets source, int primaryId, int secondaryId) {
        Model model = null;
        // Same three-step search as the other loaders; the model returned is shared through
        // modelCache with any other caller using the same key.
        int key = source.key * 2060535499 | primaryId << 10;
        Object cached = modelCache.get((long)key << 16);

        if (cached != null) {
            return (Model) cached;
        } else {
            byte[] data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 375798820);
            if (data != null) {
                if (data.length <= 1) {
                    return null;
                }

                try {
                    model = createModel(data);
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage() + " " + key);
                }

                model.owner = source;
                modelCache.put(model, (long)key << 16);
                return model;
            }

            // Secondary ids are offset by 65536 before the shift, as in loadPrimaryModel.
            key = secondaryId + 65536 << 10 | source.key * 2060535499;
            cached = modelCache.get((long)key << 16);
            if (cached != null) {
                return (Model) cached;
            } else {
                data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), 1696307254);
                if (null != data) {
                    if (data.length <= 1) {
                        return null;
                    }

                    try {
                        model = createModel(data);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage() + " " + key);
                    }

                    model.owner = source;
                    modelCache.put(model, (long)key << 16);
                    return model;
                }

                // Falls back to the shared default slot 65535.
                key = source.key * 2060535499 | 0x3fffc00;
                cached = modelCache.get((long)key << 16);
                if (null != cached) {
                    return (Model) cached;
                } else {
                    data = FileStore.primary.read(FileStore.primary.key(key, 1569192531), -1847121430);
                    if (data != null) {
                        if (data.length <= 1) {
                            return null;
                        }

                        try {
                            model = createModel(data);
                        } catch (Exception e) {
                            throw new RuntimeException(e.getMessage() + " " + key);
                        }

                        model.owner = source;
                        modelCache.put(model, (long)key << 16);
                        return model;
                    }
                }
            }
        }

        return null;
    }

    static Model createModelFromBytes(byte[] data) {
        return new Model(new ByteStream(data));
    }

    static final void dispatchScriptOp(RenderRequest request, byte dummy) {
        try {
            // The size is reduced before the read, so the slot read is the one at the new size,
            // the top element just popped.
            request.intStackSize -= -940205637;
            int packed = request.intStack[request.intStackSize * 1632650099];
            // The same popped value serves twice: whole as the definition lookup id, and its upper
            // 16 bits as the index into sharedArray; e.g. 0x00030005 selects element 3.
            ScriptOps.execute(IntOps.getDefinition(packed, 912416636), CacheFileLoader.sharedArray[packed >> 16], request, -1591978389);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.dp(" + ')');
        }
    }

    static final void dispatchScriptOpAlt(RenderRequest request, int dummy) {
        try {
            // Pops one packed value the same way as dispatchScriptOp, but hands the result to
            // ScriptOpsAlt instead.
            request.intStackSize -= -940205637;
            int packed = request.intStack[request.intStackSize * 1632650099];
            ScriptOpsAlt.execute(IntOps.getDefinition(packed, 1769304454), CacheFileLoader.sharedArray[packed >> 16], request, -2126633512);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.nn(" + ')');
        }
    }

    static final void pushArrayElement(RenderRequest request, byte dummy) {
        try {
            // Pops two values at once; the array id sits at the new size and the index one slot
            // above it.
            request.intStackSize -= -1880411274;
            int arrayId = request.intStack[request.intStackSize * 1632650099];
            int index = request.intStack[request.intStackSize * 1632650099 + 1];
            // Pushes entries[index] of the looked-up definition; an index outside entries throws
            // and is wrapped with the handler tag below.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = Dispatcher.namedDefinitions.lookup(arrayId, (short) 255).entries[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.adg(" + ')');
        }
    }

    static final void pushArrayLength(RenderRequest request, int dummy) {
        try {
            // Pops the table id and key the same way pushArrayElement pops its two operands.
            request.intStackSize -= -1880411274;
            int arrayId = request.intStack[request.intStackSize * 1632650099];
            int index = request.intStack[request.intStackSize * 1632650099 + 1];
            // The pushed value is the value field of the row that find returns for index, scaled
            // by a multiplier.
            int value = ChatManager.table.get(arrayId, (byte) 1).find(index, -168243392).value * -970406591;
            // Writes one below the size after shrinking it, the push pattern the other handlers in
            // this class share.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.adl(" + ')');
        }
    }

    public static SceneEntry getSceneEntry(int id, byte check) {
        try {
            // When SceneIndex is not loaded, the method returns null without checking check or id.
            if (SceneIndex.loaded) {
                if (check != 1) {
                    // While loaded, any check value other than 1 raises IllegalStateException.
                    throw new IllegalStateException();
                } else if (id >= SceneIndex.base * -955965781) {
                    if (check != 1) {
                        while (true) {}
                    }
                    // Both bounds are inclusive: ids from base through count pass.
                    if (id <= 1333431553 * SceneBounds.count) {
                        // Entries are stored relative to base, e.g. base 100 and id 103 read
                        // entries[3].
                        return SceneIndex.entries[id - -955965781 * SceneIndex.base];
                    }
                }
            }

            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.t(" + ')');
        }
    }

    static final void pushCurrentValue(RenderRequest request, int dummy) {
        try {
            // Pushes the target's tintColor after scaling it; nothing is popped first.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = request.target.tintColor * -1417161851;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.apm(" + ')');
        }
    }

    static final void pushPlayerStats(RenderRequest request, short dummy) {
        try {
            // Pushes two values, entry count first, so group count ends on top of the stack.
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = -1734648165 * Widget.entryCount;
            request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = -419771395 * Widget.groupCount;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.vu(" + ')');
        }
    }

    // Walks the entries from the cursor on, resolving each unresolved entry's state; stops while a lookup is still pending.
    public static void resolveSceneEntries(int check) {
        try {
            // Does nothing while the cursor is inactive, apart from rejecting low check values.
            if (!SceneCursor.active) {
                if (check <= -1724074059) {
                    throw new IllegalStateException();
                }
                return;
            }

            // A cursor below the index base is moved up to base before walking.
            if (SceneCursor.cursor * 1441613679 < SceneIndex.base * -955965781) {
                if (check <= -1724074059) {
                    throw new IllegalStateException();
                }

                SceneCursor.cursor = SceneIndex.base * -1046471035;
            }

            while (true) {
                // The walk ends once the cursor reaches count; this test is exclusive, while
                // getSceneEntry also accepts id equal to count.
                if (1441613679 * SceneCursor.cursor >= SceneBounds.count * 1333431553) {
                    if (check <= -1724074059) {
                        while (true) {}
                    }
                    return;
                }

                SceneEntry entry = getSceneEntry(1441613679 * SceneCursor.cursor, (byte) 1);
                // Null entries, e.g. an id outside getSceneEntry's range, are passed over by the
                // increment at the end of the loop.
                if (null != entry) {
                    // Only entries whose state reads as -1 are resolved; any other state is left
                    // as it is and skipped.
                    if (-1 == entry.state * -506795825) {
                        // A lookup is started only when none is pending, so a call that resumes
                        // after an early return reuses the same pending lookup.
                        if (null == SceneCursor.pending) {
                            if (check <= -1724074059) {
                                throw new IllegalStateException();
                            }

                            SceneCursor.pending = client.imageLookup.lookup(entry.key, 1598376984);
                        }

                        int index = SceneCursor.pending.index * -591256709;
                        // An index of -1 means the lookup has not finished; returning here leaves
                        // both cursor and pending unchanged, so the next call retries this entry.
                        if (index == -1) {
                            if (check <= -1724074059) {
                                throw new IllegalStateException();
                            }
                            return;
                        }

                        // Stores the resolved index as the entry's state, which takes it out of
                        // the -1 case on later walks.
                        entry.state = 64560687 * index;
                        SceneCursor.cursor += 1804072847;
                        // Clearing pending makes the next unresolved entry start its own lookup
                        // instead of reading this one's result.
                        SceneCursor.pending = null;
                        continue;
                    }

                    if (check <= -1724074059) {
                        throw new IllegalStateException();
                    }
                }

                // Advances past null entries and already-resolved entries alike.
                SceneCursor.cursor += 1804072847;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qn.t(" + ')');
        }
    }
}
