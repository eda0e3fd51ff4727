/*
 * Builds per-vertex colours and face index lists for one ModelDefinition2 and draws the selected
 * faces through its GL context. Colour writing runs in a fixed order: an allocate method creates a
 * native heap buffer and Stream, the colour and marker writers fill four-byte slots, and
 * finishBuffer or releaseBuffer turns that buffer into the VertexArray kept in model and drops
 * buffer and stream. Separately, the mark methods set bits in faceMask, one int per grid cell.
 * Each build method turns the set bits of the listed cells into shorts in the context's shared
 * indexData, uploads them to indexBuffer and issues one draw with the texture matrix scaled by
 * 1/scale.
 */
package unnamed;

import jaclib.memory.Stream;
import jaclib.memory.heap.NativeHeapBuffer;

import jaggl.OpenGL;

public class ModelMeshBuilder extends Node {
  /**
   * Set by finishBuffer or releaseBuffer and passed to every setArrays call in the build methods.
   */
  VertexArray model;
  final ModelDefinition2 modelDef;
  /**
   * Non-null only between an allocate call and the finishing call; afterwards both it and stream
   * are cleared.
   */
  NativeHeapBuffer buffer;
  IndexBuffer indexBuffer;
  /**
   * A value of -1 means no colour config: the colour writers then skip blending and brightness,
   * and only intensity applies.
   */
  final int colourId;
  /**
   * Divides texture x and y through the texture matrix during draws; a scale of 4 shrinks
   * coordinates to a quarter.
   */
  final float scale;
  final GlContext context;
  final Renderer renderer;
  /**
   * One bit mask per cell, indexed y * rowLength + x. Bit k enables the k-th three-short face of
   * that cell's tileFaces entry. Only OR updates touch it here, so bits accumulate across build
   * calls.
   */
  int[] faceMask;
  Stream stream;

  // Sets one face bit in the mask of the cell at (x, y).
  void markFaceBit(int x, int y, int bit) {
    // The row length is modelDef.width times the same factor used to size faceMask. With a row
    // length of 64, (3, 2, 5) ORs 0x20 into element 131. Java shifts use only the low five bits of
    // the count, so bit 37 lands on bit 5.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void allocateBuffer(int i) {
    // Requests i * 4 from the context heap, four per slot, matching the i * 4 offsets the writers
    // use. Any earlier buffer and stream are replaced without being finished.
    this.buffer = context.bufferHeap.allocate(i * 4, true);
    this.stream = new Stream(this.buffer);
  }

  // Writes 0xff into the fourth byte of the given vertex slot.
  void writeRestartMarker(int i) {
    // Offset i * 4 + 3 is the one byte of each slot that the colour writers never pass to the
    // stream.
    this.stream.j(i * 4 + 3);
    this.stream.l(-1);
  }

  void markEdgeBit(int x, int y, int bit) {
    // Same OR update as markFaceBit; the bit picks which face triple of the cell a later build
    // call emits.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void markQuadBit(int x, int y, int bit) {
    // Same cell indexing and OR update as the other mark methods.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void finishBuffer(int i) {
    this.stream.p();
    // i must be the slot count used at allocation, since i * 4 is passed as the size.
    BufferObject obj = this.context.createArrayBuffer(4, this.buffer, i * 4, false);
    if (obj instanceof MappedBuffer)
      this.buffer.w();
    this.model = new VertexArray(obj, 5121, 4, 0);
    // After these two assignments, any colour or marker write throws NullPointerException until
    // the next allocate call.
    this.buffer = null;
    this.stream = null;
  }

