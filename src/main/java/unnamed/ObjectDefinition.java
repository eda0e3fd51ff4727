/*
 * Holds one decoded definition record and turns it into models, sprites, row masks, fonts and
 * location results. A decoder (decodeHeader or decodeVariantA, B or C, which all read the same
 * layout) fills the public fields from a ByteStream. The order is a version byte, a type and its
 * type-specific fields, op entries, param names, model slots, texts, optional ids, params from
 * version 0 on, and up to 26 argument lists. The resolveModel family picks a model source by the
 * state value and caches archive models in objCache; getSprite, getSpriteMask and getLocModel
 * cache in modelCache, tileCache and locCache. Those caches, the static loadFailed flag and the
 * group arrays sized by the initStatics methods are shared by every instance, so loadFailed only
 * describes the latest call that set it.
 */
package unnamed;

public class ObjectDefinition {
   /**
    * Read only on the type-5 sprite path: getSprite flips the decoded sprite vertically when this
    * is true, and it sets bit 38 of that sprite's cache key.
    */
   public boolean                flagCB;
   public static int             seedA;
   public int                    resizeX;
   public boolean                dataHash;
   public static int             seedB;
   public static int             seedC;
   public static int             seedD;
   public static int             seedE;
   public static int             seedF;
   public static int             seedG;
   public static int             seedH;
   public static int             seedI;
   public static int             seedJ;
   public int                    minX;
   public static int             seedK;
   /**
    * The recolour and retexture setters below cap their slot index with the literal 5, the same
    * bound, and allocate their tables at exactly this length.
    */
   public static final int       maxRecolors         = 5;
   public static final int       maxRetextures       = 5;
   /**
    * Holds the sprites getSprite builds, each entered through putSized with a weight of width
    * times height times 4; clearCaches, the trimCaches methods and the touchCaches methods act on
    * it together with the other three caches.
    */
   public static ModelCache2     modelCache;
   public byte                   sizeFlag;
   /**
    * Holds LocationResult objects built by getLocModel and its B to E forms, keyed by four 16-bit
    * values packed into one long.
    */
   static ModelCache2            locCache;
   /**
    * Holds the state-1 models built by the resolveModel family; setMinimapLevel empties it because
    * GraphicsConfig.level goes into every model at creation.
    */
   public static ModelCache2     objCache;
   public Object[]               colorArgs;
   public static int             seedL;
   public int                    scrollHeight;
   public int                    contentType;
   public int                    modelY;
   /**
    * Read as 784238073 * type by every decoder to choose which type-specific block follows; the
    * decoders only recognise 0, 3, 4, 5, 6 and 9, and any other type reads no block.
    */
   public int                    type;
   public int                    modelWidth;
   public byte                   flagByte;
   public boolean                flagBits;
   public byte                   flagByte2;
   public int                    objId;
   public int                    clipX;
   public boolean                isOverlay;
   public int[]                  triggerIds;
   public int                    offsetX;
   public int                    scaleY;
   public int                    gameOffsetY;
   public int                    extraPadding;
   public int                    gameOffset;
   public int                    rotation;
   public int                    pitch;
   public int                    textureId;
   public int                    lightFlags;
   public int                    modelWidthAlt;
   public int                    animationId;
   /**
    * Read as 1758440859 * packedKey: its high 16 bits are merged into textureId during decode, and
    * the whole value forms the upper 32 bits of the sprite-mask cache key.
    */
   public int                    packedKey           = -1490743443;
   public int                    extraWidth;
   public int                    modelHeight_2;
   public int                    ambientLight;
   public int                    mapIconX;
   public int                    mapIconY;
   public int                    animFrame;
   public boolean                flagP;
   public static final int       flagIsOverLayMenu   = 1;
   public Object[]               paramsC;
   public boolean                flagU;
   /**
    * Read as -1550661775 * animBase by getSprite and getSpriteMask as the sprite id to decode from
    * SpriteArchive.archive; type-5 records set it.
    */
   public int                    animBase;
   public int                    fadeLevel;
   public boolean                flagD;
   public Object[]               paramsB;
   public boolean                selected;
   /**
    * Source colours of the recolour pairs, with the matching targets at the same index in
    * colorTable2. Both arrays are created together at length 5, and resolveModel walks them in
    * lockstep, so colorTable2 has to be at least as long as this one.
    */
   short[]                       colorTable1;
   public boolean                flagBB;
   public int                    scrollOffset;
   public boolean                flagQ;
   /**
    * Read as 227908111 * stateCode by the resolveModel family, which builds a model only for
    * states 1, 2, 3, 4, 6 and 7.
    */
   public int                    stateCode;
   public int[]                  vertexIndices;
   /**
    * Read as 1497519603 * timeSeed and passed only to the state-7 pair-model builder.
    */
   public int                    timeSeed;
   public boolean                flagC;
   public static int             seedM;
   public int                    rowCount;
   public int                    ambient;
   public int                    modelAngleY;
   public int                    modelAngleZ;
   public int                    modelX;
   public int                    mapSceneId;
   public int                    modelZ;
   public int                    modelZoom;
   public int                    layerIndex;
   public int                    zoneBase;
   public boolean                flagDV;
   public String[]               paramNames;
   /**
    * Read as -1128347485 * wallSpan by getSprite: it sizes the expand call, decides how many
    * fillEdges passes run, and sits at bit 36 of the sprite cache key.
    */
   public int                    wallSpan;
   public boolean                flagS;
   /**
    * Targets of the recolour pairs; each entry pairs with colorTable1 at the same index.
    */
   short[]                       colorTable2;
   /**
    * Effect system driven by the applyAnimation methods; it is replaced only after it reports
    * finished, so a running system keeps receiving updates across calls.
    */
   public EffectSystem           textureRequest;
   /**
    * Targets of the retexture pairs whose sources are in vertexColors; created at the same moment
    * and length as that array.
    */
   short[]                       colorTable3;
   public int                    cursor;
   /**
    * Built at the end of decode from the 24-bit mask and the optional secondary id; the
    * constructor starts it at LocFlags.DEFAULT.
    */
   public LocFlags               visualSettings;
   public int                    hoverColor;
   /**
    * Read as -1293164209 * hashId to form the low 32 bits of the sprite-mask cache key.
    */
   public int                    hashId              = -469931439;
   /**
    * Font id for type-4 records, read as 1963926529 * cacheSlot by getFont and getFontMetrics.
    */
   public int                    cacheSlot;
   /**
    * Passed to FontCache.getFont by getFont; only type-4 records from version 2 on overwrite the
    * constructor's true.
    */
   public boolean                castsShadow;
   public String                 label;
   public int                    colCount;
   public int                    sizeW;
   public int                    hoverIndex;
   public Object[]               actionArgs;
   public int                    textSpacing;
   public byte[][]               frameAlt;
   public int                    sizeBase;
   /**
    * Set by the decoders when any op entry has a non-zero first byte; decoding never clears it
    * again.
    */
   public boolean                hasOps;
   public int                    modelAngleX;
   public int                    offsetZ;
   /**
    * Read as -747484479 * animIndex: the model id for state 1, the definitions or runner index for
    * states 2, 4 and 6, and for state 7 two 16-bit halves.
    */
   public int                    animIndex;
   public int[]                  delayTimes;
   public boolean                flagQ_2;
   public static final int       flagIsClickable     = 2;
   public static final int       flagBit4            = 4;
   public static final int       flagBit8            = 8;
   public String                 nameText;
   public Object[]               menuArgs;
   public Object[]               paramsF;
   /**
    * Model slots indexed by slot number; -1 marks a slot the decoder did not fill.
    */
   public int[]                  modelRefs;
   public Object[]               animArgs;
   public ObjectDefinition       parentDef;
   public int                    scaleBase;
   public int                    primaryMedVal;
   public int                    seedOffset;
   public String                 examineText;
   /**
    * Set by readObjectArgs whenever it returns a non-empty list; nothing in the clearFields
    * methods resets it.
    */
   public boolean                hasObjectArrays;
   public Object[]               objArgsA;
   public Object[]               objArgsB;
   public Object[]               objArgsC;
   public Object[]               objArgsD;
   public Object[]               objArgsE;
   public Object[]               objArgsF;
   public int                    extraOffset;
   public Object[]               objArgsG;
   /**
    * Read as -2055901953 * mapFlag by getSprite: a non-zero value is the outline colour, forces at
    * least one pixel of expansion, and sits from bit 40 of the sprite cache key.
    */
   public int                    mapFlag;
   public int                    baseIndex;
   public Object[]               objArgsH;
   public Object[]               objArgsI;
   public Object[]               objArgsJ;
   public int[]                  intArgsA;
   public int                    clickMask;
   public int[]                  intArgsB;
   public Object[]               objArgsK;
   public int                    lineWidth;
   public Object[]               objArgsL;
   static ModelCache2            tileCache;
   public Object[]               objArgsM;
   public int[]                  intArgsC;
   public int[]                  intArgsD;
   public int[]                  intArgsE;
   /**
    * Static and shared by all instances. Each resolveModel, getSprite, getFont and getFontMetrics
    * call sets or clears it, so it only describes the latest such call on any instance.
    */
   public static boolean         loadFailed;
   public boolean                hasIcon;
   public Object[]               objArgsN;
   public int[]                  delayRaw;
   public Object[]               paramsA;
   /**
    * Per-slot op data from the decode loop. frameTable holds each entry's first byte and frameAlt
    * its second byte, each as a one-element array, and delayRaw holds its 12-bit value or -1.
    * Slots no entry names stay null or 0.
    */
   public byte[][]               frameTable;
   public Object[]               paramsD;
   public Object[]               paramsE;
   /**
    * The constructor copies it into seedOffset (multiplied); a decode then overwrites seedOffset
    * with a byte from the stream.
    */
   public static int             frameSeed           = 0;
   public Object[]               menuArgs2;
   public Object[]               paramsG;
   public Object[]               paramsH;
   public int                    textureIndex;
   public Object[]               objArgsV;
   public Object[]               objArgsY;
   public Object[]               chatArgs;
   /**
    * One table for integer params (ScriptCounter nodes) and string params (ServerMessage nodes),
    * sharing one key space. Each getter casts the node it finds, so reading a key through the
    * getter of the other kind fails on the cast.
    */
   NodeTable                     paramTable;
   public int                    parentId;
   public int                    parentValue;
   public int                    width;
   public int                    height;
   public int                    screenX;
   public int                    screenY;
   public Object[]               objArgsX;
   public Object[]               chatArgs2;
   /**
    * Location id read as -1349690213 * hashSeed; the value -1 makes the getLocModel methods return
    * null without any lookup.
    */
   public int                    hashSeed;
   public byte                   flagAA;
   public int                    dragIndex;
   public int                    locShape;
   /**
    * Children handed out by getComponent when it is given a child index inside this array.
    */
   public ObjectDefinition[]     childDefs;
   public int                    highFlags;
   public int                    mapSceneAltAlt;
   public Object[]               objArgsZ;
   public Object[]               objArgsU;
   public AnimState              animState;
   public String                 nameAlt;
   public ObjectDefinition[]     childDefsAlt;
   public boolean                flagGY;
   public boolean                hasAnimation;
   /**
    * Source ids of the retexture pairs. resolveModel applies them with model.retexture and hashes
    * them after the recolour pairs when it builds the cache key.
    */
   short[]                       vertexColors;
   public int                    extraDepth;
   public int                    extraFD;
   public Object[]               objArgsW;
   /**
    * Handed to the state-2 and state-6 model builders unchanged.
    */
   public ColorTable             animator;
   public int                    extraCount;
   public int                    extraUnits;
   public String                 examineAlt;
   public int                    markCycle;
   public static int             cacheSeed;
   public int                    zoneIndex;
   public int                    lightLevel;
   
   static {
      // Runs once when the class loads. The four caches made here are only emptied or pruned by
      // the static cache methods, never replaced.
      seedA = -1489424837;
      seedL = 1649119074;
      cacheSeed = -50838536;
      seedB = -1351041165;
      seedC = 1848032873;
      seedD = -1938514702;
      seedE = -81301381;
      seedF = 1083686840;
      seedG = -2077427303;
      seedH = -1385699437;
      seedI = -368530570;
      seedJ = 36270365;
      seedM = -898350720;
      seedK = -1183244215;
      modelCache = new ModelCache2(3000000, 200);
      tileCache = new ModelCache2(8);
      locCache = new ModelCache2(4);
      objCache = new ModelCache2(50);
      loadFailed = false;
   }
   
