/*
 * Renders and hit-tests a scene entity built from up to three item models: a primary one that is
 * always looked up, and secondary and tertiary ones that are skipped when their decoded id is -1.
 * Each render-state builder first settles the entity's height against a blocking object or overlay
 * on its tile. When that height offset is zero, it tilts the transform to follow the terrain under
 * the footprint. It then draws the tertiary, secondary and primary models into slots 2, 1 and 0,
 * recording their combined visibility and largest radius. That radius sets how wide the next build
 * samples the terrain, and the visibility flag answers the visibility queries.
 */
package unnamed;

public class AnimatedBlob extends SceneEntity {
	// Field values are stored scaled by constant multipliers and decoded at each use.
	public int heightOffset;
	/**
	 * Item definition id for the base model; unlike the other two ids it is never compared with
	 * -1, so it must always decode to an id that Definitions.items can resolve.
	 */
	public int primaryModel;
	/**
	 * Optional second item id; when it decodes to -1 the model is left out of hit tests, size
	 * queries and drawing.
	 */
	public int secondaryModel;
	/**
	 * Optional third item id, handled like secondaryModel but drawn first, into slot 2.
	 */
	public int tertiaryModel;
	/**
	 * Value passed with primaryModel as the third argument of every getModel call for that item.
	 */
	public int primaryTag;
	public int secondaryTag;
	public int tertiaryTag;
	/**
	 * Rebuilt by each render build as the OR of every drawn model's isVisible result; it is
	 * cleared before drawing, so it stays false when no model is produced.
	 */
	boolean hasVisibleParts;
	/**
	 * This and the next three fields are random per-instance values handed to getModel by the
	 * render builds; hit tests pass zeros in their place.
	 */
	int radius;
	int baseSpread;
	int tiltLimit;
	int jitter;
	/**
	 * Largest model radius from the previous render build; the next build doubles it to get the
	 * side of the terrain square it samples, so a fresh entity samples a single point.
	 */
	int scanRadius;

	public AnimatedBlob(GameContext world, int typeId, int placementFlags, int localX, int localY, int sceneId) {
		super(world, typeId, placementFlags, localX, localY, sceneId);
		try {
			this.secondaryModel = -1137302867;
			this.tertiaryModel = 1497063131;
			this.heightOffset = 0;
			this.scanRadius = 0;
			this.hasVisibleParts = false;
			// Three slots, one per model: index 0 for primary, 1 for secondary and 2 for tertiary,
			// as the draw calls expect.
			this.allocSlots(3, -1501865637);
			// The random parameters must be set before any render build passes them to getModel.
			rollRandomParams((byte) 8);
		} catch (RuntimeException ex) {
			// Any failure is rethrown through ErrorWrapper with a location tag, the same pattern
			// the other wrapped methods use.
			throw ErrorWrapper.wrap(ex, "alp.<init>(" + ')');
		}
	}

