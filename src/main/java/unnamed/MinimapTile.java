/*
 * Turns a 128×128 block of a CollisionMap into a one-byte-per-cell texture and draws it using
 * index data collected from a model's per-tile face lists. The constructor gathers the faces for a
 * square of tiles into vertexBuffer and creates an empty indexBuffer for later uploads. Drawing
 * calls uploadTexture. While dirty is set, it hashes the block and rebuilds the pixels and texture
 * only when the hash has changed or no texture exists yet. refreshTexture, updateTexture and
 * syncTexture repeat those steps, but only uploadTexture is reached from the draw methods. Pixels
 * are staged in the GlContext's shared pixels array just before each upload.
 */
package unnamed;

public class MinimapTile {

    static final int TILE_SIZE = 128;
    static final int planeIndex = 7;
    /**
     * Nonzero bytes are set cells. The block starts at originX, originY, within rows of length
     * stride.
     */
    final CollisionMap flagMap;
    final GlContext context;
    final int originX;
    final int originY;
    /**
     * Created on the first rebuild and updated in place afterwards. The constructor sets it to
     * null when the tile has no faces.
     */
    TextureHandle texture;
    /**
     * Gates every texture method. Each one clears it before hashing, so one marking yields at most
     * one rebuild.
     */
    boolean dirty = true;
    /**
     * Hash of the flags last turned into pixels. The constructor starts it at -1, and it is
     * compared only once a texture exists.
     */
    int lastHash;
    IndexBuffer vertexBuffer;
    /**
     * Total number of face indices across the covered tiles, which is also the element count drawn
     * from vertexBuffer.
     */
    final int faceCount;
    /**
     * Created empty in the constructor and refilled by uploadIndices.
     */
    IndexBuffer indexBuffer;

    /**
     * Follows the same procedure as uploadTexture: hash the block, stop if the texture already
     * matches, otherwise rebuild the pixels and upload them.
     */
    void refreshTexture() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;

        byte[] flags = this.flagMap.flags;
        byte[] pixels = this.context.pixels;
        int flagRowStride = this.flagMap.stride;
        int flagY = this.originY;
        int flagX = this.originX;
        int estimatedHash = 0;

        // Hash the 128x128 block of flags so an unchanged block skips the texture upload.
        int scanIndex = flagX + flagY * this.flagMap.stride;
        for (int y = -128; y < 0; y++) {
            // Each row first multiplies the running hash by 255 ((h << 8) - h) and then adds its
            // count of set cells. Rows with 2 and then 3 set cells give 2, then 2 × 255 + 3 = 513.
            // Overflow wraps silently. Two different blocks can share a hash, and then no rebuild
            // happens.
            estimatedHash = (estimatedHash << 8) - estimatedHash;
            for (int x = -128; x < 0; x++) {
                if (flags[scanIndex++] != 0) {
                    estimatedHash += 1;
                }
            }
            // Jumps from the end of this block row to the block's start in the next map row.
            scanIndex += flagRowStride - 128;
        }

        if (this.texture != null && this.lastHash == estimatedHash) {
            this.dirty = false;
            return;
        }

        this.lastHash = estimatedHash;

        // Set cells are drawn solid; free cells are shaded by the number of set neighbours.
        int pixelIndex = 0;
        int blockIndex = this.originX + this.originY * flagRowStride;
        for (int y = -128; y < 0; y++) {
            for (int x = -128; x < 0; x++) {
                // A set cell becomes 68. A free cell gets 17 per set orthogonal neighbour, giving
                // 0, 17, 34, 51 or 68. Neighbour reads go one cell beyond the block, so a block on
                // the first or last row of the map indexes outside the flags array.
                if (flags[blockIndex] != 0) {
                    pixels[pixelIndex++] = 68;
                } else {
                    int neighborCount = 0;
                    if (flags[blockIndex - 1] != 0) {
                        neighborCount++;
                    }
                    if (flags[blockIndex + 1] != 0) {
                        neighborCount++;
                    }
                    if (flags[blockIndex - flagRowStride] != 0) {
                        neighborCount++;
                    }
                    if (flags[blockIndex + flagRowStride] != 0) {
                        neighborCount++;
                    }
                    pixels[pixelIndex++] = (byte) (17 * neighborCount);
                }
                blockIndex++;
            }
            blockIndex += this.flagMap.stride - 128;
        }

