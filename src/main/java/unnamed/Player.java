/*
 * Keeps the client-side state of one player character and draws it. The update readers parse an
 * appearance block from a ByteStream into name fields, equipment parts, layers, colour indices and
 * overhead values, then pass them to the ModelOverrides held in appearance. Each draw or hit test
 * first runs prepareModel (or a drawModel variant), which builds modelParts[0] from that
 * appearance and the current animation and equipment state. The render, buildRenderable and
 * hitTest methods then use the parts and set every entry of modelParts to null, so the next call
 * must build them again. Position sits on a 512-unit tile grid: teleport, moveTo and the readers
 * place the entity at tile times 512 plus half its footprint, while walkTo and pushWaypoint fill
 * the waypoint arrays. Many methods come in several near-identical forms, some take a check
 * argument that must match a fixed value, and several overrides throw IllegalStateException on any
 * call.
 */
package unnamed;

/**
 * Takes its transform, waypoint arrays, modelParts, slots, animation and equipment states, effect
 * and index from Renderable or its supertypes; the fields declared here hold what the update
 * readers parse from an appearance block.
 */
public class Player extends Renderable
{

   /**
    * Account name, compared against the friend list by getModel and the getOverlay methods. Every
    * update reader sets it to the same string as displayName, and it stays null until the first
    * update.
    */
   public String name;
   /**
    * Text put before the name by getFullName and the getDisplayName methods. The readers fill it
    * only when bit 6 of the update mask is set and set it to null otherwise.
    */
   String prefix;
   /**
    * Text put after the name by getFullName; read only when bit 7 of the update mask is set, and
    * null otherwise.
    */
   String suffix;
   public String displayName;
   /**
    * Null until the first appearance update, and created lazily by the readers. Draw, build and
    * hit-test methods check it first and return nothing, null or false while it is null.
    */
   public ModelOverrides appearance;
   /**
    * Bit 0 of the update mask, stored as 0 or 1; the readers pass flags == 1 to
    * ModelOverrides.apply as a boolean.
    */
   public byte flags;
   /**
    * shieldId and weaponId are each one signed byte, read right after the prefix and suffix
    * strings and before the visibility byte.
    */
   public int shieldId;
   /**
    * Read as a variable-length int only when bit 2 of the mask (the extended bit) is set, and set
    * to 0 otherwise. A read value of 65535 is replaced by a fixed stored value.
    */
   public int wearTierB;
   /**
    * Read as an unsigned byte only when the extended bit is clear. A byte of 255, and every
    * extended update, put back the same stored value the constructors set.
    */
   public int renderFlagA;
   /**
    * colourC, colourE, colourB and colourD are variable-length ints. They are read only when
    * colourA comes in non-zero, in the order B, C, E, D, and a change in any of them calls
    * Updater.update.
    */
   public int colourC;
   public int colourE;
   public int colourB;
   public int colourD;
   /**
    * One unsigned byte read after the four colour ints; a change in it also triggers
    * Updater.update.
    */
   public int headIcon;
   /**
    * Bit 1 of the update mask. The readers keep the previous value, so a change of hidden counts
    * toward calling Updater.update when colourA is non-zero.
    */
   public boolean hidden;
   /**
    * Read as a variable-length int after the colour indices. getStance and its variants return it,
    * and the readers pass it to ModelOverrides.apply as the first argument.
    */
   int combatLevel;
   /**
    * walkTo resets it at each call to the same value the constructors set.
    */
   public int idleState;
   public int appearanceTick;
   /**
    * Every update clears it first. It is then set from the byte that follows a transform id, or
    * from the last equipped item whose model id is non-zero.
    */
   public int petId;
   public int weaponId;
   /**
    * Read as one unsigned byte. A non-zero value makes the readers go on to read colourB, colourC,
    * colourE, colourD and headIcon; zero makes them call Cleaner.clear and read none of those.
    */
   public int colourA;
   /**
    * True when the update byte equals 1. In standard mode, when zoomLevel is 2 or more, it is
    * forced false whatever the byte says.
    */
   public boolean visible;
   /**
    * When true, prepareModel passes no equipment state to buildModel and skips applyItem. The
    * shadow path in buildRenderable does not look at it.
    */
   public boolean noOverlay;
   /**
    * Both constructors create it with argument 16; being final, it keeps that instance for the
    * life of the player.
    */
   public final LinkedCache modelCache;
   /**
    * Copied from wearTier on extended updates, otherwise read as its own unsigned byte right after
    * wearTier.
    */
   public int sizeExtra;
   public int renderFlagC;
   /**
    * An unsigned byte read straight after the display name on every update, before the extended
    * branch.
    */
   public int wearTier;
   public boolean dirtyA;
   public boolean dirtyB;
   public boolean dirtyD;


   /**
    * Snaps to tile (x, z) without walking: the waypoint queue and move counters are cleared and
    * index 0 becomes the target. The world position becomes the tile index times 512 plus half the
    * footprint, 256 per unit of size, so size 1 at tile (10, 4) gives x = 5376 and z = 2304.
    */
   public void teleport(int x, int z) {
      this.waypointCount = 0;
      this.moveStep = 0;
      this.moveTimer = 0;
      this.waypointX[0] = x;
      this.waypointY[0] = z;
      int baseSize = this.getSize((byte)124);
      // obtainCopy returns a separate vector, so y keeps its current value and only x and z are
      // replaced. The vector is released once setPosition has been called and is not touched
      // afterwards.
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x = (float)(512 * this.waypointX[0] + baseSize * 256);
      pos.z = (float)(baseSize * 256 + this.waypointY[0] * 512);
      this.setPosition(pos);
      pos.release();
      // Only the local player marks the widget at key 7 dirty; when other players jump, the widget
      // list is left alone.
      if(this == Config.localPlayer) {
         client.widgets.get((byte)7).markDirty(-993913306);
      }

      // A running effect is reset so it starts again at the new location rather than carrying on
      // from the old one.
      if(null != this.effect) {
         this.effect.reset();
      }
   }