  // Collects the indices of all marked faces of the given cells and draws them as triangles.
  void buildTriangles(int[] indices, int count) {
    int emitted = 0;
    // indexData belongs to the context and is rewound to offset 0, so whatever an earlier build
    // left there is overwritten; build calls must not interleave.
    ByteStream data = this.context.indexData;
    data.offset = 0;
    // The two branches differ only in byte order, chosen by context.littleEndian: writeShortLE
    // versus writeShort.
    if (this.context.littleEndian) {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        // Cells with no bits set or no face list are skipped. Each face is three indices, so mask
        // 0b101 over nine shorts emits faces 0 and 2 as six indices, and offset += 3 steps over
        // face 1.
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            if ((mask & 1 << bitPos++) != 0) {
              // & 0xffff passes the short as its unsigned 16-bit value, so index 0xFFFF stays
              // 65535 rather than -1.
              data.writeShortLE(faceData[offset++] & 0xffff, (byte) 104);
              emitted++;
              data.writeShortLE(faceData[offset++] & 0xffff, (byte) -34);
              emitted++;
              data.writeShortLE(faceData[offset++] & 0xffff, (byte) -19);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    } else {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            if ((mask & 1 << bitPos++) != 0) {
              data.writeShort(faceData[offset++] & 0xffff, 1586506989);
              emitted++;
              data.writeShort(faceData[offset++] & 0xffff, 1894758419);
              emitted++;
              data.writeShort(faceData[offset++] & 0xffff, 909767694);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    }
    // Nothing is uploaded or drawn when no bit matched. Otherwise the upload length is the stream
    // offset times a fixed factor.
    if (emitted > 0) {
      this.indexBuffer.upload(5123, data.data, data.offset * 643422169);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      // The low three flag bits and bit 3 become the two booleans passed with colourId.
      this.context.setTexture(this.colourId, (this.modelDef.flags & 0x7) != 0,
          (this.modelDef.flags & 0x8) != 0);
      if (this.context.rendererEnabled)
        this.context.applyRenderer(2147483647, this.renderer);
      // In GL_TEXTURE mode the pushed matrix is scaled by 1/scale in x and y, so with scale 8
      // texture coordinates shrink to an eighth for this draw only.
      OpenGL.glMatrixMode(5890);
      OpenGL.glPushMatrix();
      OpenGL.glScalef(1.0F / this.scale, 1.0F / this.scale, 1.0F);
      OpenGL.glMatrixMode(5888);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      // emitted is the index count, three per selected face.
      this.context.drawIndexed(this.indexBuffer, 4, 0, emitted);
      // Popping restores the texture matrix, and switching back to GL_MODELVIEW leaves the matrix
      // mode as it was before the push.
      OpenGL.glMatrixMode(5890);
      OpenGL.glPopMatrix();
      OpenGL.glMatrixMode(5888);
    }
  }

  void allocateIndexBuffer(int i) {
    // Identical to allocateBuffer: it fills this.buffer for finishBuffer, not indexBuffer, which
    // only the build methods fill.
    this.buffer = context.bufferHeap.allocate(i * 4, true);
    this.stream = new Stream(this.buffer);
  }

  void allocateVertexBuffer(int i) {
    // Same allocation as allocateBuffer; a matching finishBuffer or releaseBuffer must follow with
    // the same count.
    this.buffer = context.bufferHeap.allocate(i * 4, true);
    this.stream = new Stream(this.buffer);
  }

  // Applies the colour config's blend and brightness, scales by intensity and writes RGB to the vertex slot.
  void writeVertexColour(int i, int colour, int shade, float intensity) {
    // A colourId of -1 skips both config steps, and only intensity applies.
    if (this.colourId != -1) {
      ColourConfig config = this.context.colourConfigs.getEntry(this.colourId, 384278777);
      // contrast & 0xff keeps the weight in 0..255. A zero weight, or blendMode 4, leaves colour
      // unchanged here.
      int saturation = config.contrast & 0xff;
      if (saturation != 0 && config.blendMode != 4) {
        int adjusted = 0;
        // shade becomes a grey: below 0 gives black, above 127 gives white, and otherwise shade *
        // 0x020202, so 64 gives 0x808080.
        if (shade < 0)
          adjusted = 0;
        else if (shade > 127)
          adjusted = 16777215;
        else
          adjusted = shade * 131586;
        if (saturation == 256)
          colour = adjusted;
        else {
          int otherSaturation = 256 - saturation;
          // Red and blue are mixed together and green on its own, each as (adjusted * s + colour *
          // (256 - s)) >> 8. With s = 128, grey 0x808080 over black gives 0x404040.
          colour = (((adjusted & 0xff00ff) * saturation
              + (colour & 0xff00ff) * otherSaturation) & ~0xff00ff)
              + (((adjusted & 0xff00) * saturation
                  + (colour & 0xff00) * otherSaturation) & 0xff0000)
              >> 8;
        }
      }
      // A nonzero brightness b scales each channel by (b + 256) / 256, capped at 255. With b =
      // 128, red 100 becomes 150 and red 200 becomes 255.
      int brightness = config.brightness & 0xff;
      if (brightness != 0) {
        brightness += 256;
        int red = ((colour & 0xff0000) >> 16) * brightness;
        if (red > 65535)
          red = 65535;
        int green = ((colour & 0xff00) >> 8) * brightness;
        if (green > 65535)
          green = 65535;
        int blue = (colour & 0xff) * brightness;
        if (blue > 65535)
          blue = 65535;
        colour = ((red << 8 & 0xff0000) + (green & 0xff00) + (blue >> 8));
      }
    }
    // An intensity of 1 skips this step. Other values scale each channel and clamp it to 0..255,
    // so 0.5 turns 0xff8000 into 0x7f4000, and any negative intensity gives black.
    if (intensity != 1.0F) {
      int red = colour >> 16 & 0xff;
      int green = colour >> 8 & 0xff;
      int blue = colour & 0xff;
      red = (int) (red * intensity);
      if (red < 0)
        red = 0;
      else if (red > 255)
        red = 255;
      green = (int) (green * intensity);
      if (green < 0)
        green = 0;
      else if (green > 255)
        green = 255;
      blue = (int) (blue * intensity);
      if (blue < 0)
        blue = 0;
      else if (blue > 255)
        blue = 255;
      colour = red << 16 | green << 8 | blue;
    }
    // Only the three colour bytes at slot offset i * 4 are given to the stream; the fourth byte is
    // left to the marker methods.
    this.stream.j(i * 4);
    this.stream.l((byte) (colour >> 16));
    this.stream.l((byte) (colour >> 8));
    this.stream.l((byte) colour);
  }

  void writeResetMarker(int i) {
    // Same as writeRestartMarker: -1 goes to the slot's fourth byte at i * 4 + 3.
    this.stream.j(i * 4 + 3);
    this.stream.l(-1);
  }

  void writeSeparator(int i) {
    // Same fourth-byte write as the other marker methods; the stream must still be open.
    this.stream.j(i * 4 + 3);
    this.stream.l(-1);
  }

  void markTriBit(int x, int y, int bit) {
    // Same cell indexing and OR update as markFaceBit.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void markLineBit(int x, int y, int bit) {
    // Same cell indexing and OR update as markFaceBit.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void buildTrianglesAlt(int[] indices, int count) {
    // Same path as buildTriangles, including the shared indexData rewind and the texture matrix
    // push and pop. Only the constant second arguments to the short writers differ.
    int emitted = 0;
    ByteStream byteStream = this.context.indexData;
    byteStream.offset = 0;
    if (this.context.littleEndian) {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            // bitPos advances once per triple whether or not the face is emitted, so bit k always
            // pairs with shorts 3k to 3k+2.
            if ((mask & 1 << bitPos++) != 0) {
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) 91);
              emitted++;
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) 24);
              emitted++;
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) -32);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    } else {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            if ((mask & 1 << bitPos++) != 0) {
              byteStream.writeShort(faceData[offset++] & 0xffff, -273226073);
              emitted++;
              byteStream.writeShort(faceData[offset++] & 0xffff, 1009267835);
              emitted++;
              byteStream.writeShort(faceData[offset++] & 0xffff, -1220140840);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    }
    if (emitted > 0) {
      this.indexBuffer.upload(5123, byteStream.data, byteStream.offset * 643422169);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      this.context.setTexture(this.colourId, (this.modelDef.flags & 0x7) != 0,
          (this.modelDef.flags & 0x8) != 0);
      if (this.context.rendererEnabled)
        this.context.applyRenderer(2147483647, this.renderer);
      OpenGL.glMatrixMode(5890);
      OpenGL.glPushMatrix();
      // Texture coordinates are divided by scale for this draw only; the matching pop below undoes
      // it.
      OpenGL.glScalef(1.0F / this.scale, 1.0F / this.scale, 1.0F);
      OpenGL.glMatrixMode(5888);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      this.context.drawIndexed(this.indexBuffer, 4, 0, emitted);
      OpenGL.glMatrixMode(5890);
      OpenGL.glPopMatrix();
      OpenGL.glMatrixMode(5888);
    }
  }

  void releaseBuffer(int i) {
    // Same steps as finishBuffer. Afterwards model holds the new array, and buffer and stream are
    // null.
    this.stream.p();
    BufferObject obj = this.context.createArrayBuffer(4, this.buffer, i * 4, false);
    if (obj instanceof MappedBuffer)
      this.buffer.w();
    this.model = new VertexArray(obj, 5121, 4, 0);
    this.buffer = null;
    this.stream = null;
  }

  void markPointBit(int x, int y, int bit) {
    // Same cell indexing and OR update as markFaceBit.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void writeShadedColour(int i, int colour, int shade, float intensity) {
    // Same pipeline as writeVertexColour: config blend, then brightness, then intensity, with
    // three bytes written at i * 4.
    if (this.colourId != -1) {
      ColourConfig config = this.context.colourConfigs.getEntry(this.colourId, -1172836397);
      int saturation = config.contrast & 0xff;
      if (saturation != 0 && config.blendMode != 4) {
        int adjusted = 0;
        if (shade < 0)
          adjusted = 0;
        else if (shade > 127)
          adjusted = 16777215;
        else
          adjusted = shade * 131586;
        if (saturation == 256)
          colour = adjusted;
        else {
          int otherSaturation = 256 - saturation;
          colour = (((adjusted & 0xff00ff) * saturation
              + (colour & 0xff00ff) * otherSaturation) & ~0xff00ff)
              + (((adjusted & 0xff00) * saturation
                  + (colour & 0xff00) * otherSaturation) & 0xff0000)
              >> 8;
        }
      }
      int brightness = config.brightness & 0xff;
      if (brightness != 0) {
        brightness += 256;
        int red = ((colour & 0xff0000) >> 16) * brightness;
        if (red > 65535)
          red = 65535;
        int green = ((colour & 0xff00) >> 8) * brightness;
        if (green > 65535)
          green = 65535;
        int blue = (colour & 0xff) * brightness;
        if (blue > 65535)
          blue = 65535;
        // red << 8 & 0xff0000 and blue >> 8 divide the scaled channels by 256 and put them back in
        // their byte positions.
        colour = ((red << 8 & 0xff0000) + (green & 0xff00) + (blue >> 8));
      }
    }
    if (intensity != 1.0F) {
      int red = colour >> 16 & 0xff;
      int green = colour >> 8 & 0xff;
      int blue = colour & 0xff;
      red = (int) (red * intensity);
      if (red < 0)
        red = 0;
      else if (red > 255)
        red = 255;
      green = (int) (green * intensity);
      if (green < 0)
        green = 0;
      else if (green > 255)
        green = 255;
      blue = (int) (blue * intensity);
      if (blue < 0)
        blue = 0;
      else if (blue > 255)
        blue = 255;
      colour = red << 16 | green << 8 | blue;
    }
    this.stream.j(i * 4);
    this.stream.l((byte) (colour >> 16));
    this.stream.l((byte) (colour >> 8));
    this.stream.l((byte) colour);
  }

  void markFanBit(int x, int y, int bit) {
    // Same cell indexing and OR update as markFaceBit.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void writeFadedColour(int i, int colour, int shade, float intensity) {
    // Same colour pipeline as writeVertexColour; only the constant passed to getEntry differs.
    if (this.colourId != -1) {
      ColourConfig config = this.context.colourConfigs.getEntry(this.colourId, -2014617643);
      int saturation = config.contrast & 0xff;
      if (saturation != 0 && config.blendMode != 4) {
        int adjusted = 0;
        if (shade < 0)
          adjusted = 0;
        else if (shade > 127)
          adjusted = 16777215;
        else
          adjusted = shade * 131586;
        if (saturation == 256)
          colour = adjusted;
        else {
          int otherSaturation = 256 - saturation;
          colour = (((adjusted & 0xff00ff) * saturation
              + (colour & 0xff00ff) * otherSaturation) & ~0xff00ff)
              + (((adjusted & 0xff00) * saturation
                  + (colour & 0xff00) * otherSaturation) & 0xff0000)
              >> 8;
        }
      }
      int brightness = config.brightness & 0xff;
      if (brightness != 0) {
        brightness += 256;
        int red = ((colour & 0xff0000) >> 16) * brightness;
        if (red > 65535)
          red = 65535;
        int green = ((colour & 0xff00) >> 8) * brightness;
        if (green > 65535)
          green = 65535;
        int blue = (colour & 0xff) * brightness;
        if (blue > 65535)
          blue = 65535;
        // green & 0xff00 keeps the top byte of the 16-bit product, which divides it by 256 in
        // place.
        colour = ((red << 8 & 0xff0000) + (green & 0xff00) + (blue >> 8));
      }
    }
    if (intensity != 1.0F) {
      int red = colour >> 16 & 0xff;
      int green = colour >> 8 & 0xff;
      int blue = colour & 0xff;
      red = (int) (red * intensity);
      if (red < 0)
        red = 0;
      else if (red > 255)
        red = 255;
      green = (int) (green * intensity);
      if (green < 0)
        green = 0;
      else if (green > 255)
        green = 255;
      blue = (int) (blue * intensity);
      if (blue < 0)
        blue = 0;
      else if (blue > 255)
        blue = 255;
      colour = red << 16 | green << 8 | blue;
    }
    this.stream.j(i * 4);
    this.stream.l((byte) (colour >> 16));
    this.stream.l((byte) (colour >> 8));
    this.stream.l((byte) colour);
  }

  void buildQuads(int[] indices, int count) {
    // Follows the same walk as buildTriangles: three indices per set bit and one draw with the
    // same call count.
    int emitted = 0;
    ByteStream byteStream = this.context.indexData;
    byteStream.offset = 0;
    if (this.context.littleEndian) {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            // Mask bits past the face count are never read, because the loop ends with the face
            // data.
            if ((mask & 1 << bitPos++) != 0) {
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) 46);
              emitted++;
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) -76);
              emitted++;
              byteStream.writeShortLE(faceData[offset++] & 0xffff, (byte) -1);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    } else {
      for (int i = 0; i < count; i++) {
        int faceIndex = indices[i];
        short[] faceData = this.modelDef.tileFaces[faceIndex];
        int mask = this.faceMask[faceIndex];
        if (mask != 0 && faceData != null) {
          int bitPos = 0;
          int offset = 0;
          while (offset < faceData.length) {
            if ((mask & 1 << bitPos++) != 0) {
              byteStream.writeShort(faceData[offset++] & 0xffff, -1733135417);
              emitted++;
              byteStream.writeShort(faceData[offset++] & 0xffff, -169445545);
              emitted++;
              byteStream.writeShort(faceData[offset++] & 0xffff, 1995234479);
              emitted++;
            } else
              offset += 3;
          }
        }
      }
    }
    if (emitted > 0) {
      this.indexBuffer.upload(5123, byteStream.data, byteStream.offset * 643422169);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      this.context.setTexture(this.colourId, (this.modelDef.flags & 0x7) != 0,
          (this.modelDef.flags & 0x8) != 0);
      if (this.context.rendererEnabled)
        this.context.applyRenderer(2147483647, this.renderer);
      OpenGL.glMatrixMode(5890);
      OpenGL.glPushMatrix();
      OpenGL.glScalef(1.0F / this.scale, 1.0F / this.scale, 1.0F);
      OpenGL.glMatrixMode(5888);
      this.context.setArrays(this.modelDef.vertices, this.modelDef.normals, this.model,
          this.modelDef.texCoords);
      this.context.drawIndexed(this.indexBuffer, 4, 0, emitted);
      OpenGL.glMatrixMode(5890);
      OpenGL.glPopMatrix();
      OpenGL.glMatrixMode(5888);
    }
  }

  ModelMeshBuilder(ModelDefinition2 modelDef, int colourId, int scale,
      Renderer renderer) {
    this.modelDef = modelDef;
    // context comes from modelDef, so modelDef must be non-null.
    this.context = this.modelDef.context;
    this.colourId = colourId;
    this.scale = scale;
    this.renderer = renderer;
    // One int per cell of modelDef's width by height, each times a fixed factor. The mark methods
    // use the same width factor as the row length.
    this.faceMask = new int[(this.modelDef.width * -1768713843
        * (this.modelDef.height * 557874351))];
    // This single IndexBuffer is reused by every build call.
    this.indexBuffer = new IndexBuffer(this.context, 5123, null, 1);
  }

  void markQuadBitAlt(int x, int y, int bit) {
    // Same cell indexing and OR update as markFaceBit.
    faceMask[y * (this.modelDef.width * -1768713843) + x] |= 1 << bit;
  }

  void writeFadedColourAlt(int i, int colour, int shade, float intensity) {
    // Same colour pipeline as writeVertexColour; a write before allocation or after finishing
    // throws NullPointerException.
    if (this.colourId != -1) {
      ColourConfig config = this.context.colourConfigs.getEntry(this.colourId, -859202227);
      int saturation = config.contrast & 0xff;
      if (saturation != 0 && config.blendMode != 4) {
        int adjusted = 0;
        if (shade < 0)
          adjusted = 0;
        else if (shade > 127)
          adjusted = 16777215;
        else
          adjusted = shade * 131586;
        if (saturation == 256)
          colour = adjusted;
        else {
          int otherSaturation = 256 - saturation;
          colour = (((adjusted & 0xff00ff) * saturation
              + (colour & 0xff00ff) * otherSaturation) & ~0xff00ff)
              + (((adjusted & 0xff00) * saturation
                  + (colour & 0xff00) * otherSaturation) & 0xff0000)
              >> 8;
        }
      }
      int brightness = config.brightness & 0xff;
      if (brightness != 0) {
        brightness += 256;
        int red = ((colour & 0xff0000) >> 16) * brightness;
        if (red > 65535)
          red = 65535;
        int green = ((colour & 0xff00) >> 8) * brightness;
        if (green > 65535)
          green = 65535;
        int blue = (colour & 0xff) * brightness;
        if (blue > 65535)
          blue = 65535;
        // A channel of 255 at the largest factor, 511, reaches 130305 before the cap to 65535 and
        // ends as 255.
        colour = ((red << 8 & 0xff0000) + (green & 0xff00) + (blue >> 8));
      }
    }
    if (intensity != 1.0F) {
      int red = colour >> 16 & 0xff;
      int green = colour >> 8 & 0xff;
      int blue = colour & 0xff;
      red = (int) (red * intensity);
      if (red < 0)
        red = 0;
      else if (red > 255)
        red = 255;
      green = (int) (green * intensity);
      if (green < 0)
        green = 0;
      else if (green > 255)
        green = 255;
      blue = (int) (blue * intensity);
      if (blue < 0)
        blue = 0;
      else if (blue > 255)
        blue = 255;
      colour = red << 16 | green << 8 | blue;
    }
    this.stream.j(i * 4);
    this.stream.l((byte) (colour >> 16));
    this.stream.l((byte) (colour >> 8));
    this.stream.l((byte) colour);
  }

  void writeFlushMarkerAlt(int i) {
    // Same fourth-byte write as writeRestartMarker at offset i * 4 + 3.
    this.stream.j(i * 4 + 3);
    this.stream.l(-1);
  }
}
