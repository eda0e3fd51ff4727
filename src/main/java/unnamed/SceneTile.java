/*
 * Holds one placed scene tile and the model built for it from a tile definition supplied by a
 * TileLoader. The constructor decides overlay and caching, builds a model with flag bits, keeps
 * the model as renderable and the accompanying sprite data as pendingModel. The attach and detach
 * methods hand that sprite data to Level at the tile's plane and x/z, using pendingModel once and
 * then rebuilding it from the loader when caching is on. Drawing, hit tests and linking all work
 * on renderable, while hit tests and sprite info may build a separate model when the stored one's
 * flags do not fit the request. Static helpers pick one bit from two four-entry tables.
 */
package unnamed;

public class SceneTile extends PlacedEntity implements Entity {

	/**
	 * Bits 0 to 3 (values 1, 2, 4, 8), filled in the static block and indexed by the low two bits
	 * of a rotation-like argument in the selectMask helpers.
	 */
	static final int[] smallBits;
	/**
	 * Bits 4 to 7 (values 16, 32, 64, 128), used instead of smallBits when the type argument
	 * matches TYPE_ONE or TYPE_THREE.
	 */
	static final int[] largeBits;

	/**
	 * Stored already multiplied by a constant; every read (loadModel, buildTile, getTileIndex,
	 * getTileId) multiplies by a second constant before use, so the field must only be written the
	 * way the constructor does it.
	 */
	final int tileIndex;
	TileLoader loader;
	/**
	 * Narrowed from the int id argument, so values outside -128..127 wrap, for example 200 is
	 * stored as -56; the same byte is passed to buildModel and returned by the size getters.
	 */
	final byte widthUnits;
	final byte heightOffset;
	/**
	 * Passed to TileHandleFactory by every buildPath and buildRoute method.
	 */
	boolean hasOverlay;
	boolean dirty;
	/**
	 * Decided once in the constructor; when true, the attach and detach methods rebuild the model
	 * to get sprite data after pendingModel has been used.
	 */
	boolean usesCache;
	final boolean mirrored;
	Model2 renderable;
	/**
	 * Created lazily by getSprite or getSpriteFor and then reused, so later changes to renderable
	 * are not reflected in it.
	 */
	TileInfo cachedSprite;
	/**
	 * Sprite data from the constructor's build; the first attach or detach call takes it and sets
	 * the field to null, so it is handed to Level at most once.
	 */
	SpriteData pendingModel;