   /**
    * Returns renderModel only when it exists, carries data, and the login state allows it. States
    * 0 and 3 allow it for anyone and state 1 only for a name on the friend list; any other state
    * gives null. The check argument must be 1; any other value makes the method throw or never
    * return.
    */
   @Override
   public RenderModel getModel(byte check) {
      try {
         if(null != this.renderModel) {
            if(null == this.renderModel.data) {
               if(check != 1) {
                  while(true) {}
               }

               return null;
            }

            // A login state of 0 skips the whole block and returns the model. A non-zero state
            // other than 3 is narrowed further below.
            if(0 != client.loginState * 1217871007) {
               if(check != 1) {
                  throw new IllegalStateException();
               }

               if(client.loginState * 1217871007 != 3) {
                  if(check != 1) {
                     while(true) {}
                  }

                  if(1 != client.loginState * 1217871007) {
                     return null;
                  }

                  if(check != 1) {
                     throw new IllegalStateException();
                  }

                  // In login state 1 the model is shown only when name matches a friend. A player
                  // whose name was never set passes null to FriendList.isFriend.
                  if(!FriendList.isFriend(this.name, (byte)82)) {
                     return null;
                  }

                  if(check != 1) {
                     while(true) {}
                  }
               }
            }

            return this.renderModel;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bl(" + ')');
      }
   }

   /**
    * Same steps as drawProjectile but without the exception wrapper. It draws a direction model
    * from this player toward the offset (dx, dz), but only when the squared distance is between
    * 512 squared and maxDist.
    */
   void drawProjectileA(ByteSource2 cl, Matrix rotation, Model2 model, long dx, long dz, int maxH, long maxDist) {
      long dist = dz * dz + dx * dx;
      if(dist < 262144L || dist > maxDist) {
         return;
      }

      // atan2 gives radians. Multiplying by 2607.59..., which is 16384 divided by 2π, maps a full
      // turn onto 0..16383. Subtracting the player's yaw makes the angle relative, and the mask
      // wraps negative results: a target straight along +x gives π/2, or 4096, before the yaw is
      // taken off.
      int yaw = (int)((double)(Math.atan2((double)dx, (double)dz) * 2607.5945876176133D) - this.getYaw((byte)71)) & 16383;
      Model2 proj = ScrollState.create(cl, yaw, this.angleX * -1709179405, this.angleY * -359211559, -1456976143 * this.angleZ, maxH, 1632650099);
      // ScrollState.create can return null, and then nothing is drawn and the flag on cl is not
      // touched.
      if(null != proj) {
         // The flag on cl is set false only around this one draw and set back to true straight
         // after it.
         cl.setFlag(false);
         proj.draw(rotation, (TileSlot)null, 0);
         cl.setFlag(true);
      }

   }

   /**
    * Draws the parts at the entity transform, moved by -5 on y. If ready is false it prepares the
    * model first with flags 0, and it returns early with no appearance or when preparation fails.
    * modelParts is cleared afterwards. The check argument must be -1919266628.
    */
   @Override
   void render(ByteSource2 cl, int check) {
      try {
         if(this.appearance == null) {
            if(check != -1919266628) {
               while(true) {}
            }

            return;
         }

         if(!this.ready) {
            if(check != -1919266628) {
               while(true) {}
            }

            if(!this.prepareModel(cl, 0, 1734849545)) {
               return;
            }
         }

         Matrix m = cl.getMatrix();
         m.setFromTransform(this.getTransform());
         m.translate(0.0F, -5.0F, 0.0F);
         this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

         for(int i = 0; i < this.modelParts.length; ++i) {
            if(check != -1919266628) {
               throw new IllegalStateException();
            }

            this.modelParts[i] = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bu(" + ')');
      }
   }

   /**
    * Builds the scene entry for one frame. It prepares the model with bit 2048, eases the height
    * offset toward the tile height and may draw a shadow model. For the local player it also draws
    * direction models toward its tracked entries, then draws each part into its slot and returns
    * the TileHandle. It returns null when there is no appearance or preparation fails, and check
    * must be above -1494910643.
    */
   @Override
   TileHandle buildRenderable(ByteSource2 cl, int check) {
      try {
         if(this.appearance != null && this.prepareModel(cl, 2048, 1734849545)) {
            Matrix matrix = cl.getMatrix();
            Matrix rotation = this.getMatrix();
            Transform transform = this.getTransform();
            int jitter = this.getYaw((byte)93);
            // Shifting the position right by 9 turns world units into a tile column and row, so x
            // = 5376 lands on tile 10. Level.tiles is indexed directly with these, so the position
            // must lie inside the loaded level on this plane.
            TileData tile = Level.tiles[this.plane][(int)transform.position.x >> 9][(int)transform.position.z >> 9];
            if(null != tile) {
               if(check <= -1494910643) {
                  while(true) {}
               }

               if(null != tile.data) {
                  if(check <= -1494910643) {
                     while(true) {}
                  }

                  // Moves the height offset a tenth of the way toward the tile's height. An offset
                  // of 100 over a tile of height 50 gives 100 - 50/10 = 95; without tile data the
                  // target is zero, so 100 becomes 90. The int cast truncates, so an offset of 45
                  // under a target of 50 gives 45.5, which truncates back to 45.
                  int heightDiff = this.animHeight * 1577821753 - ((SpanInfo)tile.data).height;
                  this.animHeight = 646998025 * (int)((float)(1577821753 * this.animHeight) - (float)heightDiff / 10.0F);
               } else {
                  this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
               }
            } else {
               this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
            }

            matrix.copyFrom(rotation);
            // Shadow and direction models use -20 minus the height offset on y, while the parts
            // drawn later use -5 minus the same offset.
            matrix.translate(0.0F, (float)(-20 - this.animHeight * 1577821753), 0.0F);
            TileHandle handle = null;
            // dirtyC is worked out again on every call. It becomes true if a shadow is drawn or if
            // any part reports isReady in the closing loop.
            this.dirtyC = false;
            shadow: {
               // A shadow is drawn only when the detail setting reads 1 and this player's
               // definition draws shadows. Under a transform, the transform's scene type must draw
               // shadows too, or the labelled block is left early.
               if(client.options.detailSetting.getValue(-1115817976) == 1) {
                  if(check <= -1494910643) {
                     while(true) {}
                  }

                  if(this.getDefinition(1718785785).drawsShadow) {
                     if(-1475564805 * this.appearance.transformId != -1) {
                        if(check <= -1494910643) {
                           throw new IllegalStateException();
                        }

                        if(!SceneType.defaultHandler.get(this.appearance.transformId * -1475564805, (byte)44).drawsShadow) {
                           break shadow;
                        }

                        if(check <= -1494910643) {
                           while(true) {}
                        }
                     }

                     // Here the animation state counts only while isPlaying is true. prepareModel
                     // does the opposite and uses it only while it is not playing.
                     AnimState anim;
                     if(this.animState.hasAnim(-2058084033)) {
                        if(check <= -1494910643) {
                           while(true) {}
                        }

                        if(this.animState.isPlaying((short)14474)) {
                           anim = this.animState;
                        } else {
                           anim = null;
                        }
                     } else {
                        anim = null;
                     }

                     // The equipment state is used when it has an animation, except when it is
                     // active and an animation state was already picked above. An inactive
                     // equipment state is used even alongside one.
                     EquipState equip;
                     if(this.equipState.hasAnim(963871260)) {
                        if(this.equipState.active) {
                           if(check <= -1494910643) {
                              throw new IllegalStateException();
                           }

                           if(null != anim) {
                              equip = null;
                           } else {
                              if(check <= -1494910643) {
                                 while(true) {}
                              }

                              equip = this.equipState;
                           }
                        } else {
                           equip = this.equipState;
                        }
                     } else {
                        equip = null;
                     }

                     int angleX = -1709179405 * this.angleX;
                     int angleY = this.angleY * -359211559;
                     int angleZ = -1456976143 * this.angleZ;
                     Model2 base = this.modelParts[0];
                     // The equipment state takes priority as the animation source for the shadow
                     // model; the plain animation state is used only when equip is null.
                     AnimState source;
                     if(equip != null) {
                        if(check <= -1494910643) {
                           throw new IllegalStateException();
                        }

                        source = equip;
                     } else {
                        source = anim;
                     }

                     Model2 shadowModel = ClickDetector.detect(cl, jitter, angleX, angleY, angleZ, 1, base, 0, 0, 160, 240, source, 1995071625);
                     if(shadowModel != null) {
                        // A shadow needs one slot past the parts, so slots grows to
                        // modelParts.length + 1 when it is null or too short, and the shadow is
                        // drawn into that last slot.
                        if(null != this.slots) {
                           if(check <= -1494910643) {
                              throw new IllegalStateException();
                           }

                           if(this.slots.length < 1 + this.modelParts.length) {
                              if(check <= -1494910643) {
                                 throw new IllegalStateException();
                              }

                              this.allocSlots(this.modelParts.length + 1, -1245264660);
                           }
                        } else {
                           this.allocSlots(this.modelParts.length + 1, -1245264660);
                        }

                        // The handle is created here only when a shadow model exists; otherwise it
                        // is created after the direction models, so it is always set by the time
                        // the parts are drawn.
                        handle = TileHandleFactory.create(true, (byte)-53);
                        this.dirtyC = true;
                        cl.setFlag(false);
                        shadowModel.draw(matrix, this.slots[this.modelParts.length], 0);
                        cl.setFlag(true);
                     }
                  }
               }
            }

            // Only the local player draws direction models. It walks client.entries from the last
            // index down to 0 and skips null entries and any entry whose stateCounter is -1.
            if(Config.localPlayer == this) {
               if(check <= -1494910643) {
                  while(true) {}
               }

               for(int i = client.entries.length - 1; i >= 0; --i) {
                  if(check <= -1494910643) {
                     while(true) {}
                  }

                  CacheUtil entry = client.entries[i];
                  if(entry != null && -1942791233 * entry.stateCounter != -1) {
                     if(check <= -1494910643) {
                        while(true) {}
                     }

                     // Type 1: the target is the payload of the entryTable object keyed by
                     // widthCache, cast to LitModel, and a missing object is skipped. The distance
                     // cap is 92160000, which is 9600 squared.
                     if(-446759361 * entry.tagCache == 1) {
                        ServerMessage message = (ServerMessage)client.entryTable.get(entry.widthCache * -1835978509);
                        if(message != null) {
                           if(check <= -1494910643) {
                              while(true) {}
                           }

                           Vector3 delta = Vector3.difference(((LitModel)message.payload).getTransform().position, Config.localPlayer.getTransform().position);
                           int dx = (int)delta.x;
                           int dz = (int)delta.z;
                           this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, -1942791233 * entry.stateCounter, 92160000L);
                        }
                     }

                     // Type 2: the target is the fixed point (flagCache, yCache). pendingCount is
                     // shifted left by 9 to turn tiles into units and then squared to give the
                     // cap, so a count of 10 allows up to 5120 units.
                     if(2 == entry.tagCache * -446759361) {
                        if(check <= -1494910643) {
                           throw new IllegalStateException();
                        }

                        Vector3 origin = Config.localPlayer.getTransform().position;
                        long dx = -1907337737 * entry.flagCache - (int)origin.x;
                        long dz = entry.yCache * -1812113335 - (int)origin.z;
                        long range = entry.pendingCount * -340897343 << 9;
                        this.drawProjectile(cl, matrix, this.modelParts[0], dx, dz, -1942791233 * entry.stateCounter, range * range);
                     }

                     // Type 10: the target is another player picked by widthCache. The index is
                     // checked against client.players first, and an empty slot is skipped.
                     if(-446759361 * entry.tagCache == 10) {
                        if(check <= -1494910643) {
                           while(true) {}
                        }

                        if(-1835978509 * entry.widthCache >= 0 && -1835978509 * entry.widthCache < client.players.length) {
                           if(check <= -1494910643) {
                              throw new IllegalStateException();
                           }

                           Player other = client.players[-1835978509 * entry.widthCache];
                           if(other != null) {
                              if(check <= -1494910643) {
                                 throw new IllegalStateException();
                              }

                              Vector3 delta = Vector3.difference(other.getTransform().position, Config.localPlayer.getTransform().position);
                              int dx = (int)delta.x;
                              int dz = (int)delta.z;
                              this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, entry.stateCounter * -1942791233, 92160000L);
                           }
                        }
                     }
                  }
               }
            }

            // The matrix is reset from the entity rotation before the parts are drawn, which drops
            // the -20 offset used by the shadow and the direction models.
            matrix.copyFrom(rotation);
            matrix.translate(0.0F, (float)(-5 - this.animHeight * 1577821753), 0.0F);
            // Without a shadow only modelParts.length slots are needed. A longer array left over
            // from a shadow frame is kept and not shrunk.
            if(this.slots != null) {
               if(check <= -1494910643) {
                  throw new IllegalStateException();
               }

               if(this.slots.length < this.modelParts.length) {
                  if(check <= -1494910643) {
                     throw new IllegalStateException();
                  }

                  this.allocSlots(this.modelParts.length, -2018195983);
               }
            } else {
               this.allocSlots(this.modelParts.length, -2018195983);
            }

            if(handle == null) {
               if(check <= -1494910643) {
                  throw new IllegalStateException();
               }

               handle = TileHandleFactory.create(true, (byte)109);
            }

            // drawParts gets false here, whereas the render methods pass ready.
            this.drawParts(cl, this.modelParts, matrix, false, -1935077351);

            for(int i = 0; i < this.modelParts.length; ++i) {
               if(this.modelParts[i] != null) {
                  if(check <= -1494910643) {
                     throw new IllegalStateException();
                  }

                  Model2 part = this.modelParts[i];
                  TileSlot slot = this.slots[i];
                  int localFlag;
                  // Parts of the local player are drawn with 1 as the last argument, and parts of
                  // other players with 0.
                  if(this == Config.localPlayer) {
                     if(check <= -1494910643) {
                        throw new IllegalStateException();
                     }

                     localFlag = 1;
                  } else {
                     localFlag = 0;
                  }

                  part.draw(matrix, slot, localFlag);
               }
            }

            // If an effect exists, its toBuffer result is pushed on cl after the parts are drawn.
            if(null != this.effect) {
               if(check <= -1494910643) {
                  while(true) {}
               }

               cl.pushEffect(this.effect.toBuffer());
            }

            // Before each part is dropped, its isReady result is ORed into dirtyC. With modelParts
            // emptied, the next call has to run prepareModel again.
            for(int i = 0; i < this.modelParts.length; ++i) {
               if(check <= -1494910643) {
                  while(true) {}
               }

               if(this.modelParts[i] != null) {
                  if(check <= -1494910643) {
                     throw new IllegalStateException();
                  }

                  this.dirtyC |= this.modelParts[i].isReady();
               }

               this.modelParts[i] = null;
            }

            // lastFrame records client.loopFrame for the frame on which this entry was built.
            this.lastFrame = client.loopFrame * 601458875;
            return handle;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bf(" + ')');
      }
   }

   /**
    * Under a transform (transformId not -1) the result is the height of the transform's scene
    * type, otherwise the superclass size. getSize, getRenderSizeB and getRenderSizeC give the same
    * value.
    */
   @Override
   public int getRenderSize() {
      return null != this.appearance && -1475564805 * this.appearance.transformId != -1?SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)54).height * 1781045813:super.getSize((byte)-6);
   }

   /**
    * Draws a direction model from this player toward the offset (dx, dz), passing maxH to
    * ScrollState.create. The squared distance must be at least 262144 (512 squared) and at most
    * maxDist, which callers pass already squared. A target 300 units away gives 90000 and is
    * skipped; one 2000 units away gives 4000000 and is drawn under the 9600-unit cap.
    */
   void drawProjectile(ByteSource2 cl, Matrix rotation, Model2 model, long dx, long dz, int maxH, long maxDist) {
      try {
         long dist = dz * dz + dx * dx;
         if(dist < 262144L || dist > maxDist) {
            return;
         }

         // The angle is made relative to the player's own yaw and masked into 0..16383, so a
         // target straight ahead of the facing direction gives 0.
         int yaw = (int)((double)(Math.atan2((double)dx, (double)dz) * 2607.5945876176133D) - this.getYaw((byte)1)) & 16383;
         Model2 proj = ScrollState.create(cl, yaw, this.angleX * -1709179405, this.angleY * -359211559, -1456976143 * this.angleZ, maxH, 1632650099);
         if(null != proj) {
            cl.setFlag(false);
            proj.draw(rotation, (TileSlot)null, 0);
            cl.setFlag(true);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gv(" + ')');
      }
   }

   /**
    * Builds the main body model into modelParts[0] and places it. It chooses the animation and
    * equipment states, adds render bits for sized or tilted definitions and for an active tint,
    * and calls ModelOverrides.buildModel. It then sets bounds, orientation, placement, rotation
    * and tint and finally the item overlay. Along the way it resizes a pool of 100 KB byte tables
    * by load, even when buildModel returns null. It returns false only when buildModel returns
    * null, and every caller in this class passes 1734849545 as check.
    */
   boolean prepareModel(ByteSource2 cl, int renderFlags, int check) {
      try {
         // The flags are kept exactly as passed for applyItem, which therefore never sees the 7 or
         // 524288 bits added below.
         int originalFlags = renderFlags;
         ItemDefinition definition = this.getDefinition(1723745975);
         AnimState anim;
         // The animation state is used only while it has an animation that is not playing;
         // otherwise buildModel gets null for it.
         if(this.animState.hasAnim(908289957) && !this.animState.isPlaying((short)13552)) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            anim = this.animState;
         } else {
            anim = null;
         }

         // The equipment state is dropped when noOverlay is set, or when it is active while an
         // animation state was chosen. An inactive equipment state with an animation is passed on.
         EquipState equip;
         if(this.equipState.hasAnim(361216263)) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            if(!this.noOverlay) {
               if(check != 1734849545) {
                  throw new IllegalStateException();
               }

               if(this.equipState.active) {
                  if(check != 1734849545) {
                     throw new IllegalStateException();
                  }

                  if(anim != null) {
                     equip = null;
                  } else {
                     if(check != 1734849545) {
                        while(true) {}
                     }

                     equip = this.equipState;
                  }
               } else {
                  equip = this.equipState;
               }
            } else {
               equip = null;
            }
         } else {
            equip = null;
         }

         // Any non-zero size or tilt on the definition sets the low three render bits (7). Only a
         // definition with all four at zero leaves them as passed, so flags 2048 become 2055 for a
         // sized definition.
         int sizeX = -1458964447 * definition.sizeX;
         int sizeZ = definition.sizeZ * -160966237;
         if(0 == sizeX) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            if(sizeZ == 0) {
               if(check != 1734849545) {
                  throw new IllegalStateException();
               }

               if(definition.tiltX * 1562919735 == 0) {
                  if(0 != 832954007 * definition.tiltZ) {
                     if(check != 1734849545) {
                        throw new IllegalStateException();
                     }

                     renderFlags |= 7;
                  }
               } else {
                  renderFlags |= 7;
               }
            } else {
               renderFlags |= 7;
            }
         } else {
            renderFlags |= 7;
         }

         // The yaw is read once and reused for buildModel, placement and applyItem, so all three
         // work with the same angle.
         int jitter = this.getYaw((byte)9);
         int tinted;
         // The tint is on only while lightIntensity is non-zero and client.cycle lies in
         // [fadeStart, fadeEnd). With fadeStart 100 and fadeEnd 150, cycles 100 to 149 are tinted
         // and cycle 150 is not.
         if(0 != this.lightIntensity && 1538580569 * client.cycle >= -2104909335 * this.fadeStart) {
            if(check != 1734849545) {
               while(true) {}
            }

            if(1538580569 * client.cycle < this.fadeEnd * 1154037875) {
               if(check != 1734849545) {
                  throw new IllegalStateException();
               }

               tinted = 1;
            } else {
               tinted = 0;
            }
         } else {
            tinted = 0;
         }

         if(tinted != 0) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            // 524288 is bit 19 and is added only for tinted builds: 2055 becomes 526343.
            renderFlags |= 524288;
         }

         // The built model is written to modelParts[0] and kept in model. Other entries of
         // modelParts are not set here.
         Model2 model = this.modelParts[0] = this.appearance.buildModel(cl, renderFlags, Config.modelLoader, FlagTable.map2, SceneType.defaultHandler, Definitions.items, FlagTable.animations, UiConstants.provider, anim, equip, this.recolours, this.retextures, jitter, true, Layouts.current, (byte)0);
         // Ticker.getValue is sampled once per call. A frame rate under 96 together with a load
         // above 50 calls DateFormatter.update.
         int load = Ticker.getValue(2046046382);
         if(FrameRate.fps * 1852467571 < 96 && load > 50) {
            if(check != 1734849545) {
               while(true) {}
            }

            DateFormatter.update((byte)-16);
         }

         // keeps (50 - load) reserved 100 KB buffers
         if(Mode.current != Modes.standard && load < 50) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            // With a load of 20 the pool is resized to 30 tables: missing tables are created at
            // the current count, and extra ones are nulled from the top down.
            int wanted = 50 - load;
            while(wanted > client.byteTableCount * -1727418833) {
               if(check != 1734849545) {
                  while(true) {}
               }

               InterfaceMode.byteTables[client.byteTableCount * -1727418833] = new byte[102400];
               client.byteTableCount += 7624911;
            }

            while(wanted < client.byteTableCount * -1727418833) {
               client.byteTableCount -= 7624911;
               InterfaceMode.byteTables[-1727418833 * client.byteTableCount] = null;
            }
         } else if(Mode.current != Modes.standard) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            InterfaceMode.byteTables = new byte[50][];
            client.byteTableCount = 0;
         }

         // The null check comes after the pool work, so the pool is adjusted whether or not a
         // model was built.
         if(model == null) {
            if(check != 1734849545) {
               while(true) {}
            }

            return false;
         }

