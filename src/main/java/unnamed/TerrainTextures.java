/*
 * Builds terrain, overlay and optional mask textures as 16 layers of 128×128. It uploads them
 * either as separate 2D textures or as texture atlases, depending on whether the context supports
 * texture arrays. The packed source data lives in static fields, which are built on first need and
 * reused by each later instance. loadTextures, preloadTextures and ensureTextures perform the same
 * lazy build, and the constructor calls loadTextures before uploading.
 */
package unnamed;

public class TerrainTextures {

    static final int MAX_ENTRIES = 4000;
    static final int TILE_SIZE = 128;
    static final int TILE_COUNT = 16;
    static final int SIZE = 128;
    /**
     * Packed data for all 16 layers, shared by every instance.
     */
    static Object terrainTexture;
    static Object overlayTexture;
    /**
     * Built only when context.capabilities.isSupported() is true, and left null otherwise.
     */
    static Object maskTexture;
    /**
     * Copied from supportsTextureArrays: true selects the atlases, false the per-layer textures.
     */
    boolean useBuffers = false;
    TextureHandle[] baseTiles = null;
    TextureAtlas baseAtlas = null;
    TextureHandle[] overlayTiles = null;
    TextureAtlas overlayAtlas = null;
    /**
     * Non-null only when the mask step succeeded; it stays null without support or after a failed
     * apply.
     */
    TextureAtlas shadowAtlas = null;

    static void loadTextures(GlContext context) {
        if (terrainTexture == null) {
            terrainTexture = NodeTable.pack(new StereoBuffer().allocateBuffer(128, 128, 16), false, -2132252719);
        }
        if (overlayTexture == null) {
            overlayTexture = NodeTable.pack(new OverlayTextureGenerator().generate(128, 128, 16), false, -1902068877);
        }
        if (context.capabilities.isSupported() && maskTexture == null) {
            maskTexture = NodeTable.pack(NoiseGenerator.generate(128, 128, 16, 8, new SeededRandom(419684), 4.0F, 4.0F, 16.0F, 0.5F, 0.6F), false, -1589161073);
        }
    }

    TerrainTextures(GlContext context) {
        this.useBuffers = context.supportsTextureArrays;
        loadTextures(context);
        if (!this.useBuffers) {
            // Without texture arrays each of the 16 layers becomes its own 2D texture.
            this.baseTiles = new TextureHandle[16];

            for (int tileIndex = 0; tileIndex < 16; ++tileIndex) {
                // Layer i spans bytes i × 32768 to (i + 1) × 32768, where 32768 = 2 × 128 × 128;
                // layer 3, for example, starts at 98304.
                byte[] tileData = PackedData.slice(terrainTexture, tileIndex * 32768, 32768, 262106718);
                this.baseTiles[tileIndex] = new TextureHandle(context, 3553, Tier.LEVEL_5, PixelFormat.UNSIGNED_BYTE, 128, 128, true, tileData, Tier.LEVEL_5, false);
            }

            this.overlayTiles = new TextureHandle[16];

            for (int tileIndex = 0; tileIndex < 16; ++tileIndex) {
                byte[] tileData = PackedData.slice(overlayTexture, tileIndex * 32768, 32768, 1505383857);
                this.overlayTiles[tileIndex] = new TextureHandle(context, 3553, Tier.LEVEL_5, PixelFormat.UNSIGNED_BYTE, 128, 128, true, tileData, Tier.LEVEL_5, false);
            }
        } else {
            // The atlas path unpacks each buffer whole and uploads all 16 layers into a single
            // atlas.
            byte[] packedTerrain = PackedBytes.unpack(terrainTexture, false, (byte) 0);
            this.baseAtlas = new TextureAtlas(context, Tier.LEVEL_5, PixelFormat.UNSIGNED_BYTE, 128, 128, 16, packedTerrain, Tier.LEVEL_5);

            byte[] packedOverlay = PackedBytes.unpack(overlayTexture, false, (byte) 0);
            this.overlayAtlas = new TextureAtlas(context, Tier.LEVEL_5, PixelFormat.UNSIGNED_BYTE, 128, 128, 16, packedOverlay, Tier.LEVEL_5);

            TextureCapabilities capabilities = context.capabilities;
            if (capabilities.isSupported()) {
                // This unpack depends on maskTexture having been built under the same isSupported
                // check in loadTextures.
                byte[] maskData = PackedBytes.unpack(maskTexture, false, (byte) 0);
                // shadowAtlas is created without data and passed with the mask atlas and 2.0F to
                // capabilities.apply. A false result releases it and leaves the field null;
                // otherwise commit is called on it.
                this.shadowAtlas = new TextureAtlas(context, Tier.LEVEL_2, PixelFormat.UNSIGNED_BYTE, 128, 128, 16);
                TextureAtlas maskAtlas = new TextureAtlas(context, Tier.LEVEL_3, PixelFormat.UNSIGNED_BYTE, 128, 128, 16, maskData, Tier.LEVEL_3);
                if (!capabilities.apply(this.shadowAtlas, maskAtlas, 2.0F)) {
                    this.shadowAtlas.release();
                    this.shadowAtlas = null;
                } else {
                    this.shadowAtlas.commit();
                }

                // The mask atlas serves only as an input and is released on both outcomes.
                maskAtlas.release();
            }
        }

    }

    /**
     * Same lazy build as loadTextures: each source is created only while its field is null.
     */
    static void preloadTextures(GlContext context) {
        if (terrainTexture == null) {
            terrainTexture = NodeTable.pack(new StereoBuffer().allocateBuffer(128, 128, 16), false, -1479855633);
        }

        if (overlayTexture == null) {
            overlayTexture = NodeTable.pack(new OverlayTextureGenerator().generate(128, 128, 16), false, -1864593911);
        }

        if (context.capabilities.isSupported() && maskTexture == null) {
            maskTexture = NodeTable.pack(NoiseGenerator.generate(128, 128, 16, 8, new SeededRandom(419684), 4.0F, 4.0F, 16.0F, 0.5F, 0.6F), false, -1698757041);
        }

    }

    /**
     * Same lazy build as loadTextures, so it can be called repeatedly at no further cost once all
     * fields are set.
     */
    static void ensureTextures(GlContext context) {
        if (terrainTexture == null) {
            terrainTexture = NodeTable.pack(new StereoBuffer().allocateBuffer(128, 128, 16), false, -2001117536);
        }

        if (overlayTexture == null) {
            overlayTexture = NodeTable.pack(new OverlayTextureGenerator().generate(128, 128, 16), false, -1940646893);
        }

        if (context.capabilities.isSupported() && maskTexture == null) {
            maskTexture = NodeTable.pack(NoiseGenerator.generate(128, 128, 16, 8, new SeededRandom(419684), 4.0F, 4.0F, 16.0F, 0.5F, 0.6F), false, -1217358495);
        }

    }
}