   /**
    * Returns a model for the state value (227908111 * stateCode). State 0 gives null; state 1
    * loads the model numbered by the animIndex value from FileStore.modelArchive and caches it;
    * states 2, 3, 4, 6 and 7 delegate to definitions, overrides or runner; any other state gives
    * null. loadFailed is cleared on entry and set only when a source yields nothing, so callers
    * can tell a failed load from a state without a model. RuntimeExceptions come back wrapped by
    * ErrorWrapper.wrap.
    */
   public Model2 resolveModel(ByteSource2 svr, int nullCh, Layout layout, FrameSet cur, ArrayCopier definitions, ItemDefinitions runner, Map2 map, ModelContext context, AnimState animState, ModelOverrides overrides, int rand) {
      try {
         loadFailed = false;
         if(0 == 227908111 * this.stateCode) {
            if(rand == 136042319) {
               throw new IllegalStateException();
            }
            return null;
         }
         if(1 == this.stateCode * 227908111) {
            if(rand == 136042319) {
               while(true) {}
            }
            // A state-1 definition whose model id is -1 has no model, so it returns null with
            // loadFailed still false.
            if(-1 == this.animIndex * -747484479) {
               if(rand == 136042319) {
                  while(true) {}
               }
               return null;
            }
         }
         if(this.stateCode * 227908111 == 1) {
            // Kept so the returned model can be handed the caller's own flags after extra bits
            // have been ORed in for animation, recolour and retexture.
            int originalCh = nullCh;
            if(null != animState) {
               // An animated result needs the model built with the bits the AnimState reports, so
               // they join the request before the cache lookup and before any build.
               nullCh |= animState.flagsFor(1974903158);
            }
            
            // CRC-64 over the recolour and retexture pairs, part of the cache key
            long crc = -1L;
            long[] crc64table = ByteStream.crcTable;
            if(this.colorTable1 != null) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               // Each pair feeds four bytes into the table step crc >>> 8 ^ table[(crc ^ b) &
               // 0xff]: the high then low byte of the source, then of the target. Shifting the
               // short sign-extends it, but the mask keeps 8 bits, so source 0x1234 contributes
               // 0x12 then 0x34, and a negative 0x8234 gives 0x82 then 0x34.
               for(int i = 0; i < this.colorTable1.length; i++) {
                  if(rand == 136042319) {
                     throw new IllegalStateException();
                  }
                  long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.colorTable1[i] >> 8) & 0xffL)];
                  long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.colorTable1[i]) & 0xffL)];
                  long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable2[i] >> 8) & 0xffL)];
                  crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable2[i]) & 0xffL)];
               }
               // Bit 0x4000 is requested whenever recolour pairs exist, so the model built below
               // carries that bit along with the recolor calls made on it.
               nullCh |= 0x4000;
            }
            if(null != this.vertexColors) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               // The retexture pairs continue the same running CRC, so a definition with only
               // retextures still hashes differently from one with neither table.
               for(int i = 0; i < this.vertexColors.length; i++) {
                  long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.vertexColors[i] >> 8) & 0xffL)];
                  long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.vertexColors[i]) & 0xffL)];
                  long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable3[i] >> 8) & 0xffL)];
                  crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable3[i]) & 0xffL)];
               }
               // Bit 0x8000 is requested whenever retexture pairs exist, matching the retexture
               // calls made after the build.
               nullCh |= 0x8000;
            }
            // Layout: the low 5 bits of svr.id at bits 59 to 63, the state value from bit 54, the
            // model id from bit 38, and the low 38 bits of the CRC. With id 1, state 1, model 500
            // and a CRC ending in 0x2A the key is (1 << 59) | (1 << 54) | (500 << 38) | 0x2A.
            // Model ids get 16 bits before reaching the state bits. The CRC gives a model shared
            // by definitions with different recolours its own entry.
            long key = (long) (svr.id * -1192292045) << 59 | (long) (227908111 * this.stateCode) << 54
                  | (long) (this.animIndex * -747484479) << 38 | crc & 0x3fffffffffL;
            Model2 model = (Model2) objCache.get(key);
            // A cached model is reused only when combineMask of its capabilities and the request
            // returns 0. Otherwise the request is merged with the cached capabilities through
            // mergeFlags before rebuilding, so the replacement entry is built with both sets.
            cached: {
               if(model != null) {
                  if(svr.combineMask(model.getCapabilities(), nullCh) == 0) {
                     break cached;
                  }
                  if(rand == 136042319) {
                     while(true) {}
                  }
               }
               if(null != model) {
                  if(rand == 136042319) {
                     throw new IllegalStateException();
                  }
                  nullCh = svr.mergeFlags(nullCh, model.getCapabilities());
               }
               // ModelData.load gives null when the model cannot be read yet. The method then sets
               // loadFailed and returns without caching anything, so a later call tries the load
               // again.
               ModelData data = ModelData.load(FileStore.modelArchive, this.animIndex * -747484479, 0);
               if(data == null) {
                  if(rand == 136042319) {
                     throw new IllegalStateException();
                  }
                  loadFailed = true;
                  return null;
               }
               // Model data below version 13 is upgraded in place before createModel sees it.
               if(data.version < 13) {
                  if(rand == 136042319) {
                     while(true) {}
                  }
                  data.upgrade(2);
               }
               // The global GraphicsConfig.level is fixed into the model here, which is why
               // setMinimapLevel clears objCache after changing that level.
               model = svr.createModel(data, nullCh, GraphicsConfig.level * 902763355, 64, 768);
               // Recolours and retextures are applied once, before caching, so every later cache
               // hit already carries them.
               if(null != this.colorTable1) {
                  if(rand == 136042319) {
                     while(true) {}
                  }
                  for(int i = 0; i < this.colorTable1.length; i++) {
                     if(rand == 136042319) {
                        while(true) {}
                     }
                     model.recolor(this.colorTable1[i], this.colorTable2[i]);
                  }
               }
               if(this.vertexColors != null) {
                  if(rand == 136042319) {
                     while(true) {}
                  }
                  for(int i = 0; i < this.vertexColors.length; i++) {
                     if(rand == 136042319) {
                        throw new IllegalStateException();
                     }
                     model.retexture(this.vertexColors[i], this.colorTable3[i]);
                  }
               }
               // Stored under the key computed before the load, so the next request with the same
               // renderer id, state, model id and pairs is a hit.
               objCache.put(model, key);
            }
            // The cached model is shared, so animation is applied to a copy built with the full
            // flag set. Without animation the cached instance itself is returned to the caller.
            if(animState != null) {
               model = model.copy((byte) 1, nullCh, true);
               animState.apply(model, 0, (byte) 1);
            }
            // Resets the result's flags to the caller's request. On a cache hit without animation
            // this acts on the shared cached object.
            model.updateFlags(originalCh);
            return model;
         }
         if(this.stateCode * 227908111 == 2) {
            if(rand == 136042319) {
               throw new IllegalStateException();
            }
            // State 2: the entry at the model id in definitions builds the model, with
            // this.animator passed along.
            Model2 model = definitions.get(this.animIndex * -747484479, (byte) 2).buildModel(svr, nullCh, context, animState, this.animator, (byte) 123);
            if(null == model) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               loadFailed = true;
               return null;
            }
            return model;
         }
         if(3 == 227908111 * this.stateCode) {
            // States 3 and 7 depend on overrides; without them the result is null and loadFailed
            // stays false.
            if(null == overrides) {
               return null;
            }
            Model2 model = overrides.buildModel(svr, nullCh, cur, definitions, runner, map, context, animState, (byte) 3);
            if(null == model) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               loadFailed = true;
               return null;
            }
            return model;
         }
         if(this.stateCode * 227908111 == 4) {
            if(rand == 136042319) {
               while(true) {}
            }
            // State 4: runner's entry for the model id builds the model through getModel, with
            // overrides and animState passed on.
            Model2 model = runner.get(-747484479 * this.animIndex, -451796521).getModel(svr, nullCh, 10, overrides, animState, 0, 0, 0, 0, 1817285560);
            if(null == model) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               loadFailed = true;
               return null;
            }
            return model;
         }
         if(227908111 * this.stateCode == 6) {
            // State 6: the same definitions entry as state 2, but built through
            // buildDetailedModel, which also receives layout.
            Model2 model = definitions.get(-747484479 * this.animIndex, (byte) -68)
                  .buildDetailedModel(svr, nullCh, layout, context, animState, null, null, null, 0, this.animator, -1587658229);
            if(model == null) {
               loadFailed = true;
               return null;
            }
            return model;
         }
         if(7 == 227908111 * this.stateCode) {
            if(rand == 136042319) {
               throw new IllegalStateException();
            }
            if(overrides == null) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               return null;
            }
            // State 7 splits the model id into its high and low 16 bits, so 0x00030005 passes 3
            // and 5; the timeSeed value goes along as well.
            Model2 model = overrides.buildPairModel(svr, nullCh, cur, map, animState, this.animIndex * -747484479 >>> 16, -747484479 * this.animIndex & 0xffff,
                  this.timeSeed * 1497519603, -1136054768);
            if(null == model) {
               if(rand == 136042319) {
                  throw new IllegalStateException();
               }
               loadFailed = true;
               return null;
            }
            return model;
         }
         // Any unrecognised state falls through to null with loadFailed false.
         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.i(" + ')');
      }
   }
   
   /**
    * Fills this definition from buf in one fixed order: version, type, common fields, the block
    * for type 0, 3, 4, 5, 6 or 9, the 24-bit mask, op entries, name, model slots, texts, optional
    * ids, params and argument lists. Each read's position depends on every read before it, so
    * adding, removing or moving one field shifts all later data. Fields absent from the record
    * keep their constructor defaults. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   void decodeHeader(ByteStream buf, int n) {
      try {
         // A version byte of 255 becomes -1, so every version >= 0 test below skips fields that
         // layout does not carry, and version < 0 in the type-0 block reads hasIcon from its own
         // byte instead.
         int version = buf.readUnsignedByte(-1235471206);
         if(version == 255) {
            if(n != 1556200388) {
               return;
            }
            version = -1;
         }
         this.type = buf.readUnsignedByte(-1995275524) * -687002551;
         // Bit 0x80 of the type byte announces an extra string right after it: 0x85 becomes type 5
         // followed by nameAlt.
         if(0 != (784238073 * this.type & 0x80)) {
            if(n != 1556200388) {
               return;
            }
            this.type = -687002551 * (this.type * 784238073 & 0x7f);
            this.nameAlt = buf.readString(-1794303017);
         }
         // Common fields for every type. Of the four signed bytes read next, flagByte2 and flagAA
         // also decide whether the type-6 block reads sizeBase and zoneBase, so they must be read
         // before the type blocks.
         this.modelWidth = buf.readUnsignedShort(-932273836) * -316735597;
         this.clipX = buf.readShort(1725969672) * -238952785;
         this.textureIndex = buf.readShort(581882712) * -386173157;
         this.resizeX = buf.readUnsignedShort(-2139292798) * 1058856335;
         this.offsetX = buf.readUnsignedShort(-1508167493) * -1833551381;
         this.flagByte2 = buf.readByte(-1964823188);
         this.flagAA = buf.readByte(-1964823188);
         this.flagByte = buf.readByte(-1964823188);
         this.sizeFlag = buf.readByte(-1964823188);
         this.textureId = buf.readUnsignedShort(-1149600663) * 2015430703;
         // 65535 means no texture and maps to the constructor's default. Any other value keeps its
         // low 16 bits and takes the high 16 bits of the packedKey value, so 5 with a packedKey
         // value of 0x00020000 gives 0x00020005.
         if(65535 == 350305999 * this.textureId) {
            this.textureId = -2015430703;
         } else {
            this.textureId = (350305999 * this.textureId + (this.packedKey * 1758440859 & ~0xffff)) * 2015430703;
         }
         // Bit 1 of this byte sets hasAnimation in every version. Bit 2 sets hasIcon only from
         // version 0, since the older layout stores hasIcon as a separate byte in the type-0
         // block.
         int settings = buf.readUnsignedByte(-1551460210);
         boolean flag;
         if(0 != (settings & 1)) {
            if(n != 1556200388) {
               while(true) {}
            }
            flag = true;
         } else {
            flag = false;
         }
         this.hasAnimation = flag;
         if(version >= 0) {
            if(n != 1556200388) {
               while(true) {}
            }
            boolean iconFlag;
            if(0 != (settings & 2)) {
               if(n != 1556200388) {
                  while(true) {}
               }
               iconFlag = true;
            } else {
               iconFlag = false;
            }
            this.hasIcon = iconFlag;
         }
         // Type 0: two unsigned shorts for the map icon, plus the hasIcon byte in the version -1
         // layout.
         if(0 == 784238073 * this.type) {
            if(n != 1556200388) {
               return;
            }
            this.mapIconX = buf.readUnsignedShort(-1650933164) * -511319823;
            this.mapIconY = buf.readUnsignedShort(-1133761788) * 1632838525;
            if(version < 0) {
               if(n != 1556200388) {
                  while(true) {}
               }
               this.hasIcon = buf.readUnsignedByte(-1970997836) == 1;
            }
         }
         // Type 5 carries what getSprite uses: animBase is the sprite id it decodes, wallSpan the
         // amount for expand and fillEdges, mapFlag the outline colour, and flagCB and flagBB the
         // vertical and horizontal flips.
         if(5 == 784238073 * this.type) {
            if(n != 1556200388) {
               return;
            }
            this.animBase = buf.readInt(1123199761) * 655563153;
            this.mapSceneId = buf.readUnsignedShort(-1215380435) * 1308568373;
            // Bit 1 of this byte sets flagD and bit 2 sets flagBits, which becomes bit 35 of the
            // getSprite cache key.
            int options = buf.readUnsignedByte(-1865211462);
            boolean first;
            if((options & 1) != 0) {
               if(n != 1556200388) {
                  return;
               }
               first = true;
            } else {
               first = false;
            }
            this.flagD = first;
            boolean second;
            if((options & 2) != 0) {
               if(n != 1556200388) {
                  return;
               }
               second = true;
            } else {
               second = false;
            }
            this.flagBits = second;
            this.rotation = buf.readUnsignedByte(-684695521) * -387809493;
            this.wallSpan = buf.readUnsignedByte(-1845757934) * -1491195125;
            this.mapFlag = buf.readInt(1063220269) * -182349057;
            boolean third;
            if(buf.readUnsignedByte(-1089414439) == 1) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               third = true;
            } else {
               third = false;
            }
            this.flagCB = third;
            this.flagBB = buf.readUnsignedByte(-341911499) == 1;
            this.animFrame = buf.readInt(902219347) * -1277922003;
            // Type-5 records below version 3 have no flagQ byte and keep the constructor's true.
            if(version >= 3) {
               if(n != 1556200388) {
                  return;
               }
               this.flagQ = buf.readUnsignedByte(-1220397153) == 1;
            }
         }
         // Type 6 is the only block that reads the model id used by resolveModel. The stateCode
         // written here is the same stored value the constructor assigns.
         if(6 == this.type * 784238073) {
            if(n != 1556200388) {
               while(true) {}
            }
            this.stateCode = -2047601425;
            this.animIndex = buf.readLargeSmart(-2130082779) * 1612006721;
            // Bit 1 selects the six-value offset block and bit 2 (flagC) the seven-value block
            // with modelZ; bit 4 sets flagDV and bit 8 dataHash. Bit 1 wins when both blocks are
            // flagged. With neither, the offsets keep their defaults.
            int options = buf.readUnsignedByte(-1629126100);
            int hasOffsets;
            if(1 == (options & 1)) {
               if(n != 1556200388) {
                  while(true) {}
               }
               hasOffsets = 1;
            } else {
               hasOffsets = 0;
            }
            int offsetsFlag = hasOffsets;
            boolean second;
            if(2 == (options & 2)) {
               if(n != 1556200388) {
                  while(true) {}
               }
               second = true;
            } else {
               second = false;
            }
            this.flagC = second;
            boolean third;
            if((options & 4) == 4) {
               if(n != 1556200388) {
                  while(true) {}
               }
               third = true;
            } else {
               third = false;
            }
            this.flagDV = third;
            boolean fourth;
            if((options & 8) == 8) {
               if(n != 1556200388) {
                  while(true) {}
               }
               fourth = true;
            } else {
               fourth = false;
            }
            this.dataHash = fourth;
            if(offsetsFlag != 0) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               this.modelX = buf.readShort(1963588184) * 1562497339;
               this.modelY = buf.readShort(1071741803) * 1381972321;
               this.modelAngleX = buf.readUnsignedShort(-999525807) * 1340682637;
               this.modelAngleY = buf.readUnsignedShort(-1032944289) * -1776639059;
               this.modelAngleZ = buf.readUnsignedShort(-2084347259) * 1408355193;
               // The zoom is unsigned in this block and signed in the flagC block, so 0xFFFF reads
               // as 65535 here and as -1 there.
               this.modelZoom = buf.readUnsignedShort(-1781018966) * -2054971561;
            } else if(this.flagC) {
               if(n != 1556200388) {
                  while(true) {}
               }
               this.modelX = buf.readShort(-270466703) * 1562497339;
               this.modelY = buf.readShort(744012137) * 1381972321;
               this.modelZ = buf.readShort(-271149521) * -1773144833;
               this.modelAngleX = buf.readUnsignedShort(-2072975747) * 1340682637;
               this.modelAngleY = buf.readUnsignedShort(-958741551) * -1776639059;
               this.modelAngleZ = buf.readUnsignedShort(-1092500130) * 1408355193;
               this.modelZoom = buf.readShort(812678585) * -2054971561;
            }
            // animationId comes after the offset blocks in every type-6 record, whichever block
            // was present.
            this.animationId = buf.readLargeSmart(1440833317) * 122091013;
            // sizeBase and zoneBase are present only when the matching header byte was non-zero.
            if(this.flagByte2 != 0) {
               if(n != 1556200388) {
                  while(true) {}
               }
               this.sizeBase = buf.readUnsignedShort(-1012756579) * 1877469053;
            }
            if(this.flagAA != 0) {
               this.zoneBase = buf.readUnsignedShort(-1027766582) * -2008785529;
            }
         }
         // Type 4: cacheSlot is the font id used by getFont and getFontMetrics, and castsShadow
         // (from version 2) is getFont's shadow argument. The label string, three bytes, the
         // overlay byte, an int and a rotation byte always follow, and textSpacing from version 0.
         if(4 == 784238073 * this.type) {
            if(n != 1556200388) {
               throw new IllegalStateException();
            }
            this.cacheSlot = buf.readLargeSmart(1756575940) * -2013209599;
            if(version >= 2) {
               if(n != 1556200388) {
                  return;
               }
               this.castsShadow = buf.readUnsignedByte(-1505638804) == 1;
            }
            this.label = buf.readString(-1794303017);
            this.colCount = buf.readUnsignedByte(-1337241486) * -1305705927;
            this.sizeW = buf.readUnsignedByte(-920079968) * 1159736959;
            this.zoneIndex = buf.readUnsignedByte(-389838537) * -477676463;
            boolean overlay;
            if(buf.readUnsignedByte(-536062429) == 1) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               overlay = true;
            } else {
               overlay = false;
            }
            this.isOverlay = overlay;
            this.animFrame = buf.readInt(876076751) * -1277922003;
            this.rotation = buf.readUnsignedByte(-1082332117) * -387809493;
            if(version >= 0) {
               if(n != 1556200388) {
                  while(true) {}
               }
               this.textSpacing = buf.readUnsignedByte(-862313009) * 1822165647;
            }
         }
         // Type 3: an int, a one-byte flag for flagQ_2 and a rotation byte, with no
         // version-dependent fields.
         if(this.type * 784238073 == 3) {
            this.animFrame = buf.readInt(524435470) * -1277922003;
            boolean filled;
            if(buf.readUnsignedByte(-576499983) == 1) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               filled = true;
            } else {
               filled = false;
            }
            this.flagQ_2 = filled;
            this.rotation = buf.readUnsignedByte(-372491623) * -387809493;
         }
         // Type 9: a width byte, an int and a one-byte flag for flagU.
         if(9 == this.type * 784238073) {
            if(n != 1556200388) {
               throw new IllegalStateException();
            }
            this.lineWidth = buf.readUnsignedByte(-1627508090) * 13839547;
            this.animFrame = buf.readInt(2130213509) * -1277922003;
            boolean lineFlag;
            if(buf.readUnsignedByte(-1938855255) == 1) {
               if(n != 1556200388) {
                  return;
               }
               lineFlag = true;
            } else {
               lineFlag = false;
            }
            this.flagU = lineFlag;
         }
         // The 24-bit mask is read here but used only near the end, to decide whether the
         // secondary id block is present and to build visualSettings.
         int mask = buf.readMedium((byte) 95);
         int entry = buf.readUnsignedByte(-1739250096);
         // Op entries run until a zero byte. The high nibble minus 1 is the slot, and the low
         // nibble with the next byte is a 12-bit value: 0x23 0x45 gives slot 1 and 0x345, while
         // 0x2F 0xFF gives 4095, stored as -1. The 11-slot arrays need high nibbles from 1 to 11.
         if(0 != entry) {
            // The four arrays are created only when at least one entry follows; a record without
            // ops leaves them null.
            this.frameTable = new byte[11][];
            this.frameAlt = new byte[11][];
            this.delayRaw = new int[11];
            this.delayTimes = new int[11];
            for(; entry != 0; entry = buf.readUnsignedByte(-402920237)) {
               if(n != 1556200388) {
                  return;
               }
               int index = (entry >> 4) - 1;
               int frame = (entry << 8 | buf.readUnsignedByte(-1762756173)) & 0xfff;
               if(frame == 4095) {
                  frame = -1;
               }
               byte first = buf.readByte(-1964823188);
               // Any non-zero first byte marks the record as having ops; later entries with a zero
               // byte never clear the mark.
               if(0 != first) {
                  this.hasOps = true;
               }
               byte second = buf.readByte(-1964823188);
               this.delayRaw[index] = frame;
               this.frameTable[index] = new byte[] { first };
               this.frameAlt[index] = new byte[] { second };
            }
         }
         this.nameText = buf.readString(-1794303017);
         // The low nibble counts param names and the high nibble model slots, so 0x23 gives 3
         // names and 2 slots; at most two slots are read whatever the count.
         int counts = buf.readUnsignedByte(-1336422274);
         int paramCount = counts & 0xf;
         int refCount = counts >> 4;
         if(paramCount > 0) {
            this.paramNames = new String[paramCount];
            for(int i = 0; i < paramCount; i++) {
               if(n != 1556200388) {
                  return;
               }
               this.paramNames[i] = buf.readString(-1794303017);
            }
         }
         if(refCount > 0) {
            // The first slot number sizes modelRefs to slot + 1, with every other entry -1, so
            // slot 3 holding 900 gives [-1, -1, -1, 900].
            int slot = buf.readUnsignedByte(-366272223);
            this.modelRefs = new int[1 + slot];
            for(int i = 0; i < this.modelRefs.length; i++) {
               this.modelRefs[i] = -1;
            }
            this.modelRefs[slot] = buf.readUnsignedShort(-1687722374);
         }
         if(refCount > 1) {
            // The second slot is written into the array sized by the first, so it has to be no
            // higher than the first slot number.
            int slot = buf.readUnsignedByte(-464047531);
            this.modelRefs[slot] = buf.readUnsignedShort(-1521934165);
         }
         this.examineAlt = buf.readString(-1794303017);
         // An empty string is stored as null, so users of examineAlt test it against null.
         if(this.examineAlt.equals("")) {
            if(n != 1556200388) {
               throw new IllegalStateException();
            }
            this.examineAlt = null;
         }
         this.scaleBase = buf.readUnsignedByte(-1612049263) * 1581847285;
         this.primaryMedVal = buf.readUnsignedByte(-1362591326) * -1317477005;
         this.seedOffset = buf.readUnsignedByte(-550739537) * 590971957;
         this.examineText = buf.readString(-1794303017);
         int secondary = -1;
         // The secondary id and the two sizes exist only when LocFlags.extractField11 returns
         // non-zero for the mask. 65535 in any of them means none: -1 for the secondary id and the
         // constructor defaults for the two sizes.
         if(LocFlags.extractField11(mask) != 0) {
            secondary = buf.readUnsignedShort(-1549197827);
            if(65535 == secondary) {
               if(n != 1556200388) {
                  while(true) {}
               }
               secondary = -1;
            }
            this.modelWidthAlt = buf.readUnsignedShort(-1838839385) * -163401551;
            if(65535 == this.modelWidthAlt * 1930270801) {
               if(n != 1556200388) {
                  while(true) {}
               }
               this.modelWidthAlt = 163401551;
            }
            this.modelHeight_2 = buf.readUnsignedShort(-2049357096) * -993094795;
            if(65535 == 2058183901 * this.modelHeight_2) {
               this.modelHeight_2 = 993094795;
            }
         }
         if(version >= 0) {
            if(n != 1556200388) {
               throw new IllegalStateException();
            }
            // Present from version 0; 65535 maps back to the constructor default, as for the sizes
            // above.
            this.mapSceneAltAlt = buf.readUnsignedShort(-1374780271) * -721422911;
            if(65535 == this.mapSceneAltAlt * 1095572033) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               this.mapSceneAltAlt = 721422911;
            }
         }
         this.visualSettings = new LocFlags(mask, secondary);
         if(version >= 0) {
            if(n != 1556200388) {
               return;
            }
            // The integer params are keyed by 24-bit ids, followed by the string params. Both
            // loops write into paramTable, made here when the component has none yet.
            if(null == this.paramTable) {
               this.paramTable = new NodeTable(16);
            }
            // Both counts are single unsigned bytes, so each list holds at most 255 entries; the
            // keys are 24-bit values from readMedium.
            int intCount = buf.readUnsignedByte(-809487262);
            for(int i = 0; i < intCount; i++) {
               if(n != 1556200388) {
                  throw new IllegalStateException();
               }
               int key = buf.readMedium((byte) -6);
               int value = buf.readInt(810197463);
               this.paramTable.put(new ScriptCounter(value), key);
            }
            int stringCount = buf.readUnsignedByte(-1414641192);
            for(int i = 0; i < stringCount; i++) {
               if(n != 1556200388) {
                  while(true) {}
               }
               int key = buf.readMedium((byte) 2);
               String value = buf.readString((byte) 56);
               this.paramTable.put(new ServerMessage(value), key);
            }
         }
         // Twenty argument lists follow in this fixed order, with objArgsN between animArgs and
         // objArgsD only from version 0; each is null when its count byte is 0.
         this.objArgsA = this.readObjectArgs(buf, 2070458865);
         this.objArgsF = this.readObjectArgs(buf, 1781185749);
         this.objArgsG = this.readObjectArgs(buf, 1740991533);
         this.objArgsI = this.readObjectArgs(buf, 1748638745);
         this.objArgsH = this.readObjectArgs(buf, 1821252409);
         this.objArgsJ = this.readObjectArgs(buf, 1865566518);
         this.paramsB = this.readObjectArgs(buf, 2140606448);
         this.objArgsK = this.readObjectArgs(buf, 1946461968);
         this.colorArgs = this.readObjectArgs(buf, 2017088518);
         this.animArgs = this.readObjectArgs(buf, 1977882579);
         if(version >= 0) {
            if(n != 1556200388) {
               while(true) {}
            }
            this.objArgsN = this.readObjectArgs(buf, 2050827063);
         }
         this.objArgsD = this.readObjectArgs(buf, 1938127637);
         this.objArgsB = this.readObjectArgs(buf, 2082600407);
         this.objArgsC = this.readObjectArgs(buf, 1749020054);
         this.objArgsZ = this.readObjectArgs(buf, 1833444685);
         this.objArgsE = this.readObjectArgs(buf, 1850536871);
         this.actionArgs = this.readObjectArgs(buf, 1988209660);
         this.objArgsX = this.readObjectArgs(buf, 1768570826);
         this.menuArgs = this.readObjectArgs(buf, 1722448948);
         this.objArgsL = this.readObjectArgs(buf, 2035620040);
         this.objArgsM = this.readObjectArgs(buf, 2097857239);
         // Five integer lists close the record; as with the object lists, a zero count leaves the
         // field null.
         this.intArgsA = this.readIntArgs(buf, (byte) -1);
         this.intArgsB = this.readIntArgs(buf, (byte) -1);
         this.intArgsD = this.readIntArgs(buf, (byte) -1);
         this.vertexIndices = this.readIntArgs(buf, (byte) -1);
         this.intArgsC = this.readIntArgs(buf, (byte) -1);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.p(" + ')');
      }
   }
   
   /**
    * Reads one count-prefixed list of mixed values. Kind 0 gives an Integer from four bytes and
    * kind 1 a string; any other kind leaves that element null and reads nothing for it, so the
    * next byte is taken as the next kind. A zero count returns null and leaves hasObjectArrays
    * unchanged; any non-empty list sets it. The decoders pass check values above 1689977066, which
    * this method requires to read anything.
    */
   Object[] readObjectArgs(ByteStream buf, int check) {
      try {
         int count = buf.readUnsignedByte(-1832750925);
         if(count == 0) {
            if(check <= 1689977066) {
               throw new IllegalStateException();
            }
            return null;
         }
         Object[] args = new Object[count];
         for(int i = 0; i < count; i++) {
            if(check <= 1689977066) {
               throw new IllegalStateException();
            }
            int kind = buf.readUnsignedByte(-1389379437);
            if(kind == 0) {
               if(check <= 1689977066) {
                  throw new IllegalStateException();
               }
               args[i] = new Integer(buf.readInt(506511713));
            } else if(1 == kind) {
               if(check <= 1689977066) {
                  throw new IllegalStateException();
               }
               args[i] = buf.readString(-1794303017);
            }
         }
         this.hasObjectArrays = true;
         return args;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.o(" + ')');
      }
   }
   
   /**
    * Reads a byte count, then that many four-byte ints. A zero count gives null rather than an
    * empty array, so users test for null. The decoders pass -1 as check, the only value with which
    * this method returns normally.
    */
   int[] readIntArgs(ByteStream buf, byte check) {
      try {
         int count = buf.readUnsignedByte(-560223354);
         if(count == 0) {
            if(check != -1) {
               while(true) {}
            }
            return null;
         }
         int[] args = new int[count];
         for(int i = 0; i < count; i++) {
            if(check != -1) {
               throw new IllegalStateException();
            }
            args[i] = buf.readInt(2100938910);
         }
         return args;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.d(" + ')');
      }
   }
   
   /**
    * Sets retexture pair mVert (source x, target y) for resolveModel. Indices of 5 and above are
    * ignored and negative ones throw. Both tables are created at length 5 on first use, so unset
    * slots hold 0 and are still hashed and applied as 0-to-0 pairs.
    */
   public void setRecolor(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Writes value into slot n of modelRefs, growing the array to n + 1 when needed. Slots added
    * between the old end and n become -1, but when modelRefs was null the other new slots are 0:
    * [7] with n 3 gives [7, -1, -1, value], while null with n 2 gives [0, 0, value].
    */
   public void setModelIndex(int n, int value) {
      if(this.modelRefs == null || this.modelRefs.length <= n) {
         int[] newArray = new int[n + 1];
         if(null != this.modelRefs) {
            for(int i = 0; i < this.modelRefs.length; i++) {
               newArray[i] = this.modelRefs[i];
            }
            for(int i = this.modelRefs.length; i < n; i++) {
               newArray[i] = -1;
            }
         }
         this.modelRefs = newArray;
      }
      this.modelRefs[n] = value;
   }
   
   /**
    * Returns the integer param at key, or defaultValue when there is no table or no entry. The
    * counter is read back in the stored form the setIntParam methods write.
    */
   public int getIntParam(int key, int defaultValue) {
      if(this.paramTable == null) {
         return defaultValue;
      }
      ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
      if(counter == null) {
         return defaultValue;
      }
      return counter.counter * -861433865;
   }
   
   /**
    * Passes the same n to prune on all four shared caches.
    */
   public static void touchCaches(int n) {
      modelCache.prune(n, (byte) 68);
      objCache.prune(n, (byte) 4);
      tileCache.prune(n, (byte) 6);
      locCache.prune(n, (byte) 100);
   }
   
   /**
    * Applies seqType to ent, then keeps textureRequest in step with the model's emitters and
    * effectors. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public void applyAnimation(ByteSource2 svr, Model2 ent, SequenceType seqType, int cycle, int check) {
      try {
         ent.applySequence(seqType);
         Emitter[] emitters = ent.getEmitters();
         Effector[] effectors = ent.getEffectors();
         // A new EffectSystem is created only when there is none or the old one has finished, and
         // only when the model has emitters or effectors. An unfinished system skips creation and
         // is updated instead, so its state carries from frame to frame.
         create: {
            if(null != this.textureRequest) {
               if(check != -1465328745) {
                  while(true) {}
               }
               if(!this.textureRequest.finished) {
                  break create;
               }
               if(check != -1465328745) {
                  throw new IllegalStateException();
               }
            }
            if(null == emitters) {
               if(effectors != null) {
                  if(check != -1465328745) {
                     throw new IllegalStateException();
                  }
                  this.textureRequest = EffectSystem.create(cycle, false);
               }
            } else {
               this.textureRequest = EffectSystem.create(cycle, false);
            }
         }
         // The update runs even when this frame's model has no emitters or effectors, so a running
         // system still advances, receiving null arrays.
         if(null != this.textureRequest) {
            this.textureRequest.update(svr, cycle, emitters, effectors, false);
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.y(" + ')');
      }
   }
   
   /**
    * Returns the location result for this definition, building it through loader on a cache miss.
    * The key holds the low 16 bits of the locShape value at bits 48 to 63, lightLevel at 32 to 47,
    * highFlags at 16 to 31 and the id at 0 to 15. Shape 2, light 3, flags 4 and id 100 give
    * 0x0002000300040064. An id value of -1 returns null.
    */
   public LocationResult getLocModel(LocationLoader loader, EntryProvider context, byte check) {
      try {
         if(-1349690213 * this.hashSeed == -1) {
            if(check != 0) {
               throw new IllegalStateException();
            }
            return null;
         }
         long key = (this.locShape * 1131575465 & 0xffffL) << 48 | (1476789345 * this.lightLevel & 0xffffL) << 32
               | (167891465 * this.highFlags & 0xffffL) << 16 | -1349690213 * this.hashSeed & 0xffffL;
         LocationResult location = (LocationResult) locCache.get(key);
         if(location == null) {
            location = loader.buildLocation(-1349690213 * this.hashSeed, this.locShape * 1131575465, this.lightLevel * 1476789345,
                  167891465 * this.highFlags, context, 2130776828);
            // Whatever buildLocation returns is stored, so later calls with the same four values
            // skip the loader.
            locCache.put(location, key);
         }
         return location;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.w(" + ')');
      }
   }
   
   /**
    * Same state dispatch, cache key and loadFailed handling as resolveModel, but without the rand
    * comparisons or the exception wrapping, so loader exceptions reach the caller unwrapped.
    */
   public Model2 resolveModelC(ByteSource2 svr, int nullCh, Layout layout, FrameSet cur, ArrayCopier definitions, ItemDefinitions runner, Map2 map, ModelContext context, AnimState animState, ModelOverrides overrides) {
      loadFailed = false;
      if(0 == 227908111 * this.stateCode) {
         return null;
      }
      if(1 == this.stateCode * 227908111 && -1 == this.animIndex * -747484479) {
         return null;
      }
      if(this.stateCode * 227908111 == 1) {
         int originalCh = nullCh;
         if(null != animState) {
            nullCh |= animState.flagsFor(-1641145266);
         }
         long crc = -1L;
         long[] crc64table = ByteStream.crcTable;
         if(this.colorTable1 != null) {
            for(int i = 0; i < this.colorTable1.length; i++) {
               long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.colorTable1[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.colorTable1[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable2[i] >> 8) & 0xffL)];
               crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable2[i]) & 0xffL)];
            }
            nullCh |= 0x4000;
         }
         if(null != this.vertexColors) {
            for(int i = 0; i < this.vertexColors.length; i++) {
               long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.vertexColors[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.vertexColors[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable3[i] >> 8) & 0xffL)];
               crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable3[i]) & 0xffL)];
            }
            nullCh |= 0x8000;
         }
         long key = (long) (svr.id * -1192292045) << 59 | (long) (227908111 * this.stateCode) << 54
               | (long) (this.animIndex * -747484479) << 38 | crc & 0x3fffffffffL;
         Model2 model = (Model2) objCache.get(key);
         // Rebuild when there is no cached model or when combineMask of its capabilities and the
         // request is non-zero; the cached capabilities are merged into the request first.
         if(model == null || svr.combineMask(model.getCapabilities(), nullCh) != 0) {
            if(null != model) {
               nullCh = svr.mergeFlags(nullCh, model.getCapabilities());
            }
            ModelData data = ModelData.load(FileStore.modelArchive, this.animIndex * -747484479, 0);
            if(data == null) {
               loadFailed = true;
               return null;
            }
            if(data.version < 13) {
               data.upgrade(2);
            }
            model = svr.createModel(data, nullCh, GraphicsConfig.level * 902763355, 64, 768);
            if(null != this.colorTable1) {
               for(int i = 0; i < this.colorTable1.length; i++) {
                  model.recolor(this.colorTable1[i], this.colorTable2[i]);
               }
            }
            if(this.vertexColors != null) {
               for(int i = 0; i < this.vertexColors.length; i++) {
                  model.retexture(this.vertexColors[i], this.colorTable3[i]);
               }
            }
            objCache.put(model, key);
         }
         // Animation goes onto a copy, so the objCache entry stays unanimated for the next caller.
         if(animState != null) {
            model = model.copy((byte) 1, nullCh, true);
            animState.apply(model, 0, (byte) 5);
         }
         model.updateFlags(originalCh);
         return model;
      }
      if(this.stateCode * 227908111 == 2) {
         Model2 model = definitions.get(this.animIndex * -747484479, (byte) 52).buildModel(svr, nullCh, context, animState, this.animator, (byte) -1);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(3 == 227908111 * this.stateCode) {
         if(null == overrides) {
            return null;
         }
         Model2 model = overrides.buildModel(svr, nullCh, cur, definitions, runner, map, context, animState, (byte) -7);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(this.stateCode * 227908111 == 4) {
         Model2 model = runner.get(-747484479 * this.animIndex, -1851442511).getModel(svr, nullCh, 10, overrides, animState, 0, 0, 0, 0, 1341245932);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(227908111 * this.stateCode == 6) {
         Model2 model = definitions.get(-747484479 * this.animIndex, (byte) -44).buildDetailedModel(svr, nullCh, layout, context, animState, null, null, null, 0, this.animator, -1892815590);
         if(model == null) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(7 == 227908111 * this.stateCode) {
         if(overrides == null) {
            return null;
         }
         Model2 model = overrides.buildPairModel(svr, nullCh, cur, map, animState, this.animIndex * -747484479 >>> 16, -747484479 * this.animIndex & 0xffff, this.timeSeed * 1497519603,
               -1389543401);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      return null;
   }
   
   /**
    * Makes group restrictedIndex of the interface archive available, returning true at once when
    * FlagTable2 already marks it loaded. ModelLoader2.load receives the slot's current content. A
    * null result leaves the group unmarked, so a later call tries again. restrictedIndex must be
    * below the group count the arrays were sized with.
    */
   public static boolean loadModelByIndex(int restrictedIndex, int[] fixedArray) {
      if(FlagTable2.loaded[restrictedIndex]) {
         return true;
      }
      CacheFileLoader.sharedArray[restrictedIndex] = ModelLoader2.load(restrictedIndex, fixedArray, CacheFileLoader.sharedArray[restrictedIndex], false, (byte) 15);
      if(CacheFileLoader.sharedArray[restrictedIndex] == null) {
         return false;
      }
      FlagTable2.loaded[restrictedIndex] = true;
      return true;
   }
   
   /**
    * Same growth rule as setModelIndex: an in-range slot is written directly; otherwise an n + 1
    * copy is made, with gaps of -1 or with 0 when modelRefs was null. The write at n is made only
    * after the new array is installed. check must be above -460262993. RuntimeExceptions come back
    * wrapped by ErrorWrapper.wrap.
    */
   public void setModelIndexChecked(int n, int value, int check) {
      try {
         if(this.modelRefs != null) {
            if(check <= -460262993) {
               throw new IllegalStateException();
            }
            if(this.modelRefs.length > n) {
               this.modelRefs[n] = value;
               return;
            }
         }
         int[] newArray = new int[n + 1];
         if(null != this.modelRefs) {
            if(check <= -460262993) {
               throw new IllegalStateException();
            }
            for(int i = 0; i < this.modelRefs.length; i++) {
               if(check <= -460262993) {
                  while(true) {}
               }
               newArray[i] = this.modelRefs[i];
            }
            for(int i = this.modelRefs.length; i < n; i++) {
               if(check <= -460262993) {
                  return;
               }
               newArray[i] = -1;
            }
         }
         this.modelRefs = newArray;
         this.modelRefs[n] = value;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.c(" + ')');
      }
   }
   
   /**
    * Asks fonts for the font at the cacheSlot value, with castsShadow as the shadow argument, and
    * records in loadFailed whether nothing came back; the font itself is returned either way, null
    * included.
    */
   public Font getFont(FontCache fonts, FontContext context, int check) {
      try {
         Font font = (Font) fonts.getFont(context, 1963926529 * this.cacheSlot, false, this.castsShadow, 2108890771);
         boolean missing;
         if(font == null) {
            if(check == 1176778496) {
               throw new IllegalStateException();
            }
            missing = true;
         } else {
            missing = false;
         }
         loadFailed = missing;
         return font;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.v(" + ')');
      }
   }
   
   /**
    * Empties all four shared caches, so every sprite, model, mask and location is built again on
    * next use.
    */
   public static void clearCaches() {
      modelCache.clear(-1211907636);
      objCache.clear(1658384613);
      tileCache.clear(829479788);
      locCache.clear(284197485);
   }
   
   /**
    * Returns the string param at key, or defaultValue when there is no table or no entry. The
    * payload is cast to String. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public String getStringParam(int key, String defaultValue, byte check) {
      try {
         if(null == this.paramTable) {
            if(check >= 5) {
               while(true) {}
            }
            return defaultValue;
         }
         ServerMessage message = (ServerMessage) this.paramTable.get(key);
         if(null == message) {
            if(check >= 5) {
               throw new IllegalStateException();
            }
            return defaultValue;
         }
         return (String) message.payload;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.as(" + ')');
      }
   }
   
   /**
    * Stores val under key. An existing ScriptCounter is updated in place; otherwise a new node is
    * put, after creating the table if needed. With check equal to -1172950623 the method returns
    * before adding any new node or table. RuntimeExceptions come back wrapped by
    * ErrorWrapper.wrap.
    */
   public void setIntParam(int key, int val, int check) {
      try {
         if(null == this.paramTable) {
            if(check == -1172950623) {
               return;
            }
            this.paramTable = new NodeTable(16);
            this.paramTable.put(new ScriptCounter(val), key);
            return;
         }
         ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
         if(counter == null) {
            if(check == -1172950623) {
               return;
            }
            this.paramTable.put(new ScriptCounter(val), key);
         } else {
            counter.counter = val * -37625401;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.af(" + ')');
      }
   }
   
   /**
    * String params are replaced rather than edited: any node under key is unlinked and a new
    * ServerMessage put, so code holding the old node still sees the old value. check must be above
    * 1 whenever a node already exists. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public void setStringParam(int key, String value, byte check) {
      try {
         if(this.paramTable == null) {
            this.paramTable = new NodeTable(16);
            this.paramTable.put(new ServerMessage(value), key);
            return;
         }
         ServerMessage message = (ServerMessage) this.paramTable.get(key);
         if(message != null) {
            if(check <= 1) {
               while(true) {}
            }
            message.unlink(-365765295);
         }
         this.paramTable.put(new ServerMessage(value), key);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.ag(" + ')');
      }
   }
   
   /**
    * Unlinks whatever node is under key, integer or string; check must equal -2086106199 or
    * nothing is removed. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public void removeParamChecked(int key, int check) {
      try {
         if(this.paramTable != null) {
            if(check != -2086106199) {
               return;
            }
            Node node = this.paramTable.get(key);
            if(node != null) {
               if(check != -2086106199) {
                  throw new IllegalStateException();
               }
               node.unlink(-209172530);
            }
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.au(" + ')');
      }
   }
   
   /**
    * Stores name at index, growing paramNames to index + 1 with new slots null. check must be
    * below -234453701 whenever paramNames already exists, or the call returns without writing.
    * RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public void setParamName(int index, String name, int check) {
      try {
         if(null != this.paramNames) {
            if(check >= -234453701) {
               return;
            }
            if(this.paramNames.length > index) {
               this.paramNames[index] = name;
               return;
            }
         }
         String[] names = new String[1 + index];
         if(this.paramNames != null) {
            if(check >= -234453701) {
               return;
            }
            for(int i = 0; i < this.paramNames.length; i++) {
               if(check >= -234453701) {
                  return;
               }
               names[i] = this.paramNames[i];
            }
         }
         this.paramNames = names;
         this.paramNames[index] = name;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.n(" + ')');
      }
   }
   
   /**
    * Same slot rule and table creation as setRecolor. Indices of 5 or above return without change
    * whatever check is. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public void setRecolorGuarded(int mVert, short x, short y, int check) {
      try {
         if(mVert >= 5) {
            if(check == 1044088335) {
               return;
            }
            return;
         }
         if(this.vertexColors == null) {
            if(check == 1044088335) {
               while(true) {}
            }
            this.vertexColors = new short[5];
            this.colorTable3 = new short[5];
         }
         this.vertexColors[mVert] = x;
         this.colorTable3[mVert] = y;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.aj(" + ')');
      }
   }
   
   /**
    * Installs the archives the model, sprite and group lookups read. It then replaces
    * CacheFileLoader.sharedArray and FlagTable2.loaded with fresh arrays sized to the interface
    * archive's group count, so every group state and loaded flag from before is dropped.
    */
   public static void initStatics(Archive interfaces, Archive models, Archive sprites, Archive fonts) {
      WidgetArchive.archive = interfaces;
      FileStore.modelArchive = models;
      SpriteArchive.archive = sprites;
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Reads the same record layout as decodeHeader, with the same version and type rules, but with
    * no n parameter and no exception wrapping. All four decoders must change together to keep
    * reading the same format.
    */
   void decodeVariantA(ByteStream buf) {
      int version = buf.readUnsignedByte(-1826776716);
      if(version == 255) {
         version = -1;
      }
      this.type = buf.readUnsignedByte(-1757493355) * -687002551;
      if(0 != (784238073 * this.type & 0x80)) {
         this.type = -687002551 * (this.type * 784238073 & 0x7f);
         this.nameAlt = buf.readString(-1794303017);
      }
      this.modelWidth = buf.readUnsignedShort(-1289528610) * -316735597;
      this.clipX = buf.readShort(1123981595) * -238952785;
      this.textureIndex = buf.readShort(155006640) * -386173157;
      this.resizeX = buf.readUnsignedShort(-1015490527) * 1058856335;
      this.offsetX = buf.readUnsignedShort(-1043793686) * -1833551381;
      this.flagByte2 = buf.readByte(-1964823188);
      this.flagAA = buf.readByte(-1964823188);
      this.flagByte = buf.readByte(-1964823188);
      this.sizeFlag = buf.readByte(-1964823188);
      this.textureId = buf.readUnsignedShort(-1651688601) * 2015430703;
      if(65535 == 350305999 * this.textureId) {
         this.textureId = -2015430703;
      } else {
         this.textureId = (350305999 * this.textureId + (this.packedKey * 1758440859 & ~0xffff)) * 2015430703;
      }
      int settings = buf.readUnsignedByte(-736716330);
      this.hasAnimation = 0 != (settings & 1);
      if(version >= 0) {
         this.hasIcon = 0 != (settings & 2);
      }
      if(0 == 784238073 * this.type) {
         this.mapIconX = buf.readUnsignedShort(-1799473311) * -511319823;
         this.mapIconY = buf.readUnsignedShort(-1524976997) * 1632838525;
         if(version < 0) {
            this.hasIcon = buf.readUnsignedByte(-846676997) == 1;
         }
      }
      if(5 == 784238073 * this.type) {
         this.animBase = buf.readInt(1300964109) * 655563153;
         this.mapSceneId = buf.readUnsignedShort(-883402390) * 1308568373;
         int options = buf.readUnsignedByte(-1297514261);
         this.flagD = (options & 1) != 0;
         this.flagBits = (options & 2) != 0;
         this.rotation = buf.readUnsignedByte(-2080116638) * -387809493;
         this.wallSpan = buf.readUnsignedByte(-1493119494) * -1491195125;
         this.mapFlag = buf.readInt(584008945) * -182349057;
         this.flagCB = buf.readUnsignedByte(-1521472030) == 1;
         this.flagBB = buf.readUnsignedByte(-499840013) == 1;
         this.animFrame = buf.readInt(1492832994) * -1277922003;
         if(version >= 3) {
            this.flagQ = buf.readUnsignedByte(-593905474) == 1;
         }
      }
      if(6 == this.type * 784238073) {
         this.stateCode = -2047601425;
         this.animIndex = buf.readLargeSmart(-1122506188) * 1612006721;
         int options = buf.readUnsignedByte(-626865738);
         // Same option bits as decodeHeader: bit 1 for the six-value block, bit 2 for flagC's
         // seven-value block, then flagDV and dataHash.
         int hasOffsets = 1 == (options & 1) ? 1 : 0;
         this.flagC = 2 == (options & 2);
         this.flagDV = (options & 4) == 4;
         this.dataHash = (options & 8) == 8;
         if(hasOffsets != 0) {
            this.modelX = buf.readShort(493363144) * 1562497339;
            this.modelY = buf.readShort(267805104) * 1381972321;
            this.modelAngleX = buf.readUnsignedShort(-2128023773) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-1589172598) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-1891844629) * 1408355193;
            this.modelZoom = buf.readUnsignedShort(-1392363330) * -2054971561;
         } else if(this.flagC) {
            this.modelX = buf.readShort(-256875689) * 1562497339;
            this.modelY = buf.readShort(-127250672) * 1381972321;
            this.modelZ = buf.readShort(-6142375) * -1773144833;
            this.modelAngleX = buf.readUnsignedShort(-1925846716) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-1563433172) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-943465831) * 1408355193;
            this.modelZoom = buf.readShort(1542074271) * -2054971561;
         }
         this.animationId = buf.readLargeSmart(115032806) * 122091013;
         if(this.flagByte2 != 0) {
            this.sizeBase = buf.readUnsignedShort(-1178497521) * 1877469053;
         }
         if(this.flagAA != 0) {
            this.zoneBase = buf.readUnsignedShort(-2028694438) * -2008785529;
         }
      }
      if(4 == 784238073 * this.type) {
         this.cacheSlot = buf.readLargeSmart(407669606) * -2013209599;
         if(version >= 2) {
            this.castsShadow = buf.readUnsignedByte(-1288484116) == 1;
         }
         this.label = buf.readString(-1794303017);
         this.colCount = buf.readUnsignedByte(-724827736) * -1305705927;
         this.sizeW = buf.readUnsignedByte(-1099462549) * 1159736959;
         this.zoneIndex = buf.readUnsignedByte(-811870630) * -477676463;
         this.isOverlay = buf.readUnsignedByte(-688225898) == 1;
         this.animFrame = buf.readInt(1350350911) * -1277922003;
         this.rotation = buf.readUnsignedByte(-1336744396) * -387809493;
         if(version >= 0) {
            this.textSpacing = buf.readUnsignedByte(-1280739998) * 1822165647;
         }
      }
      if(this.type * 784238073 == 3) {
         this.animFrame = buf.readInt(741996012) * -1277922003;
         this.flagQ_2 = buf.readUnsignedByte(-703164150) == 1;
         this.rotation = buf.readUnsignedByte(-823528909) * -387809493;
      }
      if(9 == this.type * 784238073) {
         this.lineWidth = buf.readUnsignedByte(-1970507633) * 13839547;
         this.animFrame = buf.readInt(1521627766) * -1277922003;
         this.flagU = buf.readUnsignedByte(-1438020167) == 1;
      }
      int mask = buf.readMedium((byte) -86);
      int entry = buf.readUnsignedByte(-1724321658);
      if(0 != entry) {
         this.frameTable = new byte[11][];
         this.frameAlt = new byte[11][];
         this.delayRaw = new int[11];
         this.delayTimes = new int[11];
         // The loop condition reads the next entry byte after each one, so the zero that ends the
         // list is consumed here.
         for(; entry != 0; entry = buf.readUnsignedByte(-903613518)) {
            int index = (entry >> 4) - 1;
            int frame = (entry << 8 | buf.readUnsignedByte(-1601190129)) & 0xfff;
            if(frame == 4095) {
               frame = -1;
            }
            byte first = buf.readByte(-1964823188);
            if(0 != first) {
               this.hasOps = true;
            }
            byte second = buf.readByte(-1964823188);
            this.delayRaw[index] = frame;
            this.frameTable[index] = new byte[] { first };
            this.frameAlt[index] = new byte[] { second };
         }
      }
      this.nameText = buf.readString(-1794303017);
      int counts = buf.readUnsignedByte(-1693790404);
      int paramCount = counts & 0xf;
      int refCount = counts >> 4;
      if(paramCount > 0) {
         this.paramNames = new String[paramCount];
         for(int i = 0; i < paramCount; i++) {
            this.paramNames[i] = buf.readString(-1794303017);
         }
      }
      if(refCount > 0) {
         int slot = buf.readUnsignedByte(-2094774304);
         // Slots between 0 and the first slot number stay -1 after this fill; only the named slot
         // or slots get values.
         this.modelRefs = new int[1 + slot];
         for(int i = 0; i < this.modelRefs.length; i++) {
            this.modelRefs[i] = -1;
         }
         this.modelRefs[slot] = buf.readUnsignedShort(-1979976916);
      }
      if(refCount > 1) {
         int slot = buf.readUnsignedByte(-1138784914);
         this.modelRefs[slot] = buf.readUnsignedShort(-1655320197);
      }
      this.examineAlt = buf.readString(-1794303017);
      if(this.examineAlt.equals("")) {
         this.examineAlt = null;
      }
      this.scaleBase = buf.readUnsignedByte(-609880571) * 1581847285;
      this.primaryMedVal = buf.readUnsignedByte(-1453304532) * -1317477005;
      this.seedOffset = buf.readUnsignedByte(-1912006784) * 590971957;
      this.examineText = buf.readString(-1794303017);
      int secondary = -1;
      if(LocFlags.extractField11(mask) != 0) {
         secondary = buf.readUnsignedShort(-1579842446);
         if(65535 == secondary) {
            secondary = -1;
         }
         this.modelWidthAlt = buf.readUnsignedShort(-1452493402) * -163401551;
         if(65535 == this.modelWidthAlt * 1930270801) {
            this.modelWidthAlt = 163401551;
         }
         this.modelHeight_2 = buf.readUnsignedShort(-887551149) * -993094795;
         if(65535 == 2058183901 * this.modelHeight_2) {
            this.modelHeight_2 = 993094795;
         }
      }
      if(version >= 0) {
         this.mapSceneAltAlt = buf.readUnsignedShort(-1050721440) * -721422911;
         if(65535 == this.mapSceneAltAlt * 1095572033) {
            this.mapSceneAltAlt = 721422911;
         }
      }
      // Built only after the secondary id block, since that block is skipped and secondary stays
      // -1 when the mask lacks the field.
      this.visualSettings = new LocFlags(mask, secondary);
      if(version >= 0) {
         if(null == this.paramTable) {
            this.paramTable = new NodeTable(16);
         }
         int intCount = buf.readUnsignedByte(-1032539195);
         for(int i = 0; i < intCount; i++) {
            int key = buf.readMedium((byte) -4);
            int value = buf.readInt(1274915765);
            this.paramTable.put(new ScriptCounter(value), key);
         }
         int stringCount = buf.readUnsignedByte(-1221953092);
         for(int i = 0; i < stringCount; i++) {
            int key = buf.readMedium((byte) 3);
            String value = buf.readString((byte) 97);
            this.paramTable.put(new ServerMessage(value), key);
         }
      }
      this.objArgsA = this.readObjectArgs(buf, 2080968193);
      this.objArgsF = this.readObjectArgs(buf, 1868991430);
      this.objArgsG = this.readObjectArgs(buf, 1973702141);
      this.objArgsI = this.readObjectArgs(buf, 1902889100);
      this.objArgsH = this.readObjectArgs(buf, 1958674079);
      this.objArgsJ = this.readObjectArgs(buf, 1879801672);
      this.paramsB = this.readObjectArgs(buf, 2074355488);
      this.objArgsK = this.readObjectArgs(buf, 1966418750);
      this.colorArgs = this.readObjectArgs(buf, 2053307017);
      this.animArgs = this.readObjectArgs(buf, 2016529203);
      if(version >= 0) {
         this.objArgsN = this.readObjectArgs(buf, 1809043021);
      }
      this.objArgsD = this.readObjectArgs(buf, 1972419781);
      this.objArgsB = this.readObjectArgs(buf, 1901730697);
      this.objArgsC = this.readObjectArgs(buf, 1833137194);
      this.objArgsZ = this.readObjectArgs(buf, 1739391804);
      this.objArgsE = this.readObjectArgs(buf, 2092774894);
      this.actionArgs = this.readObjectArgs(buf, 2131152885);
      this.objArgsX = this.readObjectArgs(buf, 2008282130);
      this.menuArgs = this.readObjectArgs(buf, 1868349331);
      this.objArgsL = this.readObjectArgs(buf, 1882759288);
      this.objArgsM = this.readObjectArgs(buf, 2089357920);
      this.intArgsA = this.readIntArgs(buf, (byte) -1);
      this.intArgsB = this.readIntArgs(buf, (byte) -1);
      this.intArgsD = this.readIntArgs(buf, (byte) -1);
      this.vertexIndices = this.readIntArgs(buf, (byte) -1);
      this.intArgsC = this.readIntArgs(buf, (byte) -1);
   }
   
   /**
    * Same effect as initStatics: installs the archives and replaces both group arrays with fresh
    * ones sized to the interface group count.
    */
   public static void initStaticsB(Archive interfaces, Archive models, Archive sprites, Archive fonts) {
      WidgetArchive.archive = interfaces;
      FileStore.modelArchive = models;
      SpriteArchive.archive = sprites;
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Same state dispatch, cache key and loadFailed handling as resolveModelC, with every parameter
    * renamed with a trailing 2.
    */
   public Model2 resolveModelB(ByteSource2 svr2, int nullCh2, Layout layout2, FrameSet cur2, ArrayCopier definitions2, ItemDefinitions runner2, Map2 map2, ModelContext context2, AnimState animState2, ModelOverrides overrides2) {
      loadFailed = false;
      if(0 == 227908111 * this.stateCode) {
         return null;
      }
      if(1 == this.stateCode * 227908111 && -1 == this.animIndex * -747484479) {
         return null;
      }
      if(this.stateCode * 227908111 == 1) {
         int originalCh2 = nullCh2;
         if(null != animState2) {
            nullCh2 |= animState2.flagsFor(1962377774);
         }
         long crc2 = -1L;
         long[] crc64table2 = ByteStream.crcTable;
         if(this.colorTable1 != null) {
            for(int i = 0; i < this.colorTable1.length; i++) {
               long step1 = crc2 >>> 8 ^ crc64table2[(int) ((crc2 ^ this.colorTable1[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table2[(int) ((step1 ^ this.colorTable1[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table2[(int) ((step2 ^ this.colorTable2[i] >> 8) & 0xffL)];
               crc2 = step3 >>> 8 ^ crc64table2[(int) ((step3 ^ this.colorTable2[i]) & 0xffL)];
            }
            nullCh2 |= 0x4000;
         }
         if(null != this.vertexColors) {
            for(int i = 0; i < this.vertexColors.length; i++) {
               long step1 = crc2 >>> 8 ^ crc64table2[(int) ((crc2 ^ this.vertexColors[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table2[(int) ((step1 ^ this.vertexColors[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table2[(int) ((step2 ^ this.colorTable3[i] >> 8) & 0xffL)];
               crc2 = step3 >>> 8 ^ crc64table2[(int) ((step3 ^ this.colorTable3[i]) & 0xffL)];
            }
            nullCh2 |= 0x8000;
         }
         long key = (long) (svr2.id * -1192292045) << 59 | (long) (227908111 * this.stateCode) << 54
               | (long) (this.animIndex * -747484479) << 38 | crc2 & 0x3fffffffffL;
         Model2 model = (Model2) objCache.get(key);
         if(model == null || svr2.combineMask(model.getCapabilities(), nullCh2) != 0) {
            if(null != model) {
               nullCh2 = svr2.mergeFlags(nullCh2, model.getCapabilities());
            }
            ModelData data = ModelData.load(FileStore.modelArchive, this.animIndex * -747484479, 0);
            if(data == null) {
               loadFailed = true;
               return null;
            }
            if(data.version < 13) {
               data.upgrade(2);
            }
            model = svr2.createModel(data, nullCh2, GraphicsConfig.level * 902763355, 64, 768);
            if(null != this.colorTable1) {
               for(int i = 0; i < this.colorTable1.length; i++) {
                  model.recolor(this.colorTable1[i], this.colorTable2[i]);
               }
            }
            if(this.vertexColors != null) {
               for(int i = 0; i < this.vertexColors.length; i++) {
                  model.retexture(this.vertexColors[i], this.colorTable3[i]);
               }
            }
            objCache.put(model, key);
         }
         if(animState2 != null) {
            model = model.copy((byte) 1, nullCh2, true);
            animState2.apply(model, 0, (byte) 35);
         }
         model.updateFlags(originalCh2);
         return model;
      }
      if(this.stateCode * 227908111 == 2) {
         Model2 model = definitions2.get(this.animIndex * -747484479, (byte) 3).buildModel(svr2, nullCh2, context2, animState2, this.animator, (byte) -1);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(3 == 227908111 * this.stateCode) {
         if(null == overrides2) {
            return null;
         }
         Model2 model = overrides2.buildModel(svr2, nullCh2, cur2, definitions2, runner2, map2, context2, animState2, (byte) 3);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(this.stateCode * 227908111 == 4) {
         Model2 model = runner2.get(-747484479 * this.animIndex, -1261309511).getModel(svr2, nullCh2, 10, overrides2, animState2, 0, 0, 0, 0, 1135532815);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(227908111 * this.stateCode == 6) {
         Model2 model = definitions2.get(-747484479 * this.animIndex, (byte) -44).buildDetailedModel(svr2, nullCh2, layout2, context2, animState2, null, null, null, 0, this.animator, -1044173715);
         if(model == null) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(7 == 227908111 * this.stateCode) {
         if(overrides2 == null) {
            return null;
         }
         Model2 model = overrides2.buildPairModel(svr2, nullCh2, cur2, map2, animState2, this.animIndex * -747484479 >>> 16, -747484479 * this.animIndex & 0xffff, this.timeSeed * 1497519603,
               -635755484);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      return null;
   }
   
   /**
    * Changes the global level passed to every createModel call and empties objCache, because the
    * cached models were built at the old level and would otherwise keep being returned.
    */
   public static void setMinimapLevel(int n) {
      GraphicsConfig.level = n * -1524439853;
      objCache.clear((short) 550);
   }
   
   /**
    * Unlinks the node under key n, integer or string; nothing happens when there is no table or no
    * entry.
    */
   public void removeParam(int n) {
      if(this.paramTable != null) {
         Node node = this.paramTable.get(n);
         if(node != null) {
            node.unlink(1007867315);
         }
      }
   }
   
   /**
    * Returns the group state for a packed id whose high 16 bits are the group, so 0x00050003 reads
    * slot 5. The slot is null until a load for that group succeeds, and again after
    * releaseModelSlot clears it.
    */
   public static ScriptState getModelArchive(int n) {
      return CacheFileLoader.sharedArray[n >> 16];
   }
   
   /**
    * Same as loadModelByIndex.
    */
   public static boolean loadModelByIndexB(int restrictedIndex, int[] fixedArray) {
      if(FlagTable2.loaded[restrictedIndex]) {
         return true;
      }
      CacheFileLoader.sharedArray[restrictedIndex] = ModelLoader2.load(restrictedIndex, fixedArray, CacheFileLoader.sharedArray[restrictedIndex], false, (byte) 123);
      if(CacheFileLoader.sharedArray[restrictedIndex] == null) {
         return false;
      }
      FlagTable2.loaded[restrictedIndex] = true;
      return true;
   }
   
   /**
    * Same as loadModelByIndex.
    */
   public static boolean loadModelByIndexC(int restrictedIndex, int[] fixedArray) {
      if(FlagTable2.loaded[restrictedIndex]) {
         return true;
      }
      CacheFileLoader.sharedArray[restrictedIndex] = ModelLoader2.load(restrictedIndex, fixedArray, CacheFileLoader.sharedArray[restrictedIndex], false, (byte) 64);
      if(CacheFileLoader.sharedArray[restrictedIndex] == null) {
         return false;
      }
      FlagTable2.loaded[restrictedIndex] = true;
      return true;
   }
   
   /**
    * Sets the defaults a decode leaves in place for fields its record omits. Several stored
    * defaults equal values decode writes itself: textureId, modelWidthAlt, modelHeight_2 and
    * mapSceneAltAlt match the 65535 branches, and stateCode matches what type 6 assigns.
    * seedOffset starts from the static frameSeed, which is 0 unless changed elsewhere.
    */
   public ObjectDefinition() {
      this.modelWidth = 0;
      this.flagByte = 0;
      this.sizeFlag = 0;
      this.flagByte2 = 0;
      this.flagAA = 0;
      this.clipX = 0;
      this.textureIndex = 0;
      this.resizeX = 0;
      this.offsetX = 0;
      this.scaleY = 0;
      this.gameOffsetY = 0;
      this.offsetZ = 0;
      this.gameOffset = 0;
      this.minX = -158588445;
      this.pitch = -335647535;
      this.textureId = -2015430703;
      this.hasAnimation = false;
      this.modelWidthAlt = 163401551;
      this.modelHeight_2 = 993094795;
      this.mapSceneAltAlt = 721422911;
      this.hasIcon = false;
      this.ambient = 0;
      this.ambientLight = 0;
      this.mapIconX = 0;
      this.mapIconY = 0;
      this.animFrame = 0;
      this.flagQ_2 = false;
      this.rotation = 0;
      this.lineWidth = 13839547;
      this.flagU = false;
      this.animBase = -655563153;
      this.mapSceneId = 0;
      this.flagD = false;
      this.wallSpan = 0;
      this.mapFlag = 0;
      this.flagBits = false;
      // Type-5 records below version 3 keep this true.
      this.flagQ = true;
      this.stateCode = -2047601425;
      this.timeSeed = 2124920005;
      this.layerIndex = 0;
      this.rowCount = 0;
      this.modelAngleX = 0;
      this.modelAngleY = 0;
      this.modelAngleZ = 0;
      this.modelX = 0;
      this.modelY = 0;
      this.modelZ = 0;
      this.modelZoom = 661274108;
      this.sizeBase = 0;
      this.zoneBase = 0;
      this.flagDV = false;
      this.dataHash = false;
      this.baseIndex = 1543690718;
      this.cacheSlot = 2013209599;
      // A definition without a version-2 type-4 record asks for fonts with castsShadow true.
      this.castsShadow = true;
      this.label = "";
      this.colCount = 0;
      this.sizeW = 0;
      this.zoneIndex = 0;
      this.isOverlay = false;
      this.textSpacing = 0;
      this.flagS = false;
      this.visualSettings = LocFlags.DEFAULT;
      this.hasOps = false;
      this.nameText = "";
      this.objId = 1873495585;
      this.parentDef = null;
      this.scaleBase = 0;
      this.primaryMedVal = 0;
      this.seedOffset = 1975399679 * frameSeed;
      this.examineText = "";
      this.hasObjectArrays = false;
      this.parentId = -364188239;
      this.fadeLevel = 0;
      this.flagP = false;
      this.hashSeed = -1617766803;
      this.extraFD = 436472911;
      this.animationId = -122091013;
      this.flagGY = false;
      this.selected = false;
      this.scrollOffset = -1683865271;
      this.extraDepth = 0;
      this.extraWidth = 0;
      this.extraOffset = 0;
      this.extraPadding = 0;
      this.extraCount = 0;
      this.extraUnits = 0;
      this.lightFlags = -1228657799;
      this.markCycle = -1462634493;
   }
   
   /**
    * Clears the loaded mark for group n, so the next loadModelByIndex call loads it again, and
    * calls ComponentCache.invalidate for n.
    */
   public static void unloadModel(int n) {
      FlagTable2.loaded[n] = false;
      ComponentCache.invalidate(n, 1252418212);
   }
   
   public static ScriptState getModelArchiveB(int n) {
      return CacheFileLoader.sharedArray[n >> 16];
   }
   
   /**
    * Returns a per-row span mask for the sprite named by the animBase value, cached in tileCache
    * under the packedKey value (high 32 bits) and hashId (low 32 bits). A cached mask for another
    * sprite id is removed and rebuilt, so changing animBase never returns the old mask. A missing
    * sprite or a null handle from svr.createMask returns null and caches nothing.
    */
   public SpriteMask getSpriteMask(ByteSource2 svr) {
      long key = (long) (1758440859 * this.packedKey) << 32 | -1293164209 * this.hashId & 0xffffffffL;
      SpriteMask mask = (SpriteMask) tileCache.get(key);
      if(mask != null) {
         if(mask.spriteId * 816654011 != this.animBase * -1550661775) {
            tileCache.remove(key, (byte) 0);
            mask = null;
         }
         if(null != mask) {
            return mask;
         }
      }
      PixelSprite sprite = SpriteDecoder.decode(SpriteArchive.archive, this.animBase * -1550661775, 0);
      if(null == sprite) {
         return null;
      }
      int width = sprite.getPaddedWidth();
      int height = sprite.getFullHeight();
      // The arrays span the full padded height, so rows outside the trimmed image keep start 0 and
      // length 0.
      int[] starts = new int[height];
      int[] lengths = new int[height];
      // per row, the first and last opaque column
      for(int row = 0; row < sprite.getHeight(); row++) {
         // A row with no opaque pixel keeps first at 0 and end at the width, so it is recorded as
         // fully covered, not empty. For pixels 0, 0, 5, 7, 0 the span starts at 2 with length 2.
         int first = 0;
         int end = sprite.getWidth();
         for(int col = 0; col < sprite.getWidth(); col++) {
            if(sprite.getPixel(col, row) != 0) {
               first = col;
               break;
            }
         }
         // Scanning back only as far as first means a row whose single opaque pixel is at column c
         // gets length 1.
         for(int col = sprite.getWidth() - 1; col >= first; col--) {
            if(sprite.getPixel(col, row) != 0) {
               end = 1 + col;
               break;
            }
         }
         // Trimmed-image coordinates are shifted by the sprite's offsets into the padded frame the
         // mask covers.
         starts[row + sprite.getTopOffset()] = first + sprite.getOffsetLeft();
         lengths[row + sprite.getTopOffset()] = end - first;
      }
      MaskHandle handle = svr.createMask(width, height, starts, lengths);
      if(handle == null) {
         return null;
      }
      // The sprite id is kept in the mask so the next lookup can tell whether animBase has
      // changed.
      SpriteMask created = new SpriteMask(width, height, lengths, starts, handle, -1550661775 * this.animBase);
      tileCache.put(created, key);
      return created;
   }
   
   /**
    * Same record layout and order as decodeHeader; see decodeVariantA.
    */
   void decodeVariantB(ByteStream buf) {
      int version = buf.readUnsignedByte(-1170297166);
      if(version == 255) {
         version = -1;
      }
      this.type = buf.readUnsignedByte(-1843817715) * -687002551;
      if(0 != (784238073 * this.type & 0x80)) {
         this.type = -687002551 * (this.type * 784238073 & 0x7f);
         this.nameAlt = buf.readString(-1794303017);
      }
      this.modelWidth = buf.readUnsignedShort(-945316941) * -316735597;
      this.clipX = buf.readShort(1152742334) * -238952785;
      this.textureIndex = buf.readShort(658690183) * -386173157;
      this.resizeX = buf.readUnsignedShort(-876672552) * 1058856335;
      this.offsetX = buf.readUnsignedShort(-1701820021) * -1833551381;
      this.flagByte2 = buf.readByte(-1964823188);
      this.flagAA = buf.readByte(-1964823188);
      this.flagByte = buf.readByte(-1964823188);
      this.sizeFlag = buf.readByte(-1964823188);
      this.textureId = buf.readUnsignedShort(-1045471728) * 2015430703;
      if(65535 == 350305999 * this.textureId) {
         this.textureId = -2015430703;
      } else {
         this.textureId = (350305999 * this.textureId + (this.packedKey * 1758440859 & ~0xffff)) * 2015430703;
      }
      int settings = buf.readUnsignedByte(-1443272491);
      this.hasAnimation = 0 != (settings & 1);
      if(version >= 0) {
         this.hasIcon = 0 != (settings & 2);
      }
      if(0 == 784238073 * this.type) {
         this.mapIconX = buf.readUnsignedShort(-1946057277) * -511319823;
         this.mapIconY = buf.readUnsignedShort(-1673470612) * 1632838525;
         if(version < 0) {
            this.hasIcon = buf.readUnsignedByte(-1041650056) == 1;
         }
      }
      if(5 == 784238073 * this.type) {
         this.animBase = buf.readInt(1769865118) * 655563153;
         this.mapSceneId = buf.readUnsignedShort(-2019027153) * 1308568373;
         int options = buf.readUnsignedByte(-1693027213);
         this.flagD = (options & 1) != 0;
         this.flagBits = (options & 2) != 0;
         this.rotation = buf.readUnsignedByte(-1455391594) * -387809493;
         this.wallSpan = buf.readUnsignedByte(-1939690824) * -1491195125;
         this.mapFlag = buf.readInt(1800181181) * -182349057;
         this.flagCB = buf.readUnsignedByte(-1496274220) == 1;
         this.flagBB = buf.readUnsignedByte(-1562390806) == 1;
         this.animFrame = buf.readInt(572935828) * -1277922003;
         if(version >= 3) {
            this.flagQ = buf.readUnsignedByte(-1756248647) == 1;
         }
      }
      // Type-6 records are the only ones that give resolveModel a model id; records of other types
      // keep animIndex at its default.
      if(6 == this.type * 784238073) {
         this.stateCode = -2047601425;
         this.animIndex = buf.readLargeSmart(-2056722095) * 1612006721;
         int options = buf.readUnsignedByte(-1589720306);
         int hasOffsets = 1 == (options & 1) ? 1 : 0;
         this.flagC = 2 == (options & 2);
         this.flagDV = (options & 4) == 4;
         this.dataHash = (options & 8) == 8;
         if(hasOffsets != 0) {
            this.modelX = buf.readShort(358637598) * 1562497339;
            this.modelY = buf.readShort(-215394520) * 1381972321;
            this.modelAngleX = buf.readUnsignedShort(-1065551919) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-971152402) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-979992720) * 1408355193;
            this.modelZoom = buf.readUnsignedShort(-2070386397) * -2054971561;
         } else if(this.flagC) {
            this.modelX = buf.readShort(1530833987) * 1562497339;
            this.modelY = buf.readShort(891573620) * 1381972321;
            this.modelZ = buf.readShort(1328901485) * -1773144833;
            this.modelAngleX = buf.readUnsignedShort(-983785651) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-983507512) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-1394711227) * 1408355193;
            this.modelZoom = buf.readShort(1906148303) * -2054971561;
         }
         this.animationId = buf.readLargeSmart(-1568171794) * 122091013;
         if(this.flagByte2 != 0) {
            this.sizeBase = buf.readUnsignedShort(-1203291474) * 1877469053;
         }
         if(this.flagAA != 0) {
            this.zoneBase = buf.readUnsignedShort(-1606552523) * -2008785529;
         }
      }
      if(4 == 784238073 * this.type) {
         this.cacheSlot = buf.readLargeSmart(97564601) * -2013209599;
         if(version >= 2) {
            this.castsShadow = buf.readUnsignedByte(-1480738663) == 1;
         }
         this.label = buf.readString(-1794303017);
         this.colCount = buf.readUnsignedByte(-901785677) * -1305705927;
         this.sizeW = buf.readUnsignedByte(-677984508) * 1159736959;
         this.zoneIndex = buf.readUnsignedByte(-2053629666) * -477676463;
         this.isOverlay = buf.readUnsignedByte(-743497210) == 1;
         this.animFrame = buf.readInt(1199393091) * -1277922003;
         this.rotation = buf.readUnsignedByte(-624136957) * -387809493;
         if(version >= 0) {
            this.textSpacing = buf.readUnsignedByte(-795610455) * 1822165647;
         }
      }
      if(this.type * 784238073 == 3) {
         this.animFrame = buf.readInt(891792343) * -1277922003;
         this.flagQ_2 = buf.readUnsignedByte(-1146556437) == 1;
         this.rotation = buf.readUnsignedByte(-647801116) * -387809493;
      }
      if(9 == this.type * 784238073) {
         this.lineWidth = buf.readUnsignedByte(-357130219) * 13839547;
         this.animFrame = buf.readInt(1221383507) * -1277922003;
         this.flagU = buf.readUnsignedByte(-348264034) == 1;
      }
      int mask = buf.readMedium((byte) 83);
      int entry = buf.readUnsignedByte(-1127150614);
      if(0 != entry) {
         this.frameTable = new byte[11][];
         this.frameAlt = new byte[11][];
         this.delayRaw = new int[11];
         this.delayTimes = new int[11];
         for(; entry != 0; entry = buf.readUnsignedByte(-2029717680)) {
            int index = (entry >> 4) - 1;
            // 0xfff keeps 12 bits: the low nibble of the entry byte above the next byte.
            int frame = (entry << 8 | buf.readUnsignedByte(-1050781848)) & 0xfff;
            if(frame == 4095) {
               frame = -1;
            }
            byte first = buf.readByte(-1964823188);
            if(0 != first) {
               this.hasOps = true;
            }
            byte second = buf.readByte(-1964823188);
            this.delayRaw[index] = frame;
            this.frameTable[index] = new byte[] { first };
            this.frameAlt[index] = new byte[] { second };
         }
      }
      this.nameText = buf.readString(-1794303017);
      int counts = buf.readUnsignedByte(-1849696051);
      int paramCount = counts & 0xf;
      int refCount = counts >> 4;
      if(paramCount > 0) {
         this.paramNames = new String[paramCount];
         for(int i = 0; i < paramCount; i++) {
            this.paramNames[i] = buf.readString(-1794303017);
         }
      }
      if(refCount > 0) {
         int slot = buf.readUnsignedByte(-1928947253);
         this.modelRefs = new int[1 + slot];
         for(int i = 0; i < this.modelRefs.length; i++) {
            this.modelRefs[i] = -1;
         }
         this.modelRefs[slot] = buf.readUnsignedShort(-1176117741);
      }
      if(refCount > 1) {
         int slot = buf.readUnsignedByte(-1465091947);
         this.modelRefs[slot] = buf.readUnsignedShort(-1645857907);
      }
      this.examineAlt = buf.readString(-1794303017);
      // Empty examineAlt strings become null here too, matching the other decoders.
      if(this.examineAlt.equals("")) {
         this.examineAlt = null;
      }
      this.scaleBase = buf.readUnsignedByte(-497926580) * 1581847285;
      this.primaryMedVal = buf.readUnsignedByte(-2139190188) * -1317477005;
      this.seedOffset = buf.readUnsignedByte(-849799613) * 590971957;
      this.examineText = buf.readString(-1794303017);
      int secondary = -1;
      if(LocFlags.extractField11(mask) != 0) {
         secondary = buf.readUnsignedShort(-1424139696);
         if(65535 == secondary) {
            secondary = -1;
         }
         this.modelWidthAlt = buf.readUnsignedShort(-1946089328) * -163401551;
         if(65535 == this.modelWidthAlt * 1930270801) {
            this.modelWidthAlt = 163401551;
         }
         this.modelHeight_2 = buf.readUnsignedShort(-1842439303) * -993094795;
         if(65535 == 2058183901 * this.modelHeight_2) {
            this.modelHeight_2 = 993094795;
         }
      }
      if(version >= 0) {
         this.mapSceneAltAlt = buf.readUnsignedShort(-857904869) * -721422911;
         if(65535 == this.mapSceneAltAlt * 1095572033) {
            this.mapSceneAltAlt = 721422911;
         }
      }
      this.visualSettings = new LocFlags(mask, secondary);
      if(version >= 0) {
         if(null == this.paramTable) {
            this.paramTable = new NodeTable(16);
         }
         int intCount = buf.readUnsignedByte(-2127313021);
         for(int i = 0; i < intCount; i++) {
            int key = buf.readMedium((byte) 32);
            int value = buf.readInt(620596622);
            this.paramTable.put(new ScriptCounter(value), key);
         }
         int stringCount = buf.readUnsignedByte(-393459040);
         for(int i = 0; i < stringCount; i++) {
            int key = buf.readMedium((byte) -32);
            String value = buf.readString((byte) 122);
            this.paramTable.put(new ServerMessage(value), key);
         }
      }
      this.objArgsA = this.readObjectArgs(buf, 1746215283);
      this.objArgsF = this.readObjectArgs(buf, 1700548000);
      this.objArgsG = this.readObjectArgs(buf, 1837188454);
      this.objArgsI = this.readObjectArgs(buf, 1788241902);
      this.objArgsH = this.readObjectArgs(buf, 2048744006);
      this.objArgsJ = this.readObjectArgs(buf, 2065289169);
      this.paramsB = this.readObjectArgs(buf, 1989291946);
      this.objArgsK = this.readObjectArgs(buf, 2140289228);
      this.colorArgs = this.readObjectArgs(buf, 1820936187);
      this.animArgs = this.readObjectArgs(buf, 2041205604);
      if(version >= 0) {
         this.objArgsN = this.readObjectArgs(buf, 1891554606);
      }
      this.objArgsD = this.readObjectArgs(buf, 1726333738);
      this.objArgsB = this.readObjectArgs(buf, 1902371132);
      this.objArgsC = this.readObjectArgs(buf, 1995230891);
      this.objArgsZ = this.readObjectArgs(buf, 2109594457);
      this.objArgsE = this.readObjectArgs(buf, 2146435282);
      this.actionArgs = this.readObjectArgs(buf, 1767258375);
      this.objArgsX = this.readObjectArgs(buf, 2072015269);
      this.menuArgs = this.readObjectArgs(buf, 1853577110);
      this.objArgsL = this.readObjectArgs(buf, 2084902304);
      this.objArgsM = this.readObjectArgs(buf, 2050754696);
      this.intArgsA = this.readIntArgs(buf, (byte) -1);
      this.intArgsB = this.readIntArgs(buf, (byte) -1);
      this.intArgsD = this.readIntArgs(buf, (byte) -1);
      this.vertexIndices = this.readIntArgs(buf, (byte) -1);
      this.intArgsC = this.readIntArgs(buf, (byte) -1);
   }
   
   /**
    * Same lookup and loadFailed rule as getFont, without the check argument or the exception
    * wrapping.
    */
   public Font getFontB(FontCache fonts, FontContext context) {
      Font font = (Font) fonts.getFont(context, 1963926529 * this.cacheSlot, false, this.castsShadow, 1836877524);
      loadFailed = font == null;
      return font;
   }
   
   /**
    * Fetches metrics for the font at the cacheSlot value; unlike getFont it passes no shadow
    * argument. It sets loadFailed the same way when nothing comes back.
    */
   public FontMetrics getFontMetrics(FontCache fonts, FontContext context) {
      FontMetrics metrics = fonts.getMetrics(context, 1963926529 * this.cacheSlot, (byte) 38);
      loadFailed = null == metrics;
      return metrics;
   }
   
   /**
    * Same state dispatch, cache key and loadFailed handling as resolveModelC.
    */
   public Model2 resolveModelD(ByteSource2 svr, int nullCh, Layout layout, FrameSet cur, ArrayCopier definitions, ItemDefinitions runner, Map2 map, ModelContext context, AnimState animState, ModelOverrides overrides) {
      loadFailed = false;
      if(0 == 227908111 * this.stateCode) {
         return null;
      }
      if(1 == this.stateCode * 227908111 && -1 == this.animIndex * -747484479) {
         return null;
      }
      if(this.stateCode * 227908111 == 1) {
         int originalCh = nullCh;
         if(null != animState) {
            nullCh |= animState.flagsFor(1883679432);
         }
         long crc = -1L;
         long[] crc64table = ByteStream.crcTable;
         if(this.colorTable1 != null) {
            for(int i = 0; i < this.colorTable1.length; i++) {
               long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.colorTable1[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.colorTable1[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable2[i] >> 8) & 0xffL)];
               crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable2[i]) & 0xffL)];
            }
            nullCh |= 0x4000;
         }
         if(null != this.vertexColors) {
            for(int i = 0; i < this.vertexColors.length; i++) {
               long step1 = crc >>> 8 ^ crc64table[(int) ((crc ^ this.vertexColors[i] >> 8) & 0xffL)];
               long step2 = step1 >>> 8 ^ crc64table[(int) ((step1 ^ this.vertexColors[i]) & 0xffL)];
               long step3 = step2 >>> 8 ^ crc64table[(int) ((step2 ^ this.colorTable3[i] >> 8) & 0xffL)];
               crc = step3 >>> 8 ^ crc64table[(int) ((step3 ^ this.colorTable3[i]) & 0xffL)];
            }
            nullCh |= 0x8000;
         }
         long key = (long) (svr.id * -1192292045) << 59 | (long) (227908111 * this.stateCode) << 54
               | (long) (this.animIndex * -747484479) << 38 | crc & 0x3fffffffffL;
         Model2 model = (Model2) objCache.get(key);
         if(model == null || svr.combineMask(model.getCapabilities(), nullCh) != 0) {
            if(null != model) {
               nullCh = svr.mergeFlags(nullCh, model.getCapabilities());
            }
            ModelData data = ModelData.load(FileStore.modelArchive, this.animIndex * -747484479, 0);
            if(data == null) {
               loadFailed = true;
               return null;
            }
            if(data.version < 13) {
               data.upgrade(2);
            }
            model = svr.createModel(data, nullCh, GraphicsConfig.level * 902763355, 64, 768);
            if(null != this.colorTable1) {
               for(int i = 0; i < this.colorTable1.length; i++) {
                  model.recolor(this.colorTable1[i], this.colorTable2[i]);
               }
            }
            if(this.vertexColors != null) {
               for(int i = 0; i < this.vertexColors.length; i++) {
                  model.retexture(this.vertexColors[i], this.colorTable3[i]);
               }
            }
            objCache.put(model, key);
         }
         if(animState != null) {
            model = model.copy((byte) 1, nullCh, true);
            animState.apply(model, 0, (byte) 38);
         }
         model.updateFlags(originalCh);
         return model;
      }
      if(this.stateCode * 227908111 == 2) {
         Model2 model = definitions.get(this.animIndex * -747484479, (byte) 91).buildModel(svr, nullCh, context, animState, this.animator, (byte) 46);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(3 == 227908111 * this.stateCode) {
         if(null == overrides) {
            return null;
         }
         Model2 model = overrides.buildModel(svr, nullCh, cur, definitions, runner, map, context, animState, (byte) 103);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(this.stateCode * 227908111 == 4) {
         Model2 model = runner.get(-747484479 * this.animIndex, -1951025742).getModel(svr, nullCh, 10, overrides, animState, 0, 0, 0, 0, 1487552365);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(227908111 * this.stateCode == 6) {
         Model2 model = definitions.get(-747484479 * this.animIndex, (byte) -9).buildDetailedModel(svr, nullCh, layout, context, animState, null, null, null, 0, this.animator, -1600524643);
         if(model == null) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      if(7 == 227908111 * this.stateCode) {
         if(overrides == null) {
            return null;
         }
         Model2 model = overrides.buildPairModel(svr, nullCh, cur, map, animState, this.animIndex * -747484479 >>> 16, -747484479 * this.animIndex & 0xffff, this.timeSeed * 1497519603,
               -870484637);
         if(null == model) {
            loadFailed = true;
            return null;
         }
         return model;
      }
      return null;
   }
   
   /**
    * Sets recolour pair mVert (source x, target y). These pairs drive model.recolor and are hashed
    * before the retexture pairs, so a change makes resolveModel build and cache a separate model.
    * Indices of 5 and above are ignored and negative ones throw.
    */
   public void setColorPair(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.colorTable1 == null) {
         this.colorTable1 = new short[5];
         this.colorTable2 = new short[5];
      }
      this.colorTable1[mVert] = x;
      this.colorTable2[mVert] = y;
   }
   
   /**
    * Fetches the definition for id. Child -1 returns it; a child index inside childDefs returns
    * that child; anything else gives null, including a missing definition or no children. A
    * negative child other than -1 throws when the children exist.
    */
   public static ObjectDefinition getComponent(int id, int child) {
      ObjectDefinition def = ComponentLoader.get(id, -635503213);
      if(child == -1) {
         return def;
      }
      if(def != null && def.childDefs != null && child < def.childDefs.length) {
         return def.childDefs[child];
      }
      return null;
   }
   
   /**
    * Same creation rule as applyAnimation in one condition: an absent or finished system is
    * replaced only when the model has emitters or effectors, and whatever system exists then gets
    * the update.
    */
   public void applyAnimationB(ByteSource2 svr, Model2 ent, SequenceType seqType, int cycle) {
      ent.applySequence(seqType);
      Emitter[] emitters = ent.getEmitters();
      Effector[] effectors = ent.getEffectors();
      if((null == this.textureRequest || this.textureRequest.finished) && (null != emitters || effectors != null)) {
         this.textureRequest = EffectSystem.create(cycle, false);
      }
      if(null != this.textureRequest) {
         this.textureRequest.update(svr, cycle, emitters, effectors, false);
      }
   }
   
   /**
    * Same as applyAnimationB.
    */
   public void applyAnimationC(ByteSource2 svr, Model2 ent, SequenceType seqType, int cycle) {
      ent.applySequence(seqType);
      Emitter[] emitters = ent.getEmitters();
      Effector[] effectors = ent.getEffectors();
      if((null == this.textureRequest || this.textureRequest.finished) && (null != emitters || effectors != null)) {
         this.textureRequest = EffectSystem.create(cycle, false);
      }
      if(null != this.textureRequest) {
         this.textureRequest.update(svr, cycle, emitters, effectors, false);
      }
   }
   
   /**
    * Same key, cache and null rule as getLocModel, without the check argument.
    */
   public LocationResult getLocModelB(LocationLoader loader, EntryProvider context) {
      if(-1349690213 * this.hashSeed == -1) {
         return null;
      }
      long key = (this.locShape * 1131575465 & 0xffffL) << 48 | (1476789345 * this.lightLevel & 0xffffL) << 32
            | (167891465 * this.highFlags & 0xffffL) << 16 | -1349690213 * this.hashSeed & 0xffffL;
      LocationResult location = (LocationResult) locCache.get(key);
      if(location == null) {
         location = loader.buildLocation(-1349690213 * this.hashSeed, this.locShape * 1131575465, this.lightLevel * 1476789345, 167891465 * this.highFlags, context, 1258847374);
         locCache.put(location, key);
      }
      return location;
   }
   
   /**
    * Same as getLocModelB.
    */
   public LocationResult getLocModelD(LocationLoader loader, EntryProvider context) {
      if(-1349690213 * this.hashSeed == -1) {
         return null;
      }
      long key = (this.locShape * 1131575465 & 0xffffL) << 48 | (1476789345 * this.lightLevel & 0xffffL) << 32
            | (167891465 * this.highFlags & 0xffffL) << 16 | -1349690213 * this.hashSeed & 0xffffL;
      LocationResult location = (LocationResult) locCache.get(key);
      if(location == null) {
         location = loader.buildLocation(-1349690213 * this.hashSeed, this.locShape * 1131575465, this.lightLevel * 1476789345, 167891465 * this.highFlags, context, 2001385061);
         locCache.put(location, key);
      }
      return location;
   }
   
   /**
    * Drops the argument lists and the params arrays by setting them to null; hasObjectArrays,
    * paramTable and paramNames are left as they are. RuntimeExceptions come back wrapped by
    * ErrorWrapper.wrap.
    */
   public void clearFieldsChecked(int check) {
      try {
         this.objArgsA = null;
         this.objArgsB = null;
         this.objArgsC = null;
         this.objArgsZ = null;
         this.objArgsE = null;
         this.objArgsF = null;
         this.objArgsD = null;
         this.objArgsG = null;
         this.actionArgs = null;
         this.objArgsX = null;
         this.objArgsH = null;
         this.objArgsI = null;
         this.objArgsJ = null;
         this.intArgsA = null;
         this.paramsB = null;
         this.intArgsB = null;
         this.objArgsK = null;
         this.intArgsD = null;
         this.objArgsL = null;
         this.vertexIndices = null;
         this.objArgsM = null;
         this.intArgsC = null;
         this.colorArgs = null;
         this.animArgs = null;
         this.objArgsN = null;
         this.menuArgs = null;
         this.paramsA = null;
         this.paramsC = null;
         this.paramsD = null;
         this.paramsE = null;
         this.paramsF = null;
         this.paramsG = null;
         this.paramsH = null;
         this.objArgsV = null;
         this.objArgsW = null;
         this.objArgsY = null;
         this.chatArgs = null;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.e(" + ')');
      }
   }
   
   /**
    * Same as getLocModelB.
    */
   public LocationResult getLocModelE(LocationLoader loader, EntryProvider context) {
      if(-1349690213 * this.hashSeed == -1) {
         return null;
      }
      long key = (this.locShape * 1131575465 & 0xffffL) << 48 | (1476789345 * this.lightLevel & 0xffffL) << 32
            | (167891465 * this.highFlags & 0xffffL) << 16 | -1349690213 * this.hashSeed & 0xffffL;
      LocationResult location = (LocationResult) locCache.get(key);
      if(location == null) {
         location = loader.buildLocation(-1349690213 * this.hashSeed, this.locShape * 1131575465, this.lightLevel * 1476789345, 167891465 * this.highFlags, context, 1969743735);
         locCache.put(location, key);
      }
      return location;
   }
   
   /**
    * Same lookup as getStringParam, without the check argument or wrapping.
    */
   public String getStringParamB(int key, String defaultValue) {
      if(null == this.paramTable) {
         return defaultValue;
      }
      ServerMessage message = (ServerMessage) this.paramTable.get(key);
      if(null == message) {
         return defaultValue;
      }
      return (String) message.payload;
   }
   
   /**
    * Same as setMinimapLevel: new level, then objCache emptied so no model from the old level is
    * returned.
    */
   public static void setMinimapLevelB(int n) {
      GraphicsConfig.level = n * -1524439853;
      objCache.clear((short) -3148);
   }
   
   /**
    * Same slot rule as setRecolor.
    */
   public void setRecolorB(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Empties all four caches, as clearCaches does.
    */
   public static void trimCachesB() {
      modelCache.clear((short) 8613);
      objCache.clear((short) 12442);
      tileCache.clear((short) -13879);
      locCache.clear((short) 3834);
   }
   
   /**
    * Empties all four caches, as clearCaches does.
    */
   public static void trimCachesC() {
      modelCache.clear((short) -5829);
      objCache.clear((short) 8004);
      tileCache.clear((short) 9480);
      locCache.clear((short) -2831);
   }
   
   /**
    * Builds the sprite for the animBase id, with flips, expansion, edge fills and outline applied,
    * and caches it in modelCache. A missing sprite sets loadFailed and returns null.
    * RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public Sprite getSprite(ByteSource2 svr, byte check) {
      try {
         loadFailed = false;
         // cache key packs shadow colour, outline, flips and sprite id
         long shadowBits = (long) (-2055901953 * this.mapFlag) << 40;
         long outlineBits = (long) (this.wallSpan * -1128347485) << 36;
         long secondFlag;
         if(this.flagBits) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            secondFlag = 1L;
         } else {
            secondFlag = 0L;
         }
         // Parts are added rather than ORed, so each must stay inside its bit range: the id below
         // bit 35 and the wallSpan value in bits 36 and 37 (0 to 3). Id 100 with wallSpan 1 and no
         // flags or outline gives (1 << 36) + 100.
         long partial = outlineBits + ((secondFlag << 35) + this.animBase * -1550661775);
         long verticalFlag;
         if(this.flagCB) {
            if(check <= 0) {
               while(true) {}
            }
            verticalFlag = 1L;
         } else {
            verticalFlag = 0L;
         }
         long withVertical = partial + (verticalFlag << 38);
         long horizontalFlag;
         if(this.flagBB) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            horizontalFlag = 1L;
         } else {
            horizontalFlag = 0L;
         }
         long key = shadowBits + (withVertical + (horizontalFlag << 39));
         // A hit returns the shared Sprite without touching loadFailed, which was already cleared
         // on entry.
         Sprite cached = (Sprite) modelCache.get(key);
         if(cached != null) {
            if(check <= 0) {
               while(true) {}
            }
            return cached;
         }
         PixelSprite data = SpriteDecoder.decode(SpriteArchive.archive, -1550661775 * this.animBase, 0);
         if(data == null) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            loadFailed = true;
            return null;
         }
         // All changes are made to the decoded copy, in this order: flips, expansion, fills,
         // outline; only then does svr turn it into a Sprite.
         if(this.flagCB) {
            if(check <= 0) {
               while(true) {}
            }
            data.flipVertical();
         }
         if(this.flagBB) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            data.flipHorizontal();
         }
         // A positive wallSpan expands by that amount; with wallSpan 0, a non-zero outline colour
         // still expands by 1, so an outlined sprite always gains at least one pixel of border.
         if(this.wallSpan * -1128347485 > 0) {
            if(check <= 0) {
               while(true) {}
            }
            data.expand(this.wallSpan * -1128347485);
         } else if(-2055901953 * this.mapFlag != 0) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            data.expand(1);
         }
         // A wallSpan of 1 gives one fillEdges pass with 1; 2 or more adds a second pass with
         // 16777215 (0xFFFFFF) after it.
         if(-1128347485 * this.wallSpan >= 1) {
            data.fillEdges(1);
         }
         if(-1128347485 * this.wallSpan >= 2) {
            data.fillEdges(16777215);
         }
         if(0 != -2055901953 * this.mapFlag) {
            if(check <= 0) {
               throw new IllegalStateException();
            }
            // The outline colour is made fully opaque by ORing 0xff000000, so 0x00FF00 becomes
            // 0xFF00FF00.
            data.outline(0xff000000 | this.mapFlag * -2055901953);
         }
         Sprite sprite = svr.createSpriteFromImage(data, true);
         // Entered with a weight of 4 per pixel, so a 32 by 32 sprite counts 4096 in modelCache.
         modelCache.putSized(sprite, key, sprite.getWidth() * sprite.getHeight() * 4, -1177711171);
         return sprite;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.q(" + ')');
      }
   }
   
   /**
    * Same as touchCaches.
    */
   public static void touchCachesB(int n) {
      modelCache.prune(n, (byte) 57);
      objCache.prune(n, (byte) 99);
      tileCache.prune(n, (byte) 125);
      locCache.prune(n, (byte) 101);
   }
   
   /**
    * Sets recolour pair mVert like setColorPair: indices of 5 and above are ignored, and both
    * tables are created at length 5 on first use. RuntimeExceptions come back wrapped by
    * ErrorWrapper.wrap.
    */
   public void setRecolorChecked(int mVert, short x, short y, byte counter) {
      try {
         if(mVert >= 5) {
            return;
         }
         if(this.colorTable1 == null) {
            this.colorTable1 = new short[5];
            this.colorTable2 = new short[5];
         }
         this.colorTable1[mVert] = x;
         this.colorTable2[mVert] = y;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.ap(" + ')');
      }
   }
   
   /**
    * Same as touchCaches.
    */
   public static void touchCachesC(int n) {
      modelCache.prune(n, (byte) 10);
      objCache.prune(n, (byte) 72);
      tileCache.prune(n, (byte) 77);
      locCache.prune(n, (byte) 44);
   }
   
   /**
    * Same record layout and order as decodeHeader; see decodeVariantA.
    */
   void decodeVariantC(ByteStream buf) {
      int version = buf.readUnsignedByte(-1661384194);
      if(version == 255) {
         version = -1;
      }
      this.type = buf.readUnsignedByte(-1766322959) * -687002551;
      if(0 != (784238073 * this.type & 0x80)) {
         this.type = -687002551 * (this.type * 784238073 & 0x7f);
         this.nameAlt = buf.readString(-1794303017);
      }
      this.modelWidth = buf.readUnsignedShort(-1022717121) * -316735597;
      this.clipX = buf.readShort(171115411) * -238952785;
      this.textureIndex = buf.readShort(601239776) * -386173157;
      this.resizeX = buf.readUnsignedShort(-1798767133) * 1058856335;
      this.offsetX = buf.readUnsignedShort(-1343569574) * -1833551381;
      this.flagByte2 = buf.readByte(-1964823188);
      this.flagAA = buf.readByte(-1964823188);
      this.flagByte = buf.readByte(-1964823188);
      this.sizeFlag = buf.readByte(-1964823188);
      this.textureId = buf.readUnsignedShort(-2116738153) * 2015430703;
      if(65535 == 350305999 * this.textureId) {
         this.textureId = -2015430703;
      } else {
         this.textureId = (350305999 * this.textureId + (this.packedKey * 1758440859 & ~0xffff)) * 2015430703;
      }
      int settings = buf.readUnsignedByte(-1295872125);
      this.hasAnimation = 0 != (settings & 1);
      if(version >= 0) {
         this.hasIcon = 0 != (settings & 2);
      }
      if(0 == 784238073 * this.type) {
         this.mapIconX = buf.readUnsignedShort(-1497453088) * -511319823;
         this.mapIconY = buf.readUnsignedShort(-1761144006) * 1632838525;
         if(version < 0) {
            this.hasIcon = buf.readUnsignedByte(-737158885) == 1;
         }
      }
      if(5 == 784238073 * this.type) {
         this.animBase = buf.readInt(2009178867) * 655563153;
         this.mapSceneId = buf.readUnsignedShort(-1459839568) * 1308568373;
         int options = buf.readUnsignedByte(-1420371997);
         this.flagD = (options & 1) != 0;
         this.flagBits = (options & 2) != 0;
         this.rotation = buf.readUnsignedByte(-1687891211) * -387809493;
         this.wallSpan = buf.readUnsignedByte(-362572254) * -1491195125;
         this.mapFlag = buf.readInt(589873450) * -182349057;
         this.flagCB = buf.readUnsignedByte(-1776803358) == 1;
         this.flagBB = buf.readUnsignedByte(-1288970543) == 1;
         this.animFrame = buf.readInt(1454907316) * -1277922003;
         if(version >= 3) {
            this.flagQ = buf.readUnsignedByte(-793082586) == 1;
         }
      }
      // The state code and model id read here are what resolveModel dispatches on later.
      if(6 == this.type * 784238073) {
         this.stateCode = -2047601425;
         this.animIndex = buf.readLargeSmart(-1852791520) * 1612006721;
         int options = buf.readUnsignedByte(-1370342803);
         int hasOffsets = 1 == (options & 1) ? 1 : 0;
         this.flagC = 2 == (options & 2);
         this.flagDV = (options & 4) == 4;
         this.dataHash = (options & 8) == 8;
         if(hasOffsets != 0) {
            this.modelX = buf.readShort(872804075) * 1562497339;
            this.modelY = buf.readShort(1944361490) * 1381972321;
            this.modelAngleX = buf.readUnsignedShort(-793506385) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-1170359675) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-2119509271) * 1408355193;
            this.modelZoom = buf.readUnsignedShort(-1687119966) * -2054971561;
         } else if(this.flagC) {
            this.modelX = buf.readShort(101215429) * 1562497339;
            this.modelY = buf.readShort(495451717) * 1381972321;
            this.modelZ = buf.readShort(549433173) * -1773144833;
            this.modelAngleX = buf.readUnsignedShort(-1535182943) * 1340682637;
            this.modelAngleY = buf.readUnsignedShort(-1947060398) * -1776639059;
            this.modelAngleZ = buf.readUnsignedShort(-1350756648) * 1408355193;
            this.modelZoom = buf.readShort(1772949002) * -2054971561;
         }
         this.animationId = buf.readLargeSmart(-1254157753) * 122091013;
         if(this.flagByte2 != 0) {
            this.sizeBase = buf.readUnsignedShort(-2094283993) * 1877469053;
         }
         if(this.flagAA != 0) {
            this.zoneBase = buf.readUnsignedShort(-1585259597) * -2008785529;
         }
      }
      if(4 == 784238073 * this.type) {
         this.cacheSlot = buf.readLargeSmart(-1924598295) * -2013209599;
         if(version >= 2) {
            this.castsShadow = buf.readUnsignedByte(-1307175752) == 1;
         }
         this.label = buf.readString(-1794303017);
         this.colCount = buf.readUnsignedByte(-1483509441) * -1305705927;
         this.sizeW = buf.readUnsignedByte(-830629676) * 1159736959;
         this.zoneIndex = buf.readUnsignedByte(-563180171) * -477676463;
         this.isOverlay = buf.readUnsignedByte(-1089000213) == 1;
         this.animFrame = buf.readInt(2079069437) * -1277922003;
         this.rotation = buf.readUnsignedByte(-1570393292) * -387809493;
         if(version >= 0) {
            this.textSpacing = buf.readUnsignedByte(-1640853088) * 1822165647;
         }
      }
      if(this.type * 784238073 == 3) {
         this.animFrame = buf.readInt(571479208) * -1277922003;
         this.flagQ_2 = buf.readUnsignedByte(-765360035) == 1;
         this.rotation = buf.readUnsignedByte(-806469209) * -387809493;
      }
      if(9 == this.type * 784238073) {
         this.lineWidth = buf.readUnsignedByte(-1763148609) * 13839547;
         this.animFrame = buf.readInt(1964505876) * -1277922003;
         this.flagU = buf.readUnsignedByte(-1545410578) == 1;
      }
      int mask = buf.readMedium((byte) -21);
      int entry = buf.readUnsignedByte(-1445240128);
      if(0 != entry) {
         this.frameTable = new byte[11][];
         this.frameAlt = new byte[11][];
         this.delayRaw = new int[11];
         this.delayTimes = new int[11];
         for(; entry != 0; entry = buf.readUnsignedByte(-1906614595)) {
            int index = (entry >> 4) - 1;
            int frame = (entry << 8 | buf.readUnsignedByte(-1164807759)) & 0xfff;
            if(frame == 4095) {
               frame = -1;
            }
            byte first = buf.readByte(-1964823188);
            if(0 != first) {
               this.hasOps = true;
            }
            byte second = buf.readByte(-1964823188);
            this.delayRaw[index] = frame;
            this.frameTable[index] = new byte[] { first };
            this.frameAlt[index] = new byte[] { second };
         }
      }
      this.nameText = buf.readString(-1794303017);
      int counts = buf.readUnsignedByte(-838829810);
      int paramCount = counts & 0xf;
      int refCount = counts >> 4;
      if(paramCount > 0) {
         this.paramNames = new String[paramCount];
         for(int i = 0; i < paramCount; i++) {
            this.paramNames[i] = buf.readString(-1794303017);
         }
      }
      if(refCount > 0) {
         int slot = buf.readUnsignedByte(-1624258070);
         this.modelRefs = new int[1 + slot];
         for(int i = 0; i < this.modelRefs.length; i++) {
            this.modelRefs[i] = -1;
         }
         this.modelRefs[slot] = buf.readUnsignedShort(-1087871207);
      }
      if(refCount > 1) {
         int slot = buf.readUnsignedByte(-1515216649);
         this.modelRefs[slot] = buf.readUnsignedShort(-1886699566);
      }
      this.examineAlt = buf.readString(-1794303017);
      if(this.examineAlt.equals("")) {
         this.examineAlt = null;
      }
      this.scaleBase = buf.readUnsignedByte(-1740078907) * 1581847285;
      this.primaryMedVal = buf.readUnsignedByte(-973108432) * -1317477005;
      this.seedOffset = buf.readUnsignedByte(-1723532504) * 590971957;
      this.examineText = buf.readString(-1794303017);
      int secondary = -1;
      if(LocFlags.extractField11(mask) != 0) {
         secondary = buf.readUnsignedShort(-1179945264);
         if(65535 == secondary) {
            secondary = -1;
         }
         this.modelWidthAlt = buf.readUnsignedShort(-1865272138) * -163401551;
         if(65535 == this.modelWidthAlt * 1930270801) {
            this.modelWidthAlt = 163401551;
         }
         this.modelHeight_2 = buf.readUnsignedShort(-1946349575) * -993094795;
         if(65535 == 2058183901 * this.modelHeight_2) {
            this.modelHeight_2 = 993094795;
         }
      }
      if(version >= 0) {
         this.mapSceneAltAlt = buf.readUnsignedShort(-2123578706) * -721422911;
         if(65535 == this.mapSceneAltAlt * 1095572033) {
            this.mapSceneAltAlt = 721422911;
         }
      }
      // The mask from before the op entries and the secondary id read just above are combined
      // here.
      this.visualSettings = new LocFlags(mask, secondary);
      if(version >= 0) {
         if(null == this.paramTable) {
            this.paramTable = new NodeTable(16);
         }
         int intCount = buf.readUnsignedByte(-404866165);
         for(int i = 0; i < intCount; i++) {
            int key = buf.readMedium((byte) 46);
            int value = buf.readInt(1910116631);
            this.paramTable.put(new ScriptCounter(value), key);
         }
         int stringCount = buf.readUnsignedByte(-1431806239);
         for(int i = 0; i < stringCount; i++) {
            int key = buf.readMedium((byte) -112);
            String value = buf.readString((byte) 71);
            this.paramTable.put(new ServerMessage(value), key);
         }
      }
      this.objArgsA = this.readObjectArgs(buf, 2134014604);
      this.objArgsF = this.readObjectArgs(buf, 1984592768);
      this.objArgsG = this.readObjectArgs(buf, 1831704685);
      this.objArgsI = this.readObjectArgs(buf, 1851846369);
      this.objArgsH = this.readObjectArgs(buf, 2034358562);
      this.objArgsJ = this.readObjectArgs(buf, 1882673335);
      this.paramsB = this.readObjectArgs(buf, 1780215571);
      this.objArgsK = this.readObjectArgs(buf, 1713362635);
      this.colorArgs = this.readObjectArgs(buf, 1906580800);
      this.animArgs = this.readObjectArgs(buf, 2090438793);
      if(version >= 0) {
         this.objArgsN = this.readObjectArgs(buf, 2046431359);
      }
      this.objArgsD = this.readObjectArgs(buf, 1832910645);
      this.objArgsB = this.readObjectArgs(buf, 2039894292);
      this.objArgsC = this.readObjectArgs(buf, 2093542238);
      this.objArgsZ = this.readObjectArgs(buf, 1988294681);
      this.objArgsE = this.readObjectArgs(buf, 1695843396);
      this.actionArgs = this.readObjectArgs(buf, 1823098485);
      this.objArgsX = this.readObjectArgs(buf, 1772085794);
      this.menuArgs = this.readObjectArgs(buf, 1702242129);
      this.objArgsL = this.readObjectArgs(buf, 1784227199);
      this.objArgsM = this.readObjectArgs(buf, 2099419443);
      this.intArgsA = this.readIntArgs(buf, (byte) -1);
      this.intArgsB = this.readIntArgs(buf, (byte) -1);
      this.intArgsD = this.readIntArgs(buf, (byte) -1);
      this.vertexIndices = this.readIntArgs(buf, (byte) -1);
      this.intArgsC = this.readIntArgs(buf, (byte) -1);
   }
   
   /**
    * Replaces both group arrays with empty ones sized to the current interface group count, so
    * every group reads as unloaded and must be loaded again; the installed archives stay as they
    * are.
    */
   public static void resetModels() {
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Same as resetModels.
    */
   public static void resetModelsB() {
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Same as resetModels.
    */
   public static void resetModelsC() {
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Clears the same fields as clearFieldsChecked, without the exception wrapping.
    */
   public void clearFields() {
      this.objArgsA = null;
      this.objArgsB = null;
      this.objArgsC = null;
      this.objArgsZ = null;
      this.objArgsE = null;
      this.objArgsF = null;
      this.objArgsD = null;
      this.objArgsG = null;
      this.actionArgs = null;
      this.objArgsX = null;
      this.objArgsH = null;
      this.objArgsI = null;
      this.objArgsJ = null;
      this.intArgsA = null;
      this.paramsB = null;
      this.intArgsB = null;
      this.objArgsK = null;
      this.intArgsD = null;
      this.objArgsL = null;
      this.vertexIndices = null;
      this.objArgsM = null;
      this.intArgsC = null;
      this.colorArgs = null;
      this.animArgs = null;
      this.objArgsN = null;
      this.menuArgs = null;
      this.paramsA = null;
      this.paramsC = null;
      this.paramsD = null;
      this.paramsE = null;
      this.paramsF = null;
      this.paramsG = null;
      this.paramsH = null;
      this.objArgsV = null;
      this.objArgsW = null;
      this.objArgsY = null;
      this.chatArgs = null;
   }
   
   /**
    * Same as clearFields.
    */
   public void clearFieldsB() {
      this.objArgsA = null;
      this.objArgsB = null;
      this.objArgsC = null;
      this.objArgsZ = null;
      this.objArgsE = null;
      this.objArgsF = null;
      this.objArgsD = null;
      this.objArgsG = null;
      this.actionArgs = null;
      this.objArgsX = null;
      this.objArgsH = null;
      this.objArgsI = null;
      this.objArgsJ = null;
      this.intArgsA = null;
      this.paramsB = null;
      this.intArgsB = null;
      this.objArgsK = null;
      this.intArgsD = null;
      this.objArgsL = null;
      this.vertexIndices = null;
      this.objArgsM = null;
      this.intArgsC = null;
      this.colorArgs = null;
      this.animArgs = null;
      this.objArgsN = null;
      this.menuArgs = null;
      this.paramsA = null;
      this.paramsC = null;
      this.paramsD = null;
      this.paramsE = null;
      this.paramsF = null;
      this.paramsG = null;
      this.paramsH = null;
      this.objArgsV = null;
      this.objArgsW = null;
      this.objArgsY = null;
      this.chatArgs = null;
   }
   
   /**
    * Same as clearFields.
    */
   public void clearFieldsC() {
      this.objArgsA = null;
      this.objArgsB = null;
      this.objArgsC = null;
      this.objArgsZ = null;
      this.objArgsE = null;
      this.objArgsF = null;
      this.objArgsD = null;
      this.objArgsG = null;
      this.actionArgs = null;
      this.objArgsX = null;
      this.objArgsH = null;
      this.objArgsI = null;
      this.objArgsJ = null;
      this.intArgsA = null;
      this.paramsB = null;
      this.intArgsB = null;
      this.objArgsK = null;
      this.intArgsD = null;
      this.objArgsL = null;
      this.vertexIndices = null;
      this.objArgsM = null;
      this.intArgsC = null;
      this.colorArgs = null;
      this.animArgs = null;
      this.objArgsN = null;
      this.menuArgs = null;
      this.paramsA = null;
      this.paramsC = null;
      this.paramsD = null;
      this.paramsE = null;
      this.paramsF = null;
      this.paramsG = null;
      this.paramsH = null;
      this.objArgsV = null;
      this.objArgsW = null;
      this.objArgsY = null;
      this.chatArgs = null;
   }
   
   /**
    * Grows paramNames to index + 1 when needed, with new slots null, then stores name; a negative
    * index throws.
    */
   public void setParamNameB(int index, String name) {
      if(null == this.paramNames || this.paramNames.length <= index) {
         String[] names = new String[1 + index];
         if(this.paramNames != null) {
            for(int i = 0; i < this.paramNames.length; i++) {
               names[i] = this.paramNames[i];
            }
         }
         this.paramNames = names;
      }
      this.paramNames[index] = name;
   }
   
   /**
    * Same as setParamNameB.
    */
   public void setParamNameC(int index, String name) {
      if(null == this.paramNames || this.paramNames.length <= index) {
         String[] names = new String[1 + index];
         if(this.paramNames != null) {
            for(int i = 0; i < this.paramNames.length; i++) {
               names[i] = this.paramNames[i];
            }
         }
         this.paramNames = names;
      }
      this.paramNames[index] = name;
   }
   
   /**
    * Same as setParamNameB.
    */
   public void setParamNameD(int index, String name) {
      if(null == this.paramNames || this.paramNames.length <= index) {
         String[] names = new String[1 + index];
         if(this.paramNames != null) {
            for(int i = 0; i < this.paramNames.length; i++) {
               names[i] = this.paramNames[i];
            }
         }
         this.paramNames = names;
      }
      this.paramNames[index] = name;
   }
   
   /**
    * Same lookup as getStringParamB.
    */
   public String getStringParamC(int key, String defaultValue) {
      if(null == this.paramTable) {
         return defaultValue;
      }
      ServerMessage message = (ServerMessage) this.paramTable.get(key);
      if(null == message) {
         return defaultValue;
      }
      return (String) message.payload;
   }
   
   /**
    * Same as setMinimapLevel.
    */
   public static void setMinimapLevelC(int n) {
      GraphicsConfig.level = n * -1524439853;
      objCache.clear((short) -12315);
   }
   
   /**
    * Same mask construction and cache rule as getSpriteMask.
    */
   public SpriteMask getSpriteMaskB(ByteSource2 svr) {
      long key = (long) (1758440859 * this.packedKey) << 32 | -1293164209 * this.hashId & 0xffffffffL;
      SpriteMask mask = (SpriteMask) tileCache.get(key);
      if(mask != null) {
         if(mask.spriteId * 816654011 != this.animBase * -1550661775) {
            tileCache.remove(key, (byte) 0);
            mask = null;
         }
         if(null != mask) {
            return mask;
         }
      }
      PixelSprite sprite = SpriteDecoder.decode(SpriteArchive.archive, this.animBase * -1550661775, 0);
      if(null == sprite) {
         return null;
      }
      int width = sprite.getPaddedWidth();
      int height = sprite.getFullHeight();
      int[] starts = new int[height];
      int[] lengths = new int[height];
      for(int row = 0; row < sprite.getHeight(); row++) {
         int first = 0;
         int end = sprite.getWidth();
         for(int col = 0; col < sprite.getWidth(); col++) {
            if(sprite.getPixel(col, row) != 0) {
               first = col;
               break;
            }
         }
         for(int col = sprite.getWidth() - 1; col >= first; col--) {
            if(sprite.getPixel(col, row) != 0) {
               end = 1 + col;
               break;
            }
         }
         starts[row + sprite.getTopOffset()] = first + sprite.getOffsetLeft();
         lengths[row + sprite.getTopOffset()] = end - first;
      }
      MaskHandle handle = svr.createMask(width, height, starts, lengths);
      if(handle == null) {
         return null;
      }
      SpriteMask created = new SpriteMask(width, height, lengths, starts, handle, -1550661775 * this.animBase);
      tileCache.put(created, key);
      return created;
   }
   
   /**
    * Frees a group not marked loaded: -1 and loaded groups are left alone. Otherwise the interface
    * archive discards group n and its slot is cleared, so a later load starts from an empty slot.
    */
   public static void releaseModelSlot(int n) {
      if(n == -1) {
         return;
      }
      if(FlagTable2.loaded[n]) {
         return;
      }
      WidgetArchive.archive.discardGroup(n, (short) 14360);
      CacheFileLoader.sharedArray[n] = null;
   }
   
   /**
    * Same lookup as getIntParam.
    */
   public int getIntParamB(int key, int defaultValue) {
      if(this.paramTable == null) {
         return defaultValue;
      }
      ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
      if(counter == null) {
         return defaultValue;
      }
      return counter.counter * -861433865;
   }
   
   /**
    * Same lookup and loadFailed rule as getFontMetrics. check must equal 758626415 when nothing
    * comes back, or the call throws. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public FontMetrics getFontMetricsB(FontCache fonts, FontContext context, int check) {
      try {
         FontMetrics metrics = fonts.getMetrics(context, 1963926529 * this.cacheSlot, (byte) -27);
         boolean missing;
         if(null == metrics) {
            if(check != 758626415) {
               throw new IllegalStateException();
            }
            missing = true;
         } else {
            missing = false;
         }
         loadFailed = missing;
         return metrics;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.a(" + ')');
      }
   }
   
   /**
    * Same as getLocModelB.
    */
   public LocationResult getLocModelC(LocationLoader loader, EntryProvider context) {
      if(-1349690213 * this.hashSeed == -1) {
         return null;
      }
      long key = (this.locShape * 1131575465 & 0xffffL) << 48 | (1476789345 * this.lightLevel & 0xffffL) << 32
            | (167891465 * this.highFlags & 0xffffL) << 16 | -1349690213 * this.hashSeed & 0xffffL;
      LocationResult location = (LocationResult) locCache.get(key);
      if(location == null) {
         location = loader.buildLocation(-1349690213 * this.hashSeed, this.locShape * 1131575465, this.lightLevel * 1476789345, 167891465 * this.highFlags, context, 2100592036);
         locCache.put(location, key);
      }
      return location;
   }
   
   /**
    * Same store rule as setIntParam without the check argument: update in place, or put a new
    * counter, creating the table first if needed.
    */
   public void setIntParamC(int key, int val) {
      if(null == this.paramTable) {
         this.paramTable = new NodeTable(16);
         this.paramTable.put(new ScriptCounter(val), key);
         return;
      }
      ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
      if(counter == null) {
         this.paramTable.put(new ScriptCounter(val), key);
      } else {
         counter.counter = val * -37625401;
      }
   }
   
   /**
    * Behaves as setIntParamC: an existing counter is updated in place rather than a second node
    * being put.
    */
   public void insertParam(int key, int val) {
      if(null == this.paramTable) {
         this.paramTable = new NodeTable(16);
         this.paramTable.put(new ScriptCounter(val), key);
         return;
      }
      ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
      if(counter == null) {
         this.paramTable.put(new ScriptCounter(val), key);
      } else {
         counter.counter = val * -37625401;
      }
   }
   
   /**
    * Same as setIntParamC.
    */
   public void setIntParamD(int key, int val) {
      if(null == this.paramTable) {
         this.paramTable = new NodeTable(16);
         this.paramTable.put(new ScriptCounter(val), key);
         return;
      }
      ScriptCounter counter = (ScriptCounter) this.paramTable.get(key);
      if(counter == null) {
         this.paramTable.put(new ScriptCounter(val), key);
      } else {
         counter.counter = val * -37625401;
      }
   }
   
   /**
    * Same replace rule as setStringParam: unlink any old node, then put a new ServerMessage.
    */
   public void setStringParamE(int key, String value) {
      if(this.paramTable == null) {
         this.paramTable = new NodeTable(16);
         this.paramTable.put(new ServerMessage(value), key);
         return;
      }
      ServerMessage message = (ServerMessage) this.paramTable.get(key);
      if(message != null) {
         message.unlink(1723993888);
      }
      this.paramTable.put(new ServerMessage(value), key);
   }
   
   /**
    * Same as setStringParamE.
    */
   public void setStringParamB(int key, String value) {
      if(this.paramTable == null) {
         this.paramTable = new NodeTable(16);
         this.paramTable.put(new ServerMessage(value), key);
         return;
      }
      ServerMessage message = (ServerMessage) this.paramTable.get(key);
      if(message != null) {
         message.unlink(1644307949);
      }
      this.paramTable.put(new ServerMessage(value), key);
   }
   
   /**
    * Same as initStatics.
    */
   public static void initStaticsC(Archive interfaces, Archive models, Archive sprites, Archive fonts) {
      WidgetArchive.archive = interfaces;
      FileStore.modelArchive = models;
      SpriteArchive.archive = sprites;
      CacheFileLoader.sharedArray = new ScriptState[WidgetArchive.archive.getGroupCount((byte) 63)];
      FlagTable2.loaded = new boolean[WidgetArchive.archive.getGroupCount((byte) 63)];
   }
   
   /**
    * Same as removeParam.
    */
   public void removeParamB(int n) {
      if(this.paramTable != null) {
         Node node = this.paramTable.get(n);
         if(node != null) {
            node.unlink(1772770629);
         }
      }
   }
   
   /**
    * Same mask construction and cache rule as getSpriteMask. check must be 0 for the method to
    * proceed past a cache hit or into the row scans. RuntimeExceptions come back wrapped by
    * ErrorWrapper.wrap.
    */
   public SpriteMask getSpriteMaskChecked(ByteSource2 svr, byte check) {
      try {
         long key = (long) (1758440859 * this.packedKey) << 32 | -1293164209 * this.hashId & 0xffffffffL;
         SpriteMask mask = (SpriteMask) tileCache.get(key);
         if(mask != null) {
            if(check != 0) {
               while(true) {}
            }
            if(mask.spriteId * 816654011 != this.animBase * -1550661775) {
               if(check != 0) {
                  throw new IllegalStateException();
               }
               tileCache.remove(key, (byte) 0);
               mask = null;
            }
            if(null != mask) {
               return mask;
            }
         }
         PixelSprite sprite = SpriteDecoder.decode(SpriteArchive.archive, this.animBase * -1550661775, 0);
         if(null == sprite) {
            return null;
         }
         int width = sprite.getPaddedWidth();
         int height = sprite.getFullHeight();
         int[] starts = new int[height];
         int[] lengths = new int[height];
         for(int row = 0; row < sprite.getHeight(); row++) {
            int first = 0;
            int end = sprite.getWidth();
            for(int col = 0; col < sprite.getWidth(); col++) {
               if(check != 0) {
                  throw new IllegalStateException();
               }
               if(sprite.getPixel(col, row) != 0) {
                  first = col;
                  break;
               }
            }
            // The backward scan from getSpriteMask written as a while loop: transparent columns
            // step left, and the first opaque one sets end and stops.
            int col = sprite.getWidth() - 1;
            while(col >= first) {
               if(check != 0) {
                  throw new IllegalStateException();
               }
               if(sprite.getPixel(col, row) == 0) {
                  col--;
                  continue;
               }
               if(check != 0) {
                  throw new IllegalStateException();
               }
               end = 1 + col;
               break;
            }
            starts[row + sprite.getTopOffset()] = first + sprite.getOffsetLeft();
            lengths[row + sprite.getTopOffset()] = end - first;
         }
         MaskHandle handle = svr.createMask(width, height, starts, lengths);
         if(handle == null) {
            if(check != 0) {
               throw new IllegalStateException();
            }
            return null;
         }
         SpriteMask created = new SpriteMask(width, height, lengths, starts, handle, -1550661775 * this.animBase);
         tileCache.put(created, key);
         return created;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.m(" + ')');
      }
   }
   
   /**
    * Empties all four caches, as clearCaches does.
    */
   public static void trimCaches() {
      modelCache.clear((short) -19266);
      objCache.clear((short) 10503);
      tileCache.clear((short) -19128);
      locCache.clear((short) 12689);
   }
   
   /**
    * Same slot rule as setRecolor.
    */
   public void setRecolorC(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Same slot rule as setRecolor.
    */
   public void setRecolorD(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Integer param lookup with a fallback, as getIntParam. When the key is absent, counter must be
    * above 8 or the call throws. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   public int getIntParamOr(int key, int defaultValue, byte counter) {
      try {
         if(this.paramTable == null) {
            return defaultValue;
         }
         ScriptCounter entry = (ScriptCounter) this.paramTable.get(key);
         if(entry == null) {
            if(counter <= 8) {
               throw new IllegalStateException();
            }
            return defaultValue;
         }
         return entry.counter * -861433865;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.ax(" + ')');
      }
   }
   
   /**
    * Same slot rule as setRecolor.
    */
   public void setRecolorE(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Same slot rule as setRecolor.
    */
   public void setRecolorF(int mVert, short x, short y) {
      if(mVert >= 5) {
         return;
      }
      if(this.vertexColors == null) {
         this.vertexColors = new short[5];
         this.colorTable3 = new short[5];
      }
      this.vertexColors[mVert] = x;
      this.colorTable3[mVert] = y;
   }
   
   /**
    * Stack-machine op: takes a value from frame.intStack, narrows it to a char and writes 1 when
    * CharUtil.isValid accepts it, else 0. The cast keeps the low 16 bits, so 0x10041 is tested as
    * 0x41. intStackSize is adjusted twice, before the read and before the write, and the result
    * goes one below the final size. RuntimeExceptions come back wrapped by ErrorWrapper.wrap.
    */
   static final void pushCharCheck(RenderRequest frame, byte check) {
      try {
         int value = frame.intStack[(frame.intStackSize -= -940205637) * 1632650099];
         int[] stack = frame.intStack;
         int index = (frame.intStackSize -= 940205637) * 1632650099 - 1;
         int result;
         if(CharUtil.isValid((char) value, -1464923375)) {
            if(check <= 0) {
               return;
            }
            result = 1;
         } else {
            result = 0;
         }
         stack[index] = result;
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.aas(" + ')');
      }
   }
   
   /**
    * Hash with multiplier 31: (hash << 5) - hash equals hash * 31, then each normalized char is
    * added. If normalize returns 97 and 98 for a two-char sequence the result is 97 * 31 + 98 =
    * 3105. Longer sequences wrap in int arithmetic, and an empty one gives 0.
    */
   public static int hashString(CharSequence cs, int n) {
      try {
         int length = cs.length();
         int hash = 0;
         for(int i = 0; i < length; i++) {
            hash = (hash << 5) - hash + CharMapper.normalize(cs.charAt(i), 33071);
         }
         return hash;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.o(" + ')');
      }
   }
   
   /**
    * Sends the close-modal packet first, then walks client.openInterfaces, closing each entry
    * whose type value is 0 and passing closeAll on. It finally closes client.pendingInterface and
    * clears the field, so a second call finds nothing pending. Entries of other types stay open.
    */
   public static final void closeInterfaces(boolean closeAll, int check) {
      try {
         OutgoingPacket packet = ModelLoader2.createPacket(OutgoingPackets.closeModal, client.connection.outCipher, -1950018010);
         client.connection.send(packet, (byte) 9);
         for(OpenInterface entry = (OpenInterface) client.openInterfaces.first((byte) -1); entry != null; entry = (OpenInterface) client.openInterfaces.next((byte) 75)) {
            if(check <= 451188665) {
               while(true) {}
            }
            // the entry was unlinked while iterating, restart from the head
            if(!entry.isLinked()) {
               if(check <= 451188665) {
                  throw new IllegalStateException();
               }
               entry = (OpenInterface) client.openInterfaces.first((byte) 18);
               if(null == entry) {
                  if(check <= 451188665) {
                     while(true) {}
                  }
                  break;
               }
            }
            // Only entries whose type value is 0 are closed; the others are passed over and stay
            // in the list.
            if(0 == 1775646133 * entry.type) {
               InterfaceManager.close(entry, true, closeAll, (byte) 19);
            }
         }
         if(null != client.pendingInterface) {
            if(check <= 451188665) {
               while(true) {}
            }
            ModalManager.close(client.pendingInterface, -1657943292);
            client.pendingInterface = null;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.la(" + ')');
      }
   }
   
   /**
    * Stack-machine op: the operand at the current pc indexes VarStore.values. A null entry pushes
    * -1; any other entry is cast to Long and pushed, so an entry of another type makes the cast
    * fail.
    */
   static final void pushLongVar(RenderRequest frame, int check) {
      try {
         int index = frame.intOperands[1413784865 * frame.pc];
         Long value = (Long) VarStore.values[index];
         if(value == null) {
            if(check != 248204909) {
               throw new IllegalStateException();
            }
            frame.longStack[(frame.longStackSize += 1718469) * 946112013 - 1] = -1L;
         } else {
            frame.longStack[(frame.longStackSize += 1718469) * 946112013 - 1] = value;
         }
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.bk(" + ')');
      }
   }
   
   /**
    * Stack-machine op: adjusts objectStackSize, then passes the entry at the new size and the one
    * above it, in that order, to StringCommands.execute as strings.
    */
   static final void runStringCommand(RenderRequest frame, byte check) {
      try {
         frame.objectStackSize -= -470130434;
         StringCommands.execute((String) frame.objectStack[-1280143489 * frame.objectStackSize], (String) frame.objectStack[1 + -1280143489 * frame.objectStackSize], 1953596457);
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.ahf(" + ')');
      }
   }

   boolean active; // whether the component in this client slot (client.components) is active: a script reads it (FloatGrid.pushComponentActive)
}
