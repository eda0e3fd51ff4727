/*
 * Loads one archive's index and its files, and checks each file against the index's CRC, an
 * optional 64-byte digest and a 16-bit trailer before handing it out. The index comes first.
 * getStream, getDefault and getCursor read it from the local loader under altKey or request it
 * from storage, parse it into header and, when a key is set, size the per-file states array; every
 * other method depends on that header. Single files go through loadFile (and its twins fetchEntry
 * and loadEntry), which keep in-flight requests in nodes and return null until the data arrives.
 * The process* methods are polled repeatedly: a keyed phase checks every local file once, a later
 * dirty phase requests from storage the ones that failed, and touched ids are serviced ahead of
 * both.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * Overrides the DataStore accessors (readBytes, getBytes, readRange, getStream and the progress
 * getters) with versions backed by the verified loading below; they return null or 0 while data is
 * still in flight, so callers poll.
 */
public class ArchiveLoader extends DataStore {

    /**
     * Local store: read and readDeferred return entries for local copies, write stores verified
     * bytes, and its pendingCount limits how far the keyed scan runs in one call.
     */
    KeyedLoader loader;
    /**
     * Remote source: request starts a download, isBusy and isQueueFull decide whether a new
     * request may be issued, and errorCount, retryCount and recordError track failures of
     * downloaded data.
     */
    Storage storage;
    /**
     * Parsed index, null until an index load succeeds; its fileVersions, fileCrcs, hashes,
     * entryCounts and idCount are indexed by file id in the loaders and the scans, so none of
     * those may run before it exists.
     */
    RegionData header;
    /**
     * In-flight index request; set by the constructor when altKey is given, otherwise by the first
     * index load call, and cleared once header is built or a retry is deferred.
     */
    CacheEntry pending;

    /**
     * Passed, through its multiplier, to the RegionData constructor on each index parse.
     */
    int level;
    /**
     * Key for local per-file storage; when null no states array is made, nothing is written
     * locally, modes 1 and 2 of loadFile throw, and the queue* and touched methods do nothing.
     */
    Key key;
    /**
     * Key under which the raw index bytes are read at construction and written back after a good
     * download.
     */
    Key altKey;
    /**
     * Stored multiplied; every use multiplies it again by -1327717451 before passing it to storage
     * or loader.
     */
    int archiveId;
    /**
     * Compared with header.version, each through its own multiplier, only when the index came from
     * the local loader; a mismatch discards the local index and requests it from storage.
     */
    int expectedLength;
    /**
     * Turns on the timed sweep at the end of each process* method, which marks and later unlinks
     * finished entries in nodes.
     */
    boolean prefetch;

    /**
     * Entries by file id, in flight or finished; a loader that finds an entry here polls it
     * instead of issuing a second request for the same id.
     */
    NodeTable nodes = new NodeTable(16);

    /**
     * Shared by every instance; each check calls reset before update, so two checks must not run
     * at the same time.
     */
    static CRC32 crc;

    /**
     * Values held in states; STATE_CLEAN is 0, so a freshly allocated array starts with every file
     * unchecked.
     */
    static final byte STATE_DIRTY    = 1;
    static final byte STATE_CLEAN    = 0;
    static final byte STATE_NONE     = -1;

    // Per-file state: STATE_NONE = failed, STATE_CLEAN = not checked, STATE_DIRTY = verified
    byte[] states;
    /**
     * Ids asked for through setPosition or setValue, kept free of duplicates; processTouched and
     * pruneTouched load them ahead of the sequential scan and drop each once it is DIRTY, empty or
     * out of range.
     */
    LinkedQueue touched = new LinkedQueue();
    /**
     * Ids whose load a scan started but could not finish in the same call; null means no scan is
     * active, and the process* methods set it to null once neither keyed nor dirty is set.
     */
    LinkedQueue pendingQueue;
    /**
     * Scan position in header.entryCounts; it is read as -179118753 * cursor, advanced by
     * 742702751 and set to 0 when a phase ends, so any new access must use the same forms.
     */
    int cursor = 0;
    /**
     * True from construction when a key is given; cleared when a full pass leaves no non-empty id
     * in STATE_CLEAN.
     */
    boolean keyed;
    /**
     * Set by queueFlush, queueSync, queueUpdate and queueRefresh; cleared when a pass leaves no
     * non-empty id short of STATE_DIRTY.
     */
    boolean dirty;
    /**
     * Raised by 1511516363 on each move of an id into STATE_DIRTY and read as -938001181 *
     * dirtyCount; set to 0 whenever states is allocated.
     */
    int dirtyCount = 0;
    /**
     * Time of the next sweep, stored multiplied by -2894668661587961351 and compared after
     * multiplying by 3022911623783995465.
     */
    long nextTime = 0L;
    static final int PERIOD_MS = 1000;
    static final int LOAD_LIMIT = 250;

    /**
     * Modes for loadFile: NORMAL reads locally when allowed and falls back to storage, PRIORITY
     * reads locally through readDeferred and needs a key, and 2 requests from storage and needs a
     * key and an id in STATE_NONE.
     */
    static final int MODE_NORMAL   = 0;
    static final int MODE_PRIORITY = 1;
    static final int MODE_RELOAD   = 2;

    /**
     * Passed unchanged to RegionData on each index parse.
     */
    byte[] seed;

    static {
        crc = new CRC32();
    }

