/*
 * Loads definition records from group 0 of a shared archive, decodes them from opcode-tagged byte
 * streams, and keeps the results in one cache created with capacity 64. Each public get*Def method
 * checks the cache by id. On a miss it reads the file, builds a default ObjectDef, runs decodeAll
 * when bytes were found, and stores the result. decodeAll and the decode* loops read one opcode
 * byte at a time and pass each non-zero opcode to decodeField until a 0 terminator. The remaining
 * static methods pop and push values on a RenderRequest's stacks or send keep-alive packets, and
 * one of the three archive setters must run before the first lookup that misses the cache.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class ObjectDef
{
	
	public boolean hidden;

	/**
	 * Shared by every lookup; setArchive, setSource and setLoader all assign this one field, so
	 * the last call wins.
	 */
	static Archive archive;

	static final int DEFAULT_GROUP = 0;

	public int modelId;

	/**
	 * One cache for all lookups, keyed only by id, so getLocDef, getNpcDef, getItemDef, getSpotDef
	 * and getFloDef return the same object for the same id.
	 */
	static ModelCache2 cache = new ModelCache2(64);

	public int xSize;

	public int recolorSpeed;

	public int animation;

	public int ySize;

	public boolean interactive;

	static Map2 map;

	public static void setArchive(Archive archive) {
		ObjectDef.archive = archive;
	}

	/**
	 * On a miss, a record with no file data keeps the constructor defaults and is still cached, so
	 * the read is not repeated for that id while the entry stays cached.
	 */
	public static ObjectDef getLocDef(int id) {
		ObjectDef def = (ObjectDef)cache.get(id);
		if(def != null) {
			return def;
		}

		byte[] data = archive.readFile(0, id, -292280864);
		def = new ObjectDef();
		if(null != data) {
			def.decodeAll(new ByteStream(data), id, (byte)98);
		}

		cache.put(def, id);
		return def;
	}

/**
 * Applies one opcode's payload to this definition. Every shown caller passes check -1127494058,
 * which takes the decoding path of each branch. Opcodes 6 and 7 only set flags and read nothing,
 * and opcode 3 reads and discards one byte. Opcodes outside 1 to 7 read nothing, so the next
 * stream byte is taken as the next opcode.
 */
void decodeField(ByteStream stream, int opcode, int arg, int check) {
    try {
        if (1 == opcode) {
            if (check != -1127494058) {
                while (true) {
                }
            } else {
                this.modelId = stream.readUnsignedShort(-1956915310) * 2017535721;
                // A raw value of 65535 resets modelId to the same value the constructor assigns.
                if (this.modelId * 488903001 == 65535) {
                    if (check != -1127494058) {
                        return;
                    } else {
                        this.modelId = -2017535721;
                    }
                }
            }
        } else if (opcode == 2) {
            if (check != -1127494058) {
                return;
            } else {
                // Both sizes are stored as the raw short plus one before scaling, so raw 0 and 1
                // give sizes 1 and 2; the x short is read before the y short.
                this.xSize = (stream.readUnsignedShort(-2090697913) + 1) * 1510410753;
                this.ySize = (stream.readUnsignedShort(-1799020128) + 1) * 660783575;
            }
        } else if (3 == opcode) {
            if (check != -1127494058) {
                throw new IllegalStateException();
            } else {
                stream.readByte(-1964823188);
            }
        } else if (4 == opcode) {
            if (check != -1127494058) {
                throw new IllegalStateException();
            } else {
                // One unsigned byte of payload, so the unscaled speed lies in 0 to 255.
                this.recolorSpeed = stream.readUnsignedByte(-1057162939) * -221013419;
            }
        } else if (opcode == 5) {
            // Opcodes 5 and 6 are the branches that do not test check.
            this.animation = stream.readUnsignedByte(-541217991) * 333537329;
        } else if (opcode == 6) {
            this.hidden = true;
        } else if (7 == opcode) {
            if (check != -1127494058) {
                return;
            } else {
                this.interactive = true;
            }
        }
    } catch (RuntimeException e) {
        throw ErrorWrapper.wrap(e, "hc.l(" + ')');
    }
}

	/**
	 * Same loop as decodeAll, but it returns on the 0 terminator with no mode test and lets
	 * exceptions escape unwrapped.
	 */
	void decodeLoop(ByteStream stream, int arg) {
		while(true) {
			int opcode = stream.readUnsignedByte(-1805180179);
			if(0 == opcode) {
				return;
			}

			this.decodeField(stream, opcode, arg, -1127494058);
		}
	}

	/**
	 * Same effect as setArchive.
	 */
	public static void setSource(Archive archive) {
		ObjectDef.archive = archive;
	}

	/**
	 * Same effect as setArchive.
	 */
	public static void setLoader(Archive archive) {
		ObjectDef.archive = archive;
	}