         // animHeight2 is taken from the raw model height, before bounds, orientation or placement
         // change the model.
         this.animHeight2 = model.getModelHeight() * 1373861005;
         model.computeBounds();
         this.applyOrientation(model, (byte)-63);
         place: {
            // A definition with no size uses the entity size shifted left by 9 (tiles to units)
            // with zero anchors and skips the rotation steps, so size 2 places over 1024 by 1024.
            if(sizeX == 0) {
               if(check != 1734849545) {
                  while(true) {}
               }

               if(0 == sizeZ) {
                  this.placeModel(jitter, this.getSize((byte)55) << 9, this.getSize((byte)71) << 9, 0, 0, (short)133);
                  break place;
               }
            }

            // A sized definition is placed with its own size and anchors. The model is then
            // rotated about x and y and shifted on y by angleZ, each step only when its value is
            // non-zero.
            this.placeModel(jitter, sizeX, sizeZ, definition.anchorX * -319022409, definition.anchorZ * -621104921, (short)133);
            if(this.angleX * -1709179405 != 0) {
               model.rotateX(this.angleX * -1709179405);
            }

            if(this.angleY * -359211559 != 0) {
               if(check != 1734849545) {
                  throw new IllegalStateException();
               }

               model.rotateY(-359211559 * this.angleY);
            }

            if(0 != -1456976143 * this.angleZ) {
               if(check != 1734849545) {
                  while(true) {}
               }

               model.offset(0, this.angleZ * -1456976143, 0);
            }
         }