        // The first rebuild creates a 128×128 texture from the staged pixels with filtering off
        // and clamping on; later rebuilds overwrite the whole region.
        if (this.texture == null) {
            this.texture = new TextureHandle(this.context, 3553, Tier.LEVEL_6, PixelFormat.UNSIGNED_BYTE, 128, 128, false, this.context.pixels, Tier.LEVEL_6, false);
            this.texture.setFiltering(false, false);
            this.texture.setClamped(true);
        } else {
            this.texture.updateRegion(0, 0, 128, 128, this.context.pixels, Tier.LEVEL_6, 0, 0, false);
        }
    }

    /**
     * Draws the faces gathered by the constructor. With no faces, faceCount is 0 and drawBuffer
     * returns before the null vertexBuffer is used.
     */
    void drawBase() {
        this.drawBuffer(this.vertexBuffer, this.faceCount);
    }

    /**
     * Uploads vertexCount indices of two bytes each (vertexCount × 2 bytes) into the reused
     * indexBuffer and draws them at once. indices must hold at least that many bytes.
     */
    void uploadIndices(byte[] indices, int vertexCount) {
        this.indexBuffer.upload(5123, indices, vertexCount * 2);
        this.drawBuffer(this.indexBuffer, vertexCount);
    }

    /**
     * A zero count returns before the texture is refreshed or bound. Otherwise the texture is
     * brought up to date, bound, and vertexCount elements are drawn from offset 0.
     */
    void drawBuffer(IndexBuffer buffer, int vertexCount) {
        if (vertexCount == 0) {
            return;
        }
        this.uploadTexture();
        this.context.bindTexture(this.texture);
        this.context.drawElements(buffer, 4, 0, vertexCount);
    }

    /**
     * The texture step used by drawing. It does nothing unless dirty is set, then clears the flag,
     * hashes the block and rebuilds only on a change.
     */
    void uploadTexture() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;

        byte[] flags = this.flagMap.flags;
        byte[] pixels = this.context.pixels;
        int pixelIndex = 0;
        int width = 128;
        int height = 128;
        int originX = this.originX;
        int originY = this.originY;
        int hash = 0;

        {
            int x = 0;
            int y = 0;
            int base = originX + originY * this.flagMap.stride;
            for (y = -width; y < 0; y++) {
                hash = (hash << 8) - hash;
                for (x = -height; x < 0; x++) {
                    if (flags[base++] != 0) {
                        hash++;
                    }
                }
                base += this.flagMap.stride - height;
            }
        }

        // When the hash matches an existing texture, the current texture is kept. Because dirty
        // was already cleared, later draws skip even the hash.
        if (this.texture != null && this.lastHash == hash) {
            this.dirty = false;
            return;
        }

        this.lastHash = hash;

        pixelIndex = 0;
        int x = 0;
        int y = 0;
        int index = this.originX + this.originY * this.flagMap.stride;
        for (y = -128; y < 0; y++) {
            for (x = -128; x < 0; x++) {
                // Uses the same shading as the other builders: 0x44 for a set cell, and 0x11 per
                // set neighbour otherwise.
                if (flags[index] != 0) {
                    pixels[pixelIndex++] = 0x44;
                } else {
                    int neighbors = 0;
                    if (flags[index - 1] != 0) {
                        neighbors++;
                    }
                    if (flags[index + 1] != 0) {
                        neighbors++;
                    }
                    if (flags[index - this.flagMap.stride] != 0) {
                        neighbors++;
                    }
                    if (flags[index + this.flagMap.stride] != 0) {
                        neighbors++;
                    }
                    pixels[pixelIndex++] = (byte) (0x11 * neighbors);
                }
                index++;
            }
            index += this.flagMap.stride - 128;
        }

        if (this.texture == null) {
            this.texture = new TextureHandle(this.context, 3553, Tier.LEVEL_6, PixelFormat.UNSIGNED_BYTE, 128, 128, false, this.context.pixels, Tier.LEVEL_6, false);
            this.texture.setFiltering(false, false);
            this.texture.setClamped(true);
        } else {
            this.texture.updateRegion(0, 0, 128, 128, this.context.pixels, Tier.LEVEL_6, 0, 0, false);
        }
    }

    void drawOverlay() {
        this.drawBuffer(this.vertexBuffer, this.faceCount);
    }

    /**
     * Same steps as drawBuffer: refresh the texture, bind it and draw from offset 0, unless the
     * count is zero.
     */
    void drawRange(IndexBuffer buffer, int vertexCount) {
        if (vertexCount == 0) {
            return;
        }
        this.uploadTexture();
        this.context.bindTexture(this.texture);
        this.context.drawElements(buffer, 4, 0, vertexCount);
    }

    /**
     * Repeats the uploadTexture procedure over collision and produces identical pixels for
     * identical flags.
     */
    void updateTexture() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;

        byte[] collision = this.flagMap.flags;
        byte[] pixels = this.context.pixels;

        int base = 0;
        int rowStart = 128;
        int colEnd = 128;
        int originX = this.originX;
        int originY = this.originY;
        int hashValue = 0;

        int scanIndex = originX + originY * this.flagMap.stride;
        for (int y = -rowStart; y < 0; y++) {
            hashValue = (hashValue << 8) - hashValue;
            for (int x = -colEnd; x < 0; x++) {
                if (collision[scanIndex++] != 0) {
                    hashValue++;
                }
            }
            scanIndex += this.flagMap.stride - colEnd;
        }

        if (this.texture != null && this.lastHash == hashValue) {
            this.dirty = false;
            return;
        }

        this.lastHash = hashValue;

        base = 0;
        int originXV = this.originX;
        int originYV = this.originY;
        int mapWidth = this.flagMap.stride;
        int baseIndex = originXV + originYV * mapWidth;

        for (int y = -128; y < 0; y++) {
            for (int x = -128; x < 0; x++) {
                if (collision[baseIndex] != 0) {
                    pixels[base++] = 0x44;
                } else {
                    int adjacency = 0;
                    if (collision[baseIndex - 1] != 0) {
                        adjacency++;
                    }
                    if (collision[baseIndex + 1] != 0) {
                        adjacency++;
                    }
                    if (collision[baseIndex - mapWidth] != 0) {
                        adjacency++;
                    }
                    if (collision[baseIndex + mapWidth] != 0) {
                        adjacency++;
                    }
                    pixels[base++] = (byte) (0x11 * adjacency);
                }
                baseIndex++;
            }
            baseIndex += mapWidth - 128;
        }

        if (this.texture == null) {
            this.texture = new TextureHandle(this.context, 3553, Tier.LEVEL_6, PixelFormat.UNSIGNED_BYTE, 128, 128, false, this.context.pixels, Tier.LEVEL_6, false);
            this.texture.setFiltering(false, false);
            this.texture.setClamped(true);
        } else {
            this.texture.updateRegion(0, 0, 128, 128, this.context.pixels, Tier.LEVEL_6, 0, 0, false);
        }
    }

    /**
     * Gives the same result as uploadTexture. Its hash loop walks rows through yIndex, advancing
     * it by the full stride each row.
     */
    void syncTexture() {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;

        byte[] flags = this.flagMap.flags;
        byte[] pixels = this.context.pixels;
        int pixelIndex = 0;

        int size = 128;

        int hash = 0;
        for (int yIndex = this.originX + this.originY * this.flagMap.stride, x = -size; x < 0; x++) {
            hash = (hash << 8) - hash;
            for (int ydx = -size, y = yIndex; ydx < 0; ydx++) {
                if (flags[y++] != 0) {
                    hash++;
                }
            }
            yIndex += this.flagMap.stride;
        }

        if (this.texture != null && this.lastHash == hash) {
            this.dirty = false;
            return;
        }

        this.lastHash = hash;

        pixelIndex = 0;
        int idx = this.originX + this.originY * this.flagMap.stride;
        for (int ydx = -128; ydx < 0; ydx++) {
            for (int x2 = -128; x2 < 0; x2++) {
                if (flags[idx] != 0) {
                    pixels[pixelIndex++] = 0x44;
                } else {
                    int adjacency = 0;
                    if (flags[idx - 1] != 0) {
                        adjacency++;
                    }
                    if (flags[idx + 1] != 0) {
                        adjacency++;
                    }
                    if (flags[idx - this.flagMap.stride] != 0) {
                        adjacency++;
                    }
                    if (flags[idx + this.flagMap.stride] != 0) {
                        adjacency++;
                    }
                    pixels[pixelIndex++] = (byte) (0x11 * adjacency);
                }
                idx++;
            }
            idx += this.flagMap.stride - 128;
        }

        if (this.texture == null) {
            this.texture = new TextureHandle(this.context, 3553, Tier.LEVEL_6, PixelFormat.UNSIGNED_BYTE, 128, 128, false, this.context.pixels, Tier.LEVEL_6, false);
            this.texture.setFiltering(false, false);
            this.texture.setClamped(true);
        } else {
            this.texture.updateRegion(0, 0, 128, 128, this.context.pixels, Tier.LEVEL_6, 0, 0, false);
        }
    }


    /**
     * Covers a square of 1 << shift tiles per side, starting at tile (tileX << shift, tileY <<
     * shift) in the model's grid. For example, shift 2 with tileX 3 covers columns 12 to 15. Face
     * lists are counted first to size the index stream, then copied in the same row-by-row order.
     */
    MinimapTile(GlContext context, CollisionMap flagMap, ModelDefinition2 model, int tileX, int tileY, int shift, int originX, int originY) {
        this.lastHash = -1;
        this.context = context;
        this.flagMap = flagMap;
        this.originX = originX;
        this.originY = originY;
        int tilesPerSide = 1 << shift;
        int total = 0;
        int startX = tileX << shift;
        int startY = tileY << shift;

        for (int y = 0; y < tilesPerSide; y++) {
            // Each row of tileFaces is the decoded model width long. Null entries are tiles
            // without faces and add nothing.
            int tileIndex = (startY + y) * (model.width * -1768713843) + startX;

            for (int x = 0; x < tilesPerSide; x++) {
                short[] faces = model.tileFaces[tileIndex++];
                if (faces != null) {
                    total += faces.length;
                }
            }
        }

        this.faceCount = total;
        if (total > 0) {
            ByteStream indices = new ByteStream(total * 2);
            int rowIndex;
            int row;
            // Each face index is masked to 0–65535 and written as a short in the byte order the
            // context reports.
            if (this.context.bigEndian) {
                for (row = 0; row < tilesPerSide; ++row) {
                    rowIndex = (startY + row) * (model.width * -1768713843) + startX;

                    for (int column = 0; column < tilesPerSide; ++column) {
                        short[] rowFaces = model.tileFaces[rowIndex++];
                        if (rowFaces != null) {
                            for (int k = 0; k < rowFaces.length; ++k) {
                                indices.writeShort(rowFaces[k] & '\uffff', (byte) 102);
                            }
                        }
                    }
                }
            } else {
                for (row = 0; row < tilesPerSide; ++row) {
                    rowIndex = (startY + row) * (model.width * -1768713843) + startX;

                    for (int column = 0; column < tilesPerSide; ++column) {
                        short[] rowFaces = model.tileFaces[rowIndex++];
                        if (rowFaces != null) {
                            for (int k = 0; k < rowFaces.length; ++k) {
                                indices.writeShortLE(rowFaces[k] & '\uffff', 2059019298);
                            }
                        }
                    }
                }
            }

            // The filled stream becomes the fixed face buffer, and indexBuffer starts without data
            // for uploadIndices.
            this.vertexBuffer = this.context.createElementBuffer(5123, indices.data, indices.offset * 643422169, false);
            this.indexBuffer = new IndexBuffer(this.context, 5123, null, 1);
        } else {
            // A tile with no faces gets no buffers, and its texture stays null.
            this.texture = null;
        }

    }
}
