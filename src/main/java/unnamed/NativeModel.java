/*
 * Ground implementation that keeps its terrain on the native side through nativeid, while the Java
 * code prepares the arguments. The constructor builds the inherited grid, then passes
 * super.heights and the rest of the setup to the native G. addTriangles, addFaces and addPolygons
 * unpack face-indexed geometry into per-corner arrays before calling ya, while the mesh methods
 * pass arrays that are already per corner straight through. Each added element is kept in pending
 * and also sent to the native A. The highlight methods later read those elements' intensities into
 * t and mark visible grid cells through world's current context.
 */
package unnamed;

public class NativeModel extends Ground implements NativeControl {
   /**
    * Native handle, where 0 means no native object. finalize and both release methods queue a free
    * only when it is nonzero.
    */
   long nativeid;
   /**
    * Renderer whose currentContext() receives the paint and mark calls. It is set in the
    * constructor before the native setup call, which is passed this.world.
    */
   SwRenderer world;
   /**
    * Holds each element passed to the element-adding methods. The highlight methods size their
    * intensity array from it and walk it with first and next.
    */
   LinkedQueue pending = new LinkedQueue();

   @Override
   public native Entity w(int x, int y, Entity entity);

   native void G(SwRenderer world, RenderConfig config, int sizeX, int sizeY, int[][] heights, int[][] secondaryHeights, int tileSize, int flags, int mode);

