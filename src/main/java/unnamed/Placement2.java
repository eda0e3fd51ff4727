/*
 * Holds a tile rectangle minX..maxX by minY..maxY on one plane and answers questions about it from
 * the shared source data. The visibility checks pass the mode, the bounds and a render depth to
 * source.view.intersects. The blocked-tile checks map each covered tile into source.blockedTiles
 * and stop at the first true entry. The tile-type collectors read packed 16-bit entry indexes from
 * source.tileStacks and gather up to four distinct TileType values. For a non-zero direction they
 * keep only the types that also appear on one of two tiles next to the corner (minX, minY). Each
 * checked method shares its algorithm with an unchecked one.
 */
package unnamed;

public abstract class Placement2 extends TileBase {
    /**
     * Zero disables the neighbour filter in the tile-type collectors; 1 and any other non-zero
     * value select different neighbour pairs.
     */
    byte direction;
    /**
     * Inclusive tile bounds stored as short; the loops visit both ends, so minX == maxX covers one
     * column.
     */
    public short maxX;
    public short minX;
    public short minY;
    public short maxY;
    public boolean blocking;

    /**
     * Same test as isVisible, with RuntimeExceptions rethrown through ErrorWrapper.wrap.
     */
    @Override
    boolean isInView(Canvas3 canvas, int check) {
        try {
            return this.source.view.intersects(this.mode, this.minX, this.maxX, this.minY, this.maxY, this.getRenderDepth(canvas, (byte) -34));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "akx.da(" + ')');
        }
    }

    void update(int check) {
        try {
            ;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "akx.dk(" + ')');
        }
    }

    Placement2(GameContext context, int plane, int mode, int x, int y, int z, int minX, int maxX, int minY, int maxY, boolean blocking, byte direction) {
        super(context);
        try {
            // Arguments are narrowed, plane and mode to byte and the bounds to short, so
            // out-of-range values wrap: minX 40000 is stored as -25536. The position vector is
            // kept apart from the tile bounds and is not used to derive them.
            this.plane = (byte) plane;
            this.mode = (byte) mode;
            this.setPosition(new Vector3(x, y, z));
            this.minX = (short) minX;
            this.maxX = (short) maxX;
            this.minY = (short) minY;
            this.maxY = (short) maxY;
            this.blocking = blocking;
            this.direction = direction;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "akx.<init>(" + ')');
        }
    }

    /**
     * True when source.view.intersects accepts this mode, the inclusive tile bounds and the depth
     * that getRenderDepth gives for the canvas.
     */
    @Override
    boolean isVisible(Canvas3 canvas) {
        return this.source.view.intersects(this.mode, this.minX, this.maxX, this.minY, this.maxY, this.getRenderDepth(canvas, (byte) -21));
    }

    void prepare() {
    }

    /**
     * Same search as hasBlockedTile, with failures rethrown through ErrorWrapper.wrap.
     */
    @Override
    boolean touchesBlockedTile(int check) {
        try {
            for (int tileX = this.minX; tileX <= this.maxX; ++tileX) {
                if (215145028 == check) {
                    while (true) {
                    }
                }

                for (int tileY = this.minY; tileY <= this.maxY; ++tileY) {
                    if (215145028 == check) {
                        throw new IllegalStateException();
                    }

                    // The first blockedTiles index comes from tileX, source.originX and
                    // source.originZ; a value below 0, or at or past blockedTiles.length, is
                    // skipped rather than read.
                    int column = tileX - -1364756509 * this.source.originX + -1285107209 * this.source.originZ;
                    if (column >= 0) {
                        if (column >= this.source.blockedTiles.length) {
                            if (215145028 == check) {
                                throw new IllegalStateException();
                            }
                        } else {
                            // The second index combines tileY with source.originY and
                            // source.originZ and is bounded by the same blockedTiles.length.
                            int row = this.source.originZ * -1285107209 + (tileY - 35199951 * this.source.originY);
                            if (row >= 0) {
                                if (row >= this.source.blockedTiles.length) {
                                    if (215145028 == check) {
                                        throw new IllegalStateException();
                                    }
                                } else if (this.source.blockedTiles[column][row]) {
                                    if (check == 215145028) {
                                        throw new IllegalStateException();
                                    }

                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "akx.db(" + ')');
        }
    }

    void finish() {
    }

    /**
     * Same algorithm as gatherTileTypes, with failures rethrown through ErrorWrapper.wrap; types
     * needs at least four slots, since positions up to 3 are written.
     */
    @Override
    int collectTileTypes(TileType[] types, int check) {
        try {
            int count = 0;
            // Collect up to four distinct tile types; each stack packs 16-bit entry indices.
            scan:
            for (int tileX = this.minX; tileX <= this.maxX; ++tileX) {
                if (-1619159472 != check) {
                    throw new IllegalStateException();
                }

                for (int tileY = this.minY; tileY <= this.maxY; ++tileY) {
                    if (check != -1619159472) {
                        throw new IllegalStateException();
                    }

                    long stack = this.source.tileStacks[this.plane][tileX][tileY];
                    long shift = 0L;
                    entries:
                    while (shift <= 48L) {
                        // The field is masked to 16 unsigned bits, so it is never negative and
                        // only 0 ends this stack.
                        int index = (int) (stack >>> (int) shift & 65535L);
                        if (index <= 0) {
                            break;
                        }

                        if (check != -1619159472) {
                            throw new IllegalStateException();
                        }

                        TileEntry entry = this.source.tileEntries[index - 1];

                        // An entry whose tile already sits in types[0..count) is skipped, so each
                        // TileType is recorded once, compared by reference.
                        for (int known = 0; known < count; ++known) {
                            if (types[known] == entry.tile) {
                                if (check != -1619159472) {
                                    throw new IllegalStateException();
                                }

                                shift += 16L;
                                continue entries;
                            }
                        }

                        types[count++] = entry.tile;
                        // Reaching four types ends both loops at once through the scan label, so
                        // the remaining tiles are left unread.
                        if (4 == count) {
                            if (check != -1619159472) {
                                while (true) {
                                }
                            }
                            break scan;
                        }

                        shift += 16L;
                    }
                }
            }

            // Slots from count up to 3 are set to null; with count 2, types[2] and types[3] become
            // null.
            for (int slot = count; slot < 4; ++slot) {
                if (check != -1619159472) {
                    throw new IllegalStateException();
                }

                types[slot] = null;
            }

            // For a non-zero direction, drop types that appear on neither adjacent tile.
            if (this.direction != 0) {
                // relativeX and relativeY are minX and minY offset by products of source.originX
                // and source.originY; only their comparison is used, to pick the neighbour pair.
                int relativeX = this.minX - -1364756509 * this.source.originX;
                int relativeY = this.minY - 35199951 * this.source.originY;
                short firstX;
                int firstY;
                int secondX;
                short secondY;
                // Direction 1 tests relativeY > relativeX, and any other non-zero direction tests
                // relativeY > -relativeX. Each outcome picks one tile at minY - 1 or minY + 1 and
                // one at minX - 1 or minX + 1, both next to (minX, minY).
                if (1 == this.direction) {
                    if (check != -1619159472) {
                        throw new IllegalStateException();
                    }

                    // Example with direction 1: relativeX 2 and relativeY 5 give 5 > 2, so the
                    // neighbours are (minX, minY - 1) and (minX + 1, minY).
                    if (relativeY > relativeX) {
                        firstX = this.minX;
                        firstY = this.minY - 1;
                        secondX = this.minX + 1;
                        secondY = this.minY;
                    } else {
                        firstX = this.minX;
                        firstY = this.minY + 1;
                        secondX = this.minX - 1;
                        secondY = this.minY;
                    }
                } else if (relativeY > -relativeX) {
                    if (check != -1619159472) {
                        throw new IllegalStateException();
                    }

                    firstX = this.minX;
                    firstY = this.minY - 1;
                    secondX = this.minX - 1;
                    secondY = this.minY;
                } else {
                    firstX = this.minX;
                    firstY = this.minY + 1;
                    secondX = this.minX + 1;
                    secondY = this.minY;
                }

                // A type survives when an entry in the first neighbour's stack has the same tile;
                // the second neighbour is searched only after that stack runs out.
                for (int pos = 0; pos < count; ++pos) {
                    if (check != -1619159472) {
                        throw new IllegalStateException();
                    }

                    long firstStack = this.source.tileStacks[this.plane][firstX][firstY];
                    TileEntry firstEntry;
                    search:
                    do {
                        // Stacks are consumed by shifting right 16 bits, so a search ends when the
                        // remaining value is 0, not at the first zero field.
                        if (firstStack == 0L) {
                            long secondStack = this.source.tileStacks[this.plane][secondX][secondY];
                            TileEntry secondEntry;
                            do {
                                if (0L == secondStack) {
                                    // A type found on neither neighbour is removed by shifting the
                                    // later entries left one place; pos is decremented so the
                                    // loop's ++pos lands on the entry that moved into this slot.
                                    for (int move = pos; move < count - 1; ++move) {
                                        if (check != -1619159472) {
                                            while (true) {
                                            }
                                        }

                                        types[move] = types[move + 1];
                                    }

                                    --count;
                                    --pos;
                                    break search;
                                }

                                if (check != -1619159472) {
                                    throw new IllegalStateException();
                                }

                                secondEntry = this.source.tileEntries[(int) ((secondStack & 65535L) - 1L)];
                                secondStack >>>= 16;
                            } while (secondEntry.tile != types[pos]);

                            if (check != -1619159472) {
                                throw new IllegalStateException();
                            }
                            break;
                        }

                        if (check != -1619159472) {
                            while (true) {
                            }
                        }

                        firstEntry = this.source.tileEntries[(int) ((firstStack & 65535L) - 1L)];
                        firstStack >>>= 16;
                    } while (firstEntry.tile != types[pos]);
                }
            }

            return count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "akx.dj(" + ')');
        }
    }

    void reveal() {
    }

    void settle() {
    }

    void dispose() {
    }

    /**
     * Fills types with up to four distinct TileType values found in the covered rectangle and
     * returns how many remain after the neighbour filter; types needs at least four slots.
     */
    @Override
    int gatherTileTypes(TileType[] types) {
        int count = 0;
        // Collect up to four distinct tile types; each stack packs 16-bit entry indices.
        scan:
        for (int tileX = this.minX; tileX <= this.maxX; ++tileX) {
            for (int tileY = this.minY; tileY <= this.maxY; ++tileY) {
                // Each long packs up to four entries, 16 bits apiece from the low end; a field
                // value v > 0 names tileEntries[v - 1] and a 0 ends the stack. Example:
                // 0x0007_0003 yields tileEntries[2], then tileEntries[6], then stops at the zero
                // third field.
                long stack = this.source.tileStacks[this.plane][tileX][tileY];
                long shift = 0L;
                entries:
                while (shift <= 48L) {
                    int index = (int) (stack >>> (int) shift & 65535L);
                    if (index <= 0) {
                        // Only this stack's scan stops; the next tile is still read.
                        break;
                    }

                    TileEntry entry = this.source.tileEntries[index - 1];

                    for (int known = 0; known < count; ++known) {
                        if (types[known] == entry.tile) {
                            // A duplicate must still advance shift before continuing, otherwise
                            // the same field would be read again forever.
                            shift += 16L;
                            continue entries;
                        }
                    }

                    types[count++] = entry.tile;
                    if (4 == count) {
                        // Leaves both loops, so once four types are found the rest of the
                        // rectangle is skipped; with fewer, every tile is read.
                        break scan;
                    }

                    shift += 16L;
                }
            }
        }

        for (int slot = count; slot < 4; ++slot) {
            types[slot] = null;
        }

        // For a non-zero direction, drop types that appear on neither adjacent tile.
        if (this.direction != 0) {
            int relativeX = this.minX - -1364756509 * this.source.originX;
            int relativeY = this.minY - 35199951 * this.source.originY;
            short firstX;
            int firstY;
            int secondX;
            short secondY;
            if (1 == this.direction) {
                if (relativeY > relativeX) {
                    firstX = this.minX;
                    firstY = this.minY - 1;
                    secondX = this.minX + 1;
                    secondY = this.minY;
                } else {
                    firstX = this.minX;
                    firstY = this.minY + 1;
                    secondX = this.minX - 1;
                    secondY = this.minY;
                }
            } else if (relativeY > -relativeX) {
                firstX = this.minX;
                firstY = this.minY - 1;
                secondX = this.minX - 1;
                secondY = this.minY;
            } else {
                // Example for a direction other than 0 or 1: relativeX -3 and relativeY 1 give 1 >
                // 3 false, so the neighbours are (minX, minY + 1) and (minX + 1, minY).
                firstX = this.minX;
                firstY = this.minY + 1;
                secondX = this.minX + 1;
                secondY = this.minY;
            }

            int pos = 0;
            while (pos < count) {
                // The first neighbour's stack is read again for each type, because the previous
                // search consumed its local copy.
                long firstStack = this.source.tileStacks[this.plane][firstX][firstY];

                while (true) {
                    // An exhausted first stack hands the search to the second neighbour; a match
                    // on either one leaves the type in place.
                    if (firstStack == 0L) {
                        long secondStack = this.source.tileStacks[this.plane][secondX][secondY];
                        TileEntry secondEntry;
                        do {
                            // With no match anywhere, the later types shift left and pos drops by
                            // one so the ++pos below keeps it on the moved-in entry; this break
                            // leaves only the do-while.
                            if (0L == secondStack) {
                                for (int move = pos; move < count - 1; ++move) {
                                    types[move] = types[move + 1];
                                }

                                --count;
                                --pos;
                                break;
                            }

                            // The low 16 bits minus 1 index tileEntries, the same encoding as in
                            // the collection scan.
                            secondEntry = this.source.tileEntries[(int) ((secondStack & 65535L) - 1L)];
                            secondStack >>>= 16;
                        } while (secondEntry.tile != types[pos]);
                    } else {
                        TileEntry firstEntry = this.source.tileEntries[(int) ((firstStack & 65535L) - 1L)];
                        firstStack >>>= 16;
                        // A mismatch goes round again with the shifted stack; a match ends the
                        // search for this type.
                        if (firstEntry.tile != types[pos]) {
                            continue;
                        }
                    }

                    ++pos;
                    break;
                }
            }
        }

        // Example: count 3, with the middle type found on neither neighbour, returns 2, and the
        // other two types now sit at positions 0 and 1.
        return count;
    }

    /**
     * Scans the covered tiles column by column and returns true at the first whose blockedTiles
     * cell is set; false means none was set among the tiles that map inside the index range.
     */
    @Override
    boolean hasBlockedTile() {
        for (int tileX = this.minX; tileX <= this.maxX; ++tileX) {
            for (int tileY = this.minY; tileY <= this.maxY; ++tileY) {
                // The column adds products of source.originX and source.originZ to tileX; row
                // combines tileY with source.originY and source.originZ.
                int column = tileX - -1364756509 * this.source.originX + -1285107209 * this.source.originZ;
                if (column >= 0 && column < this.source.blockedTiles.length) {
                    int row = this.source.originZ * -1285107209 + (tileY - 35199951 * this.source.originY);
                    // Both indices are compared with blockedTiles.length before the cell is read.
                    if (row >= 0 && row < this.source.blockedTiles.length && this.source.blockedTiles[column][row]) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