/**
 * Same per-opcode effects as decodeField's decoding path, with no check argument and no exception
 * wrapping.
 */
void decodeStandard(ByteStream stream, int opcode, int arg) {
    if (1 == opcode) {
        this.modelId = stream.readUnsignedShort(-1430115363) * 2017535721;
        if (this.modelId * 488903001 == 65535) {
            this.modelId = -2017535721;
        }
    } else if (opcode == 2) {
        this.xSize = (stream.readUnsignedShort(-935581949) + 1) * 1510410753;
        this.ySize = (stream.readUnsignedShort(-1863382127) + 1) * 660783575;
    } else if (3 == opcode) {
        stream.readByte(-1964823188);
    } else if (4 == opcode) {
        this.recolorSpeed = stream.readUnsignedByte(-889490976) * (-221013419);
    } else if (opcode == 5) {
        this.animation = stream.readUnsignedByte(-483343457) * 333537329;
    } else if (opcode == 6) {
        this.hidden = true;
    } else if (7 == opcode) {
        this.interactive = true;
    }
}

/**
 * Matches decodeStandard opcode for opcode.
 */
void decodeRelaxed(ByteStream stream, int opcode, int arg) {
    if (1 == opcode) {
        this.modelId = stream.readUnsignedShort(-1424277346) * 2017535721;
        if (this.modelId * 488903001 == 65535) {
            this.modelId = -2017535721;
        }
    } else if (opcode == 2) {
        this.xSize = (stream.readUnsignedShort(-1426649401) + 1) * 1510410753;
        this.ySize = (stream.readUnsignedShort(-1245630774) + 1) * 660783575;
    } else if (3 == opcode) {
        stream.readByte(-1964823188);
    } else if (4 == opcode) {
        this.recolorSpeed = stream.readUnsignedByte(-1513926369) * (-221013419);
    } else if (opcode == 5) {
        this.animation = stream.readUnsignedByte(-458570457) * 333537329;
    } else if (opcode == 6) {
        this.hidden = true;
    } else if (7 == opcode) {
        this.interactive = true;
    }
}

	/**
	 * Shares the cache and archive group with getLocDef; only the readFile constant and the
	 * decodeAll mode differ.
	 */
	public static ObjectDef getNpcDef(int id) {
		ObjectDef def = (ObjectDef)cache.get(id);
		if(def != null) {
			return def;
		}

		byte[] data = archive.readFile(0, id, 1457116083);
		def = new ObjectDef();
		if(null != data) {
			def.decodeAll(new ByteStream(data), id, (byte)10);
		}

		cache.put(def, id);
		return def;
	}

	/**
	 * Same flow as getNpcDef, including decodeAll mode 10.
	 */
	public static ObjectDef getItemDef(int id) {
		ObjectDef def = (ObjectDef)cache.get(id);
		if(def != null) {
			return def;
		}

		byte[] binary = archive.readFile(0, id, 35591348);
		def = new ObjectDef();
		if(null != binary) {
			def.decodeAll(new ByteStream(binary), id, (byte)10);
		}

		cache.put(def, id);
		return def;
	}

	/**
	 * Reads opcodes until a 0 byte. On the terminator, a mode of 3 or below throws
	 * IllegalStateException, wrapped like any RuntimeException, and a larger mode returns. The
	 * shown callers pass 98, 10, 17 and 36, so each of them returns normally.
	 */
	void decodeAll(ByteStream stream, int arg, byte mode) {
		try {
			while(true) {
				int opcode = stream.readUnsignedByte(-730534160);
				if(0 == opcode) {
					if(mode <= 3) {
						throw new IllegalStateException();
					} else {
						return;
					}
				}

				this.decodeField(stream, opcode, arg, -1127494058);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.j(" + ')');
		}
	}

	/**
	 * Same flow as getLocDef, with decodeAll mode 17.
	 */
	public static ObjectDef getSpotDef(int id) {
		ObjectDef def = (ObjectDef)cache.get(id);
		if(def != null) {
			return def;
		} else {
			byte[] data = archive.readFile(0, id, 1623416529);
			def = new ObjectDef();
			if(null != data) {
				def.decodeAll(new ByteStream(data), id, (byte)17);
			}

			cache.put(def, id);
			return def;
		}
	}

	/**
	 * Same as decodeLoop.
	 */
	void decodeUntilEnd(ByteStream stream, int arg) {
		while(true) {
			int opcode = stream.readUnsignedByte(-1249601035);
			if(0 == opcode) {
				return;
			}

			this.decodeField(stream, opcode, arg, -1127494058);
		}
	}

	/**
	 * Same as decodeLoop.
	 */
	void decodeRemaining(ByteStream stream, int arg) {
		while(true) {
			int opcode = stream.readUnsignedByte(-340234371);
			if(0 == opcode) {
				return;
			}

			this.decodeField(stream, opcode, arg, -1127494058);
		}
	}

/**
 * Matches decodeStandard opcode for opcode.
 */
void decodeCompact(ByteStream stream, int opcode, int arg) {
    if (1 == opcode) {
        this.modelId = stream.readUnsignedShort(-865669855) * 2017535721;
        if (this.modelId * 488903001 == 65535) {
            this.modelId = -2017535721;
        }
    } else if (opcode == 2) {
        this.xSize = (stream.readUnsignedShort(-1905475277) + 1) * 1510410753;
        this.ySize = (stream.readUnsignedShort(-1239696655) + 1) * 660783575;
    } else if (3 == opcode) {
        stream.readByte(-1964823188);
    } else if (4 == opcode) {
        this.recolorSpeed = stream.readUnsignedByte(-1798012042) * (-221013419);
    } else if (opcode == 5) {
        this.animation = stream.readUnsignedByte(-1695532380) * 333537329;
    } else if (opcode == 6) {
        this.hidden = true;
    } else if (7 == opcode) {
        this.interactive = true;
    }
}

/**
 * Matches decodeStandard opcode for opcode.
 */
void decodeWide(ByteStream stream, int opcode, int arg) {
    if (1 == opcode) {
        this.modelId = stream.readUnsignedShort(-1004512768) * 2017535721;
        if (this.modelId * 488903001 == 65535) {
            this.modelId = -2017535721;
        }
    } else if (opcode == 2) {
        this.xSize = (stream.readUnsignedShort(-1835517883) + 1) * 1510410753;
        this.ySize = (stream.readUnsignedShort(-2046621000) + 1) * 660783575;
    } else if (3 == opcode) {
        stream.readByte(-1964823188);
    } else if (4 == opcode) {
        this.recolorSpeed = stream.readUnsignedByte(-1565801434) * (-221013419);
    } else if (opcode == 5) {
        this.animation = stream.readUnsignedByte(-1896118471) * 333537329;
    } else if (opcode == 6) {
        this.hidden = true;
    } else if (7 == opcode) {
        this.interactive = true;
    }
}

/**
 * Matches decodeStandard opcode for opcode.
 */
void decodeBasic(ByteStream stream, int opcode, int arg) {
    if (1 == opcode) {
        this.modelId = stream.readUnsignedShort(-1069215436) * 2017535721;
        if (this.modelId * 488903001 == 65535) {
            this.modelId = -2017535721;
        }
    } else if (opcode == 2) {
        this.xSize = (stream.readUnsignedShort(-1120514940) + 1) * 1510410753;
        this.ySize = (stream.readUnsignedShort(-1411885013) + 1) * 660783575;
    } else if (3 == opcode) {
        stream.readByte(-1964823188);
    } else if (4 == opcode) {
        this.recolorSpeed = stream.readUnsignedByte(-1522866657) * (-221013419);
    } else if (opcode == 5) {
        this.animation = stream.readUnsignedByte(-1873079377) * 333537329;
    } else if (opcode == 6) {
        this.hidden = true;
    } else if (7 == opcode) {
        this.interactive = true;
    }
}

	/**
	 * Same flow as getLocDef, with decodeAll mode 36.
	 */
	public static ObjectDef getFloDef(int id) {
		ObjectDef def = (ObjectDef)cache.get(id);
		if(def != null) {
			return def;
		}

		byte[] data = archive.readFile(0, id, -460288891);
		def = new ObjectDef();
		if(null != data) {
			def.decodeAll(new ByteStream(data), id, (byte)36);
		}

		cache.put(def, id);
		return def;
	}

	/**
	 * These defaults remain for any opcode a record lacks. modelId starts at the value opcode 1
	 * restores for raw 65535, and hidden and interactive stay false unless opcodes 6 and 7 appear.
	 */
	ObjectDef() {
		try {
			this.modelId = -2017535721;
			this.xSize = -2117959616;
			this.ySize = -659524160;
			this.recolorSpeed = -442026838;
			this.animation = 333537329;
			this.hidden = false;
			this.interactive = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.<init>(" + ')');
		}
	}

	static final void executeOp(RenderRequest request, byte guard) {
		try {
			// useSecondary chooses which ModelInfo supplies the definition and context passed on.
			ModelInfo info = request.useSecondary?request.secondary:request.primary;
			RangeFields.execCommand(info.definition, info.context, request, -1990542739);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.jz(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack and drops its final character when StringOps2.findSuffix
	 * reports a match, so "ab1" becomes "ab". It then parses the text with
	 * StringUtil.parseArguments, stores the result in definition.chatArgs and sets
	 * hasObjectArrays.
	 */
	static final void setStringField(ObjectDefinition definition, ScriptState state, RenderRequest request, int guard) {
		try {
			String text = (String)request.objectStack[(request.objectStackSize -= -235065217) * -1280143489];
			if(StringOps2.findSuffix(text, request, -2115289752) != null) {
				if(guard == 1412280613) {
					return;
				}

				text = text.substring(0, text.length() - 1);
			}

			Object[] resolved = StringUtil.parseArguments(text, request, -183594686);
			definition.chatArgs = resolved;
			definition.hasObjectArrays = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.ow(" + ')');
		}
	}

	/**
	 * Pops one int and hands it to ActionHandler.handle unless it is -1.
	 */
	static final void popAndProcess(RenderRequest request, int guard) {
		try {
			int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			if(value != -1) {
				if(guard <= -1495293285) {
					return;
				}

				ActionHandler.handle(value, -1768713843);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.anj(" + ')');
		}
	}

	/**
	 * Runs one keep-alive pass over client.connections between two ConnectionSync.update calls. If
	 * SessionChecker reports the game state inactive, it stops after the first update.
	 */
	public static void sendKeepAlives(boolean force, int guard) {
		try {
			ConnectionSync.update(-464011259);
			if(!SessionChecker.isActive(client.gameState * -157648817, 1632650099)) {
				if(guard != -1710932681) {
					while(true) {
						;
					}
				} else {
					return;
				}
			}

			Packet[] connections = client.connections;

			for(int index = 0; index < connections.length; ++index) {
				if(guard != -1710932681) {
					while(true) {
						;
					}
				}

				Packet connection = connections[index];
				// Every visited connection's idle counter is adjusted before the threshold test.
				connection.idleTicks -= 1031932639;
				// Below 50 and without force, the whole method returns, so later connections are
				// neither checked nor reset and the closing ConnectionSync.update is skipped. With
				// force, each connection falls through to the reset.
				if(connection.idleTicks * 397135585 < 50) {
					if(guard != -1710932681) {
						while(true) {
							;
						}
					}

					if(!force) {
						if(guard != -1710932681) {
							return;
						}
						return;
					}
				}

				// Reaching here restarts the idle counter whether or not a packet can be sent.
				connection.idleTicks = 0;
				if(!connection.failed) {
					if(guard != -1710932681) {
						throw new IllegalStateException();
					}

					// A connection without a stream is skipped; otherwise the keep-alive packet is
					// built with this connection's own outCipher.
					if(connection.getStream(1267618340) != null) {
						connection.send(ModelLoader2.createPacket(Network.keepAlive, connection.outCipher, -1607396151), (byte)-70);

						try {
							connection.flush(-1132147684);
						} catch (IOException e) {
							// A failed flush marks the connection, and later passes skip sending
							// on it.
							connection.failed = true;
						}
					}
				}
			}

			ConnectionSync.update(-464011259);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.t(" + ')');
		}
	}

	/**
	 * Pops a path from the object stack, checks it through FileAccess.instance, and writes 1 if
	 * the file exists or 0 if not into the int stack slot computed from the updated size.
	 */
	static final void fileExistsOp(RenderRequest request, int guard) {
		try {
			String path = (String)request.objectStack[(request.objectStackSize -= -235065217) * -1280143489];
			boolean exists = FileAccess.instance.exists(new File(path), -1678807154);
			int[] stack = request.intStack;
			int slot = (request.intStackSize -= 940205637) * 1632650099 - 1;
			int result;
			if(exists) {
				if(guard >= -1792554110) {
					while(true) {
						;
					}
				}

				result = 1;
			} else {
				result = 0;
			}

			stack[slot] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.agz(" + ')');
		}
	}

	// Lazily computes and caches the largest kind id, stored as one past the maximum.
	public static int computeMaxKindIndex(int guard) {
		try {
			// The -1 sentinel means not yet computed; once maxId is set, later calls skip the scan
			// and return the stored value.
			if(-1 == 183689255 * EntryKind.maxId) {
				if(guard == -1695847180) {
					while(true) {
						;
					}
				}

				EntryKind[] kinds = OverlayRenderer.getKindValues(-1355371786);

				for(int index = 0; index < kinds.length; ++index) {
					if(guard == -1695847180) {
						while(true) {
							;
						}
					}

					EntryKind kind = kinds[index];
					// Keeps the largest id seen across the 37 kinds returned by getKindValues.
					if(-2029671465 * kind.id > 183689255 * EntryKind.maxId) {
						if (guard == -1695847180) {
							throw new IllegalStateException();
						}
						EntryKind.maxId = -312642351 * kind.id;
					}
				}

				EntryKind.maxId -= 784822377;
			}

			return EntryKind.maxId * 183689255;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hc.j(" + ')');
		}
	}


}