   @Override
   protected void finalize() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   /**
    * drawRegion, paintRegion, renderRegion and showRegion all make the same single call, handing
    * this model and every argument to world's current context.
    */
   @Override
   public void drawRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible) {
      this.world.currentContext().paintTile(this, cameraX, cameraY, cameraZ, pitch, yaw, originX, originY, visible);
   }

   @Override
   public native void LA(int x, int y, int value);

   /**
    * Turns indexed faces into a flat triangle list. Each face reads its three corner indices from
    * faceA, faceB and faceC, then copies those vertices' x, z, height and shade into three
    * consecutive slots, repeating the face's texture, scale, flag and colour in all three. For
    * example, two faces give six slots, and if face 1 has corners 4, 7 and 2, then slots 3, 4 and
    * 5 hold vertexX[4], vertexX[7] and vertexX[2].
    */
   @Override
   public void addTriangles(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend) {
      // Set to 1 as soon as any face has a texture other than -1; a list holding only -1 leaves it
      // at 0.
      int textured = 0;
      if (faceTextures != null) {
         int[] textures = faceTextures;

         for (int i = 0; i < textures.length; i++) {
            if (textures[i] != -1) {
               textured = 1;
               break;
            }
         }
      }

      // The face count is taken from faceTextures, so faceA, faceB, faceC, faceScales, faceFlags
      // and a non-null faceColours must each be at least this long or the loop throws.
      int faceCount = faceTextures.length;
      int[] expandedX = new int[3 * faceCount];
      int[] expandedZ = new int[3 * faceCount];
      int[] expandedTextures = new int[3 * faceCount];
      int[] expandedScales = new int[3 * faceCount];
      int[] expandedFlags = new int[3 * faceCount];
      // The optional inputs stay optional: a null faceColours, vertexHeights or vertexShades gives
      // a null expanded array, and the loop's null checks skip writing to it.
      int[] expandedColours = faceColours != null ? new int[3 * faceCount] : null;
      int[] expandedHeights = vertexHeights != null ? new int[3 * faceCount] : null;
      int[] expandedShades = vertexShades != null ? new int[3 * faceCount] : null;
      int index = 0;

      // each face is written out as three consecutive entries, one per corner
      for (int face = 0; face < faceCount; face++) {
         int a = faceA[face];
         int b = faceB[face];
         int c = faceC[face];
         expandedX[index] = vertexX[a];
         expandedZ[index] = vertexZ[a];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[a];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[a];
         }

         index++;
         expandedX[index] = vertexX[b];
         expandedZ[index] = vertexZ[b];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[b];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[b];
         }

         index++;
         expandedX[index] = vertexX[c];
         expandedZ[index] = vertexZ[c];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[c];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[c];
         }

         index++;
      }

      // Nothing is sent when no face is textured and faceColours is null. Colours alone are enough
      // to send the list, even when every texture is -1.
      if (textured != 0 || expandedColours != null) {
         // The renderer's x, y and z (hue, saturation and lightness here) are stored scaled and are multiplied back
         // to plain values before the call.
         this.ya(tileX, tileY, expandedX, expandedHeights, expandedZ, expandedShades, expandedTextures, expandedColours, expandedScales, expandedFlags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
      }

   }

   native void ae(int id, int x, int y, int z, int size, int colour, int[] data);

   @Override
   public native void SA();

   /**
    * Same expansion and the same send condition as addTriangles, step for step.
    */
   @Override
   public void addFaces(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend) {
      int textured = 0;
      if (faceTextures != null) {
         int[] textures = faceTextures;

         for (int i = 0; i < textures.length; i++) {
            if (textures[i] != -1) {
               textured = 1;
               break;
            }
         }
      }

      int faceCount = faceTextures.length;
      int[] expandedX = new int[3 * faceCount];
      int[] expandedZ = new int[3 * faceCount];
      int[] expandedTextures = new int[3 * faceCount];
      int[] expandedScales = new int[3 * faceCount];
      int[] expandedFlags = new int[3 * faceCount];
      int[] expandedColours = faceColours != null ? new int[3 * faceCount] : null;
      int[] expandedHeights = vertexHeights != null ? new int[3 * faceCount] : null;
      int[] expandedShades = vertexShades != null ? new int[3 * faceCount] : null;
      int index = 0;

      // each face is written out as three consecutive entries, one per corner
      for (int face = 0; face < faceCount; face++) {
         int a = faceA[face];
         int b = faceB[face];
         int c = faceC[face];
         expandedX[index] = vertexX[a];
         expandedZ[index] = vertexZ[a];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[a];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[a];
         }

         index++;
         expandedX[index] = vertexX[b];
         expandedZ[index] = vertexZ[b];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[b];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[b];
         }

         index++;
         expandedX[index] = vertexX[c];
         expandedZ[index] = vertexZ[c];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[c];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[c];
         }

         index++;
      }

      if (textured != 0 || expandedColours != null) {
         this.ya(tileX, tileY, expandedX, expandedHeights, expandedZ, expandedShades, expandedTextures, expandedColours, expandedScales, expandedFlags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
      }

   }

   /**
    * Sends the current intensity of every pending element to the native t, then marks cells. It
    * scans a square of side 2*radius that starts radius cells before the centre on each axis, so a
    * centre x of 10 with radius 3 covers x 7 to 12. paintHighlight and renderHighlight follow the
    * same steps.
    */
   @Override
   public void drawHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane) {
      int count = 0;
      // One slot per pending element, filled in the order first and next walk the queue, so t
      // receives exactly one value per element.
      float[] values = new float[this.pending.size(242505325)];

      for (TileType element = (TileType)this.pending.first((byte) 61); element != null; element = (TileType)this.pending.next(-1593873867)) {
         values[count++] = element.getIntensity(-288751414);
      }

      this.t(values);

      // visible is indexed by offset from the square's first corner, so it must be at least
      // 2*radius long in both dimensions or the loop throws.
      for (int dx = 0; dx < radius + radius; dx++) {
         for (int dy = 0; dy < radius + radius; dy++) {
            if (visible[dx][dy]) {
               int x = centerX - radius + dx;
               int y = centerY - radius + dy;
               // Cells off the grid are skipped even when visible: negative coordinates and those
               // at or beyond the sizeX and sizeY fields, as read here, are never marked.
               if (x >= 0 && x < sizeX * -1768713843 && y >= 0 && y < sizeY * 557874351) {
                  this.world.currentContext().markRegion(this, x, y);
               }
            }
         }
      }

   }

   /**
    * Same guarded free as finalize; nativeid itself is left unchanged.
    */
   void releaseNativeHandle() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public void paintRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible) {
      this.world.currentContext().paintTile(this, cameraX, cameraY, cameraZ, pitch, yaw, originX, originY, visible);
   }

   @Override
   public native void UA(Entity entity, int x, int y, int width, int length, boolean flag);

   @Override
   public native void NA(Entity entity, int x, int y, int width, int length, boolean flag);

   /**
    * Always allows placement, whatever the entity, position, size or flag.
    */
   @Override
   public boolean canPlace(Entity entity, int x, int y, int width, int length, boolean flag) {
      return true;
   }

   /**
    * Records the element in pending for later intensity reads, then registers it with A using its
    * hash code as the id, plus its position, radius, colour and the caller's data. insertElement,
    * appendElement, addElementNext and addElementFinal do the same, differing only in the constant
    * arguments passed to the getters.
    */
   @Override
   public void addElement(TileType element, int[] data) {
      // The queue add happens first, so the element is already counted by later highlight calls
      // even if A throws.
      this.pending.add(element, 127002625);
      // hashCode is used as the id, so two elements with equal hash codes pass the same id to A.
      this.A(element.hashCode(), element.getX((short) 8212), element.getY(1387746971), element.getZ(1970106515), element.getRadius((byte) -94), element.getColour((byte) 17), data);
   }

   /**
    * Takes arrays already laid out per corner and passes them straight to ya, with no texture or
    * colour check. putMesh and loadMesh make the identical call.
    */
   @Override
   public final void addMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend) {
      this.ya(tileX, tileY, x, heights, z, shades, textures, colours, scales, flags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
   }

   native void al(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, int hue, int saturation, int lightness, boolean blend);

   @Override
   public native void o(int x, int y, int value);

   native void ai(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, int hue, int saturation, int lightness, boolean blend);

   /**
    * super runs first and builds the inherited grid. G is then given super.heights, the array the
    * superclass stored, rather than the heights argument.
    */
   NativeModel(SwRenderer world, RenderConfig config, int sizeX, int sizeY, int[][] heights, int[][] secondaryHeights, int tileSize, int flags, int mode) {
      super(sizeX, sizeY, tileSize, heights);
      this.world = world;
      this.G(this.world, config, sizeX, sizeY, super.heights, secondaryHeights, tileSize, flags, mode);
   }

   @Override
   public final void putMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend) {
      this.ya(tileX, tileY, x, heights, z, shades, textures, colours, scales, flags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
   }

   @Override
   public void insertElement(TileType element, int[] data) {
      this.pending.add(element, 127002625);
      this.A(element.hashCode(), element.getX((short) 8212), element.getY(913935585), element.getZ(1910776520), element.getRadius((byte) -120), element.getColour((byte) 31), data);
   }

   @Override
   public native void h();

   /**
    * Identical to drawHighlight: intensities go to t first, then the visible on-grid cells of the
    * square are marked.
    */
   @Override
   public void paintHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane) {
      int count = 0;
      float[] values = new float[this.pending.size(2064074787)];

      for (TileType element = (TileType)this.pending.first((byte) 30); element != null; element = (TileType)this.pending.next(-358174283)) {
         values[count++] = element.getIntensity(-578030149);
      }

      this.t(values);

      for (int dx = 0; dx < radius + radius; dx++) {
         for (int dy = 0; dy < radius + radius; dy++) {
            if (visible[dx][dy]) {
               int x = centerX - radius + dx;
               int y = centerY - radius + dy;
               if (x >= 0 && x < sizeX * -1768713843 && y >= 0 && y < sizeY * 557874351) {
                  this.world.currentContext().markRegion(this, x, y);
               }
            }
         }
      }

   }

   @Override
   public native void af(Entity entity, int x, int y, int width, int length, boolean flag);

   @Override
   public void renderRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible) {
      this.world.currentContext().paintTile(this, cameraX, cameraY, cameraZ, pitch, yaw, originX, originY, visible);
   }

   @Override
   public native void y(boolean enabled);

   @Override
   public void showRegion(int cameraX, int cameraY, int cameraZ, int pitch, int yaw, int originX, int originY, boolean[][] visible) {
      this.world.currentContext().paintTile(this, cameraX, cameraY, cameraZ, pitch, yaw, originX, originY, visible);
   }

   @Override
   public native Entity c(int x, int y, Entity entity);

   @Override
   public native Entity m(int x, int y, Entity entity);

   @Override
   public native Entity ax(int x, int y, Entity entity);

   @Override
   public native Entity as(int x, int y, Entity entity);

   /**
    * Called by every element-adding method right after the element joins pending.
    */
   native void A(int id, int x, int y, int z, int size, int colour, int[] data);

   @Override
   public native void ma(boolean enabled);

   /**
    * Like canPlace, this returns true for every input.
    */
   @Override
   public boolean canAttach(Entity entity, int x, int y, int width, int length, boolean flag) {
      return true;
   }

   @Override
   public native void ap(Entity entity, int x, int y, int width, int length, boolean flag);

   @Override
   public native void aj(Entity entity, int x, int y, int width, int length, boolean flag);

   @Override
   public native void ar(Entity entity, int x, int y, int width, int length, boolean flag);

   @Override
   public void appendElement(TileType element, int[] data) {
      this.pending.add(element, 127002625);
      this.A(element.hashCode(), element.getX((short) 8212), element.getY(1067659398), element.getZ(2070530453), element.getRadius((byte) -22), element.getColour((byte) 34), data);
   }

   /**
    * With radius 0 both loops are empty, so only the intensities are sent to t and nothing is
    * marked.
    */
   @Override
   public void renderHighlight(int centerX, int centerY, int radius, boolean[][] visible, boolean lowDetail, int plane) {
      int count = 0;
      float[] values = new float[this.pending.size(693519590)];

      for (TileType element = (TileType)this.pending.first((byte) 62); element != null; element = (TileType)this.pending.next(1850835098)) {
         values[count++] = element.getIntensity(-10036568);
      }

      this.t(values);

      for (int dx = 0; dx < radius + radius; dx++) {
         for (int dy = 0; dy < radius + radius; dy++) {
            if (visible[dx][dy]) {
               int x = centerX - radius + dx;
               int y = centerY - radius + dy;
               if (x >= 0 && x < sizeX * -1768713843 && y >= 0 && y < sizeY * 557874351) {
                  this.world.currentContext().markRegion(this, x, y);
               }
            }
         }
      }

   }

   @Override
   public void addElementNext(TileType element, int[] data) {
      this.pending.add(element, 127002625);
      this.A(element.hashCode(), element.getX((short) 8212), element.getY(994601258), element.getZ(2011136107), element.getRadius((byte) -44), element.getColour((byte) 59), data);
   }

   /**
    * Each highlight method calls this with exactly one float per pending element, in queue order.
    */
   native void t(float[] values);

   @Override
   public native void ag(Entity entity, int x, int y, int width, int length, boolean flag);

   native void ay(int id, int x, int y, int z, int size, int colour, int[] data);

   void releaseNativeHandleC() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public native void a(boolean enabled);

   /**
    * Final, like addMesh and putMesh, so subclasses cannot alter this pass-through to ya.
    */
   @Override
   public final void loadMesh(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, Renderer renderer, boolean blend) {
      this.ya(tileX, tileY, x, heights, z, shades, textures, colours, scales, flags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
   }

   /**
    * Every mesh and face method in this class ends with a call to this native. When called from
    * the expanding methods, its arrays hold three entries per face.
    */
   native void ya(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, int hue, int saturation, int lightness, boolean blend);

   native void ao(SwRenderer world, RenderConfig config, int sizeX, int sizeY, int[][] heights, int[][] secondaryHeights, int tileSize, int flags, int mode);

   void releaseNativeHandleB() {
      if(this.nativeid != 0L) {
         NativeBridge.scheduleFree(this, (byte) 4);
      }

   }

   @Override
   public void addElementFinal(TileType element, int[] data) {
      this.pending.add(element, 127002625);
      this.A(element.hashCode(), element.getX((short) 8212), element.getY(802555912), element.getZ(1762883940), element.getRadius((byte) -52), element.getColour((byte) 75), data);
   }

   native void ad(int tileX, int tileY, int[] x, int[] heights, int[] z, int[] shades, int[] textures, int[] colours, int[] scales, int[] flags, int hue, int saturation, int lightness, boolean blend);

   @Override
   public native void x(boolean enabled);

   /**
    * Third copy of the face expansion. The slot for corner k (0, 1 or 2) of face f is 3*f + k, so
    * corner 2 of face 4 sits at slot 14.
    */
   @Override
   public void addPolygons(int tileX, int tileY, int[] vertexX, int[] vertexHeights, int[] vertexZ, int[] vertexShades, int[] faceA, int[] faceB, int[] faceC, int[] faceTextures, int[] faceColours, int[] faceScales, int[] faceFlags, Renderer renderer, boolean blend) {
      int textured = 0;
      if (faceTextures != null) {
         int[] textures = faceTextures;

         for (int i = 0; i < textures.length; i++) {
            if (textures[i] != -1) {
               textured = 1;
               break;
            }
         }
      }

      // When faceCount is 0, every array is empty and the loop does nothing. ya is still called if
      // faceColours is non-null, because the send condition only tests whether the colour array
      // exists.
      int faceCount = faceTextures.length;
      int[] expandedX = new int[3 * faceCount];
      int[] expandedZ = new int[3 * faceCount];
      int[] expandedTextures = new int[3 * faceCount];
      int[] expandedScales = new int[3 * faceCount];
      int[] expandedFlags = new int[3 * faceCount];
      int[] expandedColours = faceColours != null ? new int[3 * faceCount] : null;
      int[] expandedHeights = vertexHeights != null ? new int[3 * faceCount] : null;
      int[] expandedShades = vertexShades != null ? new int[3 * faceCount] : null;
      int index = 0;

      // each face is written out as three consecutive entries, one per corner
      for (int face = 0; face < faceCount; face++) {
         int a = faceA[face];
         int b = faceB[face];
         int c = faceC[face];
         expandedX[index] = vertexX[a];
         expandedZ[index] = vertexZ[a];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[a];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[a];
         }

         index++;
         expandedX[index] = vertexX[b];
         expandedZ[index] = vertexZ[b];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[b];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[b];
         }

         index++;
         expandedX[index] = vertexX[c];
         expandedZ[index] = vertexZ[c];
         expandedTextures[index] = faceTextures[face];
         expandedScales[index] = faceScales[face];
         expandedFlags[index] = faceFlags[face];
         if (faceColours != null) {
            expandedColours[index] = faceColours[face];
         }

         if (vertexHeights != null) {
            expandedHeights[index] = vertexHeights[c];
         }

         if (vertexShades != null) {
            expandedShades[index] = vertexShades[c];
         }

         index++;
      }

      if (textured != 0 || expandedColours != null) {
         this.ya(tileX, tileY, expandedX, expandedHeights, expandedZ, expandedShades, expandedTextures, expandedColours, expandedScales, expandedFlags, renderer.x * 1101014255, renderer.y * 1112013715, renderer.z * 1003329677, blend);
      }

   }
}
