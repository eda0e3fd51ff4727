/*
 * GameStateUpdater instances are saved call frames: a Model whose opcodes and operands are run, a
 * counter, and int, object and long local buffers, which ExperienceTable.restoreFrame copies back
 * into a RenderRequest. The static helpers do not use those instances. They copy sprites into
 * SpriteCache with their sizes, clear connection, hint, selection and skill state, fill an int
 * range, and hand a stack value to a request's target. The largest one reorders the context-menu
 * entries on each call and turns the current mouse event into opening, hovering over, choosing
 * from or closing that menu.
 */
package unnamed;

public class GameStateUpdater {

	/**
	 * Restored as the request's script; its opcodes and operands become the request's opcodes and
	 * intOperands.
	 */
	Model scene;

	/**
	 * restoreFrame derives the request's pc from this value through a constant multiplier.
	 */
	int counter;

	/**
	 * The three buffers are assigned by reference as the request's int, object and long locals.
	 */
	int[] intBuffer;

	Object[] objectBuffer;

	long[] longBuffer;

	/**
	 * Only the counter gets a starting value here; scene and the buffers stay null.
	 */
	GameStateUpdater() {
		try {
			counter = -261662925;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.<init>(" + ')');
		}
	}

	/**
	 * Stores a count in ResourceIndex.spriteCount, then allocates SpriteCache.sprites and
	 * Config.spriteSizes ten slots longer than that stored count yields. Sizes of the copied
	 * sprites come from getSize. An empty input yields ten slots, each with size 12.
	 */
	public static void fillCache(Sprite[] sprites, byte guard) {
		try {
			ResourceIndex.spriteCount = sprites.length * -329318339;
			SpriteCache.sprites = new Sprite[ResourceIndex.spriteCount * 392533781 + 10];
			Config.spriteSizes = new int[10 + 392533781 * ResourceIndex.spriteCount];

			System.arraycopy(sprites, 0, SpriteCache.sprites, 0, ResourceIndex.spriteCount * 392533781);

			for (int index = 0; index < ResourceIndex.spriteCount * 392533781; ++index) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				Config.spriteSizes[index] = SpriteCache.sprites[index].getSize();
			}

			// spare slots past the given sprites get a default size
			for (int index = ResourceIndex.spriteCount * 392533781; index < SpriteCache.sprites.length; ++index) {
				if (guard == 1) {
					while (true) {
						;
					}
				}

				Config.spriteSizes[index] = 12;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.au(" + ')');
		}
	}

	/**
	 * Returns connection and session state to a fresh start. The connection is reset and its input
	 * offset, packet references and length are zeroed. The tick count and the hint x, y, plane and
	 * target are cleared, shared selection tables are dropped, and SceneState and
	 * AbstractClientUtil run their own resets.
	 */
	static void resetClientState(byte guard) {
		try {
			client.connection.reset(-1821810310);
			client.connection.inBuffer.offset = 0;
			client.connection.currentPacket = null;
			client.connection.lastPacket = null;
			client.connection.previousPacket = null;
			client.connection.packetLength = 0;
			client.networkTicks = 0;
			SceneState.reset(2006956940);
			client.hintX = 0;
			client.hintY = 0;
			client.hintPlane = 0;
			client.hintTarget = null;
			Config.selectedSlot = 0;
			LinkedNode.sharedTable = null;
			SelectionState.selected = null;
			FlagTable.activeTable = null;
			AbstractClientUtil.resetGlobalState(1814528152);

			// 25 matches ExperienceTable.skillCount. currentLevels, baseLevels and experience must
			// each hold at least 25 entries, or the index error is rethrown wrapped.
			for (int skill = 0; skill < 25; ++skill) {
				if (guard == 1) {
					while (true) {
						;
					}
				}

				client.currentLevels[skill] = 0;
				client.baseLevels[skill] = 0;
				client.experience[skill] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.as(" + ')');
		}
	}

	/**
	 * Unless dragWidgetIndex blocks it, decides whether a closed menu shows grouped rows and moves
	 * low-numbered actions within Widget.entries. It then picks the default left-click, top and
	 * second entries, and uses the first queued input event, or the live mouse position, to drive
	 * the menu. An open menu reacts to the select binding or to hovering; a closed one reacts to
	 * the primary, secondary and open bindings.
	 */
	static void updateInterface(int guard) {
		try {
			// While dragWidgetIndex reads non-negative, the whole update is skipped, so entry
			// order and the left-click choice keep their previous values.
			if (1280894069 * client.dragWidgetIndex >= 0) {
				return;
			}

			FontMetrics metrics = Layout.getFontMetrics(-1963284165);
			// Grouping is only re-decided while the menu is closed, so an open menu keeps the
			// layout it was opened with.
			if (!Widget.open) {
				if (guard >= 1135318683) {
					while (true) {
						;
					}
				}

				// group the entries when there are too many or they would not fit the canvas
				boolean collapse;
				decide: {
					// A limit reading -1 disables the count test. Otherwise reaching the limit
					// groups the menu without any height check.
					if (Widget.maxEntries * -1374845841 != -1) {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						if (Widget.entryCount * -1734648165 >= -1374845841 * Widget.maxEntries) {
							collapse = true;
							break decide;
						}

						if (guard >= 1135318683) {
							return;
						}
					}

					int padding;
					if (Widget.useFontMetrics) {
						if (guard >= 1135318683) {
							return;
						}

						padding = 26;
					} else {
						padding = 22;
					}

					// Padding plus one row per entry must fit the display height. Example: 10
					// entries of 15 pixels with padding 22 need 172 pixels and fit a 503-pixel
					// display, so they stay ungrouped; 40 such entries need 622 and are grouped.
					if (padding + -1734648165 * Widget.entryCount * (2103004537 * Widget.rowHeight) <= Display.height * -443327873) {
						collapse = false;
					} else {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						collapse = true;
					}
				}

				Widget.grouped = collapse;
			}

			// Both holding lists are emptied first so entries from an earlier call are not put
			// back twice.
			Widget.regularEntries.clear(1308568373);
			Widget.specialEntries.clear(1308568373);

			for (CacheNode entry = (CacheNode) Widget.entries.first((byte) 117); null != entry; entry = (CacheNode) Widget.entries.next(40756954)) {
				if (guard >= 1135318683) {
					while (true) {
						;
					}
				}

				int action = entry.action * -172481765;
				// Actions of 1000 and above are left in place. Each lower action is unlinked and
				// sent to one of two holding lists.
				if (action < 1000) {
					if (guard >= 1135318683) {
						throw new IllegalStateException();
					}

					entry.unlink();
					if (action != 59) {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						if (2 != action) {
							if (guard >= 1135318683) {
								return;
							}

							if (8 != action) {
								if (guard >= 1135318683) {
									while (true) {
										;
									}
								}

								if (17 != action) {
									if (guard >= 1135318683) {
										return;
									}

									if (15 != action) {
										if (guard >= 1135318683) {
											throw new IllegalStateException();
										}

										if (16 != action) {
											if (guard >= 1135318683) {
												return;
											}

											if (58 != action) {
												Widget.regularEntries.add(entry, 127002625);
												continue;
											}

											if (guard >= 1135318683) {
												throw new IllegalStateException();
											}
										}
									}
								}
							}
						}
					}

					// Actions 2, 8, 15, 16, 17, 58 and 59 land here; every other action below 1000
					// went to regularEntries.
					Widget.specialEntries.add(entry, 127002625);
				}
			}

			// The regular group is put back into Widget.entries first and the special group after
			// it.
			Widget.regularEntries.appendTo(Widget.entries, -1863659264);
			Widget.specialEntries.appendTo(Widget.entries, -1881931456);
			// With two or more entries, the left-click entry is the first after the list head, or
			// the second when MenuOptions is enabled and there are at least three. topEntry is
			// always the first, and secondEntry the next one only with three or more. With one or
			// no entry, all three are null.
			if (Widget.entryCount * -1734648165 > 1) {
				if (MenuOptions.isEnabled(862230033)) {
					if (guard >= 1135318683) {
						throw new IllegalStateException();
					}

					if (Widget.entryCount * -1734648165 > 2) {
						InventoryLookup.leftClickEntry = (CacheNode) Widget.entries.head.next.next;
					} else {
						InventoryLookup.leftClickEntry = (CacheNode) Widget.entries.head.next;
					}
				} else {
					InventoryLookup.leftClickEntry = (CacheNode) Widget.entries.head.next;
				}

				Layout.topEntry = (CacheNode) Widget.entries.head.next;
				if (Widget.entryCount * -1734648165 > 2) {
					if (guard >= 1135318683) {
						return;
					}

					MenuEntries.secondEntry = (CacheNode) Layout.topEntry.next;
				} else {
					MenuEntries.secondEntry = null;
				}
			} else {
				InventoryLookup.leftClickEntry = null;
				Layout.topEntry = null;
				MenuEntries.secondEntry = null;
			}

			ByteSource event = (ByteSource) client.inputEvents.peekFirst((byte) 20);
			int mouseX;
			int mouseY;
			if (null != event) {
				if (guard >= 1135318683) {
					return;
				}

				mouseX = event.readInt(-1668595499);
				mouseY = event.peekInt(-1652100424);
			} else {
				mouseX = Statistics.mouse.getX(1645863495);
				mouseY = Statistics.mouse.getY(828191407);
			}

			if (Widget.open) {
				if (guard >= 1135318683) {
					throw new IllegalStateException();
				}

				// A select press chooses the row under the pointer; without one, the branch
				// further down only tracks hovering.
				if (BufferUtil.matches(ConfigReader.bySource.selectBinding, event, (byte) 1)) {
					if (guard >= 1135318683) {
						throw new IllegalStateException();
					}

					if (null != Widget.subMenu) {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						// The sub-menu box spans subMenuX to subMenuX plus scrollOffset and
						// subMenuY to subMenuY plus subMenuHeight, edges included.
						if (mouseX >= ScrollState.subMenuX * 525209859) {
							if (guard >= 1135318683) {
								return;
							}

							if (mouseX <= 525209859 * ScrollState.subMenuX + Key.scrollOffset * -956354997) {
								if (guard >= 1135318683) {
									while (true) {
										;
									}
								}

								if (mouseY >= ScrollConfig.subMenuY * -1915136947 && mouseY <= -1915136947 * ScrollConfig.subMenuY + 1674309587 * ScrollPosition.subMenuHeight) {
									if (guard >= 1135318683) {
										while (true) {
											;
										}
									}

									int hovered = -1;
									for (int row = 0; row < -1674627651 * Widget.subMenu.size; ++row) {
										if (Widget.useFontMetrics) {
											if (guard >= 1135318683) {
												return;
											}

											// With font metrics, row r's baseline is
											// subMenuY+20+ascent+1 plus r row heights. A hit lies
											// strictly between ascent+1 above and descent below.
											// The loop does not stop at a match, so the last
											// matching row wins.
											int rowY = 20 + ScrollConfig.subMenuY * -1915136947 + metrics.ascent * 1625925869 + 1 + Widget.rowHeight * 2103004537 * row;
											if (mouseY > rowY - 1625925869 * metrics.ascent - 1) {
												if (guard >= 1135318683) {
													return;
												}

												if (mouseY < rowY + -1316611543 * metrics.descent) {
													hovered = row;
												}
											}
										} else {
											// In the fixed layout the baseline is subMenuY+31 plus
											// r row heights, with a band strictly from 13 above to
											// 3 below. Example: subMenuY 100, rowHeight 15, row 2
											// gives baseline 161, hit for mouseY 149 to 163.
											int rowY = 2103004537 * Widget.rowHeight * row + (-1915136947 * ScrollConfig.subMenuY + 31);
											if (mouseY > rowY - 13) {
												if (guard >= 1135318683) {
													return;
												}

												if (mouseY < rowY + 3) {
													if (guard >= 1135318683) {
														return;
													}

													hovered = row;
												}
											}
										}
									}

									if (hovered != -1) {
										if (guard >= 1135318683) {
											return;
										}

										int index = 0;
										// The row number is turned back into an entry by walking
										// the sub-menu queue in order and counting.
										EntryIterator iterator = new EntryIterator(Widget.subMenu.queue);

										for (CacheNode entry = (CacheNode) iterator.first(651235503); entry != null; entry = (CacheNode) iterator.next()) {
											if (index == hovered) {
												if (guard >= 1135318683) {
													return;
												}

												MenuActions.invoke(entry, mouseX, mouseY, -774356853);
												break;
											}

											++index;
										}
									}

									// Any select press inside the sub-menu box closes the whole
									// menu, even when no row was hit.
									RenderState.closeMenu(423598943);
									return;
								}
							}
						}
					}

					// The press is then tested against the main menu box; a press outside that box
					// leaves the menu open.
					if (mouseX >= -146877929 * Viewport.menuX) {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						if (mouseX <= -146877929 * Viewport.menuX + Canvas2.width * -396786255) {
							if (guard >= 1135318683) {
								while (true) {
									;
								}
							}

							if (mouseY >= Widget.menuY * -1155163527) {
								if (guard >= 1135318683) {
									throw new IllegalStateException();
								}

								if (mouseY <= -1155163527 * Widget.menuY + -943208017 * ScreenInfo.menuHeight) {
									if (guard >= 1135318683) {
										return;
									}

									// Grouped rows run top-down from menuY, one per group, and the
									// first match wins. The group's first queued entry is invoked
									// and the menu closed. A press between rows returns with the
									// menu still open.
									if (Widget.grouped) {
										int hovered = -1;

										for (int row = 0; row < -419771395 * Widget.groupCount; ++row) {
											if (Widget.useFontMetrics) {
												if (guard >= 1135318683) {
													throw new IllegalStateException();
												}

												int rowY = 1 + (metrics.ascent * 1625925869 + (20 + Widget.menuY * -1155163527)) + row * (Widget.rowHeight * 2103004537);
												if (mouseY > rowY - metrics.ascent * 1625925869 - 1 && mouseY < rowY + -1316611543 * metrics.descent) {
													if (guard >= 1135318683) {
														throw new IllegalStateException();
													}

													hovered = row;
													break;
												}
											} else {
												int rowY = -1155163527 * Widget.menuY + 31 + row * (Widget.rowHeight * 2103004537);
												if (mouseY > rowY - 13 && mouseY < rowY + 3) {
													hovered = row;
													break;
												}
											}
										}

										if (hovered != -1) {
											int index = 0;
											EntryIterator iterator = new EntryIterator(Widget.groups);

											for (NodeCache group = (NodeCache) iterator.first(-1165481548); null != group; group = (NodeCache) iterator.next()) {
												if (guard >= 1135318683) {
													return;
												}

												if (index == hovered) {
													if (guard >= 1135318683) {
														return;
													}

													MenuActions.invoke((CacheNode) ((LinkedNode) group.queue.head).next, mouseX, mouseY, -774356853);
													RenderState.closeMenu(-932650616);
													return;
												}

												++index;
											}

											return;
										}

										return;
									}

									if (guard >= 1135318683) {
										return;
									}

									int hovered = -1;

									// entries are listed bottom-up, the first entry is drawn last
									for (int row = 0; row < -1734648165 * Widget.entryCount; ++row) {
										if (guard >= 1135318683) {
											throw new IllegalStateException();
										}

										if (Widget.useFontMetrics) {
											if (guard >= 1135318683) {
												return;
											}

											// Ungrouped rows are laid out bottom-up: row r sits in
											// slot entryCount-1-r. With 4 entries, row 0 uses slot
											// 3, baseline menuY+31+3×rowHeight in the fixed
											// layout, and matches index 0 of Widget.entries. The
											// last matching row wins.
											int rowY = 1 + (metrics.ascent * 1625925869 + (-1155163527 * Widget.menuY + 20)) + (Widget.entryCount * -1734648165 - 1 - row) * (2103004537 * Widget.rowHeight);
											if (mouseY > rowY - 1625925869 * metrics.ascent - 1 && mouseY < -1316611543 * metrics.descent + rowY) {
												if (guard >= 1135318683) {
													return;
												}

												hovered = row;
											}
										} else {
											int rowY = 31 + Widget.menuY * -1155163527 + 2103004537 * Widget.rowHeight * (Widget.entryCount * -1734648165 - 1 - row);
											if (mouseY > rowY - 13 && mouseY < 3 + rowY) {
												if (guard >= 1135318683) {
													while (true) {
														;
													}
												}

												hovered = row;
											}
										}
									}

									if (-1 != hovered) {
										if (guard >= 1135318683) {
											while (true) {
												;
											}
										}

										int index = 0;
										EntryIterator iterator = new EntryIterator(Widget.entries);

										for (CacheNode entry = (CacheNode) iterator.first((byte) -28); entry != null; entry = (CacheNode) iterator.next()) {
											if (guard >= 1135318683) {
												while (true) {
													;
												}
											}

											if (index == hovered) {
												if (guard >= 1135318683) {
													return;
												}

												MenuActions.invoke(entry, mouseX, mouseY, -774356853);
												break;
											}

											++index;
										}
									}

									// The ungrouped branch closes the menu after any press inside
									// the box, whether or not a row was hit.
									RenderState.closeMenu(-504141679);
								}
							}
						}
					}
				} else {
					// Hover checks use boxes widened by 10 pixels on every side. Leaving the
					// widened sub-menu box closes only the sub-menu.
					boolean insideSubMenu = false;
					if (Widget.subMenu != null) {
						if (guard >= 1135318683) {
							return;
						}

						if (mouseX >= ScrollState.subMenuX * 525209859 - 10) {
							if (guard >= 1135318683) {
								throw new IllegalStateException();
							}

							if (mouseX <= ScrollState.subMenuX * 525209859 + -956354997 * Key.scrollOffset + 10 && mouseY >= -1915136947 * ScrollConfig.subMenuY - 10) {
								if (guard >= 1135318683) {
									while (true) {
										;
									}
								}

								if (mouseY <= 10 + (ScrollPosition.subMenuHeight * 1674309587 + ScrollConfig.subMenuY * -1915136947)) {
									insideSubMenu = true;
								} else {
									if (guard >= 1135318683) {
										while (true) {
											;
										}
									}

									SubMenuState.close(1521922079);
								}
							} else {
								SubMenuState.close(1521922079);
							}
						} else {
							SubMenuState.close(1521922079);
						}
					}

					if (!insideSubMenu) {
						// Inside the widened main box the method returns without closing; leaving
						// it in any direction reaches closeMenu. Example: menuX 200 and width 100
						// keep the menu open for mouseX 190 to 310.
						if (mouseX >= -146877929 * Viewport.menuX - 10) {
							if (guard >= 1135318683) {
								throw new IllegalStateException();
							}

							if (mouseX <= 10 + (-146877929 * Viewport.menuX + Canvas2.width * -396786255)) {
								if (guard >= 1135318683) {
									return;
								}

								if (mouseY >= Widget.menuY * -1155163527 - 10) {
									if (guard >= 1135318683) {
										return;
									}

									if (mouseY <= 10 + (-943208017 * ScreenInfo.menuHeight + -1155163527 * Widget.menuY)) {
										if (Widget.grouped) {
											if (guard >= 1135318683) {
												return;
											}

											int hovered = -1;
											// popupY becomes the top edge of the hovered row:
											// baseline minus ascent minus 1, or baseline minus 13
											// in the fixed layout.
											int popupY = -1;

											for (int row = 0; row < Widget.groupCount * -419771395; ++row) {
												if (Widget.useFontMetrics) {
													if (guard >= 1135318683) {
														return;
													}

													int rowY = 1625925869 * metrics.ascent + (20 + -1155163527 * Widget.menuY) + 1 + Widget.rowHeight * 2103004537 * row;
													if (mouseY > rowY - 1625925869 * metrics.ascent - 1) {
														if (guard >= 1135318683) {
															throw new IllegalStateException();
														}

														if (mouseY < rowY + -1316611543 * metrics.descent) {
															if (guard >= 1135318683) {
																throw new IllegalStateException();
															}

															hovered = row;
															popupY = rowY - metrics.ascent * 1625925869 - 1;
															break;
														}
													}
												} else {
													int rowY = -1155163527 * Widget.menuY + 31 + 2103004537 * Widget.rowHeight * row;
													if (mouseY > rowY - 13 && mouseY < rowY + 3) {
														hovered = row;
														popupY = rowY - 13;
														break;
													}
												}
											}

											if (hovered != -1) {
												if (guard >= 1135318683) {
													throw new IllegalStateException();
												}

												int index = 0;
												EntryIterator iterator = new EntryIterator(Widget.groups);

												for (NodeCache group = (NodeCache) iterator.first(-410005039); group != null; group = (NodeCache) iterator.next()) {
													if (guard >= 1135318683) {
														throw new IllegalStateException();
													}

													if (index == hovered) {
														// Only a group with more than one entry gets a popup
														// laid out at that row; a single-entry group gets
														// none.
														if (-1674627651 * group.size > 1) {
															if (guard >= 1135318683) {
																while (true) {
																	;
																}
															}

															Category.layoutPopup(group, popupY, 886478588);
														}

														return;
													}

													++index;
												}

												return;
											}

											return;
										}

										return;
									}
								}
							}
						}

						RenderState.closeMenu(319293992);
					}
				}
			} else {
				// Secondary is checked before primary below, so it wins when both match.
				boolean primary = BufferUtil.matches(ConfigReader.bySource.primaryBinding, event, (byte) 14);
				boolean secondary = BufferUtil.matches(ConfigReader.bySource.secondaryBinding, event, (byte) 74);
				boolean openMenu = BufferUtil.matches(ConfigReader.bySource.openBinding, event, (byte) 19);
				if (primary || secondary) {
					// A primary or secondary press becomes a menu open when mouseButtonMode reads
					// 1 with more than two entries, or when InputState reports a modifier held.
					if (1 == -442844335 * client.mouseButtonMode && Widget.entryCount * -1734648165 > 2) {
						openMenu = true;
					} else if (InputState.isModifierHeld(-1673774363)) {
						if (guard >= 1135318683) {
							throw new IllegalStateException();
						}

						openMenu = true;
					}
				}

				handled: {
					// Opening needs at least one entry. It opens at the pointer only with no
					// pendingTarget and targetMode reading zero; otherwise only deferredState is
					// set. Either way the click handling below is skipped; with zero entries it
					// still runs.
					if (openMenu) {
						if (guard >= 1135318683) {
							throw new IllegalStateException();
						}

						if (Widget.entryCount * -1734648165 > 0) {
							if (null == client.pendingTarget && client.targetMode * 1769276299 == 0) {
								SceneCamera.openMenu(mouseX, mouseY, (short) -15503);
								break handled;
							}

							Widget.deferredState = -724179334;
							break handled;
						}
					}

					if (secondary) {
						if (guard >= 1135318683) {
							throw new IllegalStateException();
						}

						if (null != MenuEntries.secondEntry) {
							if (guard >= 1135318683) {
								throw new IllegalStateException();
							}

							MenuActions.invoke(MenuEntries.secondEntry, mouseX, mouseY, -774356853);
						}
					} else if (primary) {
						if (guard >= 1135318683) {
							while (true) {
								;
							}
						}

						if (null != InventoryLookup.leftClickEntry) {
							if (guard >= 1135318683) {
								return;
							}

							boolean targeting;
							if (client.pendingTarget == null) {
								if (guard >= 1135318683) {
									return;
								}

								if (1769276299 * client.targetMode <= 0) {
									targeting = false;
								} else {
									if (guard >= 1135318683) {
										return;
									}

									targeting = true;
								}
							} else {
								targeting = true;
							}

							// While a target is pending or targetMode is positive, the left-click
							// entry is stored with a deferred state instead of being invoked now.
							boolean defer = targeting;
							if (defer) {
								Widget.deferredState = 1785393981;
								Widget.deferredEntry = InventoryLookup.leftClickEntry;
							} else {
								MenuActions.invoke(InventoryLookup.leftClickEntry, mouseX, mouseY, -774356853);
							}
						} else if (client.fallbackEnabled) {
							if (guard >= 1135318683) {
								while (true) {
									;
								}
							}

							FallbackAction.run((byte) 8);
						}
					}
				}

				// Deferred state is cleared whenever no targeting is active. A deferral made above
				// only happens while targeting, so it survives this step.
				if (client.pendingTarget == null) {
					if (guard >= 1135318683) {
						while (true) {
							;
						}
					}

					if (client.targetMode * 1769276299 == 0) {
						if (guard >= 1135318683) {
							throw new IllegalStateException();
						}

						Widget.deferredState = 0;
						Widget.deferredEntry = null;
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.s(" + ')');
		}
	}

	/**
	 * Passes the int-stack value at the slot given by the in-place update of intStackSize to the
	 * setValue method of request.target.
	 */
	static final void popAndDispatch(RenderRequest request, int guard) {
		try {
			request.target.setValue(request.intStack[(request.intStackSize -= -940205637) * 1632650099], 206264791);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.aps(" + ')');
		}
	}

	/**
	 * Writes value from index start through end, both inclusive. A start greater than end writes
	 * nothing, and an index outside the array throws, rethrown wrapped. Example: start 0 and end
	 * 10 become -1 and 9 with unrolledEnd 2. One pass fills 0 to 7, then the tail loop fills 8, 9
	 * and 10.
	 */
	static final void fillIntRange(int[] array, int start, int end, int value, byte guard) {
		try {
			start--;
			end--;
			// Writes use pre-increment, so both bounds are first shifted down by one. The unrolled
			// loop runs only while at least nine positions remain.
			int unrolledEnd = end - 7;

			// eight entries per pass while enough remain
			while (start < unrolledEnd) {
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
				array[++start] = value;
			}

			while (start <= end) {
				if (guard >= 1) {
					while (true) {
						;
					}
				}

				array[++start] = value;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qw.j(" + ')');
		}
	}
}