	/**
	 * Constructs a new scene tile with the given parameters.
	 * 
	 * @param parent
	 *            The parent tile loader instance.
	 * @param def
	 *            The definition contains the information about the tile to be
	 *            loaded.
	 */
	public SceneTile(GameContext rand, ByteSource2 source,
			TileLoader parent, TileDef def, int floor, int x, int y, int z,
			int layer, boolean mirror, int id, int clazz, boolean dirtyFlag) {
		// The id and clazz arguments also select the table passed to the parent, and are later
		// stored as widthUnits and heightOffset.
		super(rand, y, z, layer, floor, x, StateLoader.pickTable(id, clazz,
				1483174533));
		try {
			loader = parent;
			tileIndex = def.id * -293345425;
			mirrored = mirror;
			widthUnits = (byte) id;
			heightOffset = (byte) clazz;
			// A mirrored tile never has an overlay, whatever the definition's overlay type.
			hasOverlay = 1945113745 * def.overlayType != 0 && !mirror;
			dirty = dirtyFlag;
			// Caching needs all four conditions: the source allows it, the definition is
			// cacheable, the tile is not mirrored and the client's model caching option is
			// nonzero.
			usesCache = source.isCachingEnabled() && def.cacheable && !mirrored && client.options.modelCaching.getValue(2137985860) != 0;
			// Bit 2048 is always requested; 65536 is added for dirty tiles and 524288 for tinted
			// definitions, for example dirty and tinted gives 2048 | 65536 | 524288 = 591872.
			int flags = 2048;
			if (dirty) {
				flags |= 65536;
			}
			if (def.tinted) {
				flags |= 524288;
			}
			// If the loader returns null, renderable and pendingModel stay null, and every draw,
			// hit-test and frame method then falls back to its null result.
			ModelResult result = loadModel(source, flags, usesCache, -1327915543);
			if (result != null) {
				renderable = (Model2) result.model;
				pendingModel = (SpriteData) result.sprite;
				// The built model is replaced by a copy made with the same flags before any tint
				// is applied to it.
				if (dirty || def.tinted) {
					renderable = renderable.copy((byte) 0, flags, false);
					if (def.tinted) {
						// Hue, saturation, luminance and amount come from the client's current
						// tint entry, each scaled by its own constant before setTint.
						DefinitionLoader entry = client.tintConfig.getEntry(
								(byte) -76);
						renderable.setTint(entry.hue * -1676117693, -1536594451 * entry.saturation,
								1669043195 * entry.luminance, 1330662517 * entry.amount);
					}
				}
			}
			// Allocates the single slot that every buildPath and buildRoute method reads as
			// slots[0], so this must run before any of them.
			allocSlots(1, -980247655);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.<init>(").append(')').toString());
		}
	}

	/**
	 * Loads the model for this tile.
	 * 
	 * @param mask
	 *            The mask the model must meet.
	 * @param dynamic
	 *            Passed through to the definition's model builder.
	 * @return The model result or null if it failed to be created.
	 */
	 ModelResult loadModel(ByteSource2 source, int mask,
			boolean dynamic, int k) {
		try {
			if (k >= -112827178) {
				if (mirrored) {
					throw new IllegalStateException();
				}
				if (plane < 3) {
					while (true) {
					}
				}
			}
			// The lower layer is mirroredLayers[plane] when mirrored, else layers[plane]; the
			// upper layer is layers[0] when mirrored, layers[plane + 1] below plane 3 and null on
			// plane 3, for example plane 2 uses layers[2] and layers[3]. Positions are truncated
			// to int.
			return loader
					.load(tileIndex * -1937418353, -932917752).buildModel(
							source, mask, widthUnits, heightOffset, mirrored ? Level.mirroredLayers[plane]
									: Level.layers[plane], mirrored ? Level.layers[0]
									: plane < 3 ? Level.layers[plane + 1] : null, (int) getTransform().position.x,
							(int) getTransform().position.y, (int) getTransform().position.z, dynamic, null, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.by(").append(')').toString());
		}
	}

	Model2 getRenderableOr(ByteSource2 source, int mask) {
		// The stored model is reused only when combineMask of its flags and the requested mask is
		// 0; otherwise a fresh model is built and returned without replacing renderable, so
		// repeated calls with such a mask rebuild each time.
		if (renderable != null && source.combineMask(renderable.getFlags(), mask) == 0) {
			return renderable;
		}
		ModelResult result = loadModel(source, mask, false, -1149175342);
		if (result != null) {
			return (Model2) result.model;
		}
		return null;
	}

	Model2 getRenderable(ByteSource2 source, int mask, int x) {
		try {
			// Same reuse rule as getRenderableOr; this is the variant used by the hit tests and
			// sprite-info methods.
			if (renderable != null && source.combineMask(renderable.getFlags(), mask) == 0) {
				if (x != 1538580569) {
					throw new IllegalStateException();
				}
				return renderable;
			}
			ModelResult result = loadModel(source, mask, false, -1326791932);
			if (result != null) {
				if (x != 1538580569) {
					throw new IllegalStateException();
				}
				return (Model2) result.model;
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bz(").append(')').toString());
		}
	}

	@Override
	public int getTileIndex(int i) {
		return tileIndex * -1937418353;
	}

	@Override
	public int getSizeUnits() {
		return widthUnits;
	}

	@Override
	public int getHeightUnits() {
		return heightOffset;
	}

	@Override
	public void detachAll(ByteSource2 source) {
		SpriteData model;
		// pendingModel is used first, then cleared; in the last branch it is already null, so a
		// non-caching tile removes nothing after the first call.
		if (pendingModel != null) {
			model = pendingModel;
			pendingModel = null;
		} else if (usesCache) {
			// Mask 262144 with dynamic true rebuilds only to get fresh sprite data; the rebuilt
			// model itself is dropped.
			ModelResult result = loadModel(source, 262144, true, -646066622);
			model = null != result ? (SpriteData) result.sprite : null;
		} else {
			model = pendingModel;
			pendingModel = null;
		}
		Vector3 p = getTransform().position;
		if (null != model) {
			// Only the x and z of the position are used; height plays no part in placing the
			// sprite in Level.
			Level.detach(model, plane, (int) p.x, (int) p.z, null, -652430499);
		}
	}

	@Override
	public void updateModel(ByteSource2 source, byte l) {
		try {
			// Same pending-then-cache choice as attachModel; when no pending model exists and l is
			// 36 or more, it returns without building or attaching anything.
			SpriteData model;
			if (pendingModel != null) {
				model = pendingModel;
				pendingModel = null;
			} else if (l >= 36) {
				return;
			} else if (usesCache) {
				ModelResult result = loadModel(source, 262144, true, -379839635);
				if (null != result && l >= 36) {
					return;
				}
				model = null != result ? (SpriteData) result.sprite : null;
			} else {
				model = pendingModel;
				pendingModel = null;
			}
			Vector3 p = getTransform().position;
			if (null != model) {
				if (l >= 36) {
					throw new IllegalStateException();
				}
				Level.attach(model, plane, (int) p.x, (int) p.z, null, 1613785983);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.z(").append(')').toString());
		}

	}

	@Override
	public void attachModelLate(ByteSource2 source) {
		SpriteData model;
		// Same choice of sprite data as attachModel, ending in Level.attach.
		if (pendingModel != null) {
			model = pendingModel;
			pendingModel = null;
		} else if (usesCache) {
			ModelResult result = loadModel(source, 262144, true, -1177365365);
			model = null != result ? (SpriteData) result.sprite : null;
		} else {
			model = pendingModel;
			pendingModel = null;
		}
		Vector3 p = getTransform().position;
		if (null != model) {
			Level.attach(model, plane, (int) p.x, (int) p.z, null, 1613785983);
		}
	}

	@Override
	public void detachModelCached(ByteSource2 source) {
		// Same choice of sprite data as detachAll, ending in Level.detach.
		SpriteData model;
		if (pendingModel != null) {
			model = pendingModel;
			pendingModel = null;
		} else if (usesCache) {
			ModelResult result = loadModel(source, 262144, true, -771325691);
			model = null != result ? (SpriteData) result.sprite : null;
		} else {
			model = pendingModel;
			pendingModel = null;
		}
		Vector3 p = getTransform().position;
		if (null != model) {
			Level.detach(model, plane, (int) p.x, (int) p.z, null, 2023501741);
		}
	}

	@Override
	public void detachModel(ByteSource2 source, byte l) {
		try {
			SpriteData model;
			// When no pending model exists and l is 0, nothing is rebuilt or removed.
			if (pendingModel != null) {
				model = pendingModel;
				pendingModel = null;
			} else if (l == 0) {
				return;
			} else if (usesCache) {
				ModelResult result = loadModel(source, 262144, true, -644118281);
				model = null != result ? (SpriteData) result.sprite : null;
			} else {
				model = pendingModel;
				pendingModel = null;
			}
			Vector3 p = getTransform().position;
			if (null != model) {
				if (l == 0) {
					return;
				}
				Level.detach(model, plane, (int) p.x, (int) p.z, null, -666277378);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.s(").append(')').toString());
		}
	}

	@Override
	public void attachModelCached(ByteSource2 source) {
		SpriteData model;
		// Same choice as attachModel: pending sprite data first, then a rebuild with mask 262144
		// when caching.
		if (pendingModel != null) {
			model = pendingModel;
			pendingModel = null;
		} else if (usesCache) {
			ModelResult result = loadModel(source, 262144, true, -337431191);
			model = null != result ? (SpriteData) result.sprite : null;
		} else {
			model = pendingModel;
			pendingModel = null;
		}
		Vector3 p = getTransform().position;
		if (null != model) {
			Level.attach(model, plane, (int) p.x, (int) p.z, null, 1613785983);
		}
	}

	@Override
	public boolean usesCacheFlag() {
		return usesCache;
	}

	@Override
	 boolean hasRenderable() {
		return null != renderable ? renderable.isReady()
				: false;
	}

	@Override
	public void release() {
		// Releases the model but keeps the reference, so hasRenderable still depends on
		// renderable.isReady afterwards.
		if (renderable != null) {
			renderable.release();
		}
	}

	@Override
	public int getHeightOffset() {
		return heightOffset;
	}

	@Override
	public void discard() {
		if (renderable != null) {
			renderable.release();
		}
	}

	@Override
	public void attachModel(ByteSource2 source) {
		SpriteData model;
		// Uses pendingModel if present and clears it; otherwise a caching tile rebuilds to get
		// sprite data, and a non-caching one attaches nothing.
		if (pendingModel != null) {
			model = pendingModel;
			pendingModel = null;
		} else if (usesCache) {
			ModelResult result = loadModel(source, 262144, true, -546824292);
			model = null != result ? (SpriteData) result.sprite : null;
		} else {
			model = pendingModel;
			pendingModel = null;
		}
		Vector3 p = getTransform().position;
		if (null != model) {
			Level.attach(model, plane, (int) p.x, (int) p.z, null, 1613785983);
		}
	}

	@Override
	public TileInfo getSprite(ByteSource2 source, byte i) {
		try {
			Vector3 p = getTransform().position;
			// Built on the first call with mask 0, which may reuse renderable or build a separate
			// model; the result is kept for all later calls.
			if (cachedSprite == null) {
				cachedSprite = TileInfoFactory.create((int) p.x,
						(int) p.y, (int) p.z, getRenderable(source, 0, 1538580569),
						(byte) -73);
			}
			return cachedSprite;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bq(").append(')').toString());
		}
	}

	@Override
	TileHandle buildPathA(ByteSource2 source) {
		// Returns null without creating a handle when the tile has no model.
		if (null == renderable) {
			return null;
		}
		Matrix origins = getMatrix();
		TileHandle handle = TileHandleFactory.create(
				hasOverlay, (byte) 5);
		// Draws with the entity's current matrix into slot 0 from allocSlots; the handle returned
		// is created before drawing and only carries hasOverlay.
		renderable.draw(origins, slots[0], 0);
		return handle;
	}

	@Override
	TileHandle buildRoute(ByteSource2 source) {
		if (null == renderable) {
			return null;
		}
		Matrix origins = getMatrix();
		TileHandle handle = TileHandleFactory.create(
				hasOverlay, (byte) 23);
		renderable.draw(origins, slots[0], 0);
		return handle;
	}

	@Override
	public int getFrameCount() {
		// Zero when no model was built.
		return renderable != null ? renderable.frameCount() : 0;
	}

	@Override
	boolean canMoveA(ByteSource2 source, int x, int y) {
		// Mask 131072 may force a temporary rebuild when the stored model's flags do not fit; with
		// no model at all the test is false.
		Model2 model = getRenderable(source, 131072, 1538580569);
		return model != null ? model.hitTest(x, y, getMatrix(), false, 0)
				: false;
	}

	@Override
	boolean hasRenderableReady() {
		return null != renderable ? renderable.isReady()
				: false;
	}

	@Override
	 void linkTo(ByteSource2 source, TileBase other,
			int offX, int offY, int offZ, boolean partial, int l) {
		try {
			// Links only when both sides have a model; any other kind of TileBase is ignored.
			if (other instanceof SceneTile) {
				if (l == 1577877782) {
					throw new IllegalStateException();
				}
				SceneTile o = (SceneTile) other;
				if (null != renderable && o.renderable != null) {
					renderable.link(o.renderable, offX, offY,
							offZ, partial);
				}
			} else if (other instanceof StackOps) {
				StackOps o = (StackOps) other;
				if (null != renderable && o.model != null) {
					if (l == 1577877782) {
						return;
					}
					renderable.link(o.model, offX, offY, offZ,
							partial);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.br(").append(')').toString());
		}
	}

	@Override
	public int getFrameTotal() {
		return renderable != null ? renderable.frameCount() : 0;
	}

	@Override
	public TileInfo getSpriteFor(ByteSource2 source) {
		Vector3 p = getTransform().position;
		if (cachedSprite == null) {
			cachedSprite = TileInfoFactory.create((int) p.x,
					(int) p.y, (int) p.z, getRenderable(source, 0, 1538580569),
					(byte) -80);
		}
		return cachedSprite;
	}

	@Override
	public int getHeightOffsetByte(byte i) {
		return heightOffset;
	}

	@Override
	public int getWidthUnitsAt(int i) {
		return widthUnits;
	}

	@Override
	TileHandle buildRouteFor(ByteSource2 source, int i) {
		try {
			if (null == renderable) {
				return null;
			}
			Matrix origins = getMatrix();
			TileHandle handle = TileHandleFactory.create(
					hasOverlay, (byte) -59);
			renderable.draw(origins, slots[0], 0);
			return handle;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bf(").append(')').toString());
		}
	}

	@Override
	public boolean isCached(int i) {
		return usesCache;
	}

	@Override
	void resetFlags() {
		dirty = false;
		if (renderable != null) {
			// -65537 is every bit except 65536, so only the dirty bit the constructor may have
			// added is cleared; the other model flags stay.
			renderable.setFlags(renderable.getFlags() & -65537);
		}
	}

	@Override
	boolean canMoveB(ByteSource2 source, int x, int y) {
		Model2 model = getRenderable(source, 131072, 1538580569);
		return model != null ? model.hitTest(x, y, getMatrix(), false, 0)
				: false;
	}

	@Override
	TileHandle buildPathB(ByteSource2 source) {
		if (null == renderable) {
			return null;
		}
		Matrix origins = getMatrix();
		TileHandle handle = TileHandleFactory.create(
				hasOverlay, (byte) 15);
		renderable.draw(origins, slots[0], 0);
		return handle;
	}

	@Override
	public int getFrameIndex(int i) {
		try {
			if (renderable != null && i >= 2024224247) {
				throw new IllegalStateException();
			}
			return renderable != null ? renderable.frameCount() : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bc(").append(')').toString());
		}
	}

	@Override
	 void linkCopy(ByteSource2 source, TileBase other,
			int offX, int offY, int offZ, boolean partial) {
		// Same linking rule as linkTo: both models must exist, and other TileBase kinds do
		// nothing.
		if (other instanceof SceneTile) {
			SceneTile o = (SceneTile) other;
			if (null != renderable && o.renderable != null) {
				renderable.link(o.renderable, offX, offY,
						offZ, partial);
			}
		} else if (other instanceof StackOps) {
			StackOps o = (StackOps) other;
			if (null != renderable && o.model != null) {
				renderable.link(o.model, offX, offY, offZ,
						partial);
			}
		}
	}

	@Override
	public int getTileId() {
		return tileIndex * -1937418353;
	}

	@Override
	boolean isDirtyFlag() {
		return dirty;
	}

	@Override
	void linkSelf(ByteSource2 source, TileBase other,
			int offX, int offY, int offZ, boolean partial) {
		if (other instanceof SceneTile) {
			SceneTile o = (SceneTile) other;
			// Same as linkCopy: SceneTile and StackOps neighbours are linked when both models
			// exist.
			if (null != renderable && o.renderable != null) {
				renderable.link(o.renderable, offX, offY,
						offZ, partial);
			}
		} else if (other instanceof StackOps) {
			StackOps o = (StackOps) other;
			if (null != renderable && o.model != null) {
				renderable.link(o.model, offX, offY, offZ,
						partial);
			}
		}
	}

	@Override
	boolean hasRenderableLoaded(int i) {
		try {
			if (null != renderable && i <= -1466505426) {
				throw new IllegalStateException();
			}
			return null != renderable ? renderable.isReady()
					: false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bm(").append(')').toString());
		}
	}

	@Override
	void clearFlags() {
		dirty = false;
		if (renderable != null) {
			// Clears the same 65536 bit as resetFlags along with the dirty field.
			renderable.setFlags(renderable.getFlags() & -65537);
		}
	}

	@Override
	void onEnterD(ByteSource2 source) {
	}

	@Override
	TileHandle buildPathC(ByteSource2 source) {
		if (null == renderable) {
			return null;
		}
		Matrix origins = getMatrix();
		TileHandle handle = TileHandleFactory.create(
				hasOverlay, (byte) -40);
		renderable.draw(origins, slots[0], 0);
		return handle;
	}

	ModelResult buildTile(ByteSource2 source, int mask,
			boolean dynamic) {
		// Builds with the same layer choice as loadModel, for example a mirrored tile always pairs
		// mirroredLayers[plane] with layers[0].
		return loader
				.load(tileIndex * -1937418353, -774436075).buildModel(
						source, mask, widthUnits, heightOffset, (mirrored ? Level.mirroredLayers[plane]
								: Level.layers[plane]), (mirrored ? Level.layers[0]
								: (plane < 3 ? Level.layers[plane + 1] : null)),
						(int) getTransform().position.x, (int) getTransform().position.y, (int) getTransform().position.z,
						dynamic, null, (byte) 1);
	}

	@Override
	public void discard(int i) {
		try {
			if (renderable != null) {
				if (i == 16711935) {
					throw new IllegalStateException();
				}
				renderable.release();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.l(").append(')').toString());
		}
	}

	@Override
	void clearDirty() {
		dirty = false;
		if (renderable != null) {
			// Same dirty-bit clear as resetFlags and clearFlags.
			renderable.setFlags(renderable.getFlags() & -65537);
		}
	}

	@Override
	void onEnterB(ByteSource2 source) {

	}

	@Override
	void onEnterA(ByteSource2 source) {

	}

	@Override
	boolean canRelease(byte l) {
		try {
			if (renderable != null && l >= 0) {
				while (true) {
				}
			}
			// A tile without a model counts as not locked.
			return renderable != null ? !renderable.isLocked()
					: true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bg(").append(')').toString());
		}
	}

	@Override
	 boolean canMoveTo(ByteSource2 source, int x, int y) {
		// Same hit test as canMoveA: a model with mask 131072 tested against x, y and the current
		// matrix.
		Model2 model = getRenderable(source, 131072, 1538580569);
		return model != null ? model.hitTest(x, y, getMatrix(), false, 0)
				: false;
	}

	@Override
	void clearCacheBit(int i) {
		try {
			dirty = false;
			if (renderable != null) {
				if (i <= 692899572) {
					return;
				}
				renderable.setFlags(renderable.getFlags() & -65537);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bk(").append(')').toString());
		}
	}

	@Override
	void noopTick(ByteSource2 source, int i) {
	}

	@Override
	boolean isDirty(int i) {
		return dirty;
	}

	static int selectMaskA(int p1, int p2) {
		// Uses smallBits unless p1 matches TYPE_ONE or TYPE_THREE; p2 & 3 keeps the index in 0..3,
		// so p2 = 6 gives index 2 and returns 4, or 64 from largeBits.
		return p1 != (WidgetType.TYPE_ONE.id * -447623837)
				&& p1 != (WidgetType.TYPE_THREE.id * -447623837) ? smallBits[p2 & 3]
				: largeBits[p2 & 3];
	}

	static int selectMaskB(int p1, int p2) {
		return p1 != (WidgetType.TYPE_ONE.id * -447623837)
				&& p1 != (WidgetType.TYPE_THREE.id * -447623837) ? smallBits[p2 & 3]
				: largeBits[p2 & 3];
	}

	static int selectMaskC(int p1, int p2) {
		return p1 != (WidgetType.TYPE_ONE.id * -447623837)
				&& p1 != (WidgetType.TYPE_THREE.id * -447623837) ? smallBits[p2 & 3]
				: largeBits[p2 & 3];
	}

	@Override
	void onEnterC(ByteSource2 source) {

	}

	static {
		// These tables must be set before any selectMask call, which the static initializer
		// ensures once the class is loaded.
		smallBits = new int[] { 1, 2, 4, 8 };
		largeBits = new int[] { 16, 32, 64, 128 };
	}

	static int selectMaskD(int p1, int p2) {
		return p1 != (WidgetType.TYPE_ONE.id * -447623837)
				&& p1 != (WidgetType.TYPE_THREE.id * -447623837) ? smallBits[p2 & 3]
				: largeBits[p2 & 3];
	}

	@Override
	 boolean canMoveC(ByteSource2 source, int x, int y) {
		Model2 model = getRenderable(source, 131072, 1538580569);
		return model != null ? model.hitTest(x, y, getMatrix(), false, 0)
				: false;
	}

	@Override
	void onEnterF(ByteSource2 source) {

	}

	@Override
	public boolean isUsingCache() {
		return usesCache;
	}

	@Override
	void onEnterE(ByteSource2 source) {

	}

	static int selectMaskE(int p1, int p2) {
		return p1 != (WidgetType.TYPE_ONE.id * -447623837)
				&& p1 != (WidgetType.TYPE_THREE.id * -447623837) ? smallBits[p2 & 3]
				: largeBits[p2 & 3];
	}

	ModelResult buildTileAlt(ByteSource2 source,
			int mask, boolean dynamic) {
		// Same build as buildTile, with the same layer and position arguments.
		return loader
				.load(tileIndex * -1937418353, -801325745).buildModel(
						source, mask, widthUnits, heightOffset, (mirrored ? Level.mirroredLayers[plane]
								: Level.layers[plane]), (mirrored ? Level.layers[0]
								: (plane < 3 ? Level.layers[plane + 1] : null)),
						(int) getTransform().position.x, (int) getTransform().position.y, (int) getTransform().position.z,
						dynamic, null, (byte) 1);
	}

	@Override
	boolean hasMovementB() {
		// True when there is no model or the model is not locked.
		return renderable != null ? !renderable
				.isLocked() : true;
	}

	@Override
	boolean hasMovementA() {
		return renderable != null ? !renderable
				.isLocked() : true;
	}

	@Override
	boolean canPlace(ByteSource2 source, int x, int y, byte l) {
		try {
			// The model may be a temporary rebuild for mask 131072; false when none can be built.
			Model2 model = getRenderable(source, 131072, 1538580569);
			if (model != null && l == 32) {
				throw new IllegalStateException();
			}
			return model != null ? model.hitTest(x, y, getMatrix(), false, 0)
					: false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.bj(").append(')').toString());
		}
	}

	@Override
	public int getWidthUnits() {
		return widthUnits;
	}

	@Override
	boolean hasLoadedModel() {
		return null != renderable ? renderable.isReady()
				: false;
	}

	// Pushes 1 onto the script's int stack when the flag is set, otherwise 0.
	static final void pushFlagState(RenderRequest state, byte b) {
		try {
			int[] stack = state.intStack;
			// The counter is lowered first, and the slot written is derived from the new counter
			// minus one, so the value goes into the entry the decrement exposed.
			int index = (state.intStackSize -= 940205637) * 1632650099 - 1;
			int value;
			// When the client flag is set the value is 1, unless b is nonzero, in which case
			// nothing is written; when the flag is clear the value is 0.
			if (ClientFlags.isSet(1493545316)) {
				if (b != 0) {
					return;
				}
				value = 1;
			} else {
				value = 0;
			}
			stack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("we.ais(").append(')').toString());
		}
	}
}
