/*
 * Defines eight fixed Category instances. The constructor stores each instance's slot and ordinal
 * multiplied by constants, and readers multiply them again by other constants before use. The four
 * forSlot variants switch on the read-back slot to return a paired instance, and all four Indexed
 * accessors return the read-back ordinal. Most static helpers are script operations on a
 * RenderRequest: they take operands from its stacks, read shared client state and write results
 * back. The others create resource requests, lay out a popup, or draw player markers on a map.
 * Every catch block rethrows whatever ErrorWrapper.wrap returns for the caught exception and a
 * short tag.
 */
package unnamed;

public class Category implements Indexed {

   static final Category SIX;
   static final Category ONE;
   static final Category SEVEN;
   static final Category FIVE;
   public static final Category FOUR;
   static final Category THREE;
   static final Category TWO;
   /**
    * Built in the field initializer, so NONE exists before the static block creates the other
    * seven; it is the only instance built with slot argument 4 and ordinal argument 0.
    */
   static final Category NONE = new Category(4, 0);
   /**
    * Holds the slot argument as a wrapped int product; every forSlot variant multiplies it by a
    * second constant before switching, so the raw field is never compared directly.
    */
   public final int slot;
   /**
    * Holds the ordinal argument scaled the same way; indexFor, ordinal, index and value all return
    * the same read-back product of it.
    */
   final int ordinal;

   static {
      // Each pair is (slot, ordinal); together with NONE, every slot from 0 to 7 and every ordinal
      // from 0 to 7 is used exactly once, e.g. FOUR has slot 5 and SEVEN has slot 0.
      ONE = new Category(1, 1);
      SIX = new Category(6, 2);
      THREE = new Category(2, 3);
      FOUR = new Category(5, 4);
      FIVE = new Category(3, 5);
      TWO = new Category(7, 6);
      SEVEN = new Category(0, 7);
   }

   // Maps each slot to its paired category.
   public Category forSlot() {
      // The read-back slot is matched against 0 to 7, so a product of 4 returns FOUR and a product
      // of 5 returns NONE.
      switch(this.slot * 2083287223) {
      case 0:
         return THREE;
      case 1:
         return FIVE;
      case 2:
         return SEVEN;
      case 3:
         return ONE;
      case 4:
         return FOUR;
      case 5:
         return NONE;
      case 6:
         return TWO;
      case 7:
         return SIX;
      default:
         // Reached for any product outside 0 to 7; the unchecked exception goes straight to the
         // caller.
         throw new IllegalStateException();
      }
   }

   @Override
   public int indexFor(int key) {
      try {
         // The key argument is not used, so the result equals ordinal(), index() and value() for
         // every key.
         return -33190343 * this.ordinal;
      } catch (RuntimeException e) {
         // The wrap call receives the caught exception and a tag for this method, and its return
         // value is what gets thrown.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.r(").append(')').toString());
      }
   }

