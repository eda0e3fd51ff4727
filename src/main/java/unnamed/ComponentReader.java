/*
 * Decodes typed component records from a ByteStream into SpriteFactory objects, and holds a few
 * static script, packet and scene helpers. A record list is a count byte, then for each entry a
 * type-index byte into the array from DateFormatter.getTypes followed by that type's payload.
 * readComponent hands each payload to the matching decoder, and the readComponents methods store
 * the results in components. The create methods map a ComponentType straight to a decoder without
 * reading a list. The static helpers share client state: the script ops index
 * CacheFileLoader.sharedArray, which EntryGroup.initCaches sizes, and updateViewport runs its
 * session reset only while ResourceManager.started is false.
 */
package unnamed;

public class ComponentReader {

	/**
	 * Decoded records from the latest readComponents call. Each call replaces the whole array, and
	 * an entry is null when its type matched no branch in readComponent.
	 */
	public SpriteFactory[] components;

	/**
	 * Compares code by identity against the ComponentType constants and lets the matching decoder
	 * consume its payload from byteStream. A null or unlisted code reads nothing and returns null.
	 * createTorso, createLimb, createTail and createHand use the same mapping and differ only in
	 * the extra arguments they pass.
	 */
	SpriteFactory createHead(ByteStream byteStream, ComponentType code) {
		if (code == ComponentType.BASIC) {
			return BasicComponent.decode(byteStream, (short) 474);
		}
		if (code == ComponentType.SHAPE) {
			return ShapeComponent.decode(byteStream, -252131433);
		}
		if (code == ComponentType.TEXT) {
			return TextComponent.decode(byteStream, -1084365709);
		}
		if (ComponentType.CONFIG == code) {
			return Config2.decode(byteStream, (byte) 17);
		}
		if (ComponentType.LINE == code) {
			return LineComponent.decode(byteStream, (byte) 117);
		}
		if (ComponentType.MODEL == code) {
			return ModelComponent.decode(byteStream, -658611718);
		}
		if (ComponentType.KEY == code) {
			return Key.decodeSpec(byteStream, 1600103479);
		}
		if (ComponentType.COLOR == code) {
			return ColorComponent.decode(byteStream, (byte) 0);
		}
		if (code == ComponentType.LAYER) {
			return LayerComponent.decode(byteStream, -91312414);
		}
		if (ComponentType.SCRIPT == code) {
			// SCRIPT payloads go through PacketPool.readStandard, the only decoder here that is
			// called with the stream alone.
			return PacketPool.readStandard(byteStream);
		}
		return null;
	}