         if(tinted != 0) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            // lightIntensity is masked to its low 8 bits, giving 0..255, before it goes to setTint
            // with the three light components.
            model.setTint(this.lightX, this.lightY, this.lightZ, this.lightIntensity & 255);
         }

         // applyItem receives the flags as first passed, together with the same sizes and yaw used
         // for placement.
         if(!this.noOverlay) {
            if(check != 1734849545) {
               throw new IllegalStateException();
            }

            this.applyItem(cl, definition, originalFlags, sizeX, sizeZ, jitter, -549505309);
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gf(" + ')');
      }
   }

   /**
    * Same result as getRenderSize: the scene-type height under a transform, otherwise the
    * superclass size.
    */
   @Override
   public int getRenderSizeB() {
      return null != this.appearance && -1475564805 * this.appearance.transformId != -1?SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)-62).height * 1781045813:super.getSize((byte)88);
   }

   /**
    * Returns displayName when display is true and name otherwise; the display path needs check
    * above 1.
    */
   public String getName(boolean display, byte check) {
      try {
         if(display) {
            if(check <= 1) {
               throw new IllegalStateException();
            }

            return this.displayName;
         }

         return this.name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gj(" + ')');
      }
   }

   /**
    * Starts a move toward tile (x, z). It first stops any animation that a move interrupts. When
    * both the target and the current head waypoint lie inside the world it pushes a waypoint;
    * otherwise it snaps there with moveTo. Callers must pass check above -249905179; lower values
    * return early or never return.
    */
   public final void walkTo(int x, int z, byte moveType, int check) {
      try {
         // An animation whose info mode is 1 is stopped, and the target cleared, before any
         // waypoint is touched.
         if(this.animState.hasAnim(-1743640911)) {
            if(check <= -249905179) {
               return;
            }

            if(this.animState.getInfo(1047205090).mode * -1760702521 == 1) {
               this.target = null;
               this.animState.setAnim(-1, 1765261421);
            }
         }

         // Each queued entry with an id is checked. If its ItemInfo is enabled and names an
         // animation of mode 1, that animation is stopped and the entry's id is replaced with a
         // fixed stored value.
         for(int i = 0; i < this.queued.length; ++i) {
            if(check <= -249905179) {
               while(true) {}
            }

            if(this.queued[i].id * 255511839 != -1) {
               // info is used without a null check, so the lookup must succeed for every id that
               // can sit in the queue.
               ItemInfo info = TransformTask.currentPlayer.get(255511839 * this.queued[i].id, (byte)12);
               if(info.enabled && -1 != info.animationId * -1799989609) {
                  if(check <= -249905179) {
                     return;
                  }

                  if(FlagTable.animations.get(info.animationId * -1799989609, 1591763269).mode * -1760702521 == 1) {
                     this.queued[i].anim.setAnim(-1, -540223513);
                     this.queued[i].id = 1344508193;
                  }
               }
            }
         }

         // idleState goes back to the value the constructors set before the move is chosen.
         this.idleState = -1163254669;
         // The path needs 0 <= x < world size X and 0 <= z < world size Y, and the same for
         // waypoint index 0. Any failed check ends in moveTo, which snaps to (x, z) with no path,
         // even when (x, z) is itself out of range.
         if(x >= 0) {
            if(check <= -249905179) {
               while(true) {}
            }

            if(x < client.world.getSizeX(1152641896)) {
               if(check <= -249905179) {
                  return;
               }

               if(z >= 0) {
                  if(z < client.world.getSizeY(-1116036429)) {
                     if(this.waypointX[0] >= 0 && this.waypointX[0] < client.world.getSizeX(1152641896) && this.waypointY[0] >= 0) {
                        if(this.waypointY[0] < client.world.getSizeY(-1947031875)) {
                           // When moveType equals the code of the current action mode, an action
                           // is queued through AgentActions before the waypoint is pushed.
                           if(moveType == BitOps.actionMode.code) {
                              if(check <= -249905179) {
                                 while(true) {}
                              }

                              AgentActions.queueAction(this, x, z, BitOps.actionMode.code, -882077052);
                           }

                           this.pushWaypoint(x, z, moveType, -617492414);
                           return;
                        }

                        if(check <= -249905179) {
                           while(true) {}
                        }
                     }

                     this.moveTo(x, z, 1637846398);
                     return;
                  }

                  if(check <= -249905179) {
                     while(true) {}
                  }
               }
            }
         }

         this.moveTo(x, z, 471768658);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gi(" + ')');
      }
   }

   /**
    * Snaps to tile (x, z) the same way as teleport: clears the queue, puts (x, z) at waypoint 0
    * and centres the footprint on it. The check argument must not be -1681978946.
    */
   public void moveTo(int x, int z, int check) {
      try {
         this.waypointCount = 0;
         this.moveStep = 0;
         this.moveTimer = 0;
         this.waypointX[0] = x;
         this.waypointY[0] = z;
         int baseSize = this.getSize((byte)35);
         Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
         pos.x = (float)(512 * this.waypointX[0] + baseSize * 256);
         pos.z = (float)(baseSize * 256 + this.waypointY[0] * 512);
         this.setPosition(pos);
         pos.release();
         if(this == Config.localPlayer) {
            if(check == -1681978946) {
               while(true) {}
            }

            client.widgets.get((byte)109).markDirty(-1341044369);
         }

         if(null != this.effect) {
            if(check == -1681978946) {
               return;
            }

            this.effect.reset();
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gm(" + ')');
      }
   }

   /**
    * Puts (x, z, direction) at index 0 of the three waypoint arrays and shifts older entries up
    * one index, so index 0 always holds the newest. The check argument must not be -113635131.
    */
   public final void pushWaypoint(int x, int z, byte direction, int check) {
      try {
         // The count changes only while it is below length - 1. Once it reaches that, it stays,
         // and the shift overwrites whatever sits at the top index.
         if(-1901950111 * this.waypointCount < this.waypointX.length - 1) {
            this.waypointCount -= 839034719;
         }

         // Shifting runs from the highest index down to 1, so each entry is copied before the one
         // below overwrites it.
         for(int i = -1901950111 * this.waypointCount; i > 0; --i) {
            if(check == -113635131) {
               while(true) {}
            }

            this.waypointX[i] = this.waypointX[i - 1];
            this.waypointY[i] = this.waypointY[i - 1];
            this.waypointDirs[i] = this.waypointDirs[i - 1];
         }

         this.waypointX[0] = x;
         this.waypointY[0] = z;
         this.waypointDirs[0] = direction;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.ga(" + ')');
      }
   }

   /**
    * True when an appearance has been read; check must not be 806142359.
    */
   public final boolean hasModel(int check) {
      try {
         if(null == this.appearance) {
            if(check == 806142359) {
               while(true) {}
            }

            return false;
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gg(" + ')');
      }
   }

   /**
    * Under a transform the size is the transform's scene-type height, otherwise the superclass
    * size. The position formulas use this value, so a change of transform moves the centre. check
    * must not be 1.
    */
   @Override
   public int getSize(byte check) {
      try {
         if(this.appearance != null) {
            if(check == 1) {
               throw new IllegalStateException();
            }

            if(-1475564805 * this.appearance.transformId != -1) {
               if(check == 1) {
                  throw new IllegalStateException();
               }

               return SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)3).height * 1781045813;
            }
         }

         return super.getSize((byte)-21);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.v(" + ')');
      }
   }

   /**
    * Prepares the model with bit 131072 (7 more for a sized definition, giving 131079) and tests
    * each non-null part against (p1, p2) with the entity rotation matrix, stopping at the first
    * hit. The parts are cleared before returning either way. A missing appearance or failed
    * preparation counts as no hit.
    */
   @Override
   boolean hitTestA(ByteSource2 cl, int p1, int p2) {
      if(this.appearance != null && this.prepareModel(cl, 131072, 1734849545)) {
         Matrix rotation = this.getMatrix();
         boolean hit = false;

         // The loop breaks at the first hit, so later parts are not tested.
         for(int i = 0; i < this.modelParts.length; ++i) {
            if(null != this.modelParts[i] && this.modelParts[i].hitTest(p1, p2, rotation, true, 0)) {
               hit = true;
               break;
            }
         }

         // Parts are cleared even after a hit, so the next test or draw rebuilds them.
         for(int i = 0; i < this.modelParts.length; ++i) {
            this.modelParts[i] = null;
         }

         return hit;
      }

      return false;
   }

   /**
    * Returns -1 whatever the state; the wrapper never fires for a constant return.
    */
   @Override
   public int getHealthBarG(byte p0) {
      try {
         return -1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.g(" + ')');
      }
   }

   /**
    * Same test as hitTestA, with a check argument that must not be 32.
    */
   @Override
   boolean hitTestB(ByteSource2 cl, int p1, int p2, byte check) {
      try {
         if(this.appearance != null) {
            if(this.prepareModel(cl, 131072, 1734849545)) {
               Matrix rotation = this.getMatrix();
               boolean hit = false;

               for(int i = 0; i < this.modelParts.length; ++i) {
                  if(check == 32) {
                     throw new IllegalStateException();
                  }

                  if(null != this.modelParts[i]) {
                     if(check == 32) {
                        throw new IllegalStateException();
                     }

                     if(this.modelParts[i].hitTest(p1, p2, rotation, true, 0)) {
                        if(check == 32) {
                           throw new IllegalStateException();
                        }

                        hit = true;
                        break;
                     }
                  }
               }

               for(int i = 0; i < this.modelParts.length; ++i) {
                  if(check == 32) {
                     while(true) {}
                  }

                  this.modelParts[i] = null;
               }

               return hit;
            }

            if(check == 32) {
               throw new IllegalStateException();
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bj(" + ')');
      }
   }

   /**
    * Reports false for a player.
    */
   @Override
   final boolean isSelectable(int p0) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bd(" + ')');
      }
   }

   /**
    * Unsupported on this type: every call throws IllegalStateException.
    */
   @Override
   final void pasteA(ByteSource2 cl, TileGrid grid, int p2, int p3, int p4, boolean p5) {
      throw new IllegalStateException();
   }

   /**
    * Same rule as getModel without a check: renderModel with data comes back at login state 0 or
    * 3, or at state 1 when name is on the friend list, and null in every other case.
    */
   @Override
   public RenderModel getOverlay() {
      if(null != this.renderModel) {
         if(null == this.renderModel.data) {
            return null;
         }

         if(0 == client.loginState * 1217871007 || client.loginState * 1217871007 == 3 || 1 == client.loginState * 1217871007 && FriendList.isFriend(this.name, (byte)34)) {
            return this.renderModel;
         }
      }

      return null;
   }

   /**
    * Follows the showOverheads option and ignores its argument.
    */
   @Override
   public boolean shouldDraw(byte p0) {
      try {
         return client.options.showOverheads;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.b(" + ')');
      }
   }

   /**
    * Returns -1.
    */
   @Override
   public int getHealthBarD() {
      return -1;
   }

   /**
    * Adds text as a timed message lasting ScaleHolder's scale times the chatDuration option, so a
    * scale of 2 and a duration of 150 give 300. p1 and p2 are passed through to addMessage.
    */
   public void speak(String text, int p1, int p2, byte p3) {
      try {
         this.addMessage(text, p1, p2, ScaleHolder.getScale((byte)-63) * (-1192742505 * client.options.chatDuration), -1514484241);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gt(" + ')');
      }
   }

   /**
    * Maps the player index to a negative key: index 0 gives -1 and index 5 gives -6, so these
    * values never overlap zero or positive keys.
    */
   @Override
   public int getHealthBarA(int p0) {
      try {
         return -(this.index * -887087797) - 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.dc(" + ')');
      }
   }

   /**
    * Same drawing as render, without the check argument: it prepares if needed, offsets -5 on y,
    * draws the parts with ready and then clears them.
    */
   @Override
   void renderA(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Joins prefix, the chosen name and suffix, skipping a null prefix or suffix, so prefix "P-",
    * name "N" and no suffix give "P-N". Before any update both name fields are null, and Java
    * string concatenation then inserts the text null. check must not be 1120059825.
    */
   public String getFullName(boolean display, int check) {
      try {
         String fullName = "";
         if(null != this.prefix) {
            if(check == 1120059825) {
               throw new IllegalStateException();
            }

            fullName = this.prefix;
         }

         String result;
         if(display) {
            if(check == 1120059825) {
               throw new IllegalStateException();
            }

            result = fullName + this.displayName;
         } else {
            result = fullName + this.name;
         }

         if(this.suffix != null) {
            if(check == 1120059825) {
               throw new IllegalStateException();
            }

            result = result + this.suffix;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gk(" + ')');
      }
   }

   /**
    * Same steps as buildRenderable without the check argument: prepare with bit 2048, ease the
    * height offset, draw an optional shadow, draw the local player's direction models, draw the
    * parts and effect, then clear the parts and stamp lastFrame.
    */
   @Override
   TileHandle buildRenderableB(ByteSource2 cl) {
      if(this.appearance == null || !this.prepareModel(cl, 2048, 1734849545)) {
         return null;
      }

      Matrix matrix = cl.getMatrix();
      Matrix rotation = this.getMatrix();
      Transform transform = this.getTransform();
      int jitter = this.getYaw((byte)99);
      // The tile under the entity's position supplies the target height. A missing tile or missing
      // tile data both make the offset decay toward zero by a tenth each call.
      TileData tile = Level.tiles[this.plane][(int)transform.position.x >> 9][(int)transform.position.z >> 9];
      if(null != tile && null != tile.data) {
         int heightDiff = this.animHeight * 1577821753 - ((SpanInfo)tile.data).height;
         this.animHeight = 646998025 * (int)((float)(1577821753 * this.animHeight) - (float)heightDiff / 10.0F);
      } else {
         this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-20 - this.animHeight * 1577821753), 0.0F);
      TileHandle handle = null;
      this.dirtyC = false;
      // All three shadow conditions sit in one expression: detail setting 1, a definition that
      // draws shadows, and either no transform or a transform scene type that also draws shadows.
      if(client.options.detailSetting.getValue(1337787174) == 1 && this.getDefinition(1603733945).drawsShadow && (-1475564805 * this.appearance.transformId == -1 || SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)-16).drawsShadow)) {
         AnimState anim = this.animState.hasAnim(-526430402) && this.animState.isPlaying((short)12215)?this.animState:null;
         // As in buildRenderable, an active equipment state gives way to a playing animation, and
         // an inactive one is used regardless.
         EquipState equip = this.equipState.hasAnim(1006844300) && (!this.equipState.active || null == anim)?this.equipState:null;
         Model2 shadowModel = ClickDetector.detect(cl, jitter, -1709179405 * this.angleX, this.angleY * -359211559, -1456976143 * this.angleZ, 1, this.modelParts[0], 0, 0, 160, 240, equip != null?equip:anim, 1995071625);
         if(null != shadowModel) {
            // The extra slot at index modelParts.length is reserved for the shadow, so the array
            // is grown before the shadow is drawn into it.
            if(null == this.slots || this.slots.length < 1 + this.modelParts.length) {
               this.allocSlots(this.modelParts.length + 1, -2019806955);
            }

            handle = TileHandleFactory.create(true, (byte)-70);
            this.dirtyC = true;
            cl.setFlag(false);
            shadowModel.draw(matrix, this.slots[this.modelParts.length], 0);
            cl.setFlag(true);
         }
      }

      if(Config.localPlayer == this) {
         // Entries are visited from the last index to the first. Each one can draw several
         // direction models if its tagCache matched more than one type, which cannot happen since
         // the three type values differ.
         for(int i = client.entries.length - 1; i >= 0; --i) {
            CacheUtil entry = client.entries[i];
            if(entry != null && -1942791233 * entry.stateCounter != -1) {
               if(-446759361 * entry.tagCache == 1) {
                  ServerMessage message = (ServerMessage)client.entryTable.get(entry.widthCache * -1835978509);
                  if(null != message) {
                     Vector3 delta = Vector3.difference(((LitModel)message.payload).getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, -1942791233 * entry.stateCounter, 92160000L);
                  }
               }

               if(2 == entry.tagCache * -446759361) {
                  Vector3 origin = Config.localPlayer.getTransform().position;
                  long dx = -1907337737 * entry.flagCache - (int)origin.x;
                  long dz = entry.yCache * -1812113335 - (int)origin.z;
                  // The cap for a type-2 entry scales with pendingCount: 3 tiles give 1536 units
                  // and a cap of 1536 squared.
                  long range = entry.pendingCount * -340897343 << 9;
                  this.drawProjectile(cl, matrix, this.modelParts[0], dx, dz, -1942791233 * entry.stateCounter, range * range);
               }

               if(-446759361 * entry.tagCache == 10 && -1835978509 * entry.widthCache >= 0 && -1835978509 * entry.widthCache < client.players.length) {
                  Player other = client.players[-1835978509 * entry.widthCache];
                  if(null != other) {
                     Vector3 delta = Vector3.difference(other.getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, entry.stateCounter * -1942791233, 92160000L);
                  }
               }
            }
         }
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-5 - this.animHeight * 1577821753), 0.0F);
      // Part slots are checked separately from the shadow slot; an array already grown to
      // modelParts.length + 1 passes this test.
      if(null == this.slots || this.slots.length < this.modelParts.length) {
         this.allocSlots(this.modelParts.length, -1321770043);
      }

      if(null == handle) {
         handle = TileHandleFactory.create(true, (byte)-90);
      }

      this.drawParts(cl, this.modelParts, matrix, false, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            // Each part goes into the slot with its own index, and the local-player flag is 1 or 0
            // as in buildRenderable.
            this.modelParts[i].draw(matrix, this.slots[i], this == Config.localPlayer?1:0);
         }
      }

      if(null != this.effect) {
         cl.pushEffect(this.effect.toBuffer());
      }

      // Dropping the parts forces prepareModel to run again on the next build; their isReady
      // results are folded into dirtyC first.
      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.dirtyC |= this.modelParts[i].isReady();
         }

         this.modelParts[i] = null;
      }

      this.lastFrame = client.loopFrame * 601458875;
      return handle;
   }

   /**
    * Same steps and result as buildRenderableB.
    */
   @Override
   TileHandle buildRenderableC(ByteSource2 cl) {
      if(this.appearance == null || !this.prepareModel(cl, 2048, 1734849545)) {
         return null;
      }

      Matrix matrix = cl.getMatrix();
      Matrix rotation = this.getMatrix();
      Transform transform = this.getTransform();
      int jitter = this.getYaw((byte)75);
      TileData tile = Level.tiles[this.plane][(int)transform.position.x >> 9][(int)transform.position.z >> 9];
      if(null != tile && null != tile.data) {
         int heightDiff = this.animHeight * 1577821753 - ((SpanInfo)tile.data).height;
         this.animHeight = 646998025 * (int)((float)(1577821753 * this.animHeight) - (float)heightDiff / 10.0F);
      } else {
         this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-20 - this.animHeight * 1577821753), 0.0F);
      TileHandle handle = null;
      this.dirtyC = false;
      if(client.options.detailSetting.getValue(-248076225) == 1 && this.getDefinition(2095673193).drawsShadow && (-1475564805 * this.appearance.transformId == -1 || SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)20).drawsShadow)) {
         AnimState anim = this.animState.hasAnim(176453327) && this.animState.isPlaying((short)25363)?this.animState:null;
         EquipState equip = this.equipState.hasAnim(-732659852) && (!this.equipState.active || null == anim)?this.equipState:null;
         Model2 shadowModel = ClickDetector.detect(cl, jitter, -1709179405 * this.angleX, this.angleY * -359211559, -1456976143 * this.angleZ, 1, this.modelParts[0], 0, 0, 160, 240, equip != null?equip:anim, 1995071625);
         if(null != shadowModel) {
            if(null == this.slots || this.slots.length < 1 + this.modelParts.length) {
               this.allocSlots(this.modelParts.length + 1, -1270609378);
            }

            handle = TileHandleFactory.create(true, (byte)75);
            this.dirtyC = true;
            cl.setFlag(false);
            shadowModel.draw(matrix, this.slots[this.modelParts.length], 0);
            cl.setFlag(true);
         }
      }

      if(Config.localPlayer == this) {
         for(int i = client.entries.length - 1; i >= 0; --i) {
            CacheUtil entry = client.entries[i];
            if(entry != null && -1942791233 * entry.stateCounter != -1) {
               if(-446759361 * entry.tagCache == 1) {
                  ServerMessage message = (ServerMessage)client.entryTable.get(entry.widthCache * -1835978509);
                  if(null != message) {
                     Vector3 delta = Vector3.difference(((LitModel)message.payload).getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, -1942791233 * entry.stateCounter, 92160000L);
                  }
               }

               if(2 == entry.tagCache * -446759361) {
                  Vector3 origin = Config.localPlayer.getTransform().position;
                  long dx = -1907337737 * entry.flagCache - (int)origin.x;
                  long dz = entry.yCache * -1812113335 - (int)origin.z;
                  long range = entry.pendingCount * -340897343 << 9;
                  this.drawProjectile(cl, matrix, this.modelParts[0], dx, dz, -1942791233 * entry.stateCounter, range * range);
               }

               if(-446759361 * entry.tagCache == 10 && -1835978509 * entry.widthCache >= 0 && -1835978509 * entry.widthCache < client.players.length) {
                  Player other = client.players[-1835978509 * entry.widthCache];
                  if(null != other) {
                     Vector3 delta = Vector3.difference(other.getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, entry.stateCounter * -1942791233, 92160000L);
                  }
               }
            }
         }
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-5 - this.animHeight * 1577821753), 0.0F);
      if(null == this.slots || this.slots.length < this.modelParts.length) {
         this.allocSlots(this.modelParts.length, -1499713701);
      }

      if(null == handle) {
         handle = TileHandleFactory.create(true, (byte)18);
      }

      this.drawParts(cl, this.modelParts, matrix, false, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.modelParts[i].draw(matrix, this.slots[i], this == Config.localPlayer?1:0);
         }
      }

      if(null != this.effect) {
         cl.pushEffect(this.effect.toBuffer());
      }

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.dirtyC |= this.modelParts[i].isReady();
         }

         this.modelParts[i] = null;
      }

      this.lastFrame = client.loopFrame * 601458875;
      return handle;
   }

   /**
    * Returns false.
    */
   @Override
   final boolean isSelectableA() {
      return false;
   }

   /**
    * Same drawing as renderA.
    */
   @Override
   void renderB(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Reads one full appearance block from the start of stream and applies it. In order it takes
    * the mask and size, the affixes, weapon, shield and visibility bytes, equipment parts or a
    * transform, layers, ten colour indices, combat level and name, tiers and overhead colours,
    * then calls ModelOverrides.apply. check must be above 2; lower values throw, never return, or
    * return with only part of the block applied.
    */
   public final void readUpdateFull(ByteStream stream, byte check) {
      try {
         // offset is reset to 0, so the stream must hold the appearance block from its very first
         // byte.
         stream.offset = 0;
         // bit 0: flags, bit 1: hidden, bit 2: extended, bits 3-5: size - 1, bit 6: prefix, bit 7: suffix
         int mask = stream.readUnsignedByte(-1350229231);
         // A mask of 91 gives flags 1, hidden set, not extended, size 4 and a prefix with no
         // suffix.
         this.flags = (byte)(mask & 1);
         // The previous hidden value is kept so that a change can trigger Updater.update further
         // down.
         boolean wasHidden = this.hidden;
         boolean hiddenNow;
         if(0 != (mask & 2)) {
            if(check <= 2) {
               throw new IllegalStateException();
            }

            hiddenNow = true;
         } else {
            hiddenNow = false;
         }

         this.hidden = hiddenNow;
         int extended;
         if(0 != (mask & 4)) {
            if(check <= 2) {
               return;
            }

            extended = 1;
         } else {
            extended = 0;
         }

         // The old size comes from the superclass before setSize, so the shift below follows the
         // change in base size. Three bits plus one give sizes 1 to 8.
         int oldSize = super.getSize((byte)-34);
         this.setSize(1 + (mask >> 3 & 7), 727351332);
         int hasPrefix;
         if((mask & 64) != 0) {
            if(check <= 2) {
               return;
            }

            hasPrefix = 1;
         } else {
            hasPrefix = 0;
         }

         int hasSuffix;
         if((mask & 128) != 0) {
            if(check <= 2) {
               while(true) {}
            }

            hasSuffix = 1;
         } else {
            hasSuffix = 0;
         }

         // The centre moves by (new size - old size) times 256 on x and z, which keeps the
         // footprint's corner on the same tile: growing from 1 to 3 adds 512 to each.
         Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
         pos.x += (float)(this.getSize((byte)11) - oldSize << 8);
         pos.z += (float)(this.getSize((byte)22) - oldSize << 8);
         this.setPosition(pos);
         pos.release();
         if(hasPrefix != 0) {
            if(check <= 2) {
               return;
            }

            this.prefix = stream.readString((byte)70);
         } else {
            this.prefix = null;
         }

         if(hasSuffix != 0) {
            if(check <= 2) {
               return;
            }

            this.suffix = stream.readString((byte)94);
         } else {
            this.suffix = null;
         }

         this.weaponId = stream.readByte(-1964823188) * 691542761;
         this.shieldId = stream.readByte(-1964823188) * 1880833087;
         boolean visibleNow;
         if(stream.readByte(-1964823188) == 1) {
            if(check <= 2) {
               throw new IllegalStateException();
            }

            visibleNow = true;
         } else {
            visibleNow = false;
         }

         this.visible = visibleNow;
         // Standard mode at zoom level 2 or more hides the player whatever the visibility byte
         // said.
         if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
            if(check <= 2) {
               throw new IllegalStateException();
            }

            this.visible = false;
         }

         // transformId stays -1 unless slot 0 carries the marker 65535, which replaces the body
         // with a transform.
         int transformId = -1;
         this.petId = 0;
         // The arrays have one entry per layout slot. Slots whose layout type is 1 read nothing
         // and stay 0 in parts.
         int[] parts = new int[Layouts.current.types.length];
         Layer[] layers = new Layer[Layouts.current.types.length];
         ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(check <= 2) {
               while(true) {}
            }

            if(1 != Layouts.current.types[slot]) {
               // A zero first byte marks an empty slot and uses only that one byte; otherwise a
               // second byte joins it to form a 16-bit value.
               int high = stream.readUnsignedByte(-857883902);
               if(0 == high) {
                  if(check <= 2) {
                     while(true) {}
                  }

                  parts[slot] = 0;
               } else {
                  int value = stream.readUnsignedByte(-930864368) + (high << 8);
                  if(slot == 0) {
                     if(check <= 2) {
                        while(true) {}
                     }

                     // Marker 65535 in slot 0 means an int transform id and a byte for petId
                     // follow. The loop then stops, leaving every later slot empty.
                     if(65535 == value) {
                        if(check <= 2) {
                           return;
                        }

                        transformId = stream.readInt(-1562522481);
                        this.petId = stream.readUnsignedByte(-1155593783) * -952192041;
                        break;
                     }
                  }

                  // Values from 16384 up are items: 16389 gives item 5, stored as 5 | 0x40000000,
                  // and its definition is looked up. Lower values are body parts: 272 gives 16
                  // with the sign bit set. A non-zero high byte keeps every value at 256 or more,
                  // so the part number is never negative.
                  if(value >= 16384) {
                     if(check <= 2) {
                        throw new IllegalStateException();
                     }

                     int itemId = value - 16384;
                     parts[slot] = itemId | 1073741824;
                     items[slot] = Definitions.items.get(itemId, -160038180);
                     int modelId = items[slot].modelId * 367372891;
                     // A non-zero item model id overwrites petId, so the last such slot wins.
                     if(0 != modelId) {
                        this.petId = -952192041 * modelId;
                     }
                  } else {
                     parts[slot] = value - 256 | Integer.MIN_VALUE;
                  }
               }
            }
         }

         // Layers follow only without a transform, or when the transform id read was itself -1.
         // One mask bit is used per slot of layout type 0, in slot order. With layout types 0, 1,
         // 0, 2, 0 and a mask of 5, layers are read for slots 0 and 4.
         if(-1 == transformId) {
            int layerMask = stream.readVarInt(-975597221);
            int bit = 0;

            for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
               if(check <= 2) {
                  throw new IllegalStateException();
               }

               if(0 == Layouts.current.types[slot]) {
                  if(0 != (layerMask & 1 << bit)) {
                     if(check <= 2) {
                        while(true) {}
                     }

                     // The slot's item goes to ClientWindow.make together with the stream, and it
                     // is null for a slot that held a body part or nothing.
                     layers[slot] = ClientWindow.make(items[slot], stream, 564019888);
                  }

                  ++bit;
               }
            }
         }

         // Ten colour indices, one byte each. An index past the end of variants[i][0], or any
         // index while variants is empty, becomes 0. With 12 variants a byte of 15 gives 0 and a
         // byte of 7 stays 7.
         int[] colours = new int[10];

         for(int i = 0; i < 10; ++i) {
            if(check <= 2) {
               while(true) {}
            }

            int colour = stream.readUnsignedByte(-1491369872);
            if(ModelOverrides.variants.length >= 1) {
               if(check <= 2) {
                  while(true) {}
               }

               if(colour >= 0) {
                  if(check <= 2) {
                     while(true) {}
                  }

                  if(colour >= ModelOverrides.variants[i][0].length) {
                     if(check <= 2) {
                        while(true) {}
                     }

                     colour = 0;
                  }
               } else {
                  colour = 0;
               }
            } else {
               colour = 0;
            }

            colours[i] = colour;
         }

         // The name is read once and copied into name. For the local player it is also stored in
         // Session.localName.
         this.combatLevel = stream.readVarInt(-2014368178) * -27922443;
         this.displayName = stream.readString(-1794303017);
         this.name = this.displayName;
         if(Config.localPlayer == this) {
            Session.localName = this.displayName;
         }

         this.wearTier = stream.readUnsignedByte(-1557637660) * -1971918765;
         // Extended blocks read wearTierB as a variable int and derive sizeExtra from wearTier.
         // Other blocks read sizeExtra and renderFlagA as bytes and set wearTierB to 0, so the
         // stream layout differs by the extended bit.
         if(extended != 0) {
            this.wearTierB = stream.readVarInt(-1859678064) * -814244881;
            if(65535 == -291048689 * this.wearTierB) {
               if(check <= 2) {
                  while(true) {}
               }

               this.wearTierB = 814244881;
            }

            this.sizeExtra = this.wearTier * -2049589815;
            this.renderFlagA = 1024908227;
         } else {
            this.wearTierB = 0;
            this.sizeExtra = stream.readUnsignedByte(-1234868058) * -319770581;
            this.renderFlagA = stream.readUnsignedByte(-656002139) * -1024908227;
            if(this.renderFlagA * -1553624299 == 255) {
               this.renderFlagA = 1024908227;
            }
         }

         // Old overhead values are captured before reading. Any change in them or in hidden calls
         // Updater.update once; an unchanged set calls nothing.
         int oldColourA = -1641592403 * this.colourA;
         this.colourA = stream.readUnsignedByte(-470556987) * 1654325797;
         if(0 != -1641592403 * this.colourA) {
            if(check <= 2) {
               while(true) {}
            }

            int oldColourB = this.colourB * 762280215;
            int oldColourC = 1202921919 * this.colourC;
            int oldColourE = this.colourE * 296100347;
            int oldColourD = this.colourD * -1632517179;
            int oldHeadIcon = this.headIcon * 1759589057;
            this.colourB = stream.readVarInt(-2047672349) * 1301630631;
            this.colourC = stream.readVarInt(-1129050927) * 620613183;
            this.colourE = stream.readVarInt(-863548485) * 193708339;
            this.colourD = stream.readVarInt(-2017553843) * 18006797;
            this.headIcon = stream.readUnsignedByte(-1462772939) * 31612225;
            if(wasHidden == this.hidden) {
               if(check <= 2) {
                  throw new IllegalStateException();
               }

               if(oldColourA == this.colourA * -1641592403 && this.colourB * 762280215 == oldColourB && 1202921919 * this.colourC == oldColourC) {
                  if(check <= 2) {
                     while(true) {}
                  }

                  if(oldColourE == this.colourE * 296100347) {
                     if(check <= 2) {
                        throw new IllegalStateException();
                     }

                     if(-1632517179 * this.colourD == oldColourD) {
                        if(check <= 2) {
                           throw new IllegalStateException();
                        }

                        if(1759589057 * this.headIcon != oldHeadIcon) {
                           if(check <= 2) {
                              return;
                           }

                           Updater.update(this, 1235805520);
                        }
                     } else {
                        Updater.update(this, 1235805520);
                     }
                  } else {
                     Updater.update(this, 1235805520);
                  }
               } else {
                  Updater.update(this, 1235805520);
               }
            } else {
               Updater.update(this, 1235805520);
            }
         } else {
            // A zero colourA reads no overhead fields and clears them through Cleaner.clear.
            Cleaner.clear(this, (byte)0);
         }

         if(null == this.appearance) {
            if(check <= 2) {
               while(true) {}
            }

            // The ModelOverrides is created on the first update and reused by every later one.
            this.appearance = new ModelOverrides();
         }

         // The transform id and the colour index array are captured before apply, so that changes
         // caused by apply can be detected after it.
         int oldTransform = -1475564805 * this.appearance.transformId;
         int[] oldColours = this.appearance.indices;
         this.appearance.apply(this.getStance(-842916016), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
         // A transform change can change getSize, so the position is rebuilt from waypoint 0: tile
         // 10 with size 2 gives 5120 + 512 = 5632.
         if(oldTransform != transformId) {
            if(check <= 2) {
               while(true) {}
            }

            Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
            newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-40) << 8));
            newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)50) << 8));
            this.setPosition(newPos);
            newPos.release();
         }

         // For the local player the item definitions cache is flushed once if any colour index
         // differs from the array held before apply. When there was no earlier array this check is
         // skipped.
         if(-887087797 * this.index == client.localPlayerIndex * 616197913) {
            if(check <= 2) {
               return;
            }

            if(null != oldColours) {
               if(check <= 2) {
                  return;
               }

               for(int i = 0; i < colours.length; ++i) {
                  if(oldColours[i] != colours[i]) {
                     if(check <= 2) {
                        while(true) {}
                     }

                     Definitions.items.flush(721747630);
                     break;
                  }
               }
            }
         }

         if(null != this.effect) {
            if(check <= 2) {
               throw new IllegalStateException();
            }

            this.effect.reset();
         }

         // An active equipment state whose id has no variant in this player's definition is
         // stopped and made inactive.
         if(this.equipState.hasAnim(-1841717739)) {
            if(check <= 2) {
               throw new IllegalStateException();
            }

            if(this.equipState.active && !this.getDefinition(1871573705).hasVariant(this.equipState.getId((short)-3389), (byte)0)) {
               if(check <= 2) {
                  while(true) {}
               }

               this.equipState.setAnim(-1, 1101131346);
               this.equipState.active = false;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.gn(" + ')');
      }
   }

   /**
    * Same drawing as renderA.
    */
   @Override
   void renderC(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Same drawing as renderA.
    */
   @Override
   void renderD(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Same drawing as renderA.
    */
   @Override
   void renderE(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Same drawing as renderA.
    */
   @Override
   void renderF(ByteSource2 cl) {
      if(this.appearance == null) {
         return;
      }

      if(!this.ready && !this.prepareModel(cl, 0, 1734849545)) {
         return;
      }

      Matrix m = cl.getMatrix();
      m.setFromTransform(this.getTransform());
      m.translate(0.0F, -5.0F, 0.0F);
      this.drawParts(cl, this.modelParts, m, this.ready, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         this.modelParts[i] = null;
      }

   }

   /**
    * Same test as hitTestA.
    */
   @Override
   boolean hitTestC(ByteSource2 cl, int p1, int p2) {
      if(this.appearance != null && this.prepareModel(cl, 131072, 1734849545)) {
         Matrix rotation = this.getMatrix();
         boolean hit = false;

         for(int i = 0; i < this.modelParts.length; ++i) {
            if(null != this.modelParts[i] && this.modelParts[i].hitTest(p1, p2, rotation, true, 0)) {
               hit = true;
               break;
            }
         }

         for(int i = 0; i < this.modelParts.length; ++i) {
            this.modelParts[i] = null;
         }

         return hit;
      }

      return false;
   }

   /**
    * Returns -1.
    */
   @Override
   public int getHealthBarE() {
      return -1;
   }

   /**
    * Same test as hitTestA.
    */
   @Override
   boolean hitTestD(ByteSource2 cl, int p1, int p2) {
      if(this.appearance != null && this.prepareModel(cl, 131072, 1734849545)) {
         Matrix rotation = this.getMatrix();
         boolean hit = false;

         for(int i = 0; i < this.modelParts.length; ++i) {
            if(null != this.modelParts[i] && this.modelParts[i].hitTest(p1, p2, rotation, true, 0)) {
               hit = true;
               break;
            }
         }

         for(int i = 0; i < this.modelParts.length; ++i) {
            this.modelParts[i] = null;
         }

         return hit;
      }

      return false;
   }

   /**
    * Returns combatLevel. The readers pass this value to ModelOverrides.apply as the first
    * argument.
    */
   @Override
   int getStance(int p0) {
      try {
         return 2045248605 * this.combatLevel;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.h(" + ')');
      }
   }

   /**
    * Sets the default values. appearance stays null, so nothing is drawn or hit until an update is
    * read, and name, displayName, prefix and suffix remain null until then.
    */
   public Player(GameContext context) {
      super(context);
      try {
         this.flags = 0;
         this.weaponId = -691542761;
         this.shieldId = -1880833087;
         this.wearTier = 0;
         this.sizeExtra = 0;
         this.renderFlagA = 1024908227;
         this.wearTierB = 0;
         this.idleState = -1163254669;
         this.noOverlay = false;
         this.petId = 0;
         this.colourB = -1301630631;
         this.colourC = -620613183;
         this.colourE = -193708339;
         this.colourD = -18006797;
         this.hidden = false;
         this.colourA = 0;
         this.headIcon = -528817217;
         this.dirtyA = false;
         this.dirtyD = false;
         this.visible = false;
         this.dirtyB = false;
         this.modelCache = new LinkedCache(16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.<init>(" + ')');
      }
   }

   /**
    * Returns -1.
    */
   @Override
   public int getHealthBarF() {
      return -1;
   }

   /**
    * Same key as getHealthBarA: the negated index minus one.
    */
   @Override
   public int getHealthBarB() {
      return -(this.index * -887087797) - 1;
   }

   /**
    * Unsupported: every call throws IllegalStateException.
    */
   @Override
   final void resetA() {
      throw new IllegalStateException();
   }

   /**
    * Unsupported: every call throws IllegalStateException.
    */
   @Override
   final void resetB() {
      throw new IllegalStateException();
   }

   /**
    * Unsupported: every call throws IllegalStateException.
    */
   @Override
   final void resetC() {
      throw new IllegalStateException();
   }

   /**
    * Same test as hitTestA.
    */
   @Override
   boolean hitTestE(ByteSource2 cl, int p1, int p2) {
      if(this.appearance != null && this.prepareModel(cl, 131072, 1734849545)) {
         Matrix rotation = this.getMatrix();
         boolean hit = false;

         for(int i = 0; i < this.modelParts.length; ++i) {
            if(null != this.modelParts[i] && this.modelParts[i].hitTest(p1, p2, rotation, true, 0)) {
               hit = true;
               break;
            }
         }

         for(int i = 0; i < this.modelParts.length; ++i) {
            this.modelParts[i] = null;
         }

         return hit;
      }

      return false;
   }

   /**
    * Same result as getRenderSize.
    */
   @Override
   public int getRenderSizeC() {
      return null != this.appearance && -1475564805 * this.appearance.transformId != -1?SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)49).height * 1781045813:super.getSize((byte)-63);
   }

   /**
    * Same steps as drawProjectileA.
    */
   void drawProjectileB(ByteSource2 cl, Matrix rotation, Model2 model, long dx, long dz, int maxH, long maxDist) {
      long dist = dz * dz + dx * dx;
      if(dist < 262144L || dist > maxDist) {
         return;
      }

      int yaw = (int)((double)(Math.atan2((double)dx, (double)dz) * 2607.5945876176133D) - this.getYaw((byte)55)) & 16383;
      Model2 proj = ScrollState.create(cl, yaw, this.angleX * -1709179405, this.angleY * -359211559, -1456976143 * this.angleZ, maxH, 1632650099);
      if(null != proj) {
         cl.setFlag(false);
         proj.draw(rotation, (TileSlot)null, 0);
         cl.setFlag(true);
      }

   }

   /**
    * Returns combatLevel, like getStance.
    */
   @Override
   int getStanceA() {
      return 2045248605 * this.combatLevel;
   }

   /**
    * Returns combatLevel, like getStance.
    */
   @Override
   int getStanceB() {
      return 2045248605 * this.combatLevel;
   }

   /**
    * Returns combatLevel, like getStance.
    */
   @Override
   int getStanceC() {
      return 2045248605 * this.combatLevel;
   }

   /**
    * Unsupported: every call throws, and the exception leaves through ErrorWrapper.wrap.
    */
   @Override
   final void paste(ByteSource2 cl, TileGrid grid, int p2, int p3, int p4, boolean p5, int p6) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.br(" + ')');
      }
   }

   /**
    * Same rule as getOverlay.
    */
   @Override
   public RenderModel getOverlayA() {
      if(null != this.renderModel) {
         if(null == this.renderModel.data) {
            return null;
         }

         if(0 == client.loginState * 1217871007 || client.loginState * 1217871007 == 3 || 1 == client.loginState * 1217871007 && FriendList.isFriend(this.name, (byte)117)) {
            return this.renderModel;
         }
      }

      return null;
   }

   /**
    * Same rule as getOverlay.
    */
   @Override
   public RenderModel getOverlayB() {
      if(null != this.renderModel) {
         if(null == this.renderModel.data) {
            return null;
         }

         if(0 == client.loginState * 1217871007 || client.loginState * 1217871007 == 3 || 1 == client.loginState * 1217871007 && FriendList.isFriend(this.name, (byte)114)) {
            return this.renderModel;
         }
      }

      return null;
   }

   /**
    * Returns the showOverheads option, the same value as shouldDraw.
    */
   @Override
   public boolean isRunning() {
      return client.options.showOverheads;
   }

   /**
    * Same key as getHealthBarA.
    */
   @Override
   public int getHealthBarC() {
      return -(this.index * -887087797) - 1;
   }

   /**
    * Gives no action info for a player and returns null.
    */
   @Override
   public TileInfo getActionA(ByteSource2 cl) {
      return null;
   }

   /**
    * Same decoding as readUpdateFull, without the check argument or its early exits, so the whole
    * block is applied unless a stream read or a lookup throws.
    */
   public final void readUpdateLite(ByteStream stream) {
      // Reading restarts at offset 0 whatever offset the stream held before.
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-350316402);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)-47);
      // The size from bits 3 to 5 is applied before the position shift, which compares it with the
      // old base size.
      this.setSize(1 + (mask >> 3 & 7), -271858617);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      // The shift is (new size - old size) times 256, so shrinking from 4 to 1 moves the centre
      // back by 768 on each axis.
      pos.x += (float)(this.getSize((byte)42) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)-106) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)15);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)107);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      // Only a byte of exactly 1 counts as visible; the next check can still force it false.
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      // Each slot whose layout type is not 1 reads one byte, or two when the first is non-zero.
      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1680137774);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1821299881) + (high << 8);
               // Only slot 0 can carry the transform marker; 65535 in any later slot falls through
               // to the item branch as item 49151.
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(-777908157);
                  this.petId = stream.readUnsignedByte(-2064735709) * -952192041;
                  break;
               }

               // Bit 30 tags an item id and the sign bit tags a body-part number, so
               // ModelOverrides.apply can tell the two apart in one int array.
               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, -1702477125);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         // The layer mask is read only without a transform, and each of its bits maps to the next
         // slot of layout type 0.
         int layerMask = stream.readVarInt(-989743289);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, 138689692);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-379989209);
         // Out-of-range colour indices become 0 instead of failing later in ModelOverrides.
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1577770227) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-686014180) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1837598383) * -814244881;
         // A wearTierB of 65535 is replaced, the same as in readUpdateFull.
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-1276658355) * -319770581;
         // A renderFlagA byte of 255 gives the constructor value.
         this.renderFlagA = stream.readUnsignedByte(-1797825514) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-1846338513) * 1654325797;
      // Overhead fields are read only when colourA is non-zero; otherwise Cleaner.clear resets
      // them.
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-1012417765) * 1301630631;
         this.colourC = stream.readVarInt(-1353617668) * 620613183;
         this.colourE = stream.readVarInt(-1734710959) * 193708339;
         this.colourD = stream.readVarInt(-2028333476) * 18006797;
         this.headIcon = stream.readUnsignedByte(-905334372) * 31612225;
         // One change among hidden and the six overhead values is enough to call Updater.update
         // once.
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 556261482);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      // apply receives combatLevel, the parts, layers and colour indices, the flags bit and the
      // transform id.
      this.appearance.apply(this.getStance(578131646), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      // The position is rebuilt from waypoint 0 only when the transform id differs from the one
      // held before apply.
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-31) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)85) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      // The cache flush compares element by element and stops at the first difference, so at most
      // one flush happens per update.
      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      // An equipment animation left without a matching variant in the new definition is stopped
      // here.
      if(this.equipState.hasAnim(-735360326) && this.equipState.active && !this.getDefinition(2075160633).hasVariant(this.equipState.getId((short)441), (byte)0)) {
         this.equipState.setAnim(-1, -243574566);
         this.equipState.active = false;
      }

   }

   /**
    * Same decoding as readUpdateLite.
    */
   public final void readUpdateA(ByteStream stream) {
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-791705047);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)8);
      this.setSize(1 + (mask >> 3 & 7), 1579783446);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x += (float)(this.getSize((byte)-15) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)13) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)48);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)35);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1918819905);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1167334375) + (high << 8);
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(-1480272944);
                  this.petId = stream.readUnsignedByte(-918315709) * -952192041;
                  break;
               }

               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, -1335187835);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         int layerMask = stream.readVarInt(-1016116208);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, -140720595);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-1948696046);
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1301702372) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-1502501994) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1319748420) * -814244881;
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-834871653) * -319770581;
         this.renderFlagA = stream.readUnsignedByte(-1485726238) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-2099843006) * 1654325797;
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-1437621093) * 1301630631;
         this.colourC = stream.readVarInt(-2082558024) * 620613183;
         this.colourE = stream.readVarInt(-2136662717) * 193708339;
         this.colourD = stream.readVarInt(-2117821186) * 18006797;
         this.headIcon = stream.readUnsignedByte(-697241356) * 31612225;
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 1850338795);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      this.appearance.apply(this.getStance(-120725478), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-44) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)-52) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      if(this.equipState.hasAnim(-1250407638) && this.equipState.active && !this.getDefinition(1734634473).hasVariant(this.equipState.getId((short)-5665), (byte)0)) {
         this.equipState.setAnim(-1, 623140277);
         this.equipState.active = false;
      }

   }

   /**
    * Gives no action info for a player and returns null.
    */
   @Override
   public TileInfo getActionB(ByteSource2 p0, byte p1) {
      try {
         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bq(" + ')');
      }
   }

   /**
    * Same decoding as readUpdateLite.
    */
   public final void readUpdateB(ByteStream stream) {
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-638078358);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)40);
      this.setSize(1 + (mask >> 3 & 7), 858903519);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x += (float)(this.getSize((byte)41) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)-60) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)51);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)37);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1038022452);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1965143466) + (high << 8);
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(-1045297139);
                  this.petId = stream.readUnsignedByte(-1157248531) * -952192041;
                  break;
               }

               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, 1526439250);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         int layerMask = stream.readVarInt(-1377983879);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, 1872611813);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-1430516693);
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1443369222) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-1359866574) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1315152687) * -814244881;
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-1228241967) * -319770581;
         this.renderFlagA = stream.readUnsignedByte(-1002052165) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-706715804) * 1654325797;
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-1512804220) * 1301630631;
         this.colourC = stream.readVarInt(-1867790370) * 620613183;
         this.colourE = stream.readVarInt(-2053858325) * 193708339;
         this.colourD = stream.readVarInt(-2050183267) * 18006797;
         this.headIcon = stream.readUnsignedByte(-1651985406) * 31612225;
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 1089647230);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      this.appearance.apply(this.getStance(1581195132), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)86) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)-1) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      if(this.equipState.hasAnim(-1061211265) && this.equipState.active && !this.getDefinition(1522750282).hasVariant(this.equipState.getId((short)-11062), (byte)0)) {
         this.equipState.setAnim(-1, 474454661);
         this.equipState.active = false;
      }

   }

   /**
    * Same steps and result as buildRenderableB.
    */
   @Override
   TileHandle buildRenderableD(ByteSource2 cl) {
      if(this.appearance == null || !this.prepareModel(cl, 2048, 1734849545)) {
         return null;
      }

      Matrix matrix = cl.getMatrix();
      Matrix rotation = this.getMatrix();
      Transform transform = this.getTransform();
      int jitter = this.getYaw((byte)121);
      TileData tile = Level.tiles[this.plane][(int)transform.position.x >> 9][(int)transform.position.z >> 9];
      if(null != tile && null != tile.data) {
         int heightDiff = this.animHeight * 1577821753 - ((SpanInfo)tile.data).height;
         this.animHeight = 646998025 * (int)((float)(1577821753 * this.animHeight) - (float)heightDiff / 10.0F);
      } else {
         this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-20 - this.animHeight * 1577821753), 0.0F);
      TileHandle handle = null;
      this.dirtyC = false;
      if(client.options.detailSetting.getValue(2052925356) == 1 && this.getDefinition(1594466936).drawsShadow && (-1475564805 * this.appearance.transformId == -1 || SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)27).drawsShadow)) {
         AnimState anim = this.animState.hasAnim(-1210165327) && this.animState.isPlaying((short)9993)?this.animState:null;
         EquipState equip = this.equipState.hasAnim(977282123) && (!this.equipState.active || null == anim)?this.equipState:null;
         Model2 shadowModel = ClickDetector.detect(cl, jitter, -1709179405 * this.angleX, this.angleY * -359211559, -1456976143 * this.angleZ, 1, this.modelParts[0], 0, 0, 160, 240, equip != null?equip:anim, 1995071625);
         if(null != shadowModel) {
            if(null == this.slots || this.slots.length < 1 + this.modelParts.length) {
               this.allocSlots(this.modelParts.length + 1, -1906420963);
            }

            handle = TileHandleFactory.create(true, (byte)-38);
            this.dirtyC = true;
            cl.setFlag(false);
            shadowModel.draw(matrix, this.slots[this.modelParts.length], 0);
            cl.setFlag(true);
         }
      }

      if(Config.localPlayer == this) {
         for(int i = client.entries.length - 1; i >= 0; --i) {
            CacheUtil entry = client.entries[i];
            if(entry != null && -1942791233 * entry.stateCounter != -1) {
               if(-446759361 * entry.tagCache == 1) {
                  ServerMessage message = (ServerMessage)client.entryTable.get(entry.widthCache * -1835978509);
                  if(null != message) {
                     Vector3 delta = Vector3.difference(((LitModel)message.payload).getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, -1942791233 * entry.stateCounter, 92160000L);
                  }
               }

               if(2 == entry.tagCache * -446759361) {
                  Vector3 origin = Config.localPlayer.getTransform().position;
                  long dx = -1907337737 * entry.flagCache - (int)origin.x;
                  long dz = entry.yCache * -1812113335 - (int)origin.z;
                  long range = entry.pendingCount * -340897343 << 9;
                  this.drawProjectile(cl, matrix, this.modelParts[0], dx, dz, -1942791233 * entry.stateCounter, range * range);
               }

               if(-446759361 * entry.tagCache == 10 && -1835978509 * entry.widthCache >= 0 && -1835978509 * entry.widthCache < client.players.length) {
                  Player other = client.players[-1835978509 * entry.widthCache];
                  if(null != other) {
                     Vector3 delta = Vector3.difference(other.getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, entry.stateCounter * -1942791233, 92160000L);
                  }
               }
            }
         }
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-5 - this.animHeight * 1577821753), 0.0F);
      if(null == this.slots || this.slots.length < this.modelParts.length) {
         this.allocSlots(this.modelParts.length, -2032589203);
      }

      if(null == handle) {
         handle = TileHandleFactory.create(true, (byte)-18);
      }

      this.drawParts(cl, this.modelParts, matrix, false, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.modelParts[i].draw(matrix, this.slots[i], this == Config.localPlayer?1:0);
         }
      }

      if(null != this.effect) {
         cl.pushEffect(this.effect.toBuffer());
      }

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.dirtyC |= this.modelParts[i].isReady();
         }

         this.modelParts[i] = null;
      }

      this.lastFrame = client.loopFrame * 601458875;
      return handle;
   }

   /**
    * Same decoding as readUpdateLite.
    */
   public final void readUpdateC(ByteStream stream) {
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-379452646);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)-35);
      this.setSize(1 + (mask >> 3 & 7), -1741886031);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x += (float)(this.getSize((byte)-26) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)-9) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)56);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)3);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1839324843);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1904278604) + (high << 8);
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(1151599040);
                  this.petId = stream.readUnsignedByte(-1083809614) * -952192041;
                  break;
               }

               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, 679490576);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         int layerMask = stream.readVarInt(-1560965561);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, 1163642185);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-1742469650);
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1592477133) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-762868140) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1790946144) * -814244881;
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-1769374474) * -319770581;
         this.renderFlagA = stream.readUnsignedByte(-2035575852) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-1589255937) * 1654325797;
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-964636130) * 1301630631;
         this.colourC = stream.readVarInt(-1026229737) * 620613183;
         this.colourE = stream.readVarInt(-1152613416) * 193708339;
         this.colourD = stream.readVarInt(-2004837261) * 18006797;
         this.headIcon = stream.readUnsignedByte(-812460113) * 31612225;
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 267210821);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      this.appearance.apply(this.getStance(1430994551), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-64) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)74) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      if(this.equipState.hasAnim(-628049649) && this.equipState.active && !this.getDefinition(2042613531).hasVariant(this.equipState.getId((short)-7716), (byte)0)) {
         this.equipState.setAnim(-1, 1056396185);
         this.equipState.active = false;
      }

   }

   /**
    * Unsupported: every call throws IllegalStateException.
    */
   @Override
   final void pasteB(ByteSource2 cl, TileGrid grid, int p2, int p3, int p4, boolean p5) {
      throw new IllegalStateException();
   }

   /**
    * Unsupported: every call throws, and the exception leaves through ErrorWrapper.wrap.
    */
   @Override
   final void release(int p0) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.bk(" + ')');
      }
   }

   /**
    * Same steps as drawProjectileA.
    */
   void drawProjectileC(ByteSource2 cl, Matrix rotation, Model2 model, long dx, long dz, int maxH, long maxDist) {
      long dist = dz * dz + dx * dx;
      if(dist < 262144L || dist > maxDist) {
         return;
      }

      int yaw = (int)((double)(Math.atan2((double)dx, (double)dz) * 2607.5945876176133D) - this.getYaw((byte)61)) & 16383;
      Model2 proj = ScrollState.create(cl, yaw, this.angleX * -1709179405, this.angleY * -359211559, -1456976143 * this.angleZ, maxH, 1632650099);
      if(null != proj) {
         cl.setFlag(false);
         proj.draw(rotation, (TileSlot)null, 0);
         cl.setFlag(true);
      }

   }

   /**
    * Sets the same defaults as the single-argument constructor and passes p1 on to Renderable.
    */
   public Player(GameContext context, int p1) {
      super(context, p1);
      try {
         this.flags = 0;
         this.weaponId = -691542761;
         this.shieldId = -1880833087;
         this.wearTier = 0;
         this.sizeExtra = 0;
         this.renderFlagA = 1024908227;
         this.wearTierB = 0;
         this.idleState = -1163254669;
         this.noOverlay = false;
         this.petId = 0;
         this.colourB = -1301630631;
         this.colourC = -620613183;
         this.colourE = -193708339;
         this.colourD = -18006797;
         this.hidden = false;
         this.colourA = 0;
         this.headIcon = -528817217;
         this.dirtyA = false;
         this.dirtyD = false;
         this.visible = false;
         this.dirtyB = false;
         this.modelCache = new LinkedCache(16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alk.<init>(" + ')');
      }
   }

   /**
    * Same steps as prepareModel without the check argument. It builds modelParts[0], resizes the
    * byte-table pool by load, then places, rotates and tints the model, and it applies the item
    * overlay unless noOverlay is set. It returns false only when buildModel gives null.
    */
   boolean drawModelA(ByteSource2 cl, int renderFlags) {
      int originalFlags = renderFlags;
      ItemDefinition definition = this.getDefinition(2040608343);
      // The animation state is taken only while it is not playing; the equipment state is also
      // dropped under noOverlay.
      AnimState anim = this.animState.hasAnim(1366720705) && !this.animState.isPlaying((short)25147)?this.animState:null;
      EquipState equip = this.equipState.hasAnim(-652452592) && !this.noOverlay && (!this.equipState.active || anim == null)?this.equipState:null;
      int sizeX = -1458964447 * definition.sizeX;
      int sizeZ = definition.sizeZ * -160966237;
      // Any non-zero size or tilt adds the low three render bits, so flags 0 become 7.
      if(0 != sizeX || sizeZ != 0 || definition.tiltX * 1562919735 != 0 || 0 != 832954007 * definition.tiltZ) {
         renderFlags |= 7;
      }

      int jitter = this.getYaw((byte)91);
      // The tint test needs a non-zero lightIntensity and a cycle inside [fadeStart, fadeEnd).
      boolean tinted = 0 != this.lightIntensity && 1538580569 * client.cycle >= -2104909335 * this.fadeStart && 1538580569 * client.cycle < this.fadeEnd * 1154037875;
      if(tinted) {
         renderFlags |= 524288;
      }

      Model2 model = this.modelParts[0] = this.appearance.buildModel(cl, renderFlags, Config.modelLoader, FlagTable.map2, SceneType.defaultHandler, Definitions.items, FlagTable.animations, UiConstants.provider, anim, equip, this.recolours, this.retextures, jitter, true, Layouts.current, (byte)0);
      int load = Ticker.getValue(1846433290);
      if(FrameRate.fps * 1852467571 < 96 && load > 50) {
         DateFormatter.update((byte)-119);
      }

      // With a load of 45 outside standard mode the pool is brought to 5 tables; with a load of 50
      // or more it is replaced by an empty 50-entry array.
      if(Mode.current != Modes.standard && load < 50) {
         int wanted = 50 - load;
         while(wanted > client.byteTableCount * -1727418833) {
            InterfaceMode.byteTables[client.byteTableCount * -1727418833] = new byte[102400];
            client.byteTableCount += 7624911;
         }

         while(wanted < client.byteTableCount * -1727418833) {
            client.byteTableCount -= 7624911;
            InterfaceMode.byteTables[-1727418833 * client.byteTableCount] = null;
         }
      } else if(Mode.current != Modes.standard) {
         InterfaceMode.byteTables = new byte[50][];
         client.byteTableCount = 0;
      }

      if(model == null) {
         return false;
      }

      this.animHeight2 = model.getModelHeight() * 1373861005;
      model.computeBounds();
      this.applyOrientation(model, (byte)-32);
      // With no definition size the entity size in units is used and no rotation is applied.
      if(sizeX == 0 && 0 == sizeZ) {
         this.placeModel(jitter, this.getSize((byte)55) << 9, this.getSize((byte)70) << 9, 0, 0, (short)133);
      } else {
         this.placeModel(jitter, sizeX, sizeZ, definition.anchorX * -319022409, definition.anchorZ * -621104921, (short)133);
         if(this.angleX * -1709179405 != 0) {
            model.rotateX(this.angleX * -1709179405);
         }

         if(this.angleY * -359211559 != 0) {
            model.rotateY(-359211559 * this.angleY);
         }

         if(0 != -1456976143 * this.angleZ) {
            model.offset(0, this.angleZ * -1456976143, 0);
         }
      }

      if(tinted) {
         model.setTint(this.lightX, this.lightY, this.lightZ, this.lightIntensity & 255);
      }

      // The overlay gets the flags as passed, before the size and tint bits were added.
      if(!this.noOverlay) {
         this.applyItem(cl, definition, originalFlags, sizeX, sizeZ, jitter, 138962725);
      }

      return true;
   }

   /**
    * Same steps as drawModelA.
    */
   boolean drawModelB(ByteSource2 cl, int renderFlags) {
      int originalFlags = renderFlags;
      ItemDefinition definition = this.getDefinition(1924968163);
      AnimState anim = this.animState.hasAnim(-1474204726) && !this.animState.isPlaying((short)19930)?this.animState:null;
      EquipState equip = this.equipState.hasAnim(-1276120922) && !this.noOverlay && (!this.equipState.active || anim == null)?this.equipState:null;
      int sizeX = -1458964447 * definition.sizeX;
      int sizeZ = definition.sizeZ * -160966237;
      if(0 != sizeX || sizeZ != 0 || definition.tiltX * 1562919735 != 0 || 0 != 832954007 * definition.tiltZ) {
         renderFlags |= 7;
      }

      int jitter = this.getYaw((byte)111);
      boolean tinted = 0 != this.lightIntensity && 1538580569 * client.cycle >= -2104909335 * this.fadeStart && 1538580569 * client.cycle < this.fadeEnd * 1154037875;
      if(tinted) {
         renderFlags |= 524288;
      }

      Model2 model = this.modelParts[0] = this.appearance.buildModel(cl, renderFlags, Config.modelLoader, FlagTable.map2, SceneType.defaultHandler, Definitions.items, FlagTable.animations, UiConstants.provider, anim, equip, this.recolours, this.retextures, jitter, true, Layouts.current, (byte)0);
      int load = Ticker.getValue(2055473336);
      if(FrameRate.fps * 1852467571 < 96 && load > 50) {
         DateFormatter.update((byte)-75);
      }

      if(Mode.current != Modes.standard && load < 50) {
         int wanted = 50 - load;
         while(wanted > client.byteTableCount * -1727418833) {
            InterfaceMode.byteTables[client.byteTableCount * -1727418833] = new byte[102400];
            client.byteTableCount += 7624911;
         }

         while(wanted < client.byteTableCount * -1727418833) {
            client.byteTableCount -= 7624911;
            InterfaceMode.byteTables[-1727418833 * client.byteTableCount] = null;
         }
      } else if(Mode.current != Modes.standard) {
         InterfaceMode.byteTables = new byte[50][];
         client.byteTableCount = 0;
      }

      if(model == null) {
         return false;
      }

      this.animHeight2 = model.getModelHeight() * 1373861005;
      model.computeBounds();
      this.applyOrientation(model, (byte)1);
      if(sizeX == 0 && 0 == sizeZ) {
         this.placeModel(jitter, this.getSize((byte)-45) << 9, this.getSize((byte)15) << 9, 0, 0, (short)133);
      } else {
         this.placeModel(jitter, sizeX, sizeZ, definition.anchorX * -319022409, definition.anchorZ * -621104921, (short)133);
         if(this.angleX * -1709179405 != 0) {
            model.rotateX(this.angleX * -1709179405);
         }

         if(this.angleY * -359211559 != 0) {
            model.rotateY(-359211559 * this.angleY);
         }

         if(0 != -1456976143 * this.angleZ) {
            model.offset(0, this.angleZ * -1456976143, 0);
         }
      }

      if(tinted) {
         model.setTint(this.lightX, this.lightY, this.lightZ, this.lightIntensity & 255);
      }

      if(!this.noOverlay) {
         this.applyItem(cl, definition, originalFlags, sizeX, sizeZ, jitter, 1449916821);
      }

      return true;
   }

   /**
    * Same steps as drawModelA.
    */
   boolean drawModelC(ByteSource2 cl, int renderFlags) {
      int originalFlags = renderFlags;
      ItemDefinition definition = this.getDefinition(1441131084);
      AnimState anim = this.animState.hasAnim(946070821) && !this.animState.isPlaying((short)29937)?this.animState:null;
      EquipState equip = this.equipState.hasAnim(-424396762) && !this.noOverlay && (!this.equipState.active || anim == null)?this.equipState:null;
      int sizeX = -1458964447 * definition.sizeX;
      int sizeZ = definition.sizeZ * -160966237;
      if(0 != sizeX || sizeZ != 0 || definition.tiltX * 1562919735 != 0 || 0 != 832954007 * definition.tiltZ) {
         renderFlags |= 7;
      }

      int jitter = this.getYaw((byte)116);
      boolean tinted = 0 != this.lightIntensity && 1538580569 * client.cycle >= -2104909335 * this.fadeStart && 1538580569 * client.cycle < this.fadeEnd * 1154037875;
      if(tinted) {
         renderFlags |= 524288;
      }

      Model2 model = this.modelParts[0] = this.appearance.buildModel(cl, renderFlags, Config.modelLoader, FlagTable.map2, SceneType.defaultHandler, Definitions.items, FlagTable.animations, UiConstants.provider, anim, equip, this.recolours, this.retextures, jitter, true, Layouts.current, (byte)0);
      int load = Ticker.getValue(1889923883);
      if(FrameRate.fps * 1852467571 < 96 && load > 50) {
         DateFormatter.update((byte)-51);
      }

      if(Mode.current != Modes.standard && load < 50) {
         int wanted = 50 - load;
         while(wanted > client.byteTableCount * -1727418833) {
            InterfaceMode.byteTables[client.byteTableCount * -1727418833] = new byte[102400];
            client.byteTableCount += 7624911;
         }

         while(wanted < client.byteTableCount * -1727418833) {
            client.byteTableCount -= 7624911;
            InterfaceMode.byteTables[-1727418833 * client.byteTableCount] = null;
         }
      } else if(Mode.current != Modes.standard) {
         InterfaceMode.byteTables = new byte[50][];
         client.byteTableCount = 0;
      }

      if(model == null) {
         return false;
      }

      this.animHeight2 = model.getModelHeight() * 1373861005;
      model.computeBounds();
      this.applyOrientation(model, (byte)-66);
      if(sizeX == 0 && 0 == sizeZ) {
         this.placeModel(jitter, this.getSize((byte)-30) << 9, this.getSize((byte)23) << 9, 0, 0, (short)133);
      } else {
         this.placeModel(jitter, sizeX, sizeZ, definition.anchorX * -319022409, definition.anchorZ * -621104921, (short)133);
         if(this.angleX * -1709179405 != 0) {
            model.rotateX(this.angleX * -1709179405);
         }

         if(this.angleY * -359211559 != 0) {
            model.rotateY(-359211559 * this.angleY);
         }

         if(0 != -1456976143 * this.angleZ) {
            model.offset(0, this.angleZ * -1456976143, 0);
         }
      }

      if(tinted) {
         model.setTint(this.lightX, this.lightY, this.lightZ, this.lightIntensity & 255);
      }

      if(!this.noOverlay) {
         this.applyItem(cl, definition, originalFlags, sizeX, sizeZ, jitter, -654468447);
      }

      return true;
   }

   /**
    * Same result as getFullName without the check argument.
    */
   public String getDisplayNameA(boolean display) {
      String fullName = "";
      if(null != this.prefix) {
         fullName = this.prefix;
      }

      String result;
      if(display) {
         result = fullName + this.displayName;
      } else {
         result = fullName + this.name;
      }

      if(this.suffix != null) {
         result = result + this.suffix;
      }

      return result;
   }

   /**
    * Same result as getFullName without the check argument.
    */
   public String getDisplayNameB(boolean display) {
      String fullName = "";
      if(null != this.prefix) {
         fullName = this.prefix;
      }

      String result;
      if(display) {
         result = fullName + this.displayName;
      } else {
         result = fullName + this.name;
      }

      if(this.suffix != null) {
         result = result + this.suffix;
      }

      return result;
   }

   /**
    * Same result as getFullName without the check argument.
    */
   public String getDisplayNameC(boolean display) {
      String fullName = "";
      if(null != this.prefix) {
         fullName = this.prefix;
      }

      String result;
      if(display) {
         result = fullName + this.displayName;
      } else {
         result = fullName + this.name;
      }

      if(this.suffix != null) {
         result = result + this.suffix;
      }

      return result;
   }

   /**
    * Same decoding as readUpdateLite.
    */
   public final void readUpdateD(ByteStream stream) {
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-1362463613);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)78);
      this.setSize(1 + (mask >> 3 & 7), 1519840980);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x += (float)(this.getSize((byte)11) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)97) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)72);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)15);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1495082924);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1547023235) + (high << 8);
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(1664514510);
                  this.petId = stream.readUnsignedByte(-1396033196) * -952192041;
                  break;
               }

               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, 359671502);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         int layerMask = stream.readVarInt(-1029092826);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, -1859035244);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-1723968259);
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1934401009) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-1514382823) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1358220912) * -814244881;
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-1347499578) * -319770581;
         this.renderFlagA = stream.readUnsignedByte(-2050677830) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-1150758186) * 1654325797;
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-1454455980) * 1301630631;
         this.colourC = stream.readVarInt(-1335209195) * 620613183;
         this.colourE = stream.readVarInt(-1868529123) * 193708339;
         this.colourD = stream.readVarInt(-1819163157) * 18006797;
         this.headIcon = stream.readUnsignedByte(-683992845) * 31612225;
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 899823202);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      this.appearance.apply(this.getStance(2008780696), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-32) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)-11) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      if(this.equipState.hasAnim(684351078) && this.equipState.active && !this.getDefinition(1796631668).hasVariant(this.equipState.getId((short)-9809), (byte)0)) {
         this.equipState.setAnim(-1, -395775880);
         this.equipState.active = false;
      }

   }

   /**
    * True when an appearance has been read, like hasModel without the check argument.
    */
   public final boolean hasAppearance() {
      if(null == this.appearance) {
         return false;
      }

      return true;
   }

   /**
    * Same steps as drawProjectileA.
    */
   void drawProjectileD(ByteSource2 cl, Matrix rotation, Model2 model, long dx, long dz, int maxH, long maxDist) {
      long dist = dz * dz + dx * dx;
      if(dist < 262144L || dist > maxDist) {
         return;
      }

      int yaw = (int)((double)(Math.atan2((double)dx, (double)dz) * 2607.5945876176133D) - this.getYaw((byte)15)) & 16383;
      Model2 proj = ScrollState.create(cl, yaw, this.angleX * -1709179405, this.angleY * -359211559, -1456976143 * this.angleZ, maxH, 1632650099);
      if(null != proj) {
         cl.setFlag(false);
         proj.draw(rotation, (TileSlot)null, 0);
         cl.setFlag(true);
      }

   }

   /**
    * Same steps and result as buildRenderableB.
    */
   @Override
   TileHandle buildRenderableE(ByteSource2 cl) {
      if(this.appearance == null || !this.prepareModel(cl, 2048, 1734849545)) {
         return null;
      }

      Matrix matrix = cl.getMatrix();
      Matrix rotation = this.getMatrix();
      Transform transform = this.getTransform();
      int jitter = this.getYaw((byte)6);
      TileData tile = Level.tiles[this.plane][(int)transform.position.x >> 9][(int)transform.position.z >> 9];
      if(null != tile && null != tile.data) {
         int heightDiff = this.animHeight * 1577821753 - ((SpanInfo)tile.data).height;
         this.animHeight = 646998025 * (int)((float)(1577821753 * this.animHeight) - (float)heightDiff / 10.0F);
      } else {
         this.animHeight = 646998025 * (int)((float)(this.animHeight * 1577821753) - (float)(this.animHeight * 1577821753) / 10.0F);
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-20 - this.animHeight * 1577821753), 0.0F);
      TileHandle handle = null;
      this.dirtyC = false;
      if(client.options.detailSetting.getValue(501449267) == 1 && this.getDefinition(1876115126).drawsShadow && (-1475564805 * this.appearance.transformId == -1 || SceneType.defaultHandler.get(-1475564805 * this.appearance.transformId, (byte)-15).drawsShadow)) {
         AnimState anim = this.animState.hasAnim(-1371457791) && this.animState.isPlaying((short)26252)?this.animState:null;
         EquipState equip = this.equipState.hasAnim(-1010573259) && (!this.equipState.active || null == anim)?this.equipState:null;
         Model2 shadowModel = ClickDetector.detect(cl, jitter, -1709179405 * this.angleX, this.angleY * -359211559, -1456976143 * this.angleZ, 1, this.modelParts[0], 0, 0, 160, 240, equip != null?equip:anim, 1995071625);
         if(null != shadowModel) {
            if(null == this.slots || this.slots.length < 1 + this.modelParts.length) {
               this.allocSlots(this.modelParts.length + 1, -1576537652);
            }

            handle = TileHandleFactory.create(true, (byte)72);
            this.dirtyC = true;
            cl.setFlag(false);
            shadowModel.draw(matrix, this.slots[this.modelParts.length], 0);
            cl.setFlag(true);
         }
      }

      if(Config.localPlayer == this) {
         for(int i = client.entries.length - 1; i >= 0; --i) {
            CacheUtil entry = client.entries[i];
            if(entry != null && -1942791233 * entry.stateCounter != -1) {
               if(-446759361 * entry.tagCache == 1) {
                  ServerMessage message = (ServerMessage)client.entryTable.get(entry.widthCache * -1835978509);
                  if(null != message) {
                     Vector3 delta = Vector3.difference(((LitModel)message.payload).getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, -1942791233 * entry.stateCounter, 92160000L);
                  }
               }

               if(2 == entry.tagCache * -446759361) {
                  Vector3 origin = Config.localPlayer.getTransform().position;
                  long dx = -1907337737 * entry.flagCache - (int)origin.x;
                  long dz = entry.yCache * -1812113335 - (int)origin.z;
                  long range = entry.pendingCount * -340897343 << 9;
                  this.drawProjectile(cl, matrix, this.modelParts[0], dx, dz, -1942791233 * entry.stateCounter, range * range);
               }

               if(-446759361 * entry.tagCache == 10 && -1835978509 * entry.widthCache >= 0 && -1835978509 * entry.widthCache < client.players.length) {
                  Player other = client.players[-1835978509 * entry.widthCache];
                  if(null != other) {
                     Vector3 delta = Vector3.difference(other.getTransform().position, Config.localPlayer.getTransform().position);
                     int dx = (int)delta.x;
                     int dz = (int)delta.z;
                     this.drawProjectile(cl, matrix, this.modelParts[0], (long)dx, (long)dz, entry.stateCounter * -1942791233, 92160000L);
                  }
               }
            }
         }
      }

      matrix.copyFrom(rotation);
      matrix.translate(0.0F, (float)(-5 - this.animHeight * 1577821753), 0.0F);
      if(null == this.slots || this.slots.length < this.modelParts.length) {
         this.allocSlots(this.modelParts.length, -1534774109);
      }

      if(null == handle) {
         handle = TileHandleFactory.create(true, (byte)28);
      }

      this.drawParts(cl, this.modelParts, matrix, false, -1935077351);

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.modelParts[i].draw(matrix, this.slots[i], this == Config.localPlayer?1:0);
         }
      }

      if(null != this.effect) {
         cl.pushEffect(this.effect.toBuffer());
      }

      for(int i = 0; i < this.modelParts.length; ++i) {
         if(null != this.modelParts[i]) {
            this.dirtyC |= this.modelParts[i].isReady();
         }

         this.modelParts[i] = null;
      }

      this.lastFrame = client.loopFrame * 601458875;
      return handle;
   }

   /**
    * Same decoding as readUpdateLite.
    */
   public final void readUpdateE(ByteStream stream) {
      stream.offset = 0;
      int mask = stream.readUnsignedByte(-1107709615);
      this.flags = (byte)(mask & 1);
      boolean wasHidden = this.hidden;
      this.hidden = 0 != (mask & 2);
      int extended = 0 != (mask & 4)?1:0;
      int oldSize = super.getSize((byte)-35);
      this.setSize(1 + (mask >> 3 & 7), 147676807);
      int hasPrefix = (mask & 64) != 0?1:0;
      int hasSuffix = (mask & 128) != 0?1:0;
      Vector3 pos = Vector3.obtainCopy(this.getTransform().position);
      pos.x += (float)(this.getSize((byte)10) - oldSize << 8);
      pos.z += (float)(this.getSize((byte)-17) - oldSize << 8);
      this.setPosition(pos);
      pos.release();
      if(hasPrefix != 0) {
         this.prefix = stream.readString((byte)10);
      } else {
         this.prefix = null;
      }

      if(hasSuffix != 0) {
         this.suffix = stream.readString((byte)15);
      } else {
         this.suffix = null;
      }

      this.weaponId = stream.readByte(-1964823188) * 691542761;
      this.shieldId = stream.readByte(-1964823188) * 1880833087;
      this.visible = stream.readByte(-1964823188) == 1;
      if(Mode.current == Modes.standard && 1492155665 * client.zoomLevel >= 2) {
         this.visible = false;
      }

      int transformId = -1;
      this.petId = 0;
      int[] parts = new int[Layouts.current.types.length];
      Layer[] layers = new Layer[Layouts.current.types.length];
      ItemDefinitions[] items = new ItemDefinitions[Layouts.current.types.length];

      for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
         if(1 != Layouts.current.types[slot]) {
            int high = stream.readUnsignedByte(-1656070227);
            if(0 == high) {
               parts[slot] = 0;
            } else {
               int value = stream.readUnsignedByte(-1926934292) + (high << 8);
               if(slot == 0 && 65535 == value) {
                  transformId = stream.readInt(-1487850462);
                  this.petId = stream.readUnsignedByte(-1232282904) * -952192041;
                  break;
               }

               if(value >= 16384) {
                  int itemId = value - 16384;
                  parts[slot] = itemId | 1073741824;
                  items[slot] = Definitions.items.get(itemId, 767064162);
                  int modelId = items[slot].modelId * 367372891;
                  if(0 != modelId) {
                     this.petId = -952192041 * modelId;
                  }
               } else {
                  parts[slot] = value - 256 | Integer.MIN_VALUE;
               }
            }
         }
      }

      if(-1 == transformId) {
         int layerMask = stream.readVarInt(-1965333296);
         int bit = 0;

         for(int slot = 0; slot < Layouts.current.types.length; ++slot) {
            if(0 == Layouts.current.types[slot]) {
               if(0 != (layerMask & 1 << bit)) {
                  layers[slot] = ClientWindow.make(items[slot], stream, 13264054);
               }

               ++bit;
            }
         }
      }

      int[] colours = new int[10];

      for(int i = 0; i < 10; ++i) {
         int colour = stream.readUnsignedByte(-433280257);
         if(ModelOverrides.variants.length < 1 || colour < 0 || colour >= ModelOverrides.variants[i][0].length) {
            colour = 0;
         }

         colours[i] = colour;
      }

      this.combatLevel = stream.readVarInt(-1191068017) * -27922443;
      this.displayName = stream.readString(-1794303017);
      this.name = this.displayName;
      if(Config.localPlayer == this) {
         Session.localName = this.displayName;
      }

      this.wearTier = stream.readUnsignedByte(-1502252366) * -1971918765;
      if(extended != 0) {
         this.wearTierB = stream.readVarInt(-1452665017) * -814244881;
         if(65535 == -291048689 * this.wearTierB) {
            this.wearTierB = 814244881;
         }

         this.sizeExtra = this.wearTier * -2049589815;
         this.renderFlagA = 1024908227;
      } else {
         this.wearTierB = 0;
         this.sizeExtra = stream.readUnsignedByte(-400609584) * -319770581;
         this.renderFlagA = stream.readUnsignedByte(-933469000) * -1024908227;
         if(this.renderFlagA * -1553624299 == 255) {
            this.renderFlagA = 1024908227;
         }
      }

      int oldColourA = -1641592403 * this.colourA;
      this.colourA = stream.readUnsignedByte(-338489865) * 1654325797;
      if(0 != -1641592403 * this.colourA) {
         int oldColourB = this.colourB * 762280215;
         int oldColourC = 1202921919 * this.colourC;
         int oldColourE = this.colourE * 296100347;
         int oldColourD = this.colourD * -1632517179;
         int oldHeadIcon = this.headIcon * 1759589057;
         this.colourB = stream.readVarInt(-2147365853) * 1301630631;
         this.colourC = stream.readVarInt(-1319922733) * 620613183;
         this.colourE = stream.readVarInt(-1126975467) * 193708339;
         this.colourD = stream.readVarInt(-2051891965) * 18006797;
         this.headIcon = stream.readUnsignedByte(-1219285900) * 31612225;
         if(wasHidden != this.hidden || oldColourA != this.colourA * -1641592403 || this.colourB * 762280215 != oldColourB || 1202921919 * this.colourC != oldColourC || oldColourE != this.colourE * 296100347 || -1632517179 * this.colourD != oldColourD || 1759589057 * this.headIcon != oldHeadIcon) {
            Updater.update(this, 1057020231);
         }
      } else {
         Cleaner.clear(this, (byte)0);
      }

      if(null == this.appearance) {
         this.appearance = new ModelOverrides();
      }

      int oldTransform = -1475564805 * this.appearance.transformId;
      int[] oldColours = this.appearance.indices;
      this.appearance.apply(this.getStance(-960859501), parts, layers, colours, 1 == this.flags, transformId, 1456153243);
      if(oldTransform != transformId) {
         Vector3 newPos = Vector3.obtainCopy(this.getTransform().position);
         newPos.x = (float)((this.waypointX[0] << 9) + (this.getSize((byte)-11) << 8));
         newPos.z = (float)((this.waypointY[0] << 9) + (this.getSize((byte)64) << 8));
         this.setPosition(newPos);
         newPos.release();
      }

      if(-887087797 * this.index == client.localPlayerIndex * 616197913 && null != oldColours) {
         for(int i = 0; i < colours.length; ++i) {
            if(oldColours[i] != colours[i]) {
               Definitions.items.flush(721747630);
               break;
            }
         }
      }

      if(null != this.effect) {
         this.effect.reset();
      }

      if(this.equipState.hasAnim(947608844) && this.equipState.active && !this.getDefinition(1717544066).hasVariant(this.equipState.getId((short)1514), (byte)0)) {
         this.equipState.setAnim(-1, 936332587);
         this.equipState.active = false;
      }

   }

   /**
    * Adds a timed message with the same duration rule as speak.
    */
   public void say(String text, int p1, int p2) {
      this.addMessage(text, p1, p2, ScaleHolder.getScale((byte)-121) * (-1192742505 * client.options.chatDuration), -1170545510);
   }

   /**
    * Adds a timed message with the same duration rule as speak; it differs from say only in the
    * last argument passed to addMessage.
    */
   public void shout(String text, int p1, int p2) {
      this.addMessage(text, p1, p2, ScaleHolder.getScale((byte)8) * (-1192742505 * client.options.chatDuration), -1701326003);
   }

}