   /**
    * Uses the same mapping as forSlot, but here the IllegalStateException from the default case is
    * caught and rethrown through ErrorWrapper.wrap; key is ignored.
    */
   public Category forSlotChecked(int key) {
      try {
         switch(this.slot * 2083287223) {
         case 0:
            return THREE;
         case 1:
            return FIVE;
         case 2:
            return SEVEN;
         case 3:
            return ONE;
         case 4:
            return FOUR;
         case 5:
            return NONE;
         case 6:
            return TWO;
         case 7:
            return SIX;
         default:
            throw new IllegalStateException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.j(").append(')').toString());
      }
   }

   public static Category[] values() {
      // Builds a new array on every call, so callers may modify it; its order follows neither the
      // slot nor the ordinal arguments.
      return new Category[]{NONE, SEVEN, SIX, TWO, THREE, FOUR, ONE, FIVE};
   }

   @Override
   public int ordinal() {
      return -33190343 * this.ordinal;
   }

   Category(int slot, int ordinal) {
      try {
         // Both arguments are kept only as wrapped int products, so any new reader must use the
         // matching read-back multiplication.
         this.slot = slot * 915238151;
         this.ordinal = -1606549495 * ordinal;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.<init>(").append(')').toString());
      }
   }

   @Override
   public int index() {
      return -33190343 * this.ordinal;
   }

   @Override
   public int value() {
      return -33190343 * this.ordinal;
   }

   public Category forSlotCopy() {
      // Same switch as forSlot, without exception wrapping.
      switch(this.slot * 2083287223) {
      case 0:
         return THREE;
      case 1:
         return FIVE;
      case 2:
         return SEVEN;
      case 3:
         return ONE;
      case 4:
         return FOUR;
      case 5:
         return NONE;
      case 6:
         return TWO;
      case 7:
         return SIX;
      default:
         throw new IllegalStateException();
      }
   }

   public Category forSlotAlt() {
      // Same switch as forSlot, without exception wrapping.
      switch(this.slot * 2083287223) {
      case 0:
         return THREE;
      case 1:
         return FIVE;
      case 2:
         return SEVEN;
      case 3:
         return ONE;
      case 4:
         return FOUR;
      case 5:
         return NONE;
      case 6:
         return TWO;
      case 7:
         return SIX;
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * Returns null when the sound volume level is 0, amount is 0, id is -1 or the pending list has
    * no room; otherwise it builds a Request from id, amount and the four params and records it in
    * ResourceManager.requests.
    */
   public static Request createAndRegister(int id, int amount, int param2, int param3, int param4, int param5, int check) {
      try {
         if(client.options.soundVolume.level((byte) -17) != 0) {
            if(check >= 1563119302) {
               while(true) {
               }
            }
            if(0 != amount) {
               if(check >= 1563119302) {
                  while(true) {
                  }
               }
               // at most 50 pending requests are kept
               if(ResourceManager.requestCount * -1141003469 < 50 && -1 != id) {
                  Request request = new Request((byte) 1, id, amount, param2, param3, param4, param5, null);
                  // The shared count is advanced inside the index expression, so the count update
                  // and the array store happen together; the same object is also returned to the
                  // caller.
                  ResourceManager.requests[(ResourceManager.requestCount += 1291470843) * -1141003469 - 1] = request;
                  return request;
               }
            }
         }
         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.v(").append(')').toString());
      }
   }

   static final void loadClientArrayValue(RenderRequest stack, int check) {
      try {
         // Reads an index operand and writes client.valueTable[index] back; the two size updates
         // use opposite amounts, so intStackSize ends where it started. An index outside
         // valueTable throws, and the catch wraps it with its tag.
         int index = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
         stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = client.valueTable[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.tk(").append(')').toString());
      }
   }

   static final void triggerAreaSound(RenderRequest stack, int check) {
      try {
         int packed = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
         // Nothing happens when LayerData.current is null. Example: level 1 at (3200, 3222) packs
         // as 1<<28 | 3200<<14 | 3222, and the shifts and masks in the resolve call recover 1,
         // 3200 and 3222.
         LayerData layer = LayerData.current;
         if(layer != null) {
            if(check >= -1540690663) {
               throw new IllegalStateException();
            }
            // packed value: 2-bit level, then two 14-bit coordinates
            if(layer.resolve(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383, CoordBuffer.values, -721457121)) {
               if(check >= -1540690663) {
                  while(true) {
                  }
               }
               // The map view moves only when resolve returns true, using entries 1 and 2 of the
               // shared CoordBuffer.values array that was passed to resolve.
               MapView.moveTo(CoordBuffer.values[1], CoordBuffer.values[2], (byte)109);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.aem(").append(')').toString());
      }
   }

   static final void pushFlag(RenderRequest stack, byte check) {
      try {
         // Reads no operand; it changes intStackSize once and writes 1 when
         // DialogController.active is set, else 0, one below the new scaled size.
         int[] ints = stack.intStack;
         int index = (stack.intStackSize -= 940205637) * 1632650099 - 1;
         int flag;
         if(DialogController.active) {
            if(check != 59) {
               return;
            }
            flag = 1;
         } else {
            flag = 0;
         }
         ints[index] = flag;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.any(").append(')').toString());
      }
   }

   static final void pushConvertedValue(RenderRequest stack, short check) {
      try {
         // Reads one int operand, maps it through client.options.valueMapping.apply and writes the
         // result back; the opposite size updates leave intStackSize unchanged.
         int value = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
         stack.intStack[(stack.intStackSize -= 940205637) * 1632650099 - 1] = client.options.valueMapping.apply(value, (byte)-14);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.apa(").append(')').toString());
      }
   }

   /**
    * Does nothing unless Widget.open. Otherwise it sizes the popup to its widest entry and
    * clamps it to the screen.
    */
   static void layoutPopup(NodeCache cache, int baseY, int check) {
      try {
         if(Widget.open) {
            int width = 0;
            FontMetrics font = Layout.getFontMetrics(-850293424);

            // Walks the cache queue with first and next and keeps the widest measured entry; with
            // entry widths 40 and 92, width is 92 and becomes 100 after the padding of 8 below.
            for(CacheNode node = (CacheNode)cache.queue.first((byte)4); null != node; node = (CacheNode)cache.queue.next(1686426543)) {
               int entryWidth = MenuText.measure(node, font, 518450089);
               if(entryWidth > width) {
                  width = entryWidth;
               }
            }

            width += 8;
            // bodyHeight is the row count times the row height plus 21 and is used only for the
            // vertical clamp; the stored subMenuHeight uses the 26 or 22 header instead.
            int bodyHeight = cache.size * -1674627651 * (2103004537 * Widget.rowHeight) + 21;
            int headerHeight;
            if(Widget.useFontMetrics) {
               if(check != 886478588) {
                  return;
               }
               headerHeight = 26;
            } else {
               headerHeight = 22;
            }
            ScrollPosition.subMenuHeight = (headerHeight + -1674627651 * cache.size * (Widget.rowHeight * 2103004537)) * -2145435557;
            // Starts at menuX offset by Canvas2.width; if the right edge would pass the canvas
            // width, the popup flips to end at menuX, and it is then clamped to 0 on the left.
            int left = Canvas2.width * -396786255 + -146877929 * Viewport.menuX;
            if(left + width > -67236185 * client.canvasWidth) {
               if(check != 886478588) {
                  while(true) {
                  }
               }
               left = -146877929 * Viewport.menuX - width;
            }

            if(left < 0) {
               if(check != 886478588) {
                  throw new IllegalStateException();
               }
               left = 0;
            }

            // The lineHeight products cancel when useFontMetrics is set, so top is baseY - 20
            // (baseY 100 gives 80); otherwise top is baseY - 30 plus the line height. Overflow
            // past Display.height shifts it up, and it is then clamped to 0.
            int offset = Widget.useFontMetrics?1 + (20 + 1625925869 * font.lineHeight):31;
            int top = font.lineHeight * 1625925869 + (baseY - offset) + 1;
            if(top + bodyHeight > -443327873 * Display.height) {
               top = -443327873 * Display.height - bodyHeight;
            }

            if(top < 0) {
               if(check != 886478588) {
                  while(true) {
                  }
               }
               top = 0;
            }

            // Publishes the final position and width through shared statics, each stored scaled,
            // and points Widget.subMenu at this cache.
            ScrollState.subMenuX = 1951261099 * left;
            ScrollConfig.subMenuY = top * 115213445;
            Key.scrollOffset = 51358563 * width;
            Widget.subMenu = cache;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.d(").append(')').toString());
      }
   }

   /**
    * For each index in PlayerList.indices, skips null players, players without a model, invisible
    * players, the local player and players on another plane, then draws one marker for each
    * remaining player at its tile offset from the origin.
    */
   static void processNearbyPlayers(int originX, int originZ, ObjectDefinition definition, RenderTarget target, int drawX, int drawY, int check) {
      try {
         int count = PlayerList.count * 495434027;
         int[] indices = PlayerList.indices;

         for(int i = 0; i < count; ++i) {
            Player player = client.players[indices[i]];
            if(null != player && player.hasModel(1865888898)) {
               if(check >= 1421592108) {
                  throw new IllegalStateException();
               }
               if(player.visible) {
                  if(check >= 1421592108) {
                     throw new IllegalStateException();
                  }
                  if(Config.localPlayer != player) {
                     if(check >= 1421592108) {
                        while(true) {
                        }
                     }
                     if(player.plane == Config.localPlayer.plane) {
                        if(check >= 1421592108) {
                           return;
                        }
                        Vector3 position = player.getTransform().position;
                        // Each coordinate is cast and then divided, truncating toward zero;
                        // position x 1000 with originX 640 gives 7 - 5 = 2.
                        int dx = (int)position.x / 128 - originX / 128;
                        int dz = (int)position.z / 128 - originZ / 128;
                        boolean listed = false;

                        // listed is set only by a name match whose world product is nonzero; a
                        // match with world 0 does not stop the search.
                        for(int e = 0; e < client.listSize * -1509447937; ++e) {
                           if(check >= 1421592108) {
                              throw new IllegalStateException();
                           }
                           PlayerEntry entry = client.listEntries[e];
                           if(player.name.equals(entry.name)) {
                              if(check >= 1421592108) {
                                 throw new IllegalStateException();
                              }
                              if(0 != entry.world * 1733431195) {
                                 if(check >= 1421592108) {
                                    while(true) {
                                    }
                                 }
                                 listed = true;
                                 break;
                              }
                           }
                        }

                        boolean shared = false;

                        // shared is a plain name lookup over the first Config.sharedCount entries
                        // of LinkedNode.sharedTable.
                        for(int s = 0; s < Config.sharedCount * -1948477725; ++s) {
                           if(player.name.equals(LinkedNode.sharedTable[s].name)) {
                              shared = true;
                              break;
                           }
                        }

                        boolean sameTeam = false;
                        // sameTeam needs both petId products to be nonzero and equal, so two
                        // players whose value is 0 never match.
                        if(0 != Config.localPlayer.petId * -957681689) {
                           if(check >= 1421592108) {
                              while(true) {
                              }
                           }
                           if(0 != player.petId * -957681689) {
                              if(check >= 1421592108) {
                                 throw new IllegalStateException();
                              }
                              if(player.petId * -957681689 == Config.localPlayer.petId * -957681689) {
                                 if(check >= 1421592108) {
                                    return;
                                 }
                                 sameTeam = true;
                              }
                           }
                        }

                        // pick the marker icon by the player's relation to the local player
                        if(player.dirtyA) {
                           if(check >= 1421592108) {
                              return;
                           }
                           // The first true test wins: dirtyA uses icon 6, then sameTeam 4, dirtyB
                           // 7, listed 3, shared 5, and any other player 2.
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[6], -1218442578);
                        } else if(sameTeam) {
                           if(check >= 1421592108) {
                              return;
                           }
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[4], 1078525584);
                        } else if(player.dirtyB) {
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[7], -1042870107);
                        } else if(listed) {
                           if(check >= 1421592108) {
                              while(true) {
                              }
                           }
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[3], 264711685);
                        } else if(shared) {
                           if(check >= 1421592108) {
                              while(true) {
                              }
                           }
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[5], -516564445);
                        } else {
                           MapMarkers.draw(definition, target, drawX, drawY, dx, dz, MarkerSprites.icons[2], 2147134414);
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.q(").append(')').toString());
      }
   }

   static final void pushIsType5(RenderRequest stack, short check) {
      try {
         // Reads a component index and writes 1 if client.components[index] has a type product of
         // 5, else 0; the size updates cancel as in loadClientArrayValue.
         int index = stack.intStack[(stack.intStackSize -= -940205637) * 1632650099];
         int type = client.components[index].type * 784238073;
         int[] ints = stack.intStack;
         int target = (stack.intStackSize -= 940205637) * 1632650099 - 1;
         int result;
         if(type == 5) {
            if(check <= 3314) {
               while(true) {
               }
            }
            result = 1;
         } else {
            result = 0;
         }
         ints[target] = result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.yq(").append(')').toString());
      }
   }

   static final void pushLongFromCache(RenderRequest stack, int check) {
      try {
         // The operand comes from intOperands at the current pc, not from the int stack.
         int operand = stack.intOperands[1413784865 * stack.pc];
         // The key is the version product shifted left by 16 and ORed with the operand, so version
         // 5 and operand 3 give 327683; operand bits above 15 would overlap the version bits.
         Long cached = stack.storage.getLongChecked(1336344881 * client.buildInfo.version << 16 | operand, (short)8448);
         long value;
         if(null == cached) {
            if(check == 488903001) {
               while(true) {
               }
            }
            // -1 is what gets pushed when storage has no entry for the key.
            value = -1L;
         } else {
            value = cached.longValue();
         }

         // Pushes onto longStack and advances longStackSize; the int stack is left as it was.
         stack.longStack[(stack.longStackSize += 1718469) * 946112013 - 1] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.bb(").append(')').toString());
      }
   }

   static final void flushSession(RenderRequest stack, byte check) {
      try {
         Session.flush((byte)0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("lo.agw(").append(')').toString());
      }
   }
}