	/**
	 * Reads the count byte and sizes components, then for each slot reads a type-index byte and
	 * decodes the payload that follows it. The stream must therefore hold the count first, then
	 * index-and-payload pairs in that order. An index outside the types array raises an
	 * ArrayIndexOutOfBoundsException, which the catch rethrows through ErrorWrapper with this
	 * method's label.
	 */
	void readComponents(ByteStream byteStream, int check) {
		try {
			components = new SpriteFactory[byteStream.readByte(-2055956941)];
			// The type table is fetched once before the loop, and the index byte read for each
			// slot selects from it; for example, a byte of 2 selects types[2].
			ComponentType[] types = DateFormatter.getTypes(1672342762);
			for (int i = 0; i < components.length; i++) {
				if (check == -990895967) {
					throw new IllegalStateException();
				}
				// The index byte is read while the arguments are evaluated, before readComponent
				// runs, so the decoder starts at the payload. Reading in any other order would
				// misalign every later record.
				components[i] = readComponent(byteStream, types[byteStream.readByte(-412500966)], (byte) 14);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.t(" + ')');
		}
	}

	/**
	 * Uses the same type-to-decoder mapping as createHead, but any RuntimeException from a decoder
	 * is rethrown through ErrorWrapper. A check of zero sends several branches away from decoding;
	 * every caller in this class passes a nonzero byte, so the decoder calls are the branches that
	 * run.
	 */
	SpriteFactory readComponent(ByteStream byteStream, ComponentType code, byte check) {
		try {
			if (code == ComponentType.BASIC) {
				if (check != 0) {
					return BasicComponent.decode(byteStream, (short) 6558);
				}
				throw new IllegalStateException();
			} else if (code == ComponentType.SHAPE) {
				return ShapeComponent.decode(byteStream, -252131433);
			} else if (code == ComponentType.TEXT) {
				if (check == 0) {
					throw new IllegalStateException();
				}
				return TextComponent.decode(byteStream, -1084365709);
			} else if (ComponentType.CONFIG == code) {
				if (check != 0) {
					return Config2.decode(byteStream, (byte) 74);
				}
				throw new IllegalStateException();
			} else if (ComponentType.LINE == code) {
				if (check == 0) {
					throw new IllegalStateException();
				}
				return LineComponent.decode(byteStream, (byte) 46);
			} else if (ComponentType.MODEL == code) {
				return ModelComponent.decode(byteStream, -1577943754);
			} else if (ComponentType.KEY == code) {
				if (check == 0) {
					while (true) {}
				}
				return Key.decodeSpec(byteStream, -666145689);
			} else if (ComponentType.COLOR == code) {
				if (check != 0) {
					return ColorComponent.decode(byteStream, (byte) 0);
				}
				throw new IllegalStateException();
			} else if (code == ComponentType.LAYER) {
				return LayerComponent.decode(byteStream, 1589457711);
			} else if (ComponentType.SCRIPT == code) {
				return PacketPool.readStandard(byteStream);
			} else {
				// An unmatched type leaves the stream unread and yields a null entry, so the next
				// index byte is read from where this record's payload begins.
				return null;
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.r(" + ')');
		}
	}

	/**
	 * Reads the same list format as readComponents, but without the error wrapping, so failures
	 * propagate without a label. readComponentsC and readComponentsD differ only in the check byte
	 * they pass along.
	 */
	void readComponentsB(ByteStream byteStream) {
		components = new SpriteFactory[byteStream.readByte(-789173519)];
		ComponentType[] types = DateFormatter.getTypes(2017905089);
		for (int i = 0; i < components.length; i++) {
			components[i] = readComponent(byteStream, types[byteStream.readByte(-1252667404)], (byte) -28);
		}
	}

	void readComponentsC(ByteStream byteStream) {
		components = new SpriteFactory[byteStream.readByte(-455912457)];
		ComponentType[] types = DateFormatter.getTypes(1756127519);
		for (int i = 0; i < components.length; i++) {
			components[i] = readComponent(byteStream, types[byteStream.readByte(-458024613)], (byte) 56);
		}

	}

	SpriteFactory createTorso(ByteStream byteStream, ComponentType code) {
		if (code == ComponentType.BASIC) {
			return BasicComponent.decode(byteStream, (short) 30218);
		}
		if (code == ComponentType.SHAPE) {
			return ShapeComponent.decode(byteStream, -252131433);
		}
		if (code == ComponentType.TEXT) {
			return TextComponent.decode(byteStream, -1084365709);
		}
		if (ComponentType.CONFIG == code) {
			return Config2.decode(byteStream, (byte) 54);
		}
		if (ComponentType.LINE == code) {
			return LineComponent.decode(byteStream, (byte) -32);
		}
		if (ComponentType.MODEL == code) {
			return ModelComponent.decode(byteStream, 1520065365);
		}
		if (ComponentType.KEY == code) {
			return Key.decodeSpec(byteStream, -1586825204);
		}
		if (ComponentType.COLOR == code) {
			return ColorComponent.decode(byteStream, (byte) 0);
		}
		if (code == ComponentType.LAYER) {
			return LayerComponent.decode(byteStream, 1521959508);
		}
		if (ComponentType.SCRIPT == code) {
			return PacketPool.readStandard(byteStream);
		}
		return null;
	}

	SpriteFactory createLimb(ByteStream byteStream, ComponentType code) {
		if (code == ComponentType.BASIC) {
			return BasicComponent.decode(byteStream, (short) 28867);
		}
		if (code == ComponentType.SHAPE) {
			return ShapeComponent.decode(byteStream, -252131433);
		}
		if (code == ComponentType.TEXT) {
			return TextComponent.decode(byteStream, -1084365709);
		}
		if (ComponentType.CONFIG == code) {
			return Config2.decode(byteStream, (byte) 64);
		}
		if (ComponentType.LINE == code) {
			return LineComponent.decode(byteStream, (byte) -68);
		}
		if (ComponentType.MODEL == code) {
			return ModelComponent.decode(byteStream, -782450529);
		}
		if (ComponentType.KEY == code) {
			return Key.decodeSpec(byteStream, -1734416943);
		}
		if (ComponentType.COLOR == code) {
			return ColorComponent.decode(byteStream, (byte) 0);
		}
		if (code == ComponentType.LAYER) {
			return LayerComponent.decode(byteStream, 1792633078);
		}
		if (ComponentType.SCRIPT == code) {
			return PacketPool.readStandard(byteStream);
		}
		return null;
	}

	SpriteFactory createTail(ByteStream byteStream, ComponentType code) {
		if (code == ComponentType.BASIC) {
			return BasicComponent.decode(byteStream, (short) 24478);
		}
		if (code == ComponentType.SHAPE) {
			return ShapeComponent.decode(byteStream, -252131433);
		}
		if (code == ComponentType.TEXT) {
			return TextComponent.decode(byteStream, -1084365709);
		}
		if (ComponentType.CONFIG == code) {
			return Config2.decode(byteStream, (byte) 79);
		}
		if (ComponentType.LINE == code) {
			return LineComponent.decode(byteStream, (byte) -24);
		}
		if (ComponentType.MODEL == code) {
			return ModelComponent.decode(byteStream, 1169535351);
		}
		if (ComponentType.KEY == code) {
			return Key.decodeSpec(byteStream, -902671740);
		}
		if (ComponentType.COLOR == code) {
			return ColorComponent.decode(byteStream, (byte) 0);
		}
		if (code == ComponentType.LAYER) {
			return LayerComponent.decode(byteStream, -241329849);
		}
		if (ComponentType.SCRIPT == code) {
			return PacketPool.readStandard(byteStream);
		}
		return null;
	}

	ComponentReader() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.<init>(" + ')');
		}
	}

	void readComponentsD(ByteStream byteStream) {
		components = new SpriteFactory[byteStream.readByte(-1838486332)];
		ComponentType[] types = DateFormatter.getTypes(1952773058);
		for (int i = 0; i < components.length; i++) {
			components[i] = readComponent(byteStream, types[byteStream.readByte(-875332713)], (byte) -25);
		}

	}

	SpriteFactory createHand(ByteStream byteStream, ComponentType code) {
		if (code == ComponentType.BASIC) {
			return BasicComponent.decode(byteStream, (short) 14464);
		}
		if (code == ComponentType.SHAPE) {
			return ShapeComponent.decode(byteStream, -252131433);
		}
		if (code == ComponentType.TEXT) {
			return TextComponent.decode(byteStream, -1084365709);
		}
		if (ComponentType.CONFIG == code) {
			return Config2.decode(byteStream, (byte) 98);
		}
		if (ComponentType.LINE == code) {
			return LineComponent.decode(byteStream, (byte) 75);
		}
		if (ComponentType.MODEL == code) {
			return ModelComponent.decode(byteStream, -1060719372);
		}
		if (ComponentType.KEY == code) {
			return Key.decodeSpec(byteStream, -912233043);
		}
		if (ComponentType.COLOR == code) {
			return ColorComponent.decode(byteStream, (byte) 0);
		}
		if (code == ComponentType.LAYER) {
			return LayerComponent.decode(byteStream, 622054546);
		}
		if (ComponentType.SCRIPT == code) {
			return PacketPool.readStandard(byteStream);
		}
		return null;

	}

	/**
	 * Takes a packed int from the script int stack, looks up its definition with
	 * IntOps.getDefinition, and passes that definition, the sharedArray entry for the packed
	 * value's upper 16 bits, and the request to ScriptOps.runOp. For a packed value of 0x00030005,
	 * packed >> 16 is 3, so sharedArray[3] is used. sharedArray must already be sized by
	 * EntryGroup.initCaches.
	 */
	static final void runScriptOp(RenderRequest request, int check) {
		try {
			// The compound assignment updates intStackSize first and yields the new value, so the
			// slot read is indexed from the adjusted size.
			int packed = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			ScriptOps.runOp(IntOps.getDefinition(packed, 619291336), (CacheFileLoader.sharedArray[packed >> 16]), request, (byte) -13);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.ey(" + ')');
		}
	}

	/**
	 * Builds one outgoing packet of Network.packetType using the active packet's outCipher, writes
	 * a single zero byte as its body, and sends it on that same packet. The body must be written
	 * before send is called.
	 */
	public static final void sendPacket(int check) {
		try {
			Packet packet = PacketPool.resolveActivePanel((short) 3196);
			OutgoingPacket outgoing = ModelLoader2.createPacket(Network.packetType, packet.outCipher, -1988122946);
			outgoing.buffer.writeByte(0, (byte) 59);
			packet.send(outgoing, (byte) -87);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.mi(" + ')');
		}
	}

	/**
	 * Sets the first 110 entries of client.sceneFlags to true, but only when check equals the
	 * expected value. Any other check breaks out before the first write and leaves every flag
	 * unchanged. The array needs at least 110 entries.
	 */
	public static void clearSceneFlags(int check) {
		try {
			for (int i = 0; i < 110; i++) {
				if (check != 657465906) {
					break;
				}
				client.sceneFlags[i] = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.lx(" + ')');
		}
	}

	/**
	 * Performs the same stack read and lookup as runScriptOp, but hands the definition, the
	 * sharedArray entry and the request to TaskRunner.clearParamNames instead.
	 */
	static final void runScriptOpAlt(RenderRequest request, byte check) {
		try {
			int packed = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			TaskRunner.clearParamNames(IntOps.getDefinition(packed, 697645806), (CacheFileLoader.sharedArray[packed >> 16]), request, (byte) 109);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.je(" + ')');
		}
	}

	/**
	 * Selects one of four quarter-turn results using rotation & 3, so a rotation of -1 behaves as
	 * 3. Quarter 0 returns subtileY, quarter 3 returns subtileX, and quarters 1 and 2 mirror a
	 * coordinate against 7, adjusted by the inset on that axis.
	 */
	public static int rotateCoordinate(int subtileX, int subtileY, int rotation, int insetX, int insetY, int offset, int check) {
		try {
			// An odd offset swaps the insets before they are used. For example, insetX 1 and
			// insetY 3 become insetX 3 and insetY 1 for the formulas below.
			if (1 == (offset & 1)) {
				if (check == 1675067761) {
					throw new IllegalStateException();
				}
				int planeInsetX = insetX;
				insetX = insetY;
				insetY = planeInsetX;
			}

			int quarter = rotation & 3;
			if (0 == quarter) {
				if (check == 1675067761) {
					throw new IllegalStateException();
				}
				return subtileY;
			}

			if (quarter == 1) {
				if (check == 1675067761) {
					throw new IllegalStateException();
				}
				// With subtileX 2 and insetX 3 this gives 7 - 2 - 2 = 3. An inset of 1 reduces the
				// formula to 7 - subtileX.
				return 7 - subtileX - (insetX - 1);
			}

			if (quarter == 2) {
				if (check == 1675067761) {
					while (true) {}
				}
				return 7 - subtileY - (insetY - 1);
			}


			return subtileX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.z(" + ')');
		}
	}

	/**
	 * Scales guard by the audio option value. When the result is nonzero and scrollableContainer
	 * is not -1, it starts TrackPlayer on TrackArchives.primary with that id and the scaled value,
	 * resets ActionHandler and sets ResourceManager.started. While started is still false, it may
	 * first replace SessionHasher.sessionState, clear StateCache and push the new state to
	 * StateSync.
	 */
	public static void updateViewport(int scrollableContainer, int viewport, int guard, int component) {
		try {
			// Multiplication binds tighter than the shift, so this is (guard * value) >> 8. Guard
			// 128 and value 255 give 32640 >> 8 = 127, while a value of 0 makes deltaY 0 and skips
			// everything below.
			int deltaY = guard * client.options.audio.getValue((byte) -1) >> 8;
			if (0 != deltaY) {
				if (component <= 2115124606) return;

				if (scrollableContainer != -1) {
					if (component <= 2115124606) for (;;);

					if (!ResourceManager.started) {
						if (component <= 2115124606) return;
						// The session reset needs a current resource id, a ready Calendars state
						// and an idle VarpStore storage. If any of these is missing, the track is
						// still started below.
						if (-1683392741 * ResourceManager.currentId != -1) {
							if (component <= 2115124606) throw new IllegalStateException();
							if (Calendars.isReady(-538180807)) {
								if (component <= 2115124606) for (;;);
								if (!VarpStore.storage.isBusy(1588472896)) {
									if (component <= 2115124606) return;
									// A fresh SessionData is installed and StateCache is cleared
									// before StateSync.update receives the result of
									// TextUtils.cloneOrNew on that new state.
									SessionHasher.sessionState = new SessionData();
									StateCache.clear((byte) 2);
									StateSync.update(true, TextUtils.cloneOrNew(SessionHasher.sessionState, -1598156462), (byte) 32);
								}
							}
						}
					}

					TrackPlayer.start(TrackArchives.primary, scrollableContainer, 0, deltaY, false, -293792185);
					ActionHandler.reset(-1, 255, (byte) -30);
					// Setting started after the start call keeps later calls from repeating the
					// session reset.
					ResourceManager.started = true;
				}

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vf.b(" + ')');
		}
	}
}