    /**
     * Returns the verified entry for a file id, or null while its data is in flight or after a
     * failed check; it follows loadFile step for step, so callers poll it until the result is
     * non-null.
     */
    CacheEntry fetchEntry(int id, int mode) {
        CacheEntry entry = (CacheEntry) nodes.get(id);
        // In normal mode a non-urgent entry that is still incomplete is dropped so that a fresh
        // request replaces it; urgent entries, and entries in the other modes, keep waiting on the
        // request already made.
        if (null != entry
                && MODE_NORMAL == mode
                && !entry.urgent) {
            if (entry.incomplete) {
                entry.unlink(525321361);
                entry = null;
            }
        }
        if (null == entry) {
            if (mode == MODE_NORMAL) {
                // A local read is tried only with a key and an id that has not failed before;
                // after a failure (STATE_NONE) normal mode goes straight to storage.
                if (key != null && states[id] != STATE_NONE)
                    entry = loader.read(id, key, (byte) -89);
                else {
                    // Returning null while storage is busy leaves nodes unchanged, so the next
                    // call tries again.
                    if (storage.isBusy(-270044628)) {
                        return null;
                    }
                    entry = storage.request(archiveId * -1327717451, id, (byte) 2, true, -1896369900);
                }
            } else if (mode == MODE_PRIORITY) {
                if (null == key)
                    throw new RuntimeException();
                // Priority mode reads through readDeferred and has no storage fallback; a missing
                // key is a caller error.
                entry = loader.readDeferred(id, key, 302263233);
            } else if (mode == 2) {
                if (key == null)
                    throw new RuntimeException();
                // Mode 2 is legal only for an id whose local check failed, which is why the scans
                // finish the keyed phase before starting the dirty phase.
                if (STATE_NONE != states[id])
                    throw new RuntimeException();
                // A full storage queue yields null without recording anything, so the scan retries
                // that id on a later call.
                if (storage.isQueueFull((byte) -40))
                    return null;
                entry = storage.request(archiveId * -1327717451, id, (byte) 2, false, -1979945305);
            } else {
                throw new RuntimeException();
            }
            // Whatever the mode, the new entry is put under id, so later calls find it instead of
            // starting another request.
            nodes.put(entry, id);
        }
        // Still reading or downloading: callers see null and must poll again, and the entry stays
        // in nodes.
        if (entry.incomplete) {
            return null;
        }
        byte[] data = entry.getData(-730588281);
        // ArchiveEntry data is handled as a local copy: its stored 2-byte trailer is checked and
        // it is never written back, while other data, handled after this block, has its trailer
        // replaced and is stored.
        if (entry instanceof ArchiveEntry) {
            try {
                // With two or fewer bytes there is no payload besides the trailer; every check
                // throws into the single catch below, so one failure path handles them all.
                if (null == data || data.length <= 2)
                    throw new RuntimeException();
                crc.reset();
                // The CRC32 covers every byte except the last two and is compared, as a signed
                // int, with header.fileVersions[id].
                crc.update(data, 0, data.length - 2);
                if ((int) crc.getValue() != header.fileVersions[id])
                    throw new RuntimeException();
                // The 64-byte digest check runs only when the index carries a digest for this id;
                // otherwise the CRC and the trailer alone decide.
                if (null != header.hashes && header.hashes[id] != null) {
                    byte[] expected = header.hashes[id];
                    byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 95);
                    for (int i = 0; i < 64; i++)
                        if (digest[i] != expected[i])
                            throw new RuntimeException();
                }
                // The trailer is big-endian: bytes 0x12 then 0x34 give 0x34 + (0x12 << 8) =
                // 0x1234, which must equal the low 16 bits of header.fileCrcs[id], so 0x51234
                // passes and 0x51235 fails.
                if ((data[data.length - 1] & 0xff) + ((data[data.length - 2] & 0xff) << 8) != (header.fileCrcs[id] & 0xffff))
                    throw new RuntimeException();
                // dirtyCount moves only on a change into STATE_DIRTY, so reading an already
                // verified file again leaves it unchanged.
                if (STATE_DIRTY != states[id]) {
                    if (STATE_CLEAN == states[id]) {
                    }
                    dirtyCount += 1511516363;
                    states[id] = STATE_DIRTY;
                }
                // Urgent entries stay in nodes after success; the others are unlinked once handed
                // out, so the next request for the id starts over.
                if (!entry.urgent)
                    entry.unlink(521393910);
                return entry;
            } catch (Exception e) {
                // A failed local check marks the id STATE_NONE, which blocks further local reads
                // in normal mode and makes the id eligible for mode 2.
                states[id] = STATE_NONE;
                entry.unlink(-264694540);
                // Only an urgent entry is retried at once, from storage and only when storage is
                // free; the retry is put in nodes so the next call polls it.
                if (entry.urgent && !storage.isBusy(-270044628)) {
                    TempEntry temp = storage.request(archiveId * -1327717451, id, (byte) 2, true, -2027117650);
                    nodes.put(temp, id);
                }
                return null;
            }
        }
        try {
            // Downloaded data gets the same length, CRC and digest checks but no trailer check,
            // since the trailer is overwritten below.
            if (null == data || data.length <= 2)
                throw new RuntimeException();
            crc.reset();
            crc.update(data, 0, data.length - 2);
            int checksum = (int) crc.getValue();
            if (header.fileVersions[id] != checksum)
                throw new RuntimeException();
            if (null != header.hashes && null != header.hashes[id]) {
                byte[] expected = header.hashes[id];
                byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 92);
                for (int i = 0; i < 64; i++)
                    if (expected[i] != digest[i])
                        throw new RuntimeException();
            }
            // A good download clears the storage error and retry counters; a bad one calls
            // recordError instead and leaves states unchanged.
            storage.errorCount = 0;
            storage.retryCount = 0;
        } catch (RuntimeException e) {
            storage.recordError(-1280561070);
            entry.unlink(163270728);
            if (entry.urgent && !storage.isBusy(-270044628)) {
                TempEntry temp2 = storage.request(-1327717451 * archiveId, id, (byte) 2, true, -1798366515);
                nodes.put(temp2, id);
            }
            return null;
        }
        // Restore the trailing version bytes before writing to the local cache
        data[data.length - 2] = (byte) (header.fileCrcs[id] >>> 8);
        data[data.length - 1] = (byte) header.fileCrcs[id];
        // With a key, the verified bytes, trailer included, are written locally under id and the
        // id becomes STATE_DIRTY; without a key nothing is stored and states, which is then null,
        // is not touched.
        if (null != key) {
            loader.write(id, data, key, (byte) 26);
            if (STATE_DIRTY != states[id]) {
                dirtyCount += 1511516363;
                states[id] = STATE_DIRTY;
            }
        }
        if (!entry.urgent)
            entry.unlink(2005820118);
        return entry;
    }

    /**
     * Runs the keyed scan, the dirty scan and the timed sweep in the same order as
     * processArchives, wrapping any RuntimeException with ErrorWrapper.
     */
    void drainQueues(int i) {
        try {
            // A null pendingQueue means no scan was requested, so only the sweep can run.
            if (pendingQueue != null) {
                // getStream also starts the index request when none is pending, so polling this
                // method drives the index load until states and entryCounts exist.
                if (getStream(-1698769201) == null) {
                    if (i == 643422169) {
                        while (true) {
                        }
                    }
                    return;
                }
                if (keyed) {
                    if (i == 643422169) {
                        throw new IllegalStateException();
                    }
                    int flushed = 1;
                    Node current;
                    // First retry the ids left over from earlier calls; a node is unlinked once
                    // its id leaves STATE_CLEAN, whether the local read passed or failed.
                    for (current = pendingQueue.peekFirst((byte) 115); null != current; current = pendingQueue.peekNext(1735657510)) {
                        // Queue keys are written as cursor * -2385527256189700137L and read back
                        // with -7679453951636933191L; keep new reads and writes in these forms.
                        int entryId = (int) (current.key * -7679453951636933191L);
                        if (STATE_CLEAN == states[entryId]) {
                            if (i == 643422169) {
                                throw new IllegalStateException();
                            }
                            loadFile(entryId, MODE_PRIORITY, (byte) 80);
                        }
                        if (states[entryId] != STATE_CLEAN) {
                            if (i == 643422169) {
                                throw new IllegalStateException();
                            }
                            current.unlink(227643179);
                        } else {
                            flushed = 0;
                        }
                    }
                    // Then continue over all ids from cursor; ids with no entries are skipped and
                    // never queued.
                    while (-179118753 * cursor < header.entryCounts.length) {
                        if (header.entryCounts[-179118753 * cursor] == 0) {
                            if (i == 643422169) {
                                throw new IllegalStateException();
                            }
                            cursor += 742702751;
                            continue;
                        }
                        // Stops once the loader reports 250 or more pending reads; flushed goes to
                        // 0 and cursor keeps its value, so the next call resumes at this id.
                        if (1257432061 * loader.pendingCount >= 250) {
                            flushed = 0;
                            break;
                        }
                        if (STATE_CLEAN == states[-179118753 * cursor]) {
                            if (i == 643422169) {
                                return;
                            }
                            loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 116);
                        }
                        if (states[-179118753 * cursor] == STATE_CLEAN) {
                            if (i == 643422169) {
                                throw new IllegalStateException();
                            }
                            // An id still CLEAN after loadFile is still being read; queuing it
                            // lets the first loop retry it on the next call.
                            Node entry = new Node();
                            entry.key = (cursor * -2385527256189700137L);
                            pendingQueue.addLast(entry, 127002625);
                            flushed = 0;
                        }
                        cursor += 742702751;
                    }
                    // flushed stays 1 only when both the queue retry and the full sweep left
                    // nothing outstanding; the keyed phase then ends and cursor rewinds for the
                    // dirty phase.
                    if (flushed != 0) {
                        keyed = false;
                        cursor = 0;
                    }
                } else if (dirty) {
                    if (i == 643422169) {
                        while (true) {
                        }
                    }
                    int flushed = 1;
                    Node current;
                    for (current = pendingQueue.peekFirst((byte) 127); current != null; current = pendingQueue.peekNext(1055997334)) {
                        int entryId = (int) (current.key * -7679453951636933191L);
                        if (states[entryId] != STATE_DIRTY) {
                            if (i == 643422169) {
                                while (true) {
                                }
                            }
                            loadFile(entryId, MODE_PRIORITY + 1, (byte) 63);
                        }
                        if (states[entryId] == STATE_DIRTY) {
                            if (i == 643422169) {
                                return;
                            }
                            current.unlink(1992635984);
                        } else {
                            flushed = 0;
                        }
                    }
                    while ((-179118753 * cursor) < header.entryCounts.length) {
                        if (i == 643422169) {
                            throw new IllegalStateException();
                        }
                        if (0 == header.entryCounts[cursor * -179118753]) {
                            if (i == 643422169) {
                                return;
                            }
                            cursor += 742702751;
                            continue;
                        }
                        // Requests are issued only while storage has room; on a full queue flushed
                        // goes to 0 and the loop breaks with cursor kept for the next call.
                        if (!storage.isQueueFull((byte) -21)) {
                            if (states[-179118753 * cursor] != STATE_DIRTY) {
                                if (i == 643422169) {
                                    return;
                                }
                                loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 92);
                            }
                            if (STATE_DIRTY != states[-179118753 * cursor]) {
                                if (i == 643422169) {
                                    throw new IllegalStateException();
                                }
                                Node entry = new Node();
                                entry.key = (-2385527256189700137L * cursor);
                                pendingQueue.addLast(entry, 127002625);
                                flushed = 0;
                            }
                            cursor += 742702751;
                            continue;
                        }
                        if (i == 643422169) {
                            while (true) {
                            }
                        }
                        flushed = 0;
                        break;
                    }
                    if (flushed != 0) {
                        dirty = false;
                        cursor = 0;
                    }
                } else
                    pendingQueue = null;
            }
            // Once nextTime has passed, finished entries not yet marked are marked expired and
            // marked urgent ones are unlinked, so an entry lasts at least one period after its
            // first mark; incomplete entries are skipped.
            if (prefetch && Clock.now((byte) 45) >= 3022911623783995465L * this.nextTime) {
                if (i == 643422169) {
                    while (true) {
                    }
                }
                CacheEntry entry;
                for (entry = (CacheEntry) nodes.firstEntry((byte) -71); null != entry; entry = (CacheEntry) nodes.nextEntry((byte) 121)) {
                    if (entry.incomplete) {
                        if (i == 643422169) {
                            throw new IllegalStateException();
                        }
                    } else if (entry.expired) {
                        if (i == 643422169) {
                            return;
                        }
                        if (!entry.urgent) {
                            if (i == 643422169) {
                                while (true) {
                                }
                            }
                            throw new RuntimeException();
                        }
                        entry.unlink(606374093);
                    } else
                        entry.expired = true;
                }
                // The next sweep is due 1000 after now, stored with the multiplier that the
                // condition above undoes.
                nextTime = ((Clock.now((byte) 6) + 1000L) * -2894668661587961351L);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.w(" + ')');
        }
    }

    /**
     * Returns 0 without an index, header.groupCount while the keyed phase is not running, and
     * during it the id at the head of pendingQueue, or 0 when that queue is empty.
     */
    public int getNextId() {
        if (null == header)
            return 0;
        if (!keyed)
            return 9569091 * header.groupCount;
        else {
            Node node = pendingQueue.peekFirst((byte) 101);
            if (node == null)
                return 0;
            else
                return (int) (node.key * -7679453951636933191L);
        }
    }

    /**
     * Same steps and results as fetchEntry and loadFile; the comments in fetchEntry describe each
     * check.
     */
    CacheEntry loadEntry(int id, int mode) {
        CacheEntry entry = (CacheEntry) nodes.get(id);
        if (null != entry
                && MODE_NORMAL == mode
                && !entry.urgent) {
            if (entry.incomplete) {
                entry.unlink(-163828855);
                entry = null;
            }
        }
        // Normal mode decides between local and storage per call, so an id that fails locally
        // switches to storage on its next request.
        if (null == entry) {
            if (mode == MODE_NORMAL) {
                if (key != null
                        && states[id] != STATE_NONE)
                    entry = loader.read(id, key, (byte) -41);
                else {
                    if (storage.isBusy(-270044628)) {
                        return null;
                    }
                    entry = storage.request(archiveId * -1327717451, id, (byte) 2, true, -1995732089);
                }
            } else if (mode == MODE_PRIORITY) {
                if (null == key)
                    throw new RuntimeException();
                entry = loader.readDeferred(id, key, 655741024);
            } else if (mode == 2) {
                if (key == null)
                    throw new RuntimeException();
                if (STATE_NONE != states[id])
                    throw new RuntimeException();
                if (storage.isQueueFull((byte) -82))
                    return null;
                entry = storage.request(archiveId * -1327717451, id, (byte) 2, false, -1904779051);
            } else {
                throw new RuntimeException();
            }
            nodes.put(entry, id);
        }
        // getData is called only after incomplete is false, so data reflects a finished read or
        // download.
        if (entry.incomplete) {
            return null;
        }
        byte[] data = entry.getData(-1057492574);
        // Local copies never reach the write-back below; they either return from this block or
        // fail in its catch.
        if (entry instanceof ArchiveEntry) {
            try {
                if (null == data || data.length <= 2)
                    throw new RuntimeException();
                crc.reset();
                crc.update(data, 0, data.length - 2);
                if ((int) crc.getValue() != header.fileVersions[id])
                    throw new RuntimeException();
                if (null != header.hashes && header.hashes[id] != null) {
                    byte[] expected = header.hashes[id];
                    byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 116);
                    for (int i = 0; i < 64; i++)
                        if (digest[i] != expected[i])
                            throw new RuntimeException();
                }
                if ((data[data.length - 1] & 0xff) + ((data[data.length - 2] & 0xff) << 8) != (header.fileCrcs[id] & 0xffff))
                    throw new RuntimeException();
                if (STATE_DIRTY != states[id]) {
                    if (STATE_CLEAN == states[id]) {
                    }
                    dirtyCount += 1511516363;
                    states[id] = STATE_DIRTY;
                }
                if (!entry.urgent)
                    entry.unlink(175578224);
                return entry;
            } catch (Exception e) {
                states[id] = STATE_NONE;
                entry.unlink(1696686798);
                if (entry.urgent && !storage.isBusy(-270044628)) {
                    TempEntry temp = storage.request(archiveId * -1327717451, id, (byte) 2, true, -1849939298);
                    nodes.put(temp, id);
                }
                return null;
            }
        }
        try {
            if (null == data || data.length <= 2)
                throw new RuntimeException();
            crc.reset();
            crc.update(data, 0, data.length - 2);
            int checksum = (int) crc.getValue();
            if (header.fileVersions[id] != checksum)
                throw new RuntimeException();
            if (null != header.hashes && null != header.hashes[id]) {
                byte[] expected = header.hashes[id];
                byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 58);
                for (int i = 0; i < 64; i++)
                    if (expected[i] != digest[i])
                        throw new RuntimeException();
            }
            // Clearing both counters on success means storage only sees consecutive failures
            // through recordError.
            storage.errorCount = 0;
            storage.retryCount = 0;
        } catch (RuntimeException e) {
            storage.recordError(-976603656);
            entry.unlink(1110314847);
            if (entry.urgent && !storage.isBusy(-270044628)) {
                TempEntry temp2 = storage.request(-1327717451 * archiveId, id, (byte) 2, true, -2100690770);
                nodes.put(temp2, id);
            }
            return null;
        }
        // Writes the low 16 bits of header.fileCrcs[id] big-endian into the last two bytes:
        // 0x51234 gives 0x12 then 0x34, which is exactly what the local trailer check expects when
        // the file is read back.
        data[data.length - 2] = (byte) (header.fileCrcs[id] >>> 8);
        data[data.length - 1] = (byte) header.fileCrcs[id];
        // The write happens after the trailer is set, so the stored copy passes the ArchiveEntry
        // checks on a later read.
        if (null != key) {
            loader.write(id, data, key, (byte) 29);
            if (STATE_DIRTY != states[id]) {
                dirtyCount += 1511516363;
                states[id] = STATE_DIRTY;
            }
        }
        if (!entry.urgent)
            entry.unlink(1573269730);
        return entry;
    }

    /**
     * Starts a dirty phase when a key exists by setting dirty and creating pendingQueue if needed,
     * so the next process* call rescans every id not yet DIRTY.
     */
    public void queueFlush(byte b) {
        try {
            if (key == null)
                if (b >= 1) {
                    while (true) {
                    }
                } else
                    return;
            dirty = true;
            if (pendingQueue == null) {
                if (b >= 1) {
                    return;
                }
                pendingQueue = new LinkedQueue();
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aag.b(" + ')');
        }
    }

    /**
     * One polling step: with the index loaded, runs the keyed phase if it is active, otherwise the
     * dirty phase if requested, otherwise sets pendingQueue to null; then runs the timed sweep
     * when prefetch is on.
     */
    void processArchives() {
        if (pendingQueue != null) {
            if (getStream(-2055381272) == null)
                return;
            if (keyed) {
                int flushed = 1;
                Node current;
                // The queue is walked while nodes are unlinked from it, so each node's successor
                // is read after its own check.
                for (current = pendingQueue.peekFirst((byte) 104); null != current; current = pendingQueue.peekNext(771605696)) {
                    int entryId = (int) (current.key * -7679453951636933191L);
                    if (STATE_CLEAN == states[entryId]) {
                        loadFile(entryId, MODE_PRIORITY, (byte) 127);
                    }
                    if (states[entryId] != STATE_CLEAN) {
                        current.unlink(893085225);
                    } else {
                        flushed = 0;
                    }
                }
                // The sweep from cursor can end early on either limit, leaving the rest of the ids
                // for later calls.
                while (-179118753 * cursor < header.entryCounts.length) {

                    if (header.entryCounts[-179118753 * cursor] == 0) {
                        cursor += 742702751;
                        continue;
                    }
                    // The limit counts reads queued in the loader, not ids handled in this call,
                    // so one call may start many reads before it stops.
                    if (1257432061 * loader.pendingCount >= 250) {
                        flushed = 0;
                        break;
                    }
                    if (STATE_CLEAN == states[-179118753 * cursor]) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 62);
                    }
                    // Each id in STATE_CLEAN here is queued at most once per pass, because cursor
                    // moves past it right after.
                    if (states[-179118753 * cursor] == STATE_CLEAN) {
                        Node entry = new Node();
                        entry.key = (cursor * -2385527256189700137L);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                // Ending the keyed phase lets the next call enter the dirty branch if dirty was
                // set meanwhile.
                if (flushed != 0) {
                    keyed = false;
                    cursor = 0;
                }
            } else if (dirty) {
                int flushed = 1;
                Node current;
                // Unlike the keyed phase, a failed id stays queued here until storage delivers a
                // good copy and it becomes DIRTY.
                for (current = pendingQueue.peekFirst((byte) 123); current != null; current = pendingQueue.peekNext(-323897106)) {
                    int entryId = (int) (-7679453951636933191L * current.key);
                    if (states[entryId] != STATE_DIRTY) {
                        loadFile(entryId, MODE_PRIORITY + 1, (byte) 101);
                    }
                    if (states[entryId] == STATE_DIRTY) {
                        current.unlink(2009674190);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (0 == header.entryCounts[cursor * -179118753]) {
                        cursor += 742702751;
                        continue;
                    }
                    // Downloads are limited by storage's queue rather than the loader's pending
                    // count.
                    if (storage.isQueueFull((byte) -108)) {
                        flushed = 0;
                        break;
                    }
                    if (states[-179118753 * cursor] != STATE_DIRTY) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 69);
                    }
                    if (STATE_DIRTY != states[-179118753 * cursor]) {
                        Node entry = new Node();
                        entry.key = (-2385527256189700137L * cursor);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                // With no key the dirty phase never starts, since every queue* method returns
                // early in that case.
                if (flushed != 0) {
                    dirty = false;
                    cursor = 0;
                }
            } else
                pendingQueue = null;
        }
        // The same mark-then-unlink sweep runs here whether or not a scan is active.
        if (prefetch && Clock.now((byte) 34) >= 3022911623783995465L * nextTime) {
            for (CacheEntry entry = (CacheEntry) nodes.firstEntry((byte) 72);
                 null != entry;
                 entry = (CacheEntry) nodes.nextEntry((byte) 16)) {
                if (entry.incomplete) {
                } else if (entry.expired) {
                    if (!entry.urgent) {
                        throw new RuntimeException();
                    }
                    entry.unlink(1815822019);
                } else {
                    entry.expired = true;
                }
            }
            nextTime = ((Clock.now((byte) -3) + 1000L) * -2894668661587961351L);
        }
    }

    /**
     * header.groupCount read through its multiplier, or 0 before the index loads.
     */
    public int getFileCount(int i) {
        try {
            if (header == null)
                if (i == 550587942) {
                    throw new IllegalStateException();
                } else {
                    return 0;
                }
            return 9569091 * header.groupCount;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aag.h(" + ')');
        }
    }

    /**
     * Progress of the entry in nodes for id, or 0 when there is none; the flags argument must be
     * above 1, and no load is started.
     */
    @Override
    int getValue(int id, byte flags) {
        try {
            CacheEntry entry = (CacheEntry) nodes.get(id);
            if (null != entry) {
                if (flags <= 1)
                    throw new IllegalStateException();
                return entry.progress(186227295);
            } else
                return 0;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aag.l(" + ')');
        }
    }

    /**
     * Count of moves into STATE_DIRTY since states was last allocated; the argument is not used.
     */
    public int getDirtyCount(byte flags) {
        try {
            return dirtyCount * -938001181;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aag.g(" + ')');
        }
    }

    /**
     * Same result as getNextId, MODE_NORMAL being 0; the status argument must stay below
     * 885869947.
     */
    public int getLastId(int status) {
        try {
            if (null == header)
                return MODE_NORMAL;
            if (!keyed) {
                if (status >= 885869947) {
                    throw new IllegalStateException();
                }
                return 9569091 * header.groupCount;
            }
            Node end = pendingQueue.peekFirst((byte) 45);
            if (end == null) {
                if (status >= 885869947) {
                    throw new IllegalStateException();
                }
                return MODE_NORMAL;
            }
            return (int) (end.key * -7679453951636933191L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.x(" + ')');
        }
    }

    /**
     * Works through touched like processTouched, wrapping any RuntimeException with ErrorWrapper.
     */
    void pruneTouched(int i) {
        try {
            if (null == pendingQueue) {
                if (i == -1858871096) {
                    while (true) {
                    }
                } else {
                    return;
                }
            }
            if (getStream(-1526162849) == null) {
                if (i == -1858871096) {
                    return;
                } else {
                    return;
                }
            }
            // Nodes leave the list only when their id is done or invalid, so ids still loading are
            // visited again on the next call.
            Node next = touched.peekFirst((byte) 85);
            while (next != null) {
                if (i == -1858871096) {
                    throw new IllegalStateException();
                }
                int entryId = (int) (-7679453951636933191L * next.key);
                // The range test guards states and entryCounts, which are both sized from the
                // index.
                if (((entryId >= 0)) && (i != -1858871096) && (entryId < -883708433 * header.idCount)) {
                    if (i == -1858871096) {
                        throw new IllegalStateException();
                    }
                    if (header.entryCounts[entryId] != 0) {
                        if (STATE_CLEAN == states[entryId]) {
                            if (i == -1858871096) {
                                return;
                            }
                            loadFile(entryId, MODE_PRIORITY, (byte) 102);
                        }
                        // Checking again after the first load lets a single call move an id from a
                        // failed local read to a storage request.
                        if (states[entryId] == STATE_NONE) {
                            if (i == -1858871096) {
                                throw new IllegalStateException();
                            }
                            loadFile(entryId, 2, (byte) 31);
                        }
                        // Only DIRTY ids leave the list here; an id whose reload is still in
                        // flight stays.
                        if (states[entryId] == STATE_DIRTY) {
                            next.unlink(1371958372);
                        }
                    } else {
                        if (i == -1858871096) {
                            while (true) {
                            }
                        }
                        next.unlink(387302245);
                    }
                } else {
                    next.unlink(387302245);
                }
                next = touched.peekNext(-951840757);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.y(" + ')');
        }
    }

    /**
     * Same result as getNextId and getLastId.
     */
    public int getNextId2() {
        if (null == header) {
            return 0;
        }
        if (!keyed) {
            return 9569091 * header.groupCount;
        }
        Node nodeTemp = pendingQueue.peekFirst((byte) 41);
        if (nodeTemp == null) {
            return 0;
        }
        return (int) (nodeTemp.key * -7679453951636933191L);
    }

    /**
     * Loads the file in normal mode and returns its bytes, unlinking the entry even when it is
     * urgent; null means not ready yet or failed, so callers retry.
     */
    @Override
    byte[] readBytes(int id) {
        CacheEntry entry = loadFile(id, 0, (byte) 79);
        if (entry == null) {
            return null;
        }
        byte[] data = entry.getData(-1735967281);
        entry.unlink(-206773136);
        return data;
    }

    /**
     * Same value as getFileCount.
     */
    public int getPendingCount() {
        if (header == null)
            return MODE_NORMAL;
        return 9569091 * header.groupCount;
    }

    /**
     * Same value as getDirtyCount.
     */
    public int getStaleCount() {
        return -938001181 * dirtyCount;
    }

    /**
     * Same value as getDirtyCount.
     */
    public int getNextPendingId() {
        return -938001181 * dirtyCount;
    }

    /**
     * Same value as getDirtyCount.
     */
    public int getCachedFileCount() {
        return -938001181 * dirtyCount;
    }

    /**
     * Same effect as queueFlush with an argument below 1.
     */
    public void queueSync() {
        if (key == null) {
            return;
        }
        dirty = true;
        if (pendingQueue == null) {
            pendingQueue = new LinkedQueue();
        }
    }

    /**
     * Like readBytes, except that when loadFile gives null, a flags value of -526042377 or more
     * throws instead of returning null.
     */
    @Override
    byte[] readRange(int id, int flags) {
        try {
            CacheEntry entry = loadFile(id, 0, (byte) 78);
            if (entry == null) {
                if (flags >= -526042377) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            }
            byte[] data = entry.getData(-866196162);
            entry.unlink(987410367);
            return data;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "aag.r(" + ')');
        }

    }

    /**
     * Progress of the entry in nodes for id, 0 when none; it does not start a load.
     */
    @Override
    int getShift(int id) {
        CacheEntry entry = (CacheEntry) nodes.get(id);
        if (null != entry)
            return entry.progress(1068056590);
        else
            return 0;
    }

    /**
     * 100 once the index is parsed, otherwise the progress of the pending index request, or 0 when
     * there is none; the getStream call also drives the index load.
     */
    public int getProgress(int status) {
        try {
            if (getStream(-2119876235) == null) {
                if (null == pending) {
                    if (status == 1806661835) {
                        throw new IllegalStateException();
                    } else {
                        return 0;
                    }
                }
                return pending.progress(-2102091701);
            } else {
                return 100;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.a(" + ')');
        }
    }

    /**
     * Returns the parsed index, building it on the first success and returning null while it loads
     * or after a failed attempt, so callers poll.
     */
    @Override
    RegionData getStream(int i) {
        try {
            if (null != header) {
                if (i >= -1315522846) {
                    throw new IllegalStateException();
                }
                return header;
            }
            // With no request yet, ask storage for the index, passing 255 and this archive's id,
            // unless storage is busy; a busy storage leaves pending null for the next call.
            if (null == pending) {
                if (i >= -1315522846) {
                    throw new IllegalStateException();
                }
                if (storage.isBusy(-270044628))
                    return null;
                pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1866853857);
            }
            // Still loading: null, with pending kept so the next call polls the same request.
            if (pending.incomplete)
                return null;
            byte[] data = pending.getData(-895610281);
            // A local copy must also match expectedLength through header.version; any failure
            // discards it and falls back to storage.
            if (pending instanceof ArchiveEntry) {
                if (i >= -1315522846) {
                    while (true) {
                    }
                }
                try {
                    if (data == null) {
                        if (i >= -1315522846) {
                            while (true) {
                            }
                        }
                        throw new RuntimeException();
                    }
                    header = new RegionData(data, -2020942781 * level, seed);
                    if (372469499 * expectedLength != header.version * 1984645619) {
                        if (i >= -1315522846) {
                            throw new IllegalStateException();
                        }
                        throw new RuntimeException();
                    }
                } catch (RuntimeException e) {
                    // header goes back to null so a half-checked index is never returned; if
                    // storage is busy, pending is cleared and a later call requests again.
                    header = null;
                    if (storage.isBusy(-270044628)) {
                        if (i >= -1315522846) {
                            throw new IllegalStateException();
                        }
                        pending = null;
                    } else {
                        pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1935835228);
                    }
                    return null;
                }
            } else {
                // A downloaded index is only parsed, and a parse failure counts against storage
                // through recordError.
                try {
                    if (null == data) {
                        if (i >= -1315522846) {
                            while (true) {
                            }
                        }
                        throw new RuntimeException();
                    }
                    header = new RegionData(data, level * -2020942781, seed);
                } catch (RuntimeException e) {
                    storage.recordError(-1643313082);
                    header = null;
                    if (storage.isBusy(-270044628)) {
                        if (i >= -1315522846) {
                            throw new IllegalStateException();
                        }
                        pending = null;
                    } else {
                        pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1949790086);
                    }
                    return null;
                }
                // A good download is written back under altKey, so the next construction can read
                // it locally.
                if (null != altKey) {
                    if (i >= -1315522846) {
                        while (true) {
                        }
                    }
                    loader.write(-1327717451 * archiveId, data, altKey, (byte) 93);
                }
            }
            // Clearing pending marks the load as done; with a key, states gets one STATE_CLEAN
            // slot per id and dirtyCount restarts at 0.
            pending = null;
            if (key != null) {
                states = new byte[-883708433 * header.idCount];
                dirtyCount = 0;
            }
            return header;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.t(" + ')');
        }
    }

    /**
     * Same result as getProgress.
     */
    public int getLoadingStatus() {
        if (getStream(-1452787733) == null) {
            if (null == pending) return 0;
            return pending.progress(207457378);
        } else {
            return 100;
        }
    }

    /**
     * Adds fileId to touched unless already present; the linear scan keeps the list free of
     * duplicates, and with no key the call does nothing.
     */
    @Override
    void setPosition(int fileId) {
        if (key == null) {
            return;
        }
        for (Node touchednode = touched.peekFirst((byte) 119);
             (null != touchednode);
             touchednode = touched.peekNext(660626263)) {
            if (fileId == (touchednode.key * -7679453951636933191L)) {
                return;
            }
        }
        Node touchednode = new Node();
        // Touched keys are written with -8272069064242003831L and read with -7679453951636933191L;
        // change both sides together.
        touchednode.key = (fileId * -8272069064242003831L);
        touched.addLast(touchednode, 127002625);
    }

    /**
     * Same index loading as getStream without its argument checks; getCursor is identical.
     */
    @Override
    RegionData getDefault() {
        if (null != header)
            return header;
        if (null == pending) {
            if (storage.isBusy(-270044628))
                return null;
            pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1835506933);
        }
        if (pending.incomplete)
            return null;
        byte[] data = pending.getData(-1345775891);
        // Only a local index is checked against expectedLength; a downloaded one is accepted once
        // it parses.
        if (pending instanceof ArchiveEntry) {
            try {
                if (data == null)
                    throw new RuntimeException();
                header = new RegionData(data, -2020942781 * level, seed);
                if (372469499 * expectedLength != header.version * 1984645619)
                    throw new RuntimeException();
            } catch (RuntimeException e) {
                header = null;
                if (storage.isBusy(-270044628)) {
                    pending = null;
                } else {
                    pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1874496933);
                }
                return null;
            }
        } else {
            try {
                if (null == data) {
                    throw new RuntimeException();
                }
                header = new RegionData(data, level * -2020942781, seed);
            } catch (RuntimeException e) {
                // A failed parse of downloaded data counts as a storage error, while a failed
                // local copy does not.
                storage.recordError(-2002678708);
                header = null;
                if (storage.isBusy(-270044628)) {
                    pending = null;
                } else {
                    pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1918602399);
                }
                return null;
            }
            if (null != altKey)
                loader.write(-1327717451 * archiveId, data, altKey, (byte) 24);
        }
        // states is replaced only on a successful parse, so file states survive failed index
        // attempts.
        pending = null;
        if (key != null) {
            states = new byte[-883708433 * header.idCount];
            dirtyCount = MODE_NORMAL;
        }
        return header;
    }

    /**
     * Same effect as queueSync.
     */
    public void queueUpdate() {
        if (key == null) {
            return;
        }
        dirty = true;

        if (pendingQueue == null) {
            pendingQueue = new LinkedQueue();
        }
    }

    /**
     * Same as setPosition, wrapping any RuntimeException with ErrorWrapper.
     */
    @Override
    void setValue(int id, int value) {
        try {
            if (key == null) {
                if (value == -1016226246) {
                    throw new IllegalStateException();
                } else {
                    return;
                }
            }
            Node touchednode = touched.peekFirst((byte) 103);
            while ((null != touchednode)) {
                if (value == -1016226246) {
                    throw new IllegalStateException();
                }
                if ((id == (touchednode.key * -7679453951636933191L))) {
                    if (value == -1016226246) {
                        throw new IllegalStateException();
                    }
                    return;
                }
                touchednode = touched.peekNext(-797742556);
            }
            touchednode = new Node();
            touchednode.key = (id * -8272069064242003831L);
            touched.addLast(touchednode, 127002625);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.j(" + ')');
        }
    }

    /**
     * Same index loading as getDefault.
     */
    @Override
    RegionData getCursor() {
        if (null != header) {
            return header;
        }
        if (null == pending) {
            if (storage.isBusy(-270044628))
                return null;
            pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -2108560260);
        }
        if (pending.incomplete)
            return null;
        byte[] data = pending.getData(-587743278);
        if (pending instanceof ArchiveEntry) {
            try {
                if (data == null)
                    throw new RuntimeException();
                header = new RegionData(data, -2020942781 * level, seed);
                if (372469499 * expectedLength != header.version * 1984645619)
                    throw new RuntimeException();
            } catch (RuntimeException e) {
                header = null;
                if (storage.isBusy(-270044628)) {
                    pending = null;
                } else {
                    pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1804922971);
                }
                return null;
            }
        } else {
            try {
                if (null == data) {
                    throw new RuntimeException();
                }
                header = new RegionData(data, level * -2020942781, seed);
            } catch (RuntimeException e) {
                storage.recordError(-1607849858);
                header = null;
                if (storage.isBusy(-270044628)) {
                    pending = null;
                } else {
                    pending = storage.request(255, -1327717451 * archiveId, (byte) 0, true, -1935111460);
                }
                return null;
            }
            if (null != altKey)
                loader.write(-1327717451 * archiveId, data, altKey, (byte) -38);
        }
        pending = null;
        if (key != null) {
            states = new byte[-883708433 * header.idCount];
            dirtyCount = MODE_NORMAL;
        }
        return header;
    }

    /**
     * Main file loader, used by the scans, the touched processing and the byte getters; it returns
     * the verified entry or null with the same steps as fetchEntry. The argument b must be above
     * 12, and every call here passes more.
     */
    CacheEntry loadFile(int id, int mode, byte b) {
        try {
            CacheEntry entry = (CacheEntry) nodes.get(id);
            // An existing entry is reused in every mode; only normal mode may drop an incomplete,
            // non-urgent one.
            if (null != entry) {
                if (b <= 12) {
                    throw new IllegalStateException();
                }
                if (MODE_NORMAL == mode) {
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    if (!entry.urgent) {
                        if (b <= 12) {
                            while (true) {
                            }
                        }
                        if (entry.incomplete) {
                            if (b <= 12) {
                                while (true) {
                                }
                            }
                            entry.unlink(127833401);
                            entry = null;
                        }
                    }
                }
            }
            if (null == entry) {
                if (b <= 12) {
                    while (true) {
                    }
                }
                if (mode == MODE_NORMAL) {
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    // With a key and no earlier failure, normal mode reads locally; otherwise it
                    // requests from storage, or returns null while storage is busy.
                    if (key != null
                            && states[id] != STATE_NONE)
                        entry = loader.read(id, key, (byte) -55);
                    else {
                        if (storage.isBusy(-270044628)) {
                            return null;
                        }
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        entry = storage.request(archiveId * -1327717451, id, (byte) 2, true, -2020648869);
                    }
                } else if (mode == MODE_PRIORITY) {
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    // Priority mode needs a key, because it reads through readDeferred and has
                    // nothing to fall back on.
                    if (null == key) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        throw new RuntimeException();
                    }
                    entry = loader.readDeferred(id, key, -325151955);
                } else if (mode == 2) {
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    if (key == null)
                        throw new RuntimeException();
                    // Mode 2 throws for any id not in STATE_NONE, so callers must check the state
                    // first, as the scans and touched processing do.
                    if (STATE_NONE != states[id])
                        throw new RuntimeException();
                    if (storage.isQueueFull((byte) -87))
                        return null;
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    entry = storage.request(archiveId * -1327717451, id, (byte) 2, false, -1936568911);
                } else {
                    throw new RuntimeException();
                }
                // The new entry is put under id before any check, so an incomplete request is
                // found by the next call.
                nodes.put(entry, id);
            }
            // Null here means still in flight, not failure; the entry stays in nodes.
            if (entry.incomplete) {
                return null;
            }
            byte[] data = entry.getData(-1967266514);
            // Local copies are checked including their trailer and are never written back.
            if (entry instanceof ArchiveEntry) {
                if (b <= 12) {
                    while (true) {
                    }
                }
                try {
                    if (null == data
                            || data.length <= 2) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        throw new RuntimeException();
                    }
                    crc.reset();
                    crc.update(data, 0, data.length - 2);
                    // The CRC of everything but the last two bytes must equal
                    // header.fileVersions[id].
                    if ((int) crc.getValue() != header.fileVersions[id]) {
                        if (b <= 12) {
                            while (true) {
                            }
                        }
                        throw new RuntimeException();
                    }
                    // The digest is compared over all 64 bytes, and only when the index has one
                    // for this id.
                    if (null != header.hashes) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        if (header.hashes[id] != null) {
                            if (b <= 12) {
                                while (true) {
                                }
                            }
                            byte[] expected = header.hashes[id];
                            byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 31);
                            for (int i2 = 0; i2 < 64; ++i2) {
                                if (b <= 12) {
                                    throw new IllegalStateException();
                                }
                                if (digest[i2] != expected[i2]) {
                                    if (b <= 12) {
                                        throw new IllegalStateException();
                                    }
                                    throw new RuntimeException();
                                }
                            }
                        }
                    }
                    // Example: bytes 0x00 then 0x07 give 7, which must equal header.fileCrcs[id] &
                    // 0xFFFF.
                    if ((data[data.length - 1] & 0xff) + ((data[data.length - 2] & 0xff) << 8) != (header.fileCrcs[id] & 0xFFFF)) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        throw new RuntimeException();
                    }
                    // The count rises only on a change into DIRTY, whether from CLEAN or NONE.
                    if (STATE_DIRTY != states[id]) {
                        if (b <= 12) {
                            while (true) {
                            }
                        }
                        if (0 == states[id]) {
                            if (b <= 12) {
                                throw new IllegalStateException();
                            }
                        }
                        dirtyCount += 1511516363;
                        states[id] = STATE_DIRTY;
                    }
                    if (!entry.urgent) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        entry.unlink(133790418);
                    }
                    return entry;
                } catch (Exception e) {
                    // Any exception in the local checks, including a short array, marks the id
                    // failed and unlinks the entry.
                    states[id] = STATE_NONE;
                    entry.unlink(-409829783);
                    // Only urgent entries get an immediate storage retry, and only while storage
                    // is not busy.
                    if (entry.urgent) {
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                        if (!storage.isBusy(-270044628)) {
                            TempEntry temp = storage.request(archiveId * -1327717451, id, (byte) 2, true, -2016566900);
                            nodes.put(temp, id);
                        }
                    }
                    return null;
                }
            }
            // The labelled block lets passing data break out to the write-back below; every other
            // path ends in the throw that leads to the catch.
            verified:
            {
                try {
                    // Null data and data of two bytes or fewer both reach the throw at the end of
                    // the block.
                    if (null != data) {
                        if (data.length > 2) {
                            crc.reset();
                            crc.update(data, 0, data.length - 2);
                            int checksum = (int) crc.getValue();
                            if (header.fileVersions[id] != checksum) {
                                if (b <= 12) {
                                    throw new IllegalStateException();
                                }
                                throw new RuntimeException();
                            }
                            if (null != header.hashes) {
                                if (b <= 12) {
                                    throw new IllegalStateException();
                                }
                                if (null != header.hashes[id]) {
                                    if (b <= 12) {
                                        throw new IllegalStateException();
                                    }
                                    byte[] expected = header.hashes[id];
                                    byte[] digest = Codec.digest(data, 0, data.length - 2, (byte) 33);
                                    for (int i3 = 0; i3 < 64; ++i3) {
                                        if (b <= 12) {
                                            throw new IllegalStateException();
                                        }
                                        if (expected[i3] != digest[i3]) {
                                            if (b <= 12) {
                                                while (true) {
                                                }
                                            }
                                            throw new RuntimeException();
                                        }
                                    }
                                }
                            }
                            // A good download clears the storage error and retry counters.
                            storage.errorCount = MODE_NORMAL;
                            storage.retryCount = MODE_NORMAL;
                            break verified;

                        }
                        if (b <= 12) {
                            throw new IllegalStateException();
                        }
                    }
                    throw new RuntimeException();
                } catch (RuntimeException e) {
                    // A bad download is recorded against storage and its entry unlinked; states is
                    // not changed.
                    storage.recordError(-1361703189);
                    entry.unlink(-336279080);
                    if (entry.urgent) {
                        if (b <= 12) {
                            while (true) {
                            }
                        }
                        if (!storage.isBusy(-270044628)) {
                            if (b <= 12) {
                                while (true) {
                                }
                            }
                            TempEntry temp = storage.request(-1327717451 * archiveId, id, (byte) 2, true, -2100728942);
                            nodes.put(temp, id);
                        }
                    }
                    return null;
                }
            }
            // The trailer is rebuilt from header.fileCrcs[id] so the stored copy passes the local
            // trailer check later.
            data[data.length - 2] = (byte) (header.fileCrcs[id] >>> 8);
            data[data.length - 1] = (byte) header.fileCrcs[id];
            // Without a key the data is returned but neither stored nor counted.
            if (null != key) {
                loader.write(id, data, key, (byte) 7);
                if (STATE_DIRTY != states[id]) {
                    if (b <= 12) {
                        throw new IllegalStateException();
                    }
                    dirtyCount += 1511516363;
                    states[id] = STATE_DIRTY;
                }
            }
            // Non-urgent entries leave nodes once returned; urgent ones stay for progress queries
            // and the sweep.
            if (!entry.urgent) {
                if (b <= 12) {
                    while (true) {
                    }
                }
                entry.unlink(1009572721);
            }
            return entry;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.i(" + ')');
        }
    }

    /**
     * Progress of the entry for fileId in nodes, 0 when none; no load is started.
     */
    @Override
    int getLength(int fileId) {
        CacheEntry entry = (CacheEntry) nodes.get(fileId);
        if (null != entry)
            return entry.progress(1501681278);
        else
            return 0;
    }

    /**
     * Same as getLength.
     */
    @Override
    int getMask(int fileId) {
        CacheEntry entry = (CacheEntry) nodes.get(fileId);
        if (null != entry)
            return entry.progress(-400415410);
        else
            return 0;
    }

    /**
     * Same as getLength.
     */
    @Override
    int getCount(int fileId) {
        CacheEntry entry = (CacheEntry) nodes.get(fileId);
        if (null != entry)
            return entry.progress(1291005267);
        else
            return 0;
    }

    /**
     * Fills the shared CacheFileLoader.sharedArray slot for archiveId at most once: a set
     * FlagTable2.loaded flag returns true at once, and a null result returns false without setting
     * the flag, so a later call tries again.
     */
    public static boolean ensureLoaded(int archiveId, int[] sector, int i) {
        try {
            if (FlagTable2.loaded[archiveId]) {
                if (i >= -650543530) {
                    throw new IllegalStateException();
                }
                return true;
            }
            // The current slot value is passed in and the slot is replaced by whatever
            // ModelLoader2.load returns, null included.
            CacheFileLoader.sharedArray[archiveId] = (ModelLoader2.load(archiveId, sector, CacheFileLoader.sharedArray[archiveId], false, (byte) 92));
            if (CacheFileLoader.sharedArray[archiveId] == null)
                return false;
            FlagTable2.loaded[archiveId] = true;
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.f(" + ')');
        }
    }

    /**
     * Same result as getProgress.
     */
    public int getLoadingPercent() {
        if (getStream(-2133591640) == null) {
            if (null == pending) return 0;
            return pending.progress(-1743003539);
        } else {
            return 100;
        }
    }

    /**
     * Same as readBytes.
     */
    @Override
    byte[] getBytes(int id) {
        CacheEntry entry = loadFile(id, 0, (byte) 83);
        if (entry == null) {
            return null;
        }
        byte[] data = entry.getData(-1721631292);
        entry.unlink(456207174);
        return data;
    }

    /**
     * Stores each value, several of them multiplied; a key starts the keyed phase with an empty
     * pendingQueue so the first polling call scans every file, and an altKey starts a local read
     * of the index into pending.
     */
    ArchiveLoader(int archiveId, Key key, Key altKey, Storage storage, KeyedLoader loader, int level, byte[] seed, int expectedLength, boolean prefetch) {
        try {
            this.archiveId = archiveId * -2008714595;
            this.key = key;
            if (null == this.key)
                keyed = false;
            else {
                keyed = true;
                pendingQueue = new LinkedQueue();
            }
            this.altKey = altKey;
            this.storage = storage;
            this.loader = loader;
            this.level = level * 1506496619;
            this.seed = seed;
            this.expectedLength = expectedLength * -1549964237;
            this.prefetch = prefetch;
            // Reading the index locally first means storage is asked only when there is no altKey
            // or this read fails its checks.
            if (null != this.altKey)
                pending = this.loader.read(-1327717451 * this.archiveId, this.altKey, (byte) -105);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aag.<init>(" + ')');
        }
    }

    /**
     * Same polling step as processArchives.
     */
    void processRequests() {
        if (pendingQueue != null) {
            if (getStream(-1346545656) == null)
                return;
            if (keyed) {
                int flushed = 1;
                Node current;
                // Retrying queued ids before scanning on keeps ids whose reads already finished
                // from waiting behind new ones.
                for (current = pendingQueue.peekFirst((byte) 17); null != current; current = pendingQueue.peekNext(620636542)) {
                    int entryId = (int) (current.key * -7679453951636933191L);
                    if (STATE_CLEAN == states[entryId]) {
                        loadFile(entryId, MODE_PRIORITY, (byte) 93);
                    }
                    if (states[entryId] != STATE_CLEAN) {
                        current.unlink(323065138);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {

                    if (header.entryCounts[-179118753 * cursor] == 0) {
                        cursor += 742702751;
                        continue;
                    }
                    // 250 matches the value of LOAD_LIMIT; the comparison uses the literal.
                    if (1257432061 * loader.pendingCount >= 250) {
                        flushed = 0;
                        break;
                    }
                    if (STATE_CLEAN == states[-179118753 * cursor]) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 116);
                    }
                    if (states[-179118753 * cursor] == STATE_CLEAN) {
                        Node entry = new Node();
                        entry.key = (cursor * -2385527256189700137L);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                // When a pass leaves nothing outstanding, the keyed phase ends and cursor goes
                // back to 0.
                if (flushed != 0) {
                    keyed = false;
                    cursor = 0;
                }
            } else if (dirty) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 29); null != current; current = pendingQueue.peekNext(-144087159)) {
                    int i = (int) (current.key * -7679453951636933191L);
                    // Any id short of DIRTY here is expected to be in STATE_NONE, since the keyed
                    // phase has ended.
                    if (states[i] != STATE_DIRTY) {
                        loadFile(i, MODE_PRIORITY + 1, (byte) 32);
                    }
                    if (states[i] == STATE_DIRTY) {
                        current.unlink(744672328);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (0 == header.entryCounts[cursor * -179118753]) {
                        cursor += 742702751;
                        continue;
                    }
                    // A full storage queue ends the call with cursor kept in place.
                    if (storage.isQueueFull((byte) -106)) {
                        flushed = 0;
                        break;
                    }
                    if (states[-179118753 * cursor] != STATE_DIRTY) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 72);
                    }
                    if (STATE_DIRTY != states[-179118753 * cursor]) {
                        Node entry = new Node();
                        entry.key = (-2385527256189700137L * cursor);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                if (flushed != 0) {
                    dirty = false;
                    cursor = 0;
                }
            } else
                pendingQueue = null;
        }
        // The sweep is timed independently of the scans and runs even when pendingQueue is null.
        if (prefetch && Clock.now((byte) -3) >= 3022911623783995465L * nextTime) {

            for (CacheEntry entry = (CacheEntry) nodes.firstEntry((byte) 91); null != entry; entry = (CacheEntry) nodes.nextEntry((byte) 41)) {
                if (entry.incomplete) {
                } else if (entry.expired) {
                    if (!entry.urgent) {
                        throw new RuntimeException();
                    }
                    entry.unlink(587127770);
                } else {
                    entry.expired = true;
                }
            }
            nextTime = ((Clock.now((byte) 51) + 1000L) * -2894668661587961351L);
        }
    }

    /**
     * Same polling step as processArchives.
     */
    void processQueues() {
        if (pendingQueue != null) {
            if (getStream(-1460222316) == null)
                return;
            if (keyed) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 127); null != current; current = pendingQueue.peekNext(2091021389)) {
                    int entryId = (int) (-7679453951636933191L * current.key);
                    if (STATE_CLEAN == states[entryId]) {
                        loadFile(entryId, MODE_PRIORITY, (byte) 59);
                    }
                    if (states[entryId] != STATE_CLEAN) {
                        current.unlink(414841716);
                    } else {
                        flushed = 0;
                    }
                }
                // Ids with zero entries are skipped in both phases and keep STATE_CLEAN.
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (header.entryCounts[-179118753 * cursor] == 0) {
                        cursor += 742702751;
                        continue;
                    }
                    if (1257432061 * loader.pendingCount >= 250) {
                        flushed = 0;
                        break;
                    }
                    if (STATE_CLEAN == states[-179118753 * cursor]) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 40);
                    }
                    if (states[-179118753 * cursor] == STATE_CLEAN) {
                        Node entry = new Node();
                        entry.key = (cursor * -2385527256189700137L);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                // Ending the keyed phase does not set pendingQueue to null; that happens on a
                // later call if dirty is not set.
                if (flushed != 0) {
                    keyed = false;
                    cursor = 0;
                }
            } else if (dirty) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 58); null != current; current = pendingQueue.peekNext(1754789334)) {
                    int entryId = (int) (current.key * -7679453951636933191L);
                    if (states[entryId] != STATE_DIRTY) {
                        loadFile(entryId, MODE_PRIORITY + 1, (byte) 30);
                    }
                    if (states[entryId] == STATE_DIRTY) {
                        current.unlink(382055416);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (0 == header.entryCounts[-179118753 * cursor]) {
                        cursor += 742702751;
                        continue;
                    }
                    // The queue limit is checked before each id, so an id is never half-requested
                    // when the loop breaks.
                    if (storage.isQueueFull((byte) -33)) {
                        flushed = 0;
                        break;
                    }
                    if (states[-179118753 * cursor] != STATE_DIRTY) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 51);
                    }
                    if (STATE_DIRTY != states[-179118753 * cursor]) {
                        Node entry = new Node();
                        entry.key = (-2385527256189700137L * cursor);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                if (flushed != 0) {
                    dirty = false;
                    cursor = 0;
                }
            } else
                pendingQueue = null;
        }
        // Marked entries are unlinked only on the following sweep, at least one period after their
        // mark.
        if (prefetch && Clock.now((byte) 90) >= 3022911623783995465L * nextTime) {

            for (CacheEntry entry = (CacheEntry) nodes.firstEntry((byte) 43); null != entry; entry = (CacheEntry) nodes.nextEntry((byte) 97)) {
                if (entry.incomplete) {
                } else if (entry.expired) {
                    if (!entry.urgent) {
                        throw new RuntimeException();
                    }
                    entry.unlink(-262859460);
                } else {
                    entry.expired = true;
                }
            }
            nextTime = ((Clock.now((byte) 95) + 1000L) * -2894668661587961351L);
        }
    }

    /**
     * Same polling step as processArchives.
     */
    void processUpdates() {
        if (pendingQueue != null) {
            if (getStream(-1537845746) == null)
                return;
            if (keyed) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 99); null != current; current = pendingQueue.peekNext(-551465277)) {
                    int entryId = (int) (-7679453951636933191L * current.key);
                    if (STATE_CLEAN == states[entryId]) {
                        loadFile(entryId, MODE_PRIORITY, (byte) 42);
                    }
                    if (states[entryId] != STATE_CLEAN) {
                        current.unlink(2132832812);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (header.entryCounts[-179118753 * cursor] == 0) {
                        cursor += 742702751;
                        continue;
                    }
                    // The loader limit is checked before each id, so the id at cursor is the first
                    // one handled on the next call.
                    if (1257432061 * loader.pendingCount >= 250) {
                        flushed = 0;
                        break;
                    }
                    if (STATE_CLEAN == states[-179118753 * cursor]) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 110);
                    }
                    if (states[-179118753 * cursor] == STATE_CLEAN) {
                        Node entry = new Node();
                        entry.key = (cursor * -2385527256189700137L);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                if (flushed != 0) {
                    keyed = false;
                    cursor = 0;
                }
            } else if (dirty) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 86); null != current; current = pendingQueue.peekNext(-1971920583)) {
                    int entryId = (int) (current.key * -7679453951636933191L);
                    if (states[entryId] != STATE_DIRTY) {
                        loadFile(entryId, MODE_PRIORITY + 1, (byte) 66);
                    }
                    // An id that is still not DIRTY keeps its node, and flushed goes to 0 so the
                    // dirty phase continues.
                    if (states[entryId] == STATE_DIRTY) {
                        current.unlink(1378763639);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (0 == header.entryCounts[-179118753 * cursor]) {
                        cursor += 742702751;
                        continue;
                    }
                    if (storage.isQueueFull((byte) -126)) {
                        flushed = 0;
                        break;
                    }
                    if (states[-179118753 * cursor] != STATE_DIRTY) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 103);
                    }
                    if (STATE_DIRTY != states[-179118753 * cursor]) {
                        Node entry = new Node();
                        entry.key = (-2385527256189700137L * cursor);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                if (flushed != 0) {
                    dirty = false;
                    cursor = 0;
                }
            } else
                pendingQueue = null;
        }
        // The next due time is set only after a sweep runs, so sweeps are at least 1000 apart.
        if (prefetch && Clock.now((byte) -2) >= 3022911623783995465L * nextTime) {

            for (CacheEntry entry = (CacheEntry) nodes.firstEntry((byte) 71); null != entry; entry = (CacheEntry) nodes.nextEntry((byte) 26)) {
                if (entry.incomplete) {
                } else if (entry.expired) {
                    if (!entry.urgent) {
                        throw new RuntimeException();
                    }
                    entry.unlink(1504247913);
                } else {
                    entry.expired = true;
                }
            }
            nextTime = ((Clock.now((byte) -33) + 1000L) * -2894668661587961351L);
        }
    }

    /**
     * Same effect as queueSync.
     */
    public void queueRefresh() {
        if (key == null) {
            return;
        }
        dirty = true;

        if (pendingQueue == null) {
            pendingQueue = new LinkedQueue();
        }
    }

    /**
     * Services touched ids ahead of the scans: each valid, non-empty id gets a local read if
     * unchecked, then a storage request if that failed, and leaves the list once DIRTY; ids still
     * in flight stay for the next call.
     */
    void processTouched() {
        // Touched ids are serviced only while pendingQueue exists, and only after the index loads.
        if (null == pendingQueue) {
            return;
        }
        if (getStream(-1648739027) == null) {
            return;
        }
        Node next = touched.peekFirst((byte) 67);
        while (next != null) {
            int entryId = (int) (-7679453951636933191L * next.key);

            // The range test guards states and entryCounts, which are sized from the index;
            // invalid or empty ids are dropped without loading.
            if ((entryId >= 0) && (entryId < -883708433 * header.idCount) && (header.entryCounts[entryId] != 0)) {
                if (STATE_CLEAN == states[entryId]) {
                    loadFile(entryId, MODE_PRIORITY, (byte) 69);
                }
                // Checking again after the first load lets one call move an id from a failed local
                // read straight to a storage request.
                if (states[entryId] == STATE_NONE) {
                    loadFile(entryId, 2, (byte) 48);
                }
                if (states[entryId] == STATE_DIRTY) {
                    next.unlink(-74519381);
                }
            } else {
                next.unlink(-275587781);
            }
            next = touched.peekNext(1415010117);
        }
    }

    /**
     * Same polling step as processArchives.
     */
    void processPending() {
        if (pendingQueue != null) {
            if (getStream(-1858956067) == null)
                return;
            if (keyed) {
                int flushed = 1;
                Node current;
                // Each queued id is given one more local read per call while it is still
                // unchecked.
                for (current = pendingQueue.peekFirst((byte) 22); null != current; current = pendingQueue.peekNext(-1965878745)) {
                    int entryId = (int) (-7679453951636933191L * current.key);
                    if (STATE_CLEAN == states[entryId]) {
                        loadFile(entryId, MODE_PRIORITY, (byte) 83);
                    }
                    if (states[entryId] != STATE_CLEAN) {
                        current.unlink(1797189675);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (header.entryCounts[-179118753 * cursor] == 0) {
                        cursor += 742702751;
                        continue;
                    }
                    if (1257432061 * loader.pendingCount >= 250) {
                        flushed = 0;
                        break;
                    }
                    if (STATE_CLEAN == states[-179118753 * cursor]) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY, (byte) 56);
                    }
                    if (states[-179118753 * cursor] == STATE_CLEAN) {
                        Node entry = new Node();
                        entry.key = (cursor * -2385527256189700137L);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                // A finished keyed phase with dirty already set goes straight into the dirty phase
                // on the next call.
                if (flushed != 0) {
                    keyed = false;
                    cursor = 0;
                }
            } else if (dirty) {
                int flushed = 1;
                Node current;
                for (current = pendingQueue.peekFirst((byte) 32); current != null; current = pendingQueue.peekNext(1053652746)) {
                    int entryId = (int) (current.key * -7679453951636933191L);
                    if (states[entryId] != STATE_DIRTY) {
                        loadFile(entryId, MODE_PRIORITY + 1, (byte) 70);
                    }
                    if (states[entryId] == STATE_DIRTY) {
                        current.unlink(1231595325);
                    } else {
                        flushed = 0;
                    }
                }
                while (-179118753 * cursor < header.entryCounts.length) {
                    if (0 == header.entryCounts[-179118753 * cursor]) {
                        cursor += 742702751;
                        continue;
                    }
                    // Requests stop at a full storage queue, and the remaining ids wait for later
                    // calls.
                    if (storage.isQueueFull((byte) -81)) {
                        flushed = 0;
                        break;
                    }
                    if (states[-179118753 * cursor] != STATE_DIRTY) {
                        loadFile(-179118753 * cursor, MODE_PRIORITY + 1, (byte) 60);
                    }
                    if (STATE_DIRTY != states[-179118753 * cursor]) {
                        Node entry = new Node();
                        entry.key = (-2385527256189700137L * cursor);
                        pendingQueue.addLast(entry, 127002625);
                        flushed = 0;
                    }
                    cursor += 742702751;
                }
                if (flushed != 0) {
                    dirty = false;
                    cursor = 0;
                }
            } else
                pendingQueue = null;
        }
        // Periodically release finished entries that were not used since the last pass
        if (prefetch && Clock.now((byte) 39) >= 3022911623783995465L * nextTime) {
            for (CacheEntry entry = (CacheEntry) nodes.firstEntry((byte) -36);
                 null != entry;
                 entry = (CacheEntry) nodes.nextEntry((byte) 15)) {
                // Incomplete entries are neither marked nor unlinked, so a slow download is never
                // cut off by the sweep.
                if (entry.incomplete) {
                } else if (entry.expired) {
                    if (!entry.urgent) {
                        throw new RuntimeException();
                    }
                    entry.unlink(-265737356);
                } else {
                    entry.expired = true;
                }
            }
            nextTime = ((Clock.now((byte) -12) + 1000L) * -2894668661587961351L);
        }
    }

}
