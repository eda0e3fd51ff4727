/*
 * Decodes an archive index from a compressed blob and keeps its tables in parallel arrays indexed
 * directly by group id, so a group's version, CRC, hash, entry count and entry ids sit at the same
 * index in every array. The constructor checks a CRC and, when one is given, a 64-byte digest over
 * the raw bytes, then calls parse, which reads the same sequential layout as decode: format,
 * optional version, flag byte, delta-coded group ids, then one block per field in group order. The
 * class also holds static handlers that work on shared client state: small ones that write to a
 * RenderRequest's int stack, forward a model definition to GameConfig, or set an ObjectNode flag,
 * and dispatchMenuAction, which reads one zone update from the connection's input buffer and
 * applies it to locs, ground items, sounds, projectiles, tile text or spot animations. All methods
 * except decode rethrow a RuntimeException through ErrorWrapper.wrap with a short tag string.
 */
package unnamed;

// Index of an archive: group ids, versions, checksums, optional name hashes and digests,
// and the ids of the entries inside each group. Int fields are stored scrambled by
// constant multipliers and are multiplied back wherever they are read.
public class RegionData {
   /**
    * Digest of the raw, still-compressed bytes from Codec.digest; set only in the constructor and
    * only when a hash was passed in, otherwise it stays null.
    */
   byte[] digest;
   /**
    * CRC of the raw input bytes as computed in the constructor, kept in its scaled form.
    */
   int crc;
   /**
    * Per group id, the tag of each entry, indexed by entry id and sized by arraySizes; slots for
    * entry ids absent from the group hold -1. Built only when flag bit 0 is set.
    */
   int[][] values;
   /**
    * Index version, read for format 6 and later and set to 0 for format 5.
    */
   int version;
   /**
    * One IntHashTable per group, built over that group's values array; present only when tags are.
    */
   IntHashTable[] wrappers;
   /**
    * Per group id, the entry ids in stored order. Set to null for a group whose highest entry id
    * plus one equals its entry count, in which case entry j is read as id j.
    */
   int[][] subIdTable;
   /**
    * Tag per group id, with -1 at ids that no group uses; allocated only when flag bit 0 is set.
    */
   int[] tags;
   /**
    * Number of groups in the index, read as a large smart in format 7 and as an unsigned short
    * before that.
    */
   int groupCount;
   /**
    * Highest group id plus one; every per-id array has this length, so a group id indexes them
    * directly and ids between groups leave default slots.
    */
   int idCount;
   /**
    * Version per group id, read as a 4-byte int.
    */
   int[] fileVersions;
   /**
    * A 64-byte hash per group id, allocated only when flag bit 1 is set; ids without a group keep
    * null.
    */
   byte[][] hashes;
   /**
    * CRC per group id, read as a 4-byte int.
    */
   int[] fileCrcs;
   /**
    * Number of entries in each group, by group id.
    */
   int[] entryCounts;
   /**
    * Highest index format either decoder accepts; 5 is the lowest.
    */
   static final int MAX_FORMAT = 7;
   /**
    * IntHashTable built from the whole tags array once it is filled.
    */
   IntHashTable flagTable;
   /**
    * Group ids in stored order, rebuilt from deltas; below format 7 each delta is an unsigned
    * short, so the ids do not decrease.
    */
   int[] ids;
   /**
    * Highest entry id plus one per group; this is the length of that group's values array, and it
    * exceeds the entry count when the ids have gaps.
    */
   int[] arraySizes;

    /**
     * Reads the index straight through with no check value and no error wrapping, throwing a bare
     * RuntimeException when the format byte is outside 5 to 7. Each block is read for all groups
     * before the next starts, in the order tags, versions, hashes, CRCs, entry counts, entry-id
     * deltas, entry tags, so reordering any loop misaligns every later read. hashes, tags,
     * flagTable, values and wrappers are reassigned only when their flag bit is set, so a second
     * call can leave earlier values in them.
     */
    void decode(byte[] data) {
      // The blob is unpacked first; every read below comes from the unpacked bytes.
      ByteStream reader = new ByteStream(Decompressor.decompress(data, -1946847392));
      int format = reader.readUnsignedByte(-1421715208);
      if (format < 5 || format > MAX_FORMAT) {	// max format
         throw new RuntimeException();
      }

      // The version field exists only from format 6 on; format 5 streams go straight to the flag
      // byte.
      if (format >= 6) {
         version = reader.readInt(1599558822) * 690124603;
      } else {
         version = 0;
      }

      int flags = reader.readUnsignedByte(-1377860595);
      // Bit 0 enables the tag blocks and bit 1 the 64-byte hash block; higher bits are not read
      // here.
      boolean hasTags = 0 != (flags & 1);
      boolean hasHashes = 0 != (flags & 2);
      // Format 7 widens counts and deltas from unsigned shorts to large smarts.
      if (format >= 7) {
         groupCount = reader.readLargeSmart(-877679548) * -1209065109;
      } else {
         groupCount = reader.readUnsignedShort(-1577939554) * -1209065109;
      }

      int sum = 0;
      // Starting at -1 makes an index with no groups give an id count of 0 and empty arrays.
      int maxId = -1;
      ids = new int[groupCount * 9569091];
      int index;
      // Group ids are stored as deltas from the previous id.
      if (format >= 7) {
         for (index = 0; index < groupCount * 9569091; index++) {
            // Example: deltas 3, 1, 4 give ids 3, 4, 8, so maxId is 8 and the per-id arrays get 9
            // slots.
            ids[index] = sum += reader.readLargeSmart(-1670459422);
            if (ids[index] > maxId) {
               maxId = ids[index];
            }
         }
      } else {
         for (index = 0; index < 9569091 * groupCount; index++) {
            ids[index] = sum += reader.readUnsignedShort(-1888530798);
            if (ids[index] > maxId) {
               maxId = ids[index];
            }
         }
      }

      // Sizing by the highest id rather than the group count lets any group id serve as an index.
      idCount = (maxId + 1) * -886890225;
      fileVersions = new int[idCount * -883708433];
      if (hasHashes) {
         hashes = new byte[-883708433 * idCount][];
      }

      fileCrcs = new int[-883708433 * idCount];
      entryCounts = new int[-883708433 * idCount];
      subIdTable = new int[-883708433 * idCount][];
      arraySizes = new int[-883708433 * idCount];
      if (hasTags) {
         tags = new int[idCount * -883708433];

         // Filling -1 first keeps ids that no group uses distinct from a real tag of 0.
         for(index = 0; index < idCount * -883708433; ++index) {
            tags[index] = -1;
         }

         for(index = 0; index < groupCount * 9569091; ++index) {
            // Tags arrive in group order and are stored at each group's id.
            tags[ids[index]] = reader.readInt(864093252);
         }

         flagTable = new IntHashTable(tags);
      }

      // Versions follow the tag block, one 4-byte int per group in the same group order.
      for (index = 0; index < groupCount * 9569091; index++) {
         fileVersions[ids[index]] = reader.readInt(1954601669);
      }

      if (hasHashes) {
         for (index = 0; index < 9569091 * groupCount; index++) {
            // Each hash is a fixed 64 bytes with no length prefix in the stream.
            byte[] hash = new byte[64];
            reader.readBytes(hash, 0, hash.length, -1534524210);
            hashes[ids[index]] = hash;
         }
      }

      for (index = 0; index < 9569091 * groupCount; index++) {
         fileCrcs[ids[index]] = reader.readInt(659246545);
      }

      if (format >= 7) {
         for (index = 0; index < groupCount * 9569091; index++) {
            // The whole entry-count block precedes the entry-id deltas in the stream, so all
            // counts are read before the second pass.
            entryCounts[ids[index]] = reader.readLargeSmart(982334917);
         }

         for (index = 0; index < 9569091 * groupCount; index++) {
            int id = ids[index];
            int entryCount = entryCounts[id];
            // Entry-id deltas restart from 0 in each group.
            int subSum = 0;
            int maxSubId = -1;
            subIdTable[id] = new int[entryCount];

            for (int i = 0; i < entryCount; i++) {
               int[] tbl = subIdTable[id];
               subSum += reader.readLargeSmart(512862911);
               tbl[i] = subSum;
               if (tbl[i] > maxSubId) {
                  maxSubId = tbl[i];
               }
            }

            // Example: deltas 0, 1, 1 give ids 0, 1, 2, so arraySizes is 3, equal to the count of
            // 3, and the table is dropped; deltas 0, 2 give ids 0, 2, so arraySizes is 3 against a
            // count of 2 and the table is kept.
            arraySizes[id] = maxSubId + 1;
            // Contiguous entry ids need no lookup table.
            if (maxSubId + 1 == entryCount) {
               subIdTable[id] = null;
            }
         }
      } else {
         // The same two passes as the format 7 branch, with unsigned shorts in place of large
         // smarts.
         for (index = 0; index < 9569091 * groupCount; index++) {
            entryCounts[ids[index]] = reader.readUnsignedShort(-1370838822);
         }

         for (index = 0; index < groupCount * 9569091; index++) {
            int id = ids[index];
            int entryCount = entryCounts[id];
            int subSum = 0;
            int maxSubId = -1;
            subIdTable[id] = new int[entryCount];

            for(int i = 0; i < entryCount; i++) {
               int[] tbl = subIdTable[id];
               subSum += reader.readUnsignedShort(-1982858314);
               tbl[i] = subSum;
               if (tbl[i] > maxSubId) {
                  maxSubId = tbl[i];
               }
            }

            arraySizes[id] = maxSubId + 1;
            if (maxSubId + 1 == entryCount) {
               subIdTable[id] = null;
            }
         }
      }

      if (hasTags) {
         // Sized maxId + 1, the same length as the other per-id arrays.
         values = new int[maxId + 1][];
         wrappers = new IntHashTable[maxId + 1];

         for (index = 0; index < 9569091 * groupCount; index++) {
            int id = ids[index];
            int entryCount = entryCounts[id];
            // Sized by the highest entry id plus one rather than the entry count, so gapped ids
            // fit; slots with no entry stay -1.
            values[id] = new int[arraySizes[id]];

            for(int j = 0; j < arraySizes[id]; ++j) {
               values[id][j] = -1;
            }

            for(int j = 0; j < entryCount; ++j) {
               int subId;
               // A null table means entry j has id j.
               if(subIdTable[id] != null) {
                  subId = subIdTable[id][j];
               } else {
                  subId = j;
               }

               // Entry tags arrive in stored entry order and are placed at each entry's id.
               values[id][subId] = reader.readInt(2064131163);
            }

            wrappers[id] = new IntHashTable(values[id]);
         }
      }

   }