	/**
	 * Always yields null for this entity type; the try block only adds a location tag to a
	 * RuntimeException.
	 */
	@Override public TileInfo getTargetInfo(ByteSource2 buffer, byte guardToken) {
		try {
			return null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bq(" + ')');
		}
	}

	/**
	 * Like getTargetInfo, this always yields null, here without any exception wrapping.
	 */
	@Override public TileInfo lookupTargetInfo(ByteSource2 buffer) {
		return null;
	}

	/**
	 * Hit test against the entity transform shifted by -10 on y. It checks the primary, secondary
	 * and tertiary models in that order and returns true on the first hit. It returns false when
	 * every model is missing or misses. Models are fetched with the tag but zero render
	 * parameters, so hits do not depend on the random per-instance values.
	 */
	@Override boolean isHitAtTertiary(ByteSource2 buffer, int tintFlags, int mode) {
		Matrix xf = buffer.getMatrix();
		xf.setFromTransform(this.getTransform());
		xf.translate(0.0F, -10.0F, 0.0F);
		// A null model is not a failure; the test simply moves on to the next model.
		Model2 primary = Definitions.items.get(this.primaryModel * 375244335, -228909425).getModel(buffer, 131072, this.primaryTag * 2024224247, null, null, 0, 0, 0, 0, 1287111569);
		if (null != primary && primary.hitTest(tintFlags, mode, xf, true, 0)) {
			return true;
		}
		// The secondary model is consulted only when its decoded id is not -1.
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, -320706765).getModel(buffer, 131072, 2135769651 * this.secondaryTag, null, null, 0, 0, 0, 0, 1926865955);
			if (secondary != null && secondary.hitTest(tintFlags, mode, xf, true, 0)) {
				return true;
			}
		}
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 extra = Definitions.items.get(-891776339 * this.tertiaryModel, 989016972).getModel(buffer, 131072, this.tertiaryTag * -1596729887, null, null, 0, 0, 0, 0, 1770024136);
			if (extra != null && extra.hitTest(tintFlags, mode, xf, true, 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports the visibility recorded by the most recent render build, so it is false until a
	 * build has drawn a visible model.
	 */
	@Override boolean isVisibleAt(int guardToken) {
		try {
			return this.hasVisibleParts;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bm(" + ')');
		}
	}

	/**
	 * Same answer as isVisibleAt: the visibility flag from the last render build.
	 */
	@Override boolean isActive() {
		return this.hasVisibleParts;
	}

	/**
	 * Again mirrors the visibility flag; this entity keeps no separate selection state.
	 */
	@Override boolean isSelected() {
		return this.hasVisibleParts;
	}

	/**
	 * Result is the decoded height offset minus the base offset of -10. For an offset of -50 that
	 * gives -40, and for an entity resting on terrain it gives 10.
	 */
	@Override public int getHeightRemaining(int actorId) {
		try {
			return this.heightOffset * 1665980403 - this.getBaseOffset(-1006011206);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bw(" + ')');
		}
	}

	/**
	 * Same arithmetic as getHeightRemaining, without the exception wrapper.
	 */
	@Override public int getHeightRemainingNoArg() {
		return this.heightOffset * 1665980403 - this.getBaseOffset(1214522298);
	}

	/**
	 * Same primary, then secondary, then tertiary hit sequence as isHitAtTertiary, reading the
	 * filter and object masks passed here.
	 */
	@Override boolean isHitAtPrimary(ByteSource2 worldInstance, int filterMask, int objectMask) {
		Matrix xf = worldInstance.getMatrix();
		xf.setFromTransform(this.getTransform());
		xf.translate(0.0F, -10.0F, 0.0F);
		// The matrix comes from the buffer and is overwritten here, so it must not be expected to
		// keep anything set before the call.
		Model2 candidate = Definitions.items.get(this.primaryModel * 375244335, 1528517761).getModel(worldInstance, 131072, this.primaryTag * 2024224247, null, null, 0, 0, 0, 0, 2077312560);
		if (null != candidate && candidate.hitTest(filterMask, objectMask, xf, true, 0)) {
			return true;
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 candidate2 = Definitions.items.get(this.secondaryModel * 1764912859, 600522952).getModel(worldInstance, 131072, 2135769651 * this.secondaryTag, null, null, 0, 0, 0, 0, 1164885553);
			if (candidate2 != null && candidate2.hitTest(filterMask, objectMask, xf, true, 0)) {
				return true;
			}
		}
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 candidate2 = Definitions.items.get(-891776339 * this.tertiaryModel, -1972417036).getModel(worldInstance, 131072, this.tertiaryTag * -1596729887, null, null, 0, 0, 0, 0, 1704891284);
			if (candidate2 != null && candidate2.hitTest(filterMask, objectMask, xf, true, 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Another copy of the three-model hit test; the first model that reports a hit decides the
	 * result.
	 */
	@Override boolean isHitAtSecondary(ByteSource2 src, int mask, int flags) {
		Matrix xf = src.getMatrix();
		xf.setFromTransform(this.getTransform());
		xf.translate(0.0F, -10.0F, 0.0F);
		Model2 model = Definitions.items.get(this.primaryModel * 375244335, -1855628239).getModel(src, 131072, this.primaryTag * 2024224247, null, null, 0, 0, 0, 0, 1841255460);
		if (null != model && model.hitTest(mask, flags, xf, true, 0)) {
			return true;
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 candidate = Definitions.items.get(this.secondaryModel * 1764912859, 132664808).getModel(src, 131072, 2135769651 * this.secondaryTag, null, null, 0, 0, 0, 0, 1896344086);
			if (candidate != null && candidate.hitTest(mask, flags, xf, true, 0)) {
				return true;
			}
		}
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 candidate = Definitions.items.get(-891776339 * this.tertiaryModel, 569237054).getModel(src, 131072, this.tertiaryTag * -1596729887, null, null, 0, 0, 0, 0, 1359740352);
			if (candidate != null && candidate.hitTest(mask, flags, xf, true, 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Hit test over all three models, wrapped so that runtime failures carry a location tag. Apart
	 * from the checks on patternSelector, the order and early return match the other hit tests.
	 */
	@Override boolean isHitAnyModel(ByteSource2 worldInstance, int filterMask, int objectMask, byte patternSelector) {
		try {
			Matrix xf = worldInstance.getMatrix();
			xf.setFromTransform(this.getTransform());
			xf.translate(0.0F, -10.0F, 0.0F);
			Model2 candidate = Definitions.items.get(this.primaryModel * 375244335, 1356320415).getModel(worldInstance, 131072, this.primaryTag * 2024224247, null, null, 0, 0, 0, 0, 2049199666);
			if (null != candidate) {
				if (patternSelector == 32) {
					while (true) {
					}
				}
				if (candidate.hitTest(filterMask, objectMask, xf, true, 0)) {
					if (patternSelector == 32) {
						throw new IllegalStateException();
					}
					return true;
				}
			}
			if (-1 != this.secondaryModel * 1764912859) {
				if (patternSelector == 32) {
					throw new IllegalStateException();
				}
				Model2 candidate2 = Definitions.items.get(this.secondaryModel * 1764912859, 1489699178).getModel(worldInstance, 131072, 2135769651 * this.secondaryTag, null, null, 0, 0, 0, 0, 1725523762);
				if (candidate2 != null) {
					if (patternSelector == 32) {
						while (true) {
						}
					}
					if (candidate2.hitTest(filterMask, objectMask, xf, true, 0)) {
						return true;
					}
				}
			}
			if (-891776339 * this.tertiaryModel != -1) {
				Model2 candidate2 = Definitions.items.get(-891776339 * this.tertiaryModel, -2143943483).getModel(worldInstance, 131072, this.tertiaryTag * -1596729887, null, null, 0, 0, 0, 0, 1995293646);
				if (candidate2 != null) {
					if (patternSelector == 32) {
						throw new IllegalStateException();
					}
					if (candidate2.hitTest(filterMask, objectMask, xf, true, 0)) {
						if (patternSelector == 32) {
							throw new IllegalStateException();
						}
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bj(" + ')');
		}
	}

	/**
	 * Hit test with the same order and transform as the others, here taking a flags value and a
	 * channel number for hitTest.
	 */
	@Override boolean isHitAtAny(ByteSource2 sink, int flags, int channel) {
		Matrix xf = sink.getMatrix();
		xf.setFromTransform(this.getTransform());
		xf.translate(0.0F, -10.0F, 0.0F);
		Model2 model = Definitions.items.get(this.primaryModel * 375244335, 1174001332).getModel(sink, 131072, this.primaryTag * 2024224247, null, null, 0, 0, 0, 0, 1618014874);
		if (null != model && model.hitTest(flags, channel, xf, true, 0)) {
			return true;
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 candidate = Definitions.items.get(this.secondaryModel * 1764912859, 671441305).getModel(sink, 131072, 2135769651 * this.secondaryTag, null, null, 0, 0, 0, 0, 1399980132);
			if (candidate != null && candidate.hitTest(flags, channel, xf, true, 0)) {
				return true;
			}
		}
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 candidate = Definitions.items.get(-891776339 * this.tertiaryModel, -482040492).getModel(sink, 131072, this.tertiaryTag * -1596729887, null, null, 0, 0, 0, 0, 1104937816);
			if (candidate != null && candidate.hitTest(flags, channel, xf, true, 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the largest definition size among the models present. For example, sizes 2, 5 and 3
	 * give 5, and with both optional ids at -1 only the primary size counts.
	 */
	@Override int getMaxSize() {
		int maxSize = Definitions.items.get(this.primaryModel * 375244335, 157660415).size * -2095045119;
		if (this.secondaryModel * 1764912859 != -1) {
			ItemDefinitions def = Definitions.items.get(this.secondaryModel * 1764912859, 1226457055);
			if (def.size * -2095045119 > maxSize) {
				maxSize = def.size * -2095045119;
			}
		}
		if (this.tertiaryModel * -891776339 != -1) {
			ItemDefinitions def = Definitions.items.get(this.tertiaryModel * -891776339, 358500607);
			if (def.size * -2095045119 > maxSize) {
				maxSize = def.size * -2095045119;
			}
		}
		return maxSize;
	}

	/**
	 * Always reports that the update cannot be skipped.
	 */
	@Override boolean canSkipUpdate(byte selector) {
		try {
			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bg(" + ')');
		}
	}

	/**
	 * Returns the same visibility flag that the render builds maintain.
	 */
	@Override boolean hasVisibleState() {
		return this.hasVisibleParts;
	}

	/**
	 * Never interactive and, in the next method, never solid, whatever models are attached.
	 */
	@Override boolean isInteractive() {
		return false;
	}

	@Override boolean isSolid() {
		return false;
	}

	/**
	 * Fixed base offset of -10. It matches the -10 shift used in hit tests and render translation,
	 * and getHeightRemaining subtracts it.
	 */
	@Override public int getBaseOffset(int scale) {
		try {
			return -10;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bc(" + ')');
		}
	}

	/**
	 * Deliberately does nothing; the wrapper only tags exceptions.
	 */
	@Override void onTickNoop(ByteSource2 buffer, int switchState) {
		try {
			return;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bu(" + ')');
		}
	}

	@Override void onEnterNoop(ByteSource2 sink2) {
	}

	/**
	 * Fixed at -10, the same as getBaseOffset and getBaseHeight.
	 */
	@Override public int getMinY() {
		return -10;
	}

	@Override public int getBaseHeight() {
		return -10;
	}

	@Override void onExitNoop(ByteSource2 buffer) {
	}

	@Override void onHoverNoop(ByteSource2 buffer) {
	}

	/**
	 * Builds render state for one frame. It settles the height offset, resets the buffer matrix,
	 * optionally tilts it to the terrain, and translates it to the current position. It then draws
	 * each model and returns the handle created before drawing. The handle is returned whether or
	 * not any model was drawn.
	 */
	@Override TileHandle buildRenderStateWater(ByteSource2 buffer) {
		// Works on a copy of the position so the height samples can use it while setPosition
		// changes the real transform.
		Vector3 location = Vector3.obtainCopy(this.getTransform().position);
		// Shifting right by 9 turns a world coordinate into a tile index; x = 1300 gives tile 2
		// because 1300 / 512 rounds down to 2.
		TileSlot tileEntity = Scene.getTileSlot(this.plane, (int) location.x >> 9, (int) location.z >> 9, 869698729);
		TileOverlay overlay = Scene.getTileOverlay(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1757900707);
		int heightDelta = 0;
		// The slot entity is cast to Placement2, so any entity placed there must be of that type
		// or the cast throws; non-blocking entities leave the delta at 0.
		if (tileEntity != null && ((Placement2) tileEntity.entity).blocking) {
			heightDelta = tileEntity.entity.getBaseOffset(1240250757);
		}
		// The overlay wins when its height is greater than the negated delta. With a base offset
		// of -30, an overlay of height 50 makes the delta -50, while height 20 leaves it at -30.
		if (overlay != null) {
			if (overlay.height > -heightDelta) {
				heightDelta = -overlay.height;
			}
		}
		// The position moves only when the delta changes, by the difference. Going from 0 to -50
		// adds -50 to y, and going back adds +50, so repeated builds never accumulate.
		if (1665980403 * this.heightOffset != heightDelta) {
			location.y += (float) (heightDelta - this.heightOffset * 1665980403);
			this.setPosition(location);
			this.heightOffset = heightDelta * -950101701;
		}
		Matrix xf = buffer.getMatrix();
		xf.setIdentity();
		// The terrain tilt applies only when nothing on the tile raised or lowered the entity.
		if (this.heightOffset * 1665980403 == 0) {
			// Tilt the model to follow the terrain slope under its footprint.
			int sumA = 0;
			int sumB = 0;
			int sumC = 0;
			HeightMap tileLight = Level.layers[this.level];
			// The sample square is twice the last recorded radius, so the first build after
			// construction, with radius 0, samples all four corners at the centre.
			int spanX = this.scanRadius * -1954629721 << 1;
			int spanZ = spanX;
			// Heights are read at the four corners of the square: low-x/low-z, high-x/low-z,
			// low-x/high-z and high-x/high-z.
			int minXMinZ = tileLight.getHeight((int) location.x + -spanX / 2, (int) location.z + -spanZ / 2, -2034325502);
			int maxXMinZ = tileLight.getHeight(spanX / 2 + (int) location.x, -spanZ / 2 + (int) location.z, -1945603744);
			int minXMaxZ = tileLight.getHeight((int) location.x + -spanX / 2, spanZ / 2 + (int) location.z, -2084364600);
			int maxXMaxZ = tileLight.getHeight(spanX / 2 + (int) location.x, (int) location.z + spanZ / 2, -1809231398);
			// Each edge is reduced to its lower corner: the two edges along z for xTopMin and
			// xBottomMin, and the two edges along x for xTopMax and xBottomMax.
			int xTopMin = (minXMinZ < maxXMinZ) ? minXMinZ : maxXMinZ;
			int xBottomMin = (minXMaxZ < maxXMaxZ) ? minXMaxZ : maxXMaxZ;
			int xTopMax = (maxXMinZ < maxXMaxZ) ? maxXMinZ : maxXMaxZ;
			int xBottomMax = (minXMinZ < minXMaxZ) ? minXMinZ : minXMaxZ;
			if (0 != spanZ) {
				// The slope angle is atan2 of the height difference over the span, scaled and
				// masked with 16383. A negative product wraps to a value near 16383; for example,
				// -1 becomes 16383.
				int angle = (int) (Math.atan2(xTopMin - xBottomMin, spanZ) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(1.0F, 0.0F, 0.0F, Angles.toRadians(angle));
				}
			}
			if (spanX != 0) {
				// The second tilt compares the high-x edge with the low-x edge and is applied
				// about the z axis with its sign flipped.
				int angle = (int) (Math.atan2(xBottomMax - xTopMax, spanX) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(0.0F, 0.0F, 1.0F, Angles.toRadians(-angle));
				}
			}
			// The smaller of the two diagonal sums is kept. Corners 100, 110, 120 and 130 give
			// sums 230 and 230, so correction is 230.
			int correction = minXMinZ + maxXMaxZ;
			if (minXMaxZ + maxXMinZ < correction) {
				correction = maxXMinZ + minXMaxZ;
			}
			// Half the diagonal sum minus the current y is the vertical fix. In the example, 115
			// minus a y of 100 moves the model by 15.
			int heightDeltaCalc = (correction >> 1) - (int) location.y;
			if (0 != heightDeltaCalc) {
				xf.translate(0.0F, heightDeltaCalc, 0.0F);
			}
		}
		// After this release the copy is no longer read; the final translate uses the live
		// transform position, which setPosition may have just updated.
		location.release();
		Vector3 queued = this.getTransform().position;
		// The -10 on y keeps drawing consistent with the base offset and the hit-test shift.
		xf.translate(queued.x, queued.y - 10.0F, queued.z);
		TileHandle job = TileHandleFactory.create(true, (byte) -76);
		// Visibility and radius are rebuilt from scratch each frame, so a model that is no longer
		// produced stops counting.
		this.hasVisibleParts = false;
		this.scanRadius = 0;
		// The tertiary model is drawn first and, being first after the reset, sets the radius
		// directly.
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 tertiary = Definitions.items.get(this.tertiaryModel * -891776339, 530519011).getModel(buffer, 526336, this.tertiaryTag * -1596729887, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1932612916);
			if (null != tertiary) {
				// Each model draws into its own slot from the three allocated by the constructor.
				tertiary.draw(xf, this.slots[2], 0);
				this.hasVisibleParts |= tertiary.isVisible();
				this.scanRadius = tertiary.getRadius() * 2133229591;
			}
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, -907880488).getModel(buffer, 526336, this.secondaryTag * 2135769651, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1911995374);
			if (secondary != null) {
				secondary.draw(xf, this.slots[1], 0);
				this.hasVisibleParts |= secondary.isVisible();
				// The secondary radius replaces the stored one only when it is larger, so after
				// all three draws scanRadius holds the maximum.
				if (secondary.getRadius() > this.scanRadius * -1954629721) {
					this.scanRadius = secondary.getRadius() * 2133229591;
				}
			}
		}
		// The primary model is fetched without an id check and drawn last; a null result just
		// leaves visibility and radius as the optional models set them.
		Model2 base = Definitions.items.get(this.primaryModel * 375244335, 1321042091).getModel(buffer, 526336, this.primaryTag * 2024224247, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1621140929);
		if (base != null) {
			base.draw(xf, this.slots[0], 0);
			this.hasVisibleParts |= base.isVisible();
			if (base.getRadius() > this.scanRadius * -1954629721) {
				this.scanRadius = base.getRadius() * 2133229591;
			}
		}
		return job;
	}

	/**
	 * Same height, tilt and draw pipeline as buildRenderStateWater; the only difference is the
	 * byte passed to TileHandleFactory.create.
	 */
	@Override TileHandle buildRenderStateSand(ByteSource2 buffer) {
		Vector3 location = Vector3.obtainCopy(this.getTransform().position);
		TileSlot tileEntity = Scene.getTileSlot(this.plane, (int) location.x >> 9, (int) location.z >> 9, 503830724);
		TileOverlay overlay = Scene.getTileOverlay(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1757900707);
		int heightDelta = 0;
		if (tileEntity != null && ((Placement2) tileEntity.entity).blocking) {
			heightDelta = tileEntity.entity.getBaseOffset(-97694332);
		}
		if (overlay != null) {
			if (overlay.height > -heightDelta) {
				heightDelta = -overlay.height;
			}
		}
		// Moving by the difference between the old and new offsets keeps the stored offset and the
		// actual position in step across builds.
		if (1665980403 * this.heightOffset != heightDelta) {
			location.y += (float) (heightDelta - this.heightOffset * 1665980403);
			this.setPosition(location);
			this.heightOffset = heightDelta * -950101701;
		}
		Matrix xf = buffer.getMatrix();
		xf.setIdentity();
		if (this.heightOffset * 1665980403 == 0) {
			// Tilt the model to follow the terrain slope under its footprint.
			int sumA = 0;
			int sumB = 0;
			int sumC = 0;
			HeightMap tileLight = Level.layers[this.level];
			// The radius from the previous build sets this span, so the tilt always lags one frame
			// behind any change in model size.
			int spanX = this.scanRadius * -1954629721 << 1;
			int spanZ = spanX;
			int minXMinZ = tileLight.getHeight((int) location.x + -spanX / 2, (int) location.z + -spanZ / 2, -2057308415);
			int maxXMinZ = tileLight.getHeight(spanX / 2 + (int) location.x, -spanZ / 2 + (int) location.z, -1859170931);
			int minXMaxZ = tileLight.getHeight((int) location.x + -spanX / 2, spanZ / 2 + (int) location.z, -1864214560);
			int maxXMaxZ = tileLight.getHeight(spanX / 2 + (int) location.x, (int) location.z + spanZ / 2, -1992179345);
			int xTopMin = (minXMinZ < maxXMinZ) ? minXMinZ : maxXMinZ;
			int xBottomMin = (minXMaxZ < maxXMaxZ) ? minXMaxZ : maxXMaxZ;
			int xTopMax = (maxXMinZ < maxXMaxZ) ? maxXMinZ : maxXMaxZ;
			int xBottomMax = (minXMinZ < minXMaxZ) ? minXMinZ : minXMaxZ;
			if (0 != spanZ) {
				int angle = (int) (Math.atan2(xTopMin - xBottomMin, spanZ) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(1.0F, 0.0F, 0.0F, Angles.toRadians(angle));
				}
			}
			if (spanX != 0) {
				int angle = (int) (Math.atan2(xBottomMax - xTopMax, spanX) * 2607.5945876176133D) & 16383;
				// Both tilt angles are skipped when they mask to 0, which happens on flat ground
				// and also when the span is zero.
				if (0 != angle) {
					xf.rotate(0.0F, 0.0F, 1.0F, Angles.toRadians(-angle));
				}
			}
			int correction = minXMinZ + maxXMaxZ;
			if (minXMaxZ + maxXMinZ < correction) {
				correction = maxXMinZ + minXMaxZ;
			}
			int heightDeltaCalc = (correction >> 1) - (int) location.y;
			if (0 != heightDeltaCalc) {
				xf.translate(0.0F, heightDeltaCalc, 0.0F);
			}
		}
		location.release();
		Vector3 queued = this.getTransform().position;
		xf.translate(queued.x, queued.y - 10.0F, queued.z);
		TileHandle job = TileHandleFactory.create(true, (byte) -3);
		// Clearing these before drawing means a build in which every model returns null leaves the
		// entity invisible with a zero sampling radius.
		this.hasVisibleParts = false;
		this.scanRadius = 0;
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 tertiary = Definitions.items.get(this.tertiaryModel * -891776339, -1344749510).getModel(buffer, 526336, this.tertiaryTag * -1596729887, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1700251884);
			if (null != tertiary) {
				tertiary.draw(xf, this.slots[2], 0);
				this.hasVisibleParts |= tertiary.isVisible();
				this.scanRadius = tertiary.getRadius() * 2133229591;
			}
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, -28074822).getModel(buffer, 526336, this.secondaryTag * 2135769651, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 2041614778);
			if (secondary != null) {
				secondary.draw(xf, this.slots[1], 0);
				this.hasVisibleParts |= secondary.isVisible();
				if (secondary.getRadius() > this.scanRadius * -1954629721) {
					this.scanRadius = secondary.getRadius() * 2133229591;
				}
			}
		}
		// The primary draw always runs last, into slot 0.
		Model2 base = Definitions.items.get(this.primaryModel * 375244335, 1230036930).getModel(buffer, 526336, this.primaryTag * 2024224247, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1990802298);
		if (base != null) {
			base.draw(xf, this.slots[0], 0);
			this.hasVisibleParts |= base.isVisible();
			if (base.getRadius() > this.scanRadius * -1954629721) {
				this.scanRadius = base.getRadius() * 2133229591;
			}
		}
		return job;
	}

	/**
	 * Computes the same maximum definition size as getMaxSize, inside a wrapper that tags runtime
	 * failures. The result depends only on which ids are present, not on rendering.
	 */
	@Override int getMaxModelHeight(int guardToken) {
		try {
			int maxHeight = Definitions.items.get(this.primaryModel * 375244335, -2070681342).size * -2095045119;
			if (1764912859 * this.secondaryModel != -1) {
				if (guardToken == 156264990) {
					throw new IllegalStateException();
				}
				ItemDefinitions def = Definitions.items.get(1764912859 * this.secondaryModel, -841624240);
				if (def.size * -2095045119 > maxHeight) {
					if (guardToken == 156264990) {
						throw new IllegalStateException();
					}
					maxHeight = def.size * -2095045119;
				}
			}
			if (-891776339 * this.tertiaryModel != -1) {
				ItemDefinitions def = Definitions.items.get(-891776339 * this.tertiaryModel, 223000243);
				if (def.size * -2095045119 > maxHeight) {
					if (guardToken == 156264990) {
						while (true) {
						}
					}
					maxHeight = def.size * -2095045119;
				}
			}
			return maxHeight;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.dz(" + ')');
		}
	}

	/**
	 * Ground variant of the render build, matching the water and sand versions except for the byte
	 * given to the handle factory.
	 */
	@Override TileHandle buildRenderStateGround(ByteSource2 buffer) {
		Vector3 location = Vector3.obtainCopy(this.getTransform().position);
		TileSlot tileEntity = Scene.getTileSlot(this.plane, (int) location.x >> 9, (int) location.z >> 9, 470465096);
		TileOverlay overlay = Scene.getTileOverlay(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1757900707);
		int heightDelta = 0;
		if (tileEntity != null && ((Placement2) tileEntity.entity).blocking) {
			heightDelta = tileEntity.entity.getBaseOffset(1551639082);
		}
		if (overlay != null) {
			if (overlay.height > -heightDelta) {
				heightDelta = -overlay.height;
			}
		}
		// Stores the new offset in encoded form, so later reads decode it back to the delta
		// applied here.
		if (1665980403 * this.heightOffset != heightDelta) {
			location.y += (float) (heightDelta - this.heightOffset * 1665980403);
			this.setPosition(location);
			this.heightOffset = heightDelta * -950101701;
		}
		Matrix xf = buffer.getMatrix();
		xf.setIdentity();
		if (this.heightOffset * 1665980403 == 0) {
			// Tilt the model to follow the terrain slope under its footprint.
			int sumA = 0;
			int sumB = 0;
			int sumC = 0;
			HeightMap tileLight = Level.layers[this.level];
			// A negative or very large recorded radius would shift the sample points just as the
			// doubling implies; the code does not clamp the span.
			int spanX = this.scanRadius * -1954629721 << 1;
			int spanZ = spanX;
			int minXMinZ = tileLight.getHeight((int) location.x + -spanX / 2, (int) location.z + -spanZ / 2, -1876403724);
			int maxXMinZ = tileLight.getHeight(spanX / 2 + (int) location.x, -spanZ / 2 + (int) location.z, -1967555599);
			int minXMaxZ = tileLight.getHeight((int) location.x + -spanX / 2, spanZ / 2 + (int) location.z, -2008089486);
			int maxXMaxZ = tileLight.getHeight(spanX / 2 + (int) location.x, (int) location.z + spanZ / 2, -2116611779);
			int xTopMin = (minXMinZ < maxXMinZ) ? minXMinZ : maxXMinZ;
			int xBottomMin = (minXMaxZ < maxXMaxZ) ? minXMaxZ : maxXMaxZ;
			int xTopMax = (maxXMinZ < maxXMaxZ) ? maxXMinZ : maxXMaxZ;
			int xBottomMax = (minXMinZ < minXMaxZ) ? minXMinZ : minXMaxZ;
			if (0 != spanZ) {
				int angle = (int) (Math.atan2(xTopMin - xBottomMin, spanZ) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(1.0F, 0.0F, 0.0F, Angles.toRadians(angle));
				}
			}
			if (spanX != 0) {
				int angle = (int) (Math.atan2(xBottomMax - xTopMax, spanX) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(0.0F, 0.0F, 1.0F, Angles.toRadians(-angle));
				}
			}
			// Keeping the lower diagonal average places the model on the lower side of a
			// saddle-shaped footprint.
			int correction = minXMinZ + maxXMaxZ;
			if (minXMaxZ + maxXMinZ < correction) {
				correction = maxXMinZ + minXMaxZ;
			}
			int heightDeltaCalc = (correction >> 1) - (int) location.y;
			if (0 != heightDeltaCalc) {
				xf.translate(0.0F, heightDeltaCalc, 0.0F);
			}
		}
		location.release();
		Vector3 queued = this.getTransform().position;
		xf.translate(queued.x, queued.y - 10.0F, queued.z);
		// The handle is created before the draws and returned unchanged after them.
		TileHandle job = TileHandleFactory.create(true, (byte) -2);
		this.hasVisibleParts = false;
		this.scanRadius = 0;
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 tertiary = Definitions.items.get(this.tertiaryModel * -891776339, -534579300).getModel(buffer, 526336, this.tertiaryTag * -1596729887, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1790416004);
			if (null != tertiary) {
				tertiary.draw(xf, this.slots[2], 0);
				this.hasVisibleParts |= tertiary.isVisible();
				this.scanRadius = tertiary.getRadius() * 2133229591;
			}
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, 1570200004).getModel(buffer, 526336, this.secondaryTag * 2135769651, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1346749416);
			if (secondary != null) {
				secondary.draw(xf, this.slots[1], 0);
				this.hasVisibleParts |= secondary.isVisible();
				if (secondary.getRadius() > this.scanRadius * -1954629721) {
					this.scanRadius = secondary.getRadius() * 2133229591;
				}
			}
		}
		Model2 base = Definitions.items.get(this.primaryModel * 375244335, 262527654).getModel(buffer, 526336, this.primaryTag * 2024224247, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1111451047);
		if (base != null) {
			base.draw(xf, this.slots[0], 0);
			this.hasVisibleParts |= base.isVisible();
			if (base.getRadius() > this.scanRadius * -1954629721) {
				this.scanRadius = base.getRadius() * 2133229591;
			}
		}
		return job;
	}

	/**
	 * Render build with the same steps as the ground variant, written with explicit branches
	 * instead of ternaries and wrapped so runtime failures carry a location tag.
	 */
	@Override TileHandle buildRenderStateChecked(ByteSource2 buffer, int guardToken) {
		try {
			Vector3 location = Vector3.obtainCopy(this.getTransform().position);
			TileSlot tileEntity = Scene.getTileSlot(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1611866874);
			TileOverlay overlay = Scene.getTileOverlay(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1757900707);
			int heightDelta = 0;
			if (tileEntity != null) {
				if (guardToken <= -1494910643) {
					throw new IllegalStateException();
				}
				if (((Placement2) tileEntity.entity).blocking) {
					if (guardToken <= -1494910643) {
						while (true) {
						}
					}
					heightDelta = tileEntity.entity.getBaseOffset(-505283875);
				}
			}
			if (overlay != null) {
				if (guardToken <= -1494910643) {
					throw new IllegalStateException();
				}
				if (overlay.height > -heightDelta) {
					if (guardToken <= -1494910643) {
						while (true) {
						}
					}
					heightDelta = -overlay.height;
				}
			}
			// Same offset update as the other builders: shift y by the change, then store the
			// encoded delta.
			if (1665980403 * this.heightOffset != heightDelta) {
				if (guardToken <= -1494910643) {
					while (true) {
					}
				}
				location.y += (float) (heightDelta - this.heightOffset * 1665980403);
				this.setPosition(location);
				this.heightOffset = heightDelta * -950101701;
			}
			Matrix xf = buffer.getMatrix();
			xf.setIdentity();
			if (this.heightOffset * 1665980403 == 0) {
				// Tilt the model to follow the terrain slope under its footprint.
				int sumA = 0;
				int sumB = 0;
				int sumC = 0;
				HeightMap tileLight = Level.layers[this.level];
				int spanX = this.scanRadius * -1954629721 << 1;
				int spanZ = spanX;
				int minXMinZ = tileLight.getHeight((int) location.x + -spanX / 2, (int) location.z + -spanZ / 2, -1905150119);
				int maxXMinZ = tileLight.getHeight(spanX / 2 + (int) location.x, -spanZ / 2 + (int) location.z, -2014091188);
				int minXMaxZ = tileLight.getHeight((int) location.x + -spanX / 2, spanZ / 2 + (int) location.z, -1882816932);
				int maxXMaxZ = tileLight.getHeight(spanX / 2 + (int) location.x, (int) location.z + spanZ / 2, -1881218375);
				// The four if/else blocks below compute the same edge minima as the ternaries in
				// the other builders.
				int xTopMin;
				if (minXMinZ < maxXMinZ) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					xTopMin = minXMinZ;
				} else {
					xTopMin = maxXMinZ;
				}
				int xBottomMin;
				if (minXMaxZ < maxXMaxZ) {
					if (guardToken <= -1494910643) {
						while (true) {
						}
					}
					xBottomMin = minXMaxZ;
				} else {
					xBottomMin = maxXMaxZ;
				}
				int xTopMax;
				if (maxXMinZ < maxXMaxZ) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					xTopMax = maxXMinZ;
				} else {
					xTopMax = maxXMaxZ;
				}
				int xBottomMax;
				if (minXMinZ < minXMaxZ) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					xBottomMax = minXMinZ;
				} else {
					xBottomMax = minXMaxZ;
				}
				if (0 != spanZ) {
					if (guardToken <= -1494910643) {
						while (true) {
						}
					}
					int angle = (int) (Math.atan2(xTopMin - xBottomMin, spanZ) * 2607.5945876176133D) & 16383;
					if (0 != angle) {
						xf.rotate(1.0F, 0.0F, 0.0F, Angles.toRadians(angle));
					}
				}
				if (spanX != 0) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					int angle = (int) (Math.atan2(xBottomMax - xTopMax, spanX) * 2607.5945876176133D) & 16383;
					if (0 != angle) {
						if (guardToken <= -1494910643) {
							throw new IllegalStateException();
						}
						xf.rotate(0.0F, 0.0F, 1.0F, Angles.toRadians(-angle));
					}
				}
				// Same diagonal comparison as elsewhere; correction ends as the smaller of the two
				// corner-pair sums.
				int correction = minXMinZ + maxXMaxZ;
				if (minXMaxZ + maxXMinZ < correction) {
					if (guardToken <= -1494910643) {
						while (true) {
						}
					}
					correction = maxXMinZ + minXMaxZ;
				}
				int heightDeltaCalc = (correction >> 1) - (int) location.y;
				if (0 != heightDeltaCalc) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					xf.translate(0.0F, heightDeltaCalc, 0.0F);
				}
			}
			location.release();
			Vector3 queued = this.getTransform().position;
			xf.translate(queued.x, queued.y - 10.0F, queued.z);
			TileHandle job = TileHandleFactory.create(true, (byte) -27);
			// Both values are reset here and rebuilt from the models drawn below.
			this.hasVisibleParts = false;
			this.scanRadius = 0;
			if (-891776339 * this.tertiaryModel != -1) {
				if (guardToken <= -1494910643) {
					throw new IllegalStateException();
				}
				Model2 tertiary = Definitions.items.get(this.tertiaryModel * -891776339, 755176159).getModel(buffer, 526336, this.tertiaryTag * -1596729887, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1684927299);
				if (null != tertiary) {
					tertiary.draw(xf, this.slots[2], 0);
					this.hasVisibleParts |= tertiary.isVisible();
					this.scanRadius = tertiary.getRadius() * 2133229591;
				}
			}
			if (-1 != this.secondaryModel * 1764912859) {
				Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, -1149827370).getModel(buffer, 526336, this.secondaryTag * 2135769651, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1633050508);
				if (secondary != null) {
					secondary.draw(xf, this.slots[1], 0);
					this.hasVisibleParts |= secondary.isVisible();
					if (secondary.getRadius() > this.scanRadius * -1954629721) {
						if (guardToken <= -1494910643) {
							throw new IllegalStateException();
						}
						this.scanRadius = secondary.getRadius() * 2133229591;
					}
				}
			}
			Model2 base = Definitions.items.get(this.primaryModel * 375244335, 282752226).getModel(buffer, 526336, this.primaryTag * 2024224247, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 2004014493);
			if (base != null) {
				if (guardToken <= -1494910643) {
					throw new IllegalStateException();
				}
				base.draw(xf, this.slots[0], 0);
				this.hasVisibleParts |= base.isVisible();
				if (base.getRadius() > this.scanRadius * -1954629721) {
					if (guardToken <= -1494910643) {
						throw new IllegalStateException();
					}
					this.scanRadius = base.getRadius() * 2133229591;
				}
			}
			return job;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.bf(" + ')');
		}
	}

	/**
	 * Snow variant of the render build, identical in height handling, tilting and model order to
	 * the water version apart from the factory byte.
	 */
	@Override TileHandle buildRenderStateSnow(ByteSource2 buffer) {
		Vector3 location = Vector3.obtainCopy(this.getTransform().position);
		TileSlot tileEntity = Scene.getTileSlot(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1618607309);
		TileOverlay overlay = Scene.getTileOverlay(this.plane, (int) location.x >> 9, (int) location.z >> 9, 1757900707);
		int heightDelta = 0;
		if (tileEntity != null && ((Placement2) tileEntity.entity).blocking) {
			heightDelta = tileEntity.entity.getBaseOffset(-207709862);
		}
		if (overlay != null) {
			if (overlay.height > -heightDelta) {
				heightDelta = -overlay.height;
			}
		}
		// No move happens when the offset is unchanged, so a steady entity is not repositioned
		// every frame.
		if (1665980403 * this.heightOffset != heightDelta) {
			location.y += (float) (heightDelta - this.heightOffset * 1665980403);
			this.setPosition(location);
			this.heightOffset = heightDelta * -950101701;
		}
		Matrix xf = buffer.getMatrix();
		xf.setIdentity();
		if (this.heightOffset * 1665980403 == 0) {
			// Tilt the model to follow the terrain slope under its footprint.
			int sumA = 0;
			int sumB = 0;
			int sumC = 0;
			HeightMap tileLight = Level.layers[this.level];
			// On every build after the first, this span comes from the largest model radius
			// recorded below.
			int spanX = this.scanRadius * -1954629721 << 1;
			int spanZ = spanX;
			int minXMinZ = tileLight.getHeight((int) location.x + -spanX / 2, (int) location.z + -spanZ / 2, -1940943314);
			int maxXMinZ = tileLight.getHeight(spanX / 2 + (int) location.x, -spanZ / 2 + (int) location.z, -1889413061);
			int minXMaxZ = tileLight.getHeight((int) location.x + -spanX / 2, spanZ / 2 + (int) location.z, -2071165538);
			int maxXMaxZ = tileLight.getHeight(spanX / 2 + (int) location.x, (int) location.z + spanZ / 2, -2111001332);
			int xTopMin = (minXMinZ < maxXMinZ) ? minXMinZ : maxXMinZ;
			int xBottomMin = (minXMaxZ < maxXMaxZ) ? minXMaxZ : maxXMaxZ;
			int xTopMax = (maxXMinZ < maxXMaxZ) ? maxXMinZ : maxXMaxZ;
			int xBottomMax = (minXMinZ < minXMaxZ) ? minXMinZ : minXMaxZ;
			if (0 != spanZ) {
				int angle = (int) (Math.atan2(xTopMin - xBottomMin, spanZ) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(1.0F, 0.0F, 0.0F, Angles.toRadians(angle));
				}
			}
			if (spanX != 0) {
				int angle = (int) (Math.atan2(xBottomMax - xTopMax, spanX) * 2607.5945876176133D) & 16383;
				if (0 != angle) {
					xf.rotate(0.0F, 0.0F, 1.0F, Angles.toRadians(-angle));
				}
			}
			int correction = minXMinZ + maxXMaxZ;
			if (minXMaxZ + maxXMinZ < correction) {
				correction = maxXMinZ + minXMaxZ;
			}
			int heightDeltaCalc = (correction >> 1) - (int) location.y;
			if (0 != heightDeltaCalc) {
				xf.translate(0.0F, heightDeltaCalc, 0.0F);
			}
		}
		location.release();
		Vector3 queued = this.getTransform().position;
		xf.translate(queued.x, queued.y - 10.0F, queued.z);
		// The returned handle is the same object whether zero, one, two or three models end up
		// drawn.
		TileHandle job = TileHandleFactory.create(true, (byte) 6);
		this.hasVisibleParts = false;
		this.scanRadius = 0;
		if (-891776339 * this.tertiaryModel != -1) {
			Model2 tertiary = Definitions.items.get(this.tertiaryModel * -891776339, -989037219).getModel(buffer, 526336, this.tertiaryTag * -1596729887, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1438092160);
			if (null != tertiary) {
				tertiary.draw(xf, this.slots[2], 0);
				this.hasVisibleParts |= tertiary.isVisible();
				this.scanRadius = tertiary.getRadius() * 2133229591;
			}
		}
		if (-1 != this.secondaryModel * 1764912859) {
			Model2 secondary = Definitions.items.get(this.secondaryModel * 1764912859, 170274222).getModel(buffer, 526336, this.secondaryTag * 2135769651, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 1919644695);
			if (secondary != null) {
				secondary.draw(xf, this.slots[1], 0);
				this.hasVisibleParts |= secondary.isVisible();
				if (secondary.getRadius() > this.scanRadius * -1954629721) {
					this.scanRadius = secondary.getRadius() * 2133229591;
				}
			}
		}
		// Rendering uses the four random parameters, unlike hit tests, so each instance may look
		// slightly different from another of the same type.
		Model2 base = Definitions.items.get(this.primaryModel * 375244335, -226787393).getModel(buffer, 526336, this.primaryTag * 2024224247, null, null, this.baseSpread * -1645974917, this.tiltLimit * 824558229, this.radius * -447568599, this.jitter * -670268567, 2011776897);
		if (base != null) {
			base.draw(xf, this.slots[0], 0);
			this.hasVisibleParts |= base.isVisible();
			if (base.getRadius() > this.scanRadius * -1954629721) {
				this.scanRadius = base.getRadius() * 2133229591;
			}
		}
		return job;
	}

	/**
	 * Left empty, like the other no-op event overrides below it.
	 */
	@Override void onClickNoop(ByteSource2 buffer) {
	}

	@Override void onLeaveNoop(ByteSource2 buffer) {
	}

	@Override void onUpdateNoop(ByteSource2 sink) {
	}

	/**
	 * Draws new random values and stores each in encoded form. baseSpread ends in 32..35,
	 * tiltLimit in 3..4 and radius in 16..18. jitter ends in 0..9 when the current option value is
	 * 1 and in 0..19 otherwise. For example, Math.random() = 0.9 gives 32 + 3 = 35 for baseSpread.
	 */
	void rollRandomParams(byte guardToken) {
		try {
			this.baseSpread = (32 + (int) (Math.random() * 4.0D)) * -14883661;
			this.tiltLimit = (3 + (int) (Math.random() * 2.0D)) * -1755055939;
			this.radius = (16 + (int) (Math.random() * 3.0D)) * 378783513;
			// The option is read at roll time, so changing it affects only entities rolled
			// afterwards.
			if (client.options.current.getValue(-143724411) == 1) {
				if (guardToken == 7) {
					throw new IllegalStateException();
				}
				this.jitter = (int) (Math.random() * 10.0D) * -556253991;
			} else {
				this.jitter = (int) (Math.random() * 20.0D) * -556253991;
			}
			return;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alp.t(" + ')');
		}
	}

	/**
	 * Same ranges and option-dependent jitter as rollRandomParams, without the exception wrapper.
	 */
	void resetRandomParams() {
		this.baseSpread = (32 + (int) (Math.random() * 4.0D)) * -14883661;
		this.tiltLimit = (3 + (int) (Math.random() * 2.0D)) * -1755055939;
		this.radius = (16 + (int) (Math.random() * 3.0D)) * 378783513;
		if (client.options.current.getValue(-324145057) == 1) {
			this.jitter = (int) (Math.random() * 10.0D) * -556253991;
		} else {
			this.jitter = (int) (Math.random() * 20.0D) * -556253991;
		}
	}

	/**
	 * Another copy of the parameter roll; only the argument passed to getValue differs.
	 */
	void rerollParams() {
		this.baseSpread = (32 + (int) (Math.random() * 4.0D)) * -14883661;
		this.tiltLimit = (3 + (int) (Math.random() * 2.0D)) * -1755055939;
		this.radius = (16 + (int) (Math.random() * 3.0D)) * 378783513;
		if (client.options.current.getValue(-613604373) == 1) {
			this.jitter = (int) (Math.random() * 10.0D) * -556253991;
		} else {
			this.jitter = (int) (Math.random() * 20.0D) * -556253991;
		}
	}

	/**
	 * Rolls the same four parameters with identical ranges, storing each in encoded form.
	 */
	void randomizeParams() {
		this.baseSpread = (32 + (int) (Math.random() * 4.0D)) * -14883661;
		this.tiltLimit = (3 + (int) (Math.random() * 2.0D)) * -1755055939;
		this.radius = (16 + (int) (Math.random() * 3.0D)) * 378783513;
		if (client.options.current.getValue(681886894) == 1) {
			this.jitter = (int) (Math.random() * 10.0D) * -556253991;
		} else {
			this.jitter = (int) (Math.random() * 20.0D) * -556253991;
		}
	}

	/**
	 * Same roll once more: baseSpread 32..35, tiltLimit 3..4, radius 16..18, and jitter capped by
	 * the option value.
	 */
	void regenerateParams() {
		this.baseSpread = (32 + (int) (Math.random() * 4.0D)) * -14883661;
		this.tiltLimit = (3 + (int) (Math.random() * 2.0D)) * -1755055939;
		this.radius = (16 + (int) (Math.random() * 3.0D)) * 378783513;
		if (client.options.current.getValue(-860998878) == 1) {
			this.jitter = (int) (Math.random() * 10.0D) * -556253991;
		} else {
			this.jitter = (int) (Math.random() * 20.0D) * -556253991;
		}
	}

}