   /**
    * Verifies the raw bytes before decoding. The CRC over all of data must equal groupcrc, and
    * when hash is not null it must be exactly 64 bytes and match Codec.digest of data byte for
    * byte. Any mismatch throws, and the exception leaves through ErrorWrapper.wrap with the
    * constructor's tag. Only after both checks pass does parse run, with the one check value its
    * branches accept. A null hash skips the digest step and leaves digest null.
    */
   RegionData(byte[] data, int groupcrc, byte[] hash) {
      try {
         // The CRC covers the whole array before decompression.
         this.crc = PacketSender.computeCrc(data, data.length, (byte)74) * 352844309;
         // A mismatch aborts construction before any parsing.
         if (groupcrc != crc * -518322883) {
            throw new RuntimeException();
         }

         if (null != hash) {
            if (64 != hash.length) {
               throw new RuntimeException();
            }

            // The digest covers the same raw bytes as the CRC.
            digest = Codec.digest(data, 0, data.length, (byte)76);

            // All 64 bytes are compared; the first difference throws.
            for(int i = 0; i < 64; ++i) {
               if (hash[i] != digest[i]) {
                  throw new RuntimeException();
               }
            }
         }

         this.parse(data, 1418457525);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.<init>(" + ')');
      }
   }

   // guard is a fixed check value; any other value takes a dead path.
   void parse(byte[] data, int guard) {
      // Reads the same layout as decode, step for step. With the expected check value, a format
      // from 5 to 7 ends at the normal return after the last block. A format below 5 skips
      // straight to the throw at the end, and a format above MAX_FORMAT falls out of the inner
      // check to that same throw; either way the RuntimeException is wrapped with the parse tag.
      try {
         ByteStream reader = new ByteStream(Decompressor.decompress(data, -1367218141));
         int format = reader.readUnsignedByte(-1547765639);
         // A format below 5 skips this whole block and reaches the throw below.
         if (format >= 5) {
            if (guard != 1418457525) {
               return;
            }

            // A format above 7 leaves this block without reading anything further.
            if (format <= MAX_FORMAT) {
               if (format >= 6) {
                  if (guard != 1418457525) {
                     return;
                  }

                  this.version = reader.readInt(1834446126) * 690124603;
               } else {
                  this.version = 0;
               }

               // Same flag bits as decode: bit 0 for tags, bit 1 for hashes.
               int flags = reader.readUnsignedByte(-890846605);
               boolean tagsFlag;
               if(0 != (flags & 1)) {
                  if(guard != 1418457525) {
                     return;
                  }

                  tagsFlag = true;
               } else {
                  tagsFlag = false;
               }

               boolean hasTags = tagsFlag;
               boolean hashesFlag;
               if(0 != (flags & 2)) {
                  if(guard != 1418457525) {
                     throw new IllegalStateException();
                  }

                  hashesFlag = true;
               } else {
                  hashesFlag = false;
               }

               boolean hasHashes = hashesFlag;
               if(format >= 7) {
                  if(guard != 1418457525) {
                     return;
                  }

                  this.groupCount = reader.readLargeSmart(-1408086544) * -1209065109;
               } else {
                  this.groupCount = reader.readUnsignedShort(-2042024875) * -1209065109;
               }

               // Group ids are delta-coded; each read is added to the running sum.
               int sum = 0;
               int maxId = -1;
               this.ids = new int[9569091 * this.groupCount];
               int index;
               if(format >= 7) {
                  if(guard != 1418457525) {
                     return;
                  }

                  for(index = 0; index < groupCount * 9569091; ++index) {
                     if(guard != 1418457525) {
                        return;
                     }

                     ids[index] = sum += reader.readLargeSmart(-583357327);
                     if(ids[index] > maxId) {
                        if(guard != 1418457525) {
                           return;
                        }

                        maxId = ids[index];
                     }
                  }
               } else {
                  for(index = 0; index < 9569091 * groupCount; ++index) {
                     if(guard != 1418457525) {
                        return;
                     }

                     ids[index] = sum += reader.readUnsignedShort(-870159921);
                     if(ids[index] > maxId) {
                        maxId = ids[index];
                     }
                  }
               }

               // Example: ids 0, 5 and 9 give maxId 9, so the per-id arrays get 10 slots and ids 1
               // to 4 and 6 to 8 stay empty.
               idCount = (maxId + 1) * -886890225;
               fileVersions = new int[-883708433 * idCount];
               if(hasHashes) {
                  if(guard != 1418457525) {
                     while(true) {
                     }
                  }

                  hashes = new byte[-883708433 * idCount][];
               }

               fileCrcs = new int[idCount * -883708433];
               entryCounts = new int[-883708433 * idCount];
               subIdTable = new int[-883708433 * idCount][];
               arraySizes = new int[-883708433 * idCount];
               if(hasTags) {
                  if(guard != 1418457525) {
                     return;
                  }

                  tags = new int[idCount * -883708433];

                  // -1 marks unused ids before the tags are written.
                  for(index = 0; index < -883708433 * idCount; ++index) {
                     if(guard != 1418457525) {
                        return;
                     }

                     tags[index] = -1;
                  }

                  for(index = 0; index < groupCount * 9569091; ++index) {
                     if(guard != 1418457525) {
                        throw new IllegalStateException();
                     }

                     tags[ids[index]] = reader.readInt(910749013);
                  }

                  flagTable = new IntHashTable(tags);
               }

               int id;
               // One version per group in group order, read after any tag block.
               for(index = 0; index < groupCount * 9569091; ++index) {
                  if(guard != 1418457525) {
                     while(true) {
                     }
                  }

                  id = ids[index];
                  fileVersions[id] = reader.readInt(1471018720);
               }

               if(hasHashes) {
                  if(guard != 1418457525) {
                     throw new IllegalStateException();
                  }

                  for(index = 0; index < 9569091 * groupCount; ++index) {
                     if(guard != 1418457525) {
                        throw new IllegalStateException();
                     }

                     // A fixed 64-byte hash per group, with no length prefix.
                     byte[] hash = new byte[64];
                     reader.readBytes(hash, 0, hash.length, -885524588);
                     hashes[ids[index]] = hash;
                  }
               }

               for(index = 0; index < 9569091 * groupCount; ++index) {
                  if(guard != 1418457525) {
                     throw new IllegalStateException();
                  }

                  fileCrcs[ids[index]] = reader.readInt(1460693022);
               }

               // Format 7 reads counts and entry deltas as large smarts; older formats use
               // unsigned shorts.
               if(format >= 7) {
                  for(index = 0; index < groupCount * 9569091; ++index) {
                     if(guard != 1418457525) {
                        while(true) {
                        }
                     }

                     entryCounts[ids[index]] = reader.readLargeSmart(433929709);
                  }

                  for(index = 0; index < 9569091 * groupCount; ++index) {
                     if(guard != 1418457525) {
                        while(true) {
                        }
                     }

                     id = ids[index];
                     int entryCount = entryCounts[id];
                     int subSum = 0;
                     int maxSubId = -1;
                     // Entry ids of one group are delta-coded from 0, independent of other groups.
                     subIdTable[id] = new int[entryCount];

                     for(int i = 0; i < entryCount; ++i) {
                        if(guard != 1418457525) {
                           while(true) {
                           }
                        }

                        int[] tbl = subIdTable[id];
                        subSum += reader.readLargeSmart(226715453);
                        tbl[i] = subSum;
                        if(tbl[i] > maxSubId) {
                           maxSubId = tbl[i];
                        }
                     }

                     // The table is dropped when the highest entry id plus one equals the count,
                     // which holds when the ids run 0 to count - 1.
                     arraySizes[id] = maxSubId + 1;
                     if(maxSubId + 1 == entryCount) {
                        if(guard != 1418457525) {
                           return;
                        }

                        subIdTable[id] = null;
                     }
                  }
               } else {
                  for(index = 0; index < 9569091 * groupCount; ++index) {
                     entryCounts[ids[index]] = reader.readUnsignedShort(-2137424706);
                  }

                  for(index = 0; index < groupCount * 9569091; ++index) {
                     id = ids[index];
                     int entryCount = entryCounts[id];
                     int subSum = 0;
                     int maxSubId = -1;
                     subIdTable[id] = new int[entryCount];

                     for(int i = 0; i < entryCount; ++i) {
                        if(guard != 1418457525) {
                           while(true) {
                           }
                        }

                        int[] tbl = subIdTable[id];
                        subSum += reader.readUnsignedShort(-1593606180);
                        tbl[i] = subSum;
                        if(tbl[i] > maxSubId) {
                           if(guard != 1418457525) {
                              throw new IllegalStateException();
                           }

                           maxSubId = tbl[i];
                        }
                     }

                     arraySizes[id] = maxSubId + 1;
                     if(maxSubId + 1 == entryCount) {
                        if(guard != 1418457525) {
                           throw new IllegalStateException();
                        }

                        subIdTable[id] = null;
                     }
                  }
               }

               if(hasTags) {
                  if(guard != 1418457525) {
                     throw new IllegalStateException();
                  }

                  values = new int[maxId + 1][];
                  wrappers = new IntHashTable[maxId + 1];

                  for(index = 0; index < 9569091 * groupCount; ++index) {
                     id = ids[index];
                     int entryCount = entryCounts[id];
                     // Sized by arraySizes so gapped entry ids fit; slots with no entry hold -1.
                     values[id] = new int[arraySizes[id]];

                     for(int j = 0; j < arraySizes[id]; ++j) {
                        values[id][j] = -1;
                     }

                     for(int j = 0; j < entryCount; ++j) {
                        int subId;
                        if(guard != 1418457525) {
                           return;
                        }

                        // With no table, entry j has id j.
                        if(subIdTable[id] != null) {
                           if(guard != 1418457525) {
                              return;
                           }

                           subId = subIdTable[id][j];
                        } else {
                           subId = j;
                        }

                        values[id][subId] = reader.readInt(1381757139);
                     }

                     wrappers[id] = new IntHashTable(values[id]);
                  }
               }

               // The only normal exit; everything after this point handles a rejected format.
               return;
            }

            if (guard != 1418457525) {
               return;
            }
         }

         // Reached for a format below 5 or above MAX_FORMAT.
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.t(" + ')');
      }
   }

   /**
    * Chooses the request's secondary ModelInfo when useSecondary is set, and its primary
    * otherwise, then passes the target definition's packedKey and hashId together with the request
    * to GameConfig.dispatch. When useSecondary is set and guard is at or above -1465962443, it
    * returns without dispatching. It differs from dispatchRemote only in that check and in the
    * final byte argument.
    */
   static final void dispatchLocal(RenderRequest request, int guard) {
      try {
         ModelInfo target;
         if (request.useSecondary) {
            if (guard >= -1465962443) {
               return;
            }

            target = request.secondary;
         } else {
            target = request.primary;
         }

         GameConfig.dispatch(target.definition.packedKey * 1758440859, target.definition.hashId * -1293164209, request, (byte) -10);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.dz(" + ')');
      }
   }

   /**
    * Moves intStackSize by a fixed scaled step and writes the value of SessionState.counter into
    * the slot one below the resulting size. The size is updated before the index is computed, so
    * the write uses the new size. guard is not read.
    */
   static final void pushStaticInt(RenderRequest request, byte guard) {
      try {
         request.intStack[(request.intStackSize -= 940205637) * 1632650099 - 1] = SessionState.counter * 158866617;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.anp(" + ')');
      }
   }

   /**
    * Reads one update from client.connection.inBuffer, chosen by which BitUtil constant op equals,
    * and applies it to the scene. Most branches place the update relative to SceneOrigin.baseX and
    * Archive.baseY, using a byte whose bits 4 to 6 give the x offset and bits 0 to 2 the y offset.
    * Branches consume all of their fields before any world-state or range check, so the buffer
    * stays aligned for the next update even when this one is dropped. The guard checks pass only
    * for -360047406. An op that matches no branch is reported and the connection is reset.
    */
   static final void dispatchMenuAction(BitUtil op, int guard) {
      try {
         // Every read in this call comes from this one buffer, in stream order.
         BitBuffer buffer = client.connection.inBuffer;
         if(BitUtil.LOC_CUSTOMISED == op) {
            if(guard != -360047406) {
               throw new IllegalStateException();
            }

            int packed = buffer.readUnsignedByteAdd(-48580847);
            // Example: packed 0x35 gives an x offset of 3 and a y offset of 5 from the scene base.
            int x = 594793843 * SceneOrigin.baseX + (packed >> 4 & 7);
            int y = Archive.baseY * 464566029 + (packed & 7);
            // The loc type sits in the top six bits; the low two bits are dropped here.
            int type = buffer.readUnsignedByteNeg((byte) -108) >> 2;
            // The layer is looked up by type, so the type must index locTypeToLayer.
            int layer = client.locTypeToLayer[type];
            int locId = buffer.readUnsignedShortAdd(592100405);
            TileDef locType = client.world.getLocTypes(1175340997).load(locId, 2084912529);
            int flags = buffer.readUnsignedByte(-946538458);
            // TYPE_ELEVEN is handled as TYPE_TEN from here on, including in the model lookup
            // below.
            if(type == WidgetType.TYPE_ELEVEN.id * -447623837) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               type = WidgetType.TYPE_TEN.id * -447623837;
            }

            int modelCount = 0;
            if(locType.modelTypes != null) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               int modelIndex = -1;

               // Finds the first model slot whose type matches, and takes that slot's model count.
               for(int i = 0; i < locType.modelTypes.length; ++i) {
                  if(guard != -360047406) {
                     return;
                  }

                  if(locType.modelTypes[i] == type) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     modelIndex = i;
                     break;
                  }
               }

               modelCount = locType.models[modelIndex].length;
            }

            // These counts come from the loc definition rather than the stream, so each enabled
            // block must carry exactly that many values.
            int recolorCount = 0;
            if(locType.recolors != null) {
               if(guard != -360047406) {
                  return;
               }

               recolorCount = locType.recolors.length;
            }

            int retextureCount = 0;
            if(locType.retextures != null) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               retextureCount = locType.retextures.length;
            }

            // Flag bit 1 spawns the plain loc with no customisation; in that case none of the
            // optional blocks are read.
            if((flags & 1) == 1) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               LocSpawner.spawn(Terrain.currentPlane * -485993479, x, y, layer, locId, type, null, 32993);
            } else {
               int[] models = null;
               // Bits 2, 4 and 8 each enable an optional block, read in the order models,
               // recolors, retextures; a cleared bit leaves that array null.
               if((flags & 2) == 2) {
                  if(guard != -360047406) {
                     return;
                  }

                  models = new int[modelCount];

                  for(int i = 0; i < modelCount; ++i) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     models[i] = buffer.readInt(1871795673);
                  }
               }

               short[] recolors = null;
               if((flags & 4) == 4) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  recolors = new short[recolorCount];

                  for(int i = 0; i < recolorCount; ++i) {
                     if(guard != -360047406) {
                        return;
                     }

                     // Values are read as unsigned shorts and narrowed to short, so values above
                     // 32767 become negative.
                     recolors[i] = (short)buffer.readUnsignedShort(-2036122279);
                  }
               }

               short[] retextures = null;
               if(8 == (flags & 8)) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  retextures = new short[retextureCount];

                  for(int i = 0; i < retextureCount; ++i) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     retextures[i] = (short)buffer.readUnsignedShort(-1665898520);
                  }
               }

               // The customisation takes the current nextId, and nextId is advanced right after
               // for the next customised spawn.
               LocSpawner.spawn(-485993479 * Terrain.currentPlane, x, y, layer, locId, type, new LocCustomisation(-1875156465248111993L * CustomisationIds.nextId, models, recolors, retextures), 32993);
               CustomisationIds.nextId += -7184571477018922185L;
            }

            return;
         } else if(op == BitUtil.AREA_SOUND) {
            if(guard != -360047406) {
               while(true) {
               }
            }

            int packed = buffer.readUnsignedByte(-1648041873);
            int x = SceneOrigin.baseX * 594793843 + (packed >> 4 & 7);
            int y = (packed & 7) + 464566029 * Archive.baseY;
            int soundId = buffer.readUnsignedShort(-1100939144);
            // 65535 is the no-sound marker and becomes -1.
            if(65535 == soundId) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               soundId = -1;
            }

            int settings = buffer.readUnsignedByte(-1992468934);
            // The settings byte holds the radius in its high nibble, 0 to 15, and the mode in its
            // low three bits; bit 3 is not read. Example: 0x35 gives radius 3 and mode 5.
            int radius = settings >> 4 & 15;
            int mode = settings & 7;
            int loops = buffer.readUnsignedByte(-1840177437);
            int delay = buffer.readUnsignedByte(-1052313537);
            int volume = buffer.readUnsignedShort(-1368439948);
            // All fields have been consumed, so dropping the update here keeps the buffer aligned.
            if(client.world.getState(2087667983) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  return;
               }

               return;
            }

            if(x >= 0 && y >= 0) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(x < client.world.getSizeX(1152641896) && y < client.world.getSizeY(-384286838)) {
                  if(guard != -360047406) {
                     throw new IllegalStateException();
                  }

                  // The local player's first waypoint must lie within radius + 1 tiles of the
                  // source on both axes, a square test. Example: radius 3 at x 10 accepts waypoint
                  // x from 6 to 14.
                  int reach = 1 + radius;
                  if(Config.localPlayer.waypointX[0] >= x - reach) {
                     if(guard != -360047406) {
                        return;
                     }

                     if(Config.localPlayer.waypointX[0] <= reach + x) {
                        if(guard != -360047406) {
                           throw new IllegalStateException();
                        }

                        if(Config.localPlayer.waypointY[0] >= y - reach && Config.localPlayer.waypointY[0] <= y + reach) {
                           if(guard != -360047406) {
                              return;
                           }

                           // Plane, x, y and radius are packed one byte each, so x and y must stay
                           // below 256: plane 1, x 10, y 20 and radius 3 give 17437699
                           // (0x010A1403).
                           Category.createAndRegister(soundId, mode, loops, delay, (Terrain.currentPlane * -485993479 << 24) + (x << 16) + (y << 8) + radius, volume, -1307452403);
                        }
                     }
                  }
               }
            }

            return;
         } else if(op == BitUtil.LOC_TYPE_UPDATE) {
            // Carries a full 4-byte loc id and no position, and is applied with no world-state or
            // bounds check.
            int locId = buffer.readInt(876529371);
            int value = buffer.readUnsignedByte(-520089779);
            client.world.getLocTypes(1175340997).load(locId, -1609389906).applyFlags(value, 2143036472);
            return;
         } else if(BitUtil.OBJ_ADD == op) {
            if(guard != -360047406) {
               throw new IllegalStateException();
            }

            int packed = buffer.readUnsignedByteAdd(397309717);
            // World coordinates are the scene-local ones plus the world's offset; the local pair
            // decides scene membership and the world pair keys the item.
            WorldOffset offset = client.world.getOffset((byte) 66);
            int localY = (packed & 7) + Archive.baseY * 464566029;
            int worldY = localY + offset.offsetY * -1340980045;
            int localX = SceneOrigin.baseX * 594793843 + (packed >> 4 & 7);
            int worldX = localX + offset.offsetX * 142122937;
            int itemId = buffer.readUnsignedShortLE((short) -4096);
            int amount = buffer.readIntAlt(1173533025);
            // inScene is true only when the local tile lies within the world's X and Y size.
            boolean inScene;
            if(localX >= 0) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(localY >= 0 && localX < client.world.getSizeX(1152641896)) {
                  if(guard != -360047406) {
                     return;
                  }

                  if(localY < client.world.getSizeY(-96243300)) {
                     if(guard != -360047406) {
                        throw new IllegalStateException();
                     }

                     inScene = true;
                  } else {
                     inScene = false;
                  }
               } else {
                  inScene = false;
               }
            } else {
               inScene = false;
            }

            // Outside the scene, the item is kept only when the world state reports unbounded;
            // otherwise the update is dropped.
            if(!inScene) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(!client.world.getState(1468654499).isUnbounded((byte) 0)) {
                  return;
               }

               if(guard != -360047406) {
                  throw new IllegalStateException();
               }
            }

            // The item is stored by world coordinates, and its tile is refreshed only when it lies
            // inside the scene.
            GroundItems.add(-485993479 * Terrain.currentPlane, worldX, worldY, new ValuePair(itemId, amount), 255251517);
            if(inScene) {
               if(guard != -360047406) {
                  return;
               }

               GroundItemUpdater.refresh(Terrain.currentPlane * -485993479, localX, localY, -1373331774);
            }

            return;
         } else if(op == BitUtil.OBJ_DEL) {
            if(guard != -360047406) {
               while(true) {
               }
            }

            int packed = buffer.readUnsignedByteNeg((byte) -112);
            WorldOffset offset = client.world.getOffset((byte) 68);
            int localY = 464566029 * Archive.baseY + (packed & 7);
            int worldY = localY + -1340980045 * offset.offsetY;
            int localX = SceneOrigin.baseX * 594793843 + (packed >> 4 & 7);
            int worldX = localX + 142122937 * offset.offsetX;
            int itemId = buffer.readUnsignedShortLE((short) -4096);
            // Piles are keyed by plane << 28 | worldY << 14 | worldX, so worldX and worldY must
            // stay below 16384 for keys to stay distinct; plane 0, worldY 3200, worldX 3222 give
            // 52432022.
            GroundItemPile pile = (GroundItemPile)client.groundItems.get(-485993479 * Terrain.currentPlane << 28 | worldY << 14 | worldX);
            if(pile != null) {
               ValuePair item = (ValuePair)pile.items.first((byte) 85);

               while(item != null) {
                  if(guard != -360047406) {
                     return;
                  }

                  // Only the low 15 bits of the id are compared, and only the first matching item
                  // is removed.
                  if((itemId & 32767) == item.primary * 1766855887) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     item.unlink(1952667195);
                     break;
                  }

                  item = (ValuePair)pile.items.next(61061642);
               }

               // A pile left with no items is unlinked from the table.
               if(pile.items.size(1507193023) == 0) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  pile.unlink(739597999);
               }

               // The scene tile is refreshed only when the local position lies inside the world.
               if(localX >= 0) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  if(localY >= 0) {
                     if(guard != -360047406) {
                        return;
                     }

                     if(localX < client.world.getSizeX(1152641896)) {
                        if(guard != -360047406) {
                           throw new IllegalStateException();
                        }

                        if(localY < client.world.getSizeY(299494444)) {
                           if(guard != -360047406) {
                              throw new IllegalStateException();
                           }

                           GroundItemUpdater.refresh(-485993479 * Terrain.currentPlane, localX, localY, 1810360797);
                           return;
                        }
                     }

                     return;
                  }
               }

               return;
            }

            return;
         } else if(BitUtil.MAP_PROJECTILE_EXTENDED == op) {
            if(guard != -360047406) {
               return;
            }

            int packed = buffer.readUnsignedByte(-1215430470);
            // The offset here has four bits per axis, and the base multipliers are exactly twice
            // those used elsewhere, so startX and startY lie on a grid twice as fine as tiles; the
            // bounds checks below compare against twice the world size to match.
            int startX = SceneOrigin.baseX * 1189587686 + (packed >> 4 & 15);
            int startY = (packed & 15) + 929132058 * Archive.baseY;
            int flags = buffer.readUnsignedByte(-721322098);
            boolean firstFlag;
            // Flag bit 0 is passed through to the spawn as lowFlag.
            if((flags & 1) != 0) {
               if(guard != -360047406) {
                  return;
               }

               firstFlag = true;
            } else {
               firstFlag = false;
            }

            boolean lowFlag = firstFlag;
            boolean secondFlag;
            if(0 != (flags & 2)) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               secondFlag = true;
            } else {
               secondFlag = false;
            }

            boolean signedHeight = secondFlag;
            int flagValue;
            // With bit 1 set, the remaining six bits become flagValue and the start height is read
            // as a signed byte; otherwise flagValue is -1 and the height byte is scaled by 4.
            if(signedHeight) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               flagValue = flags >> 2;
            } else {
               flagValue = -1;
            }

            // End positions are signed byte deltas from the start, on the same fine grid.
            int endX = startX + buffer.readByte(-1964823188);
            int endY = startY + buffer.readByte(-1964823188);
            int sourceIndex = buffer.readShort(897484635);
            int targetIndex = buffer.readShort(510470152);
            int projectileId = buffer.readUnsignedShort(-1129712673);
            int heightByte = buffer.readUnsignedByte(-1101243202);
            int startHeight;
            if(signedHeight) {
               // Example: height byte 200 gives -56 when signed and 800 unsigned; both are shifted
               // left by 2 again at spawn, giving -224 or 3200.
               startHeight = (byte)heightByte;
            } else {
               startHeight = heightByte * 4;
            }

            int endHeight = buffer.readUnsignedByte(-681662122) * 4;
            int startCycle = buffer.readUnsignedShort(-902963384);
            int endCycle = buffer.readUnsignedShort(-1076682713);
            int slope = buffer.readUnsignedByte(-338171407);
            int distance = buffer.readUnsignedShort(-1009987914);
            // 255 is the no-slope marker and becomes -1.
            if(255 == slope) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               slope = -1;
            }

            int extra = buffer.readShort(936361848);
            if(client.world.getState(843905645) == WorldState.INACTIVE) {
               return;
            }

            if(startX >= 0) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               if(startY >= 0) {
                  if(guard != -360047406) {
                     return;
                  }

                  if(startX < client.world.getSizeX(1152641896) * 2) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     if(startY < client.world.getSizeY(1152641896) * 2) {
                        if(guard != -360047406) {
                           while(true) {
                           }
                        }

                        if(endX >= 0 && endY >= 0) {
                           if(guard != -360047406) {
                              while(true) {
                              }
                           }

                           if(endX < client.world.getSizeX(728125053) * 2) {
                              if(guard != -360047406) {
                                 while(true) {
                                 }
                              }

                              if(endY < client.world.getSizeY(-1296008313) * 2) {
                                 if(guard != -360047406) {
                                    throw new IllegalStateException();
                                 }

                                 // A projectile id of 65535 means none, so nothing is spawned.
                                 if(projectileId != 65535) {
                                    if(guard != -360047406) {
                                       while(true) {
                                       }
                                    }

                                    // Multiplying the fine-grid positions by 256 gives the same
                                    // 512-per-tile scale that MAP_PROJECTILE uses, without its
                                    // half-tile centring offset.
                                    Projectiles.spawnExtended(projectileId, sourceIndex, targetIndex, flagValue, startHeight << 2, endHeight << 2, 256 * startX, 256 * startY, 256 * endX, 256 * endY,
                                          startCycle, endCycle, slope, distance << 2, lowFlag, extra, (byte) 2);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return;
         } else if(op == BitUtil.LOC_ANIM) {
            if(guard != -360047406) {
               return;
            }

            // The type takes the top six bits and the rotation the low two: 0x2A gives type 10 and
            // rotation 2.
            int typeInfo = buffer.readUnsignedByte(-1822998947);
            int type = typeInfo >> 2;
            int rotation = typeInfo & 3;
            int layer = client.locTypeToLayer[type];
            int animId = buffer.readUnsignedShortAdd(-863880013);
            int packed = buffer.readUnsignedByteSub((byte) 1);
            int x = SceneOrigin.baseX * 594793843 + (packed >> 4 & 7);
            int y = Archive.baseY * 464566029 + (packed & 7);
            // Only an INACTIVE world state drops the update; the position is not range checked in
            // this branch.
            if(client.world.getState(2082388069) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               return;
            }

            LocAnimator.animate(-485993479 * Terrain.currentPlane, x, y, layer, type, rotation, animId, 1324468614);
            return;
         } else if(op == BitUtil.OBJ_ADD_PRIVATE) {
            if(guard != -360047406) {
               throw new IllegalStateException();
            }

            // The field order differs from OBJ_ADD: owner, amount and id come before the position
            // byte, each read with its own variant.
            int ownerIndex = buffer.readUnsignedShortLE((short) -4096);
            int amount = buffer.readUnsignedShortLEAdd(789945811);
            int itemId = buffer.readUnsignedShortLEAdd(1448358758);
            int packed = buffer.readUnsignedByteSub((byte) 1);
            WorldOffset offset = client.world.getOffset((byte) 121);
            int localY = (packed & 7) + Archive.baseY * 464566029;
            int worldY = offset.offsetY * -1340980045 + localY;
            int localX = (packed >> 4 & 7) + SceneOrigin.baseX * 594793843;
            int worldX = offset.offsetX * 142122937 + localX;
            // The item is added only when ownerIndex differs from the local player's index; a
            // matching index consumes the fields and does nothing else.
            if(ownerIndex != client.localPlayerIndex * 616197913) {
               if(guard != -360047406) {
                  return;
               }

               boolean inScene;
               if(localX >= 0) {
                  if(guard != -360047406) {
                     return;
                  }

                  if(localY >= 0) {
                     if(guard != -360047406) {
                        return;
                     }

                     if(localX < client.world.getSizeX(1152641896) && localY < client.world.getSizeY(89032207)) {
                        if(guard != -360047406) {
                           while(true) {
                           }
                        }

                        inScene = true;
                     } else {
                        inScene = false;
                     }
                  } else {
                     inScene = false;
                  }
               } else {
                  inScene = false;
               }

               // As in OBJ_ADD, an item outside the scene is kept only in an unbounded world
               // state.
               if(!inScene) {
                  if(!client.world.getState(801649562).isUnbounded((byte) 0)) {
                     return;
                  }

                  if(guard != -360047406) {
                     return;
                  }
               }

               GroundItems.add(Terrain.currentPlane * -485993479, worldX, worldY, new ValuePair(itemId, amount), -207282395);
               if(inScene) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  GroundItemUpdater.refresh(Terrain.currentPlane * -485993479, localX, localY, -718337313);
               }
            }

            return;
         } else if(BitUtil.AREA_SOUND_EXTENDED == op) {
            if(guard != -360047406) {
               return;
            }

            int packed = buffer.readUnsignedByte(-1662337250);
            int x = 594793843 * SceneOrigin.baseX + (packed >> 4 & 7);
            int y = Archive.baseY * 464566029 + (packed & 7);
            int soundId = buffer.readUnsignedShort(-1296640362);
            if(soundId == 65535) {
               soundId = -1;
            }

            int settings = buffer.readUnsignedByte(-466998757);
            int radius = settings >> 4 & 15;
            int mode = settings & 7;
            int loops = buffer.readUnsignedByte(-1249670613);
            int delay = buffer.readUnsignedByte(-762951574);
            int volume = buffer.readUnsignedShort(-1355596446);
            // Same fields as AREA_SOUND plus one final byte; only the value 1 sets enabled.
            boolean enabled = buffer.readUnsignedByte(-1336533430) == 1;
            if(client.world.getState(910491207) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  return;
               }

               return;
            }

            if(x >= 0) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(y >= 0) {
                  if(guard != -360047406) {
                     throw new IllegalStateException();
                  }

                  if(x < client.world.getSizeX(1152641896)) {
                     if(guard != -360047406) {
                        throw new IllegalStateException();
                     }

                     if(y < client.world.getSizeY(-1255614619)) {
                        if(guard != -360047406) {
                           return;
                        }

                        int reach = radius + 1;
                        if(Config.localPlayer.waypointX[0] >= x - reach) {
                           if(guard != -360047406) {
                              return;
                           }

                           if(Config.localPlayer.waypointX[0] <= reach + x) {
                              if(guard != -360047406) {
                                 return;
                              }

                              if(Config.localPlayer.waypointY[0] >= y - reach) {
                                 if(guard != -360047406) {
                                    throw new IllegalStateException();
                                 }

                                 if(Config.localPlayer.waypointY[0] <= reach + y) {
                                    // Queued through SoundEffects with the same packed position
                                    // and square range test as AREA_SOUND.
                                    SoundEffects.queue(soundId, mode, loops, delay,
                                          radius + ((y << 8) + ((Terrain.currentPlane * -485993479 << 24) + (x << 16))), enabled,
                                          volume, (byte) -36);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return;
         } else if(op == BitUtil.MAP_TEXT) {
            if(guard != -360047406) {
               return;
            }

            // The first byte is read and discarded so that the following fields line up.
            buffer.readUnsignedByte(-934563578);
            int packed = buffer.readUnsignedByte(-990066756);
            int x = 594793843 * SceneOrigin.baseX + (packed >> 4 & 7);
            int y = (packed & 7) + Archive.baseY * 464566029;
            int duration = buffer.readUnsignedShort(-1348002075);
            int height = buffer.readUnsignedByte(-1803926287);
            // The colour is a 3-byte value.
            int colour = buffer.readMedium((byte) -85);
            String text = buffer.readString(-1794303017);
            if(client.world.getState(1315310950) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               return;
            }

            TileText.show(Terrain.currentPlane * -485993479, x, y, height, duration, colour, text, 276006482);
            return;
         } else if(BitUtil.OBJ_COUNT == op) {
            // Unlike most branches, this one starts with no guard check.
            int packed = buffer.readUnsignedByte(-463982492);
            WorldOffset offset = client.world.getOffset((byte) 121);
            int localY = (packed & 7) + Archive.baseY * 464566029;
            int worldY = -1340980045 * offset.offsetY + localY;
            int localX = SceneOrigin.baseX * 594793843 + (packed >> 4 & 7);
            int worldX = localX + 142122937 * offset.offsetX;
            int itemId = buffer.readUnsignedShort(-1249676665);
            int oldAmount = buffer.readUnsignedShort(-1581509348);
            int newAmount = buffer.readUnsignedShort(-1209597879);
            // Nothing happens when the ground item table has not been created.
            if(client.groundItems != null) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               GroundItemPile pile = (GroundItemPile)client.groundItems.get(Terrain.currentPlane * -485993479 << 28 | worldY << 14 | worldX);
               if(null != pile) {
                  if(guard != -360047406) {
                     throw new IllegalStateException();
                  }

                  for(ValuePair item = (ValuePair)pile.items.first((byte) 65); item != null; item = (ValuePair)pile.items.next(-1593080126)) {
                     if(guard != -360047406) {
                        throw new IllegalStateException();
                     }

                     if((itemId & 32767) == item.primary * 1766855887) {
                        if(guard != -360047406) {
                           while(true) {
                           }
                        }

                        // The item changes only when both the id and the old amount match, and
                        // only the first such item is changed.
                        if(oldAmount == item.secondary * 1063607991) {
                           if(guard != -360047406) {
                              return;
                           }

                           // The item is unlinked and re-added through GroundItems.add with its
                           // new amount instead of being edited in place, so it goes through the
                           // same insertion path as a new item.
                           item.unlink(1053870252);
                           item.secondary = -435167481 * newAmount;
                           GroundItems.add(-485993479 * Terrain.currentPlane, worldX, worldY, item, 580307759);
                           break;
                        }
                     }
                  }

                  // The tile is refreshed only when the local position lies inside the scene.
                  if(localX >= 0) {
                     if(guard != -360047406) {
                        return;
                     }

                     if(localY >= 0 && localX < client.world.getSizeX(1152641896)) {
                        if(guard != -360047406) {
                           throw new IllegalStateException();
                        }

                        if(localY < client.world.getSizeY(1038885752)) {
                           if(guard != -360047406) {
                              throw new IllegalStateException();
                           }

                           GroundItemUpdater.refresh(-485993479 * Terrain.currentPlane, localX, localY, 494525377);
                        }

                        return;
                     }
                  }

                  return;
               }
            }

            return;
         } else if(op == BitUtil.LOC_DEL) {
            if(guard != -360047406) {
               throw new IllegalStateException();
            }

            int packed = buffer.readUnsignedByte(-1631437306);
            int x = 594793843 * SceneOrigin.baseX + (packed >> 4 & 7);
            int y = Archive.baseY * 464566029 + (packed & 7);
            int typeInfo = buffer.readUnsignedByteNeg((byte) -93);
            int type = typeInfo >> 2;
            int rotation = typeInfo & 3;
            int layer = client.locTypeToLayer[type];
            // Bounds are skipped in an unbounded world state; otherwise a position outside the
            // scene drops the update.
            if(!client.world.getState(848214718).isUnbounded((byte) 0)) {
               if(x < 0) {
                  return;
               }

               if(guard != -360047406) {
                  return;
               }

               if(y < 0 || x >= client.world.getSizeX(1152641896)) {
                  return;
               }

               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(y >= client.world.getSizeY(492195022)) {
                  return;
               }

               if(guard != -360047406) {
                  throw new IllegalStateException();
               }
            }

            // Passes -1 where LOC_ADD passes the loc id, through the same LocChanges.apply call.
            LocChanges.apply(Terrain.currentPlane * -485993479, x, y, layer, -1, type, rotation, 424942523);
            return;
         } else if(BitUtil.LOC_ADD == op) {
            if(guard != -360047406) {
               while(true) {
               }
            }

            // The id and type are read before the position, the reverse of LOC_DEL's order.
            int locId = buffer.readUnsignedShortAdd(-1185342065);
            int typeInfo = buffer.readUnsignedByteAdd(1580818774);
            int type = typeInfo >> 2;
            int rotation = typeInfo & 3;
            int layer = client.locTypeToLayer[type];
            int packed = buffer.readUnsignedByteSub((byte) 1);
            int x = (packed >> 4 & 7) + SceneOrigin.baseX * 594793843;
            int y = Archive.baseY * 464566029 + (packed & 7);
            // The same bounds rule as LOC_DEL: checked only when the world state is not unbounded.
            if(!client.world.getState(1782221872).isUnbounded((byte) 0)) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               if(x < 0 || y < 0 || x >= client.world.getSizeX(1152641896)) {
                  return;
               }

               if(guard != -360047406) {
                  return;
               }

               if(y >= client.world.getSizeY(424970565)) {
                  return;
               }

               if(guard != -360047406) {
                  while(true) {
                  }
               }
            }

            LocChanges.apply(Terrain.currentPlane * -485993479, x, y, layer, locId, type, rotation, 1809398804);
            return;
         } else if(op == BitUtil.MAP_PROJECTILE) {
            if(guard != -360047406) {
               while(true) {
               }
            }

            int packed = buffer.readUnsignedByte(-791352885);
            // This packing differs from the other branches: bit 7 is a separate flag, bits 3 to 5
            // give the x offset and bits 0 to 2 the y offset. Example: 0xD3 sets the flag with an
            // x offset of 2 and a y offset of 3.
            boolean highBit = (packed & 128) != 0;
            int startX = (packed >> 3 & 7) + SceneOrigin.baseX * 594793843;
            int startY = Archive.baseY * 464566029 + (packed & 7);
            int endX = startX + buffer.readByte(-1964823188);
            int endY = startY + buffer.readByte(-1964823188);
            int targetIndex = buffer.readShort(360648731);
            int projectileId = buffer.readUnsignedShort(-1244554165);
            int startHeight = buffer.readUnsignedByte(-1529409691) * 4;
            int endHeight = buffer.readUnsignedByte(-1660830525) * 4;
            // The start and end values are cycle offsets that are added to client.cycle below.
            int startDelay = buffer.readUnsignedShort(-1395807896);
            int endCycle = buffer.readUnsignedShort(-1645050548);
            int slope = buffer.readUnsignedByte(-484158789);
            int distance = buffer.readUnsignedShort(-1759038749);
            int extra = buffer.readShort(1645997244);
            if(slope == 255) {
               if(guard != -360047406) {
                  return;
               }

               slope = -1;
            }

            // All fields have been read, so dropping the update here keeps the buffer aligned.
            if(client.world.getState(1376352970) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  return;
               }

               return;
            }

            if(startX >= 0) {
               if(guard != -360047406) {
                  throw new IllegalStateException();
               }

               if(startY >= 0) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  if(startX < client.world.getSizeX(1152641896)) {
                     if(guard != -360047406) {
                        while(true) {
                        }
                     }

                     if(startY < client.world.getSizeY(441671025)) {
                        if(guard != -360047406) {
                           while(true) {
                           }
                        }

                        if(endX >= 0) {
                           if(guard != -360047406) {
                              throw new IllegalStateException();
                           }

                           if(endY >= 0) {
                              if(guard != -360047406) {
                                 return;
                              }

                              if(endX < client.world.getSizeX(1152641896)) {
                                 if(guard != -360047406) {
                                    return;
                                 }

                                 // Both ends must lie inside the scene, and an id of 65535 spawns
                                 // nothing.
                                 if(endY < client.world.getSizeY(-320643050) && projectileId != 65535) {
                                    if(guard != -360047406) {
                                       while(true) {
                                       }
                                    }

                                    // Tile coordinates to fine coordinates at the tile centre.
                                    int fromX = 256 + startX * 512;
                                    int fromY = startY * 512 + 256;
                                    // Example: end tile 10 becomes 256 + 5120 = 5376.
                                    int toX = 256 + 512 * endX;
                                    int toY = 256 + endY * 512;
                                    // The heights were already scaled by 4 on read, so after this
                                    // shift they are 16 times the byte.
                                    int scaledStartHeight = startHeight << 2;
                                    int scaledEndHeight = endHeight << 2;
                                    Projectile projectile = new Projectile(client.world.getContext(1640622389), projectileId, Terrain.currentPlane * -485993479,
                                          -485993479 * Terrain.currentPlane, fromX, fromY, scaledStartHeight, client.cycle * 1538580569 + startDelay,
                                          endCycle + 1538580569 * client.cycle, slope, distance << 2, 0, targetIndex, scaledEndHeight, highBit, -1,
                                          extra);
                                    // The target height is the terrain height at the destination
                                    // minus the scaled end height.
                                    projectile.setTarget(toX, toY, Terrain.getHeight(toX, toY, Terrain.currentPlane * -485993479, -822837917) - scaledEndHeight,
                                          client.cycle * 1538580569 + startDelay, (byte) 25);
                                    client.projectiles.add(new ProjectileNode(projectile), 127002625);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return;
         } else if(op == BitUtil.MAP_ANIM) {
            if(guard != -360047406) {
               return;
            }

            int packed = buffer.readUnsignedByte(-887399056);
            int x = 594793843 * SceneOrigin.baseX + (packed >> 4 & 7);
            int y = 464566029 * Archive.baseY + (packed & 7);
            int animId = buffer.readUnsignedShort(-931773490);
            // 65535 becomes -1, which removes any spot animation on the tile instead of adding
            // one.
            if(65535 == animId) {
               if(guard != -360047406) {
                  return;
               }

               animId = -1;
            }

            int height = buffer.readUnsignedShort(-2092876964);
            int delay = buffer.readUnsignedShort(-1474548036);
            int orientation = buffer.readUnsignedByte(-365696029);
            int extra = buffer.readShort(-207557657);
            if(client.world.getState(2023722056) == WorldState.INACTIVE) {
               if(guard != -360047406) {
                  while(true) {
                  }
               }

               return;
            }

            if(x >= 0) {
               if(guard != -360047406) {
                  return;
               }

               if(y >= 0 && x < client.world.getSizeX(1152641896)) {
                  if(guard != -360047406) {
                     while(true) {
                     }
                  }

                  if(y < client.world.getSizeY(-571448443)) {
                     if(guard != -360047406) {
                        return;
                     }

                     if(-1 == animId) {
                        if(guard != -360047406) {
                           while(true) {
                           }
                        }

                        // Spot animations are keyed by x << 16 | y, tile coordinates only, so the
                        // plane is not part of the key; removal releases the animation, then
                        // unlinks the node.
                        SpotAnimNode node = (SpotAnimNode)client.spotAnims.get(x << 16 | y);
                        if(null != node) {
                           if(guard != -360047406) {
                              throw new IllegalStateException();
                           }

                           node.animation.release(2131402217);
                           node.unlink(-212705570);
                        }
                     } else {
                        int fromX = 256 + 512 * x;
                        int fromY = 256 + 512 * y;
                        int level = -485993479 * Terrain.currentPlane;
                        // The level is raised by one, to at most 3, when the tile flags mark the
                        // tile as raised.
                        if(level < 3) {
                           if(guard != -360047406) {
                              while(true) {
                              }
                           }

                           if(client.world.getTileFlags(-2063343595).isRaised(x, y, -180751406)) {
                              if(guard != -360047406) {
                                 throw new IllegalStateException();
                              }

                              ++level;
                           }
                        }

                        // The height is the terrain height at the tile centre minus the height
                        // field.
                        SpotAnim anim = new SpotAnim(client.world.getContext(1640622389), animId, delay, -485993479 * Terrain.currentPlane, level, fromX,
                              Terrain.getHeight(fromX, fromY, -485993479 * Terrain.currentPlane, 139295444) - height, fromY, x, x, y, y, orientation,
                              false, extra);
                        client.spotAnims.put(new SpotAnimNode(anim), x << 16 | y);
                     }
                  }
               }
            }

            return;
         } else {
            // The op's text is reported, then the connection is reset.
            ErrorWrapper.report("" + op, new RuntimeException(), (byte) 67);
            ConnectionHandler.reset(false, (byte) 64);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.jj(" + ')');
      }
   }

   /**
    * Writes 1 when Viewport.mode equals 100 and 0 otherwise, into the slot one below the adjusted
    * stack size, using the same size step as pushStaticInt. The guard check runs only when the
    * mode matches, and a guard at or above -1173196911 then keeps the write from happening.
    */
   static final void pushCheckFlag(RenderRequest request, int guard) {
      try {
         int[] stack = request.intStack;
         int index = (request.intStackSize -= 940205637) * 1632650099 - 1;
         int flag;
         if (370646617 * Viewport.mode == 100) {
            if (guard >= -1173196911) {
               while (true) {
               }
            }

            flag = 1;
         } else {
            flag = 0;
         }

         stack[index] = flag;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.aev(" + ')');
      }
   }

   /**
    * Makes the same selection and GameConfig.dispatch call as dispatchLocal, with the byte
    * argument -40; when useSecondary is set, a guard equal to -1375399807 returns before
    * dispatching.
    */
   static final void dispatchRemote(RenderRequest request, int guard) {
      try {
         ModelInfo target;
         if (request.useSecondary) {
            if (guard == -1375399807) {
               return;
            }

            target = request.secondary;
         } else {
            target = request.primary;
         }

         GameConfig.dispatch(target.definition.packedKey * 1758440859, target.definition.hashId * -1293164209, request, (byte) -40);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.nc(" + ')');
      }
   }

   /**
    * Fetches or creates the ObjectNode for the pair 21 and id, resets its state, then stores 1 or
    * 0 in primary according to state. Because the reset comes first, a true state with a guard of
    * 8 or below leaves the node reset with primary unchanged.
    */
   static void setStateFlag(int id, boolean state, byte guard) {
      try {
         ObjectNode node = ObjectNode.getOrCreate(21, id);
         node.resetState(-803616494);
         int flag;
         if (state) {
            if (guard <= 8) {
               return;
            }

            flag = 1;
         } else {
            flag = 0;
         }

         node.primary = flag * -1785337229;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "kl.ai(" + ')');
      }
   }
}
