/*
 * Relates a rectangle on one plane to a matching rectangle on plane 0, with inclusive
 * point-in-rectangle tests and translations in both directions, plus a static routine that lays
 * out, draws and records the hit area of a map entry. Each translation shifts a point by the
 * difference between the two rectangles' minimum corners, so toSceneOffset and toWorldOffset undo
 * each other for x and y.
 */
package unnamed;

public class Region extends Node {
	// Rectangle on plane "plane"; all fields are stored multiplied by obfuscation constants
	int minX;
	int plane;
	int minY;
	int maxX;
	// Matching rectangle on plane 0
	int mappedMaxY;
	int mappedMinX;
	int mappedMinY;
	int mappedMaxX;
	int maxY;

	/**
	 * Tests the plane first, then x and y against inclusive bounds, so points on an edge count as
	 * inside: with minX 10 and maxX 20, x values 10 and 20 pass but 21 fails.
	 */
	boolean contains(int plane, int x, int y) {
		return plane != this.plane * -1481455783?false:(x >= this.minX * -845700609?(x <= this.maxX * -467439621?(y >= this.minY * 626095103?y <= this.maxY * 1149676697:false):false):false);
	}

	/**
	 * Same inclusive x and y test as contains, without the plane check.
	 */
	boolean containsChecked(int x, int y, int check) {
		try {
			if (x >= this.minX * -845700609) {
				if (check <= -317144911) {
					throw new IllegalStateException();
				}
				if (x <= this.maxX * -467439621) {
					if (check <= -317144911) {
						throw new IllegalStateException();
					}
					if (y >= this.minY * 626095103) {
						if (check <= -317144911) {
							throw new IllegalStateException();
						}
						if (y <= this.maxY * 1149676697) {
							if (check <= -317144911) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.t(" + ')');
		}
	}

	/**
	 * Same plane and inclusive bounds test as contains.
	 */
	boolean containsOnPlane(int plane, int x, int y, int check) {
		try {
			if (plane == -1481455783 * this.plane
				&& x >= this.minX * -845700609
				&& x <= -467439621 * this.maxX
				&& y >= 626095103 * this.minY) {
				if (check <= 1485268935) {
					throw new IllegalStateException();
				}
				if (y <= 1149676697 * this.maxY) {
					if (check <= 1485268935) {
						throw new IllegalStateException();
					}
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.r(" + ')');
		}
	}

	/**
	 * Tests against the plane-0 rectangle instead, with inclusive bounds and no plane check.
	 */
	boolean containsExtended(int x, int y, int check) {
		try {
			if (x >= this.mappedMinX * 1481029971) {
				if (check >= -889016739) {
					while (true) {}
				}
				if (x <= this.mappedMaxX * 97383321 && y >= this.mappedMinY * -1148305685) {
					if (check >= -889016739) {
						while (true) {}
					}
					if (y <= this.mappedMaxY * -957266757) {
						if (check >= -889016739) {
							throw new IllegalStateException();
						}
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.j(" + ')');
		}
	}

	/**
	 * Same result as toSceneOffset.
	 */
	void toSceneOffsetChecked(int x, int y, int[] out, int check) {
		try {
			out[0] = this.plane * -1481455783;
			out[1] = this.minX * -845700609 - 1481029971 * this.mappedMinX + x;
			out[2] = 626095103 * this.minY - -1148305685 * this.mappedMinY + y;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.l(" + ')');
		}
	}

	/**
	 * Same result as toWorldOffset.
	 */
	void toWorld(int x, int y, int[] out, byte check) {
		try {
			out[0] = 0;
			out[1] = x + (1481029971 * this.mappedMinX - -845700609 * this.minX);
			out[2] = y + (-1148305685 * this.mappedMinY - this.minY * 626095103);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.f(" + ')');
		}
	}

	/**
	 * Each argument is stored multiplied by a fixed per-field constant, and every read in this
	 * class applies one fixed multiplier per field, so any new read or write of these fields must
	 * use the same pairs.
	 */
	Region(int plane, int minX, int minY, int maxX, int maxY, int mappedMinX, int mappedMinY, int mappedMaxX, int mappedMaxY) {
		try {
			this.plane = -1995763479 * plane;
			this.minX = 669277695 * minX;
			this.minY = -31552513 * minY;
			this.maxX = maxX * 2017870643;
			this.maxY = maxY * -1234507863;
			this.mappedMinX = -778702117 * mappedMinX;
			this.mappedMinY = 75200963 * mappedMinY;
			this.mappedMaxX = mappedMaxX * 448377001;
			this.mappedMaxY = -435658637 * mappedMaxY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.<init>(" + ')');
		}
	}

	/**
	 * Identical to contains, as are isWithinBounds and isWithin.
	 */
	boolean isInside(int plane, int x, int y) {
		return plane != this.plane * -1481455783 ? false : (x >= this.minX * -845700609 ? (x <= this.maxX * -467439621 ? (y >= this.minY * 626095103 ? y <= this.maxY * 1149676697 : false) : false) : false);
	}

	boolean isWithinBounds(int plane, int x, int y) {
		return plane != this.plane * -1481455783 ? false : (x >= this.minX * -845700609 ? (x <= this.maxX * -467439621 ? (y >= this.minY * 626095103 ? y <= this.maxY * 1149676697 : false) : false) : false);
	}

	/**
	 * Translates a point from this region's rectangle into the plane-0 rectangle: plane becomes 0
	 * and x, y shift by mappedMin minus min. With minX 3200 and mappedMinX 1000, x 3250 gives
	 * out[1] = 1050; out needs at least three slots.
	 */
	void toWorldOffset(int x, int y, int[] out) {
		out[0] = 0;
		out[1] = x + (1481029971 * this.mappedMinX - -845700609 * this.minX);
		out[2] = y + (-1148305685 * this.mappedMinY - this.minY * 626095103);
	}

	/**
	 * Plane-free inclusive test against this plane's rectangle, returning false as soon as one
	 * bound fails.
	 */
	boolean containsXY(int x, int y) {
		return x < this.minX * -845700609 ? false : (x > this.maxX * -467439621 ? false : (y < this.minY * 626095103 ? false : y <= this.maxY * 1149676697));
	}

	/**
	 * Inverse of toWorldOffset: writes this region's plane and shifts by min minus mappedMin, so
	 * with minX 3200 and mappedMinX 1000, x 1050 gives back 3250.
	 */
	void toSceneOffset(int x, int y, int[] out) {
		out[0] = this.plane * -1481455783;
		out[1] = this.minX * -845700609 - 1481029971 * this.mappedMinX + x;
		out[2] = 626095103 * this.minY - -1148305685 * this.mappedMinY + y;
	}

	boolean isWithin(int plane, int x, int y) {
		return plane != -1481455783 * this.plane ? false : (x >= this.minX * -845700609 ? (x <= -467439621 * this.maxX ? (y >= this.minY * 626095103 ? y <= 1149676697 * this.maxY : false) : false) : false);
	}

	/**
	 * Same result as toWorldOffset, as is toWorldBase.
	 */
	void toWorldShifted(int x, int y, int[] out) {
		out[0] = 0;
		out[1] = x + (1481029971 * this.mappedMinX - -845700609 * this.minX);
		out[2] = y + (-1148305685 * this.mappedMinY - this.minY * 626095103);
	}

	void toWorldBase(int x, int y, int[] out) {
		out[0] = 0;
		out[1] = x + (1481029971 * this.mappedMinX - -845700609 * this.minX);
		out[2] = y + (-1148305685 * this.mappedMinY - this.minY * 626095103);
	}

	// Computes the screen bounds of the entry's icon and label; when they are on screen it draws them,
	// records the hit area and returns false, otherwise returns true.
	static boolean computeEntryBounds(ByteSource2 canvas, Actor hintArrowSubject, MenuEntry option, int xOff, int yOff, byte check) {
		try {
			// hasHead and hasTail are the running minimum and maximum screen x, and the four
			// bounds start inverted so the first real edge replaces them; if no area, sprite or
			// font adds an edge, the overlap test further down fails and the method returns true.
			int hasHead = Integer.MAX_VALUE;
			int hasTail = Integer.MIN_VALUE;
			int screenMinY = Integer.MAX_VALUE;
			int screenMaxY = Integer.MIN_VALUE;
			if(option.area != null) {
				if(check == 11) {
					throw new IllegalStateException();
				}
				// Area edges are projected linearly from view to screen x: with viewMinX 0,
				// viewMaxX 1000, a screen from 0 to 500 and world x plus areaMinX of 400, the edge
				// is 400 * 500 / 1000 + 0 = 200. A view of zero width would divide by zero.
				hasHead = (hintArrowSubject.worldX * 1542490683 + option.areaMinX * -261416971 - Viewport.viewMinX) * (Viewport.screenRight - Viewport.screenLeft) / (Viewport.viewMaxX - Viewport.viewMinX) + Viewport.screenLeft;
				hasTail = Viewport.screenLeft + (hintArrowSubject.worldX * 1542490683 + 1688503927 * option.areaMaxX - Viewport.viewMinX) * (Viewport.screenRight - Viewport.screenLeft) / (Viewport.viewMaxX - Viewport.viewMinX);
				// Screen y runs opposite to view y, so the area's minimum y gives the lower screen
				// edge and its maximum y the upper one.
				screenMaxY = Viewport.screenBottom - (Viewport.screenBottom - Viewport.screenTop) * (-278354783 * option.areaMinY + hintArrowSubject.worldY * 2125210955 - Viewport.viewMinY) / (Viewport.viewMaxY - Viewport.viewMinY);
				screenMinY = Viewport.screenBottom - (Viewport.screenBottom - Viewport.screenTop) * (2125210955 * hintArrowSubject.worldY + option.areaMaxY * 984774519 - Viewport.viewMinY) / (Viewport.viewMaxY - Viewport.viewMinY);
			}

			Sprite hintSprite = null;
			int hintX = 0;
			int hintY = 0;
			int hintTop = 0;
			int hintBottom = 0;
			// A spriteId of -1 means no sprite, and the sprite edges then stay at zero in the hit
			// record.
			if(865629645 * option.spriteId != -1) {
				// Only a selected subject whose option defines an alternate sprite asks getSprite
				// for the alternate form.
				if(hintArrowSubject.selected) {
					if(check == 11) {
						throw new IllegalStateException();
					}
					if(-936099637 * option.alternateSpriteId != -1) {
						if(check == 11) {
							while(true) {}
						}
						hintSprite = option.getSprite(canvas, true, (short)-6987);
					} else {
						hintSprite = option.getSprite(canvas, false, (short)2147);
					}
				} else {
					hintSprite = option.getSprite(canvas, false, (short)2147);
				}

				// If getSprite returns null, the sprite adds no bounds and nothing is drawn for
				// it.
				if(null != hintSprite) {
					if(check == 11) {
						throw new IllegalStateException();
					}
					// The sprite is centred on the subject's screen x with half the width rounded
					// up: a width of 15 gives 8, so hintX and hintY become screenX - 8 and screenX
					// + 8, the left and right edges.
					hintX = hintArrowSubject.screenX * -1735663113 - (hintSprite.getWidth() + 1 >> 1);
					if(hintX < hasHead) {
						hasHead = hintX;
					}

					hintY = -1735663113 * hintArrowSubject.screenX + (hintSprite.getWidth() + 1 >> 1);
					if(hintY > hasTail) {
						if(check == 11) {
							throw new IllegalStateException();
						}
						hasTail = hintY;
					}

					// hintTop and hintBottom are the matching upper and lower edges, rounded the
					// same way.
					hintTop = -28748073 * hintArrowSubject.screenY - (hintSprite.getHeight() + 1 >> 1);
					if(hintTop < screenMinY) {
						screenMinY = hintTop;
					}

					hintBottom = hintArrowSubject.screenY * -28748073 + (hintSprite.getHeight() + 1 >> 1);
					if(hintBottom > screenMaxY) {
						if(check == 11) {
							throw new IllegalStateException();
						}
						screenMaxY = hintBottom;
					}
				}
			}

			Font font = null;
			int lineCount = 0;
			int textX = 0;
			int textY = 0;
			int textWidth = 0;
			int textLeft = 0;
			int textRight = 0;
			int textTop = 0;
			int textBottom = 0;
			if(null != option.label) {
				font = FontStore.get(-972233015 * option.fontId, -786460265);
				if(font != null) {
					// splitLines fills Viewport.textLines and returns how many lines it produced.
					lineCount = StateLoader.linkQueue.splitLines(option.label, null, Viewport.textLines, null, 223493090);
					// The label offset is scaled by the same view-to-screen ratio as the area and
					// added to the subject's screen x.
					textX = (Viewport.screenRight - Viewport.screenLeft) * (option.labelOffsetX * 1871007771) / (Viewport.viewMaxX - Viewport.viewMinX) + hintArrowSubject.screenX * -1735663113;
					// The y offset is subtracted, matching the reversed vertical axis.
					int anchorY = -28748073 * hintArrowSubject.screenY - option.labelOffsetY * -1091484217 * (Viewport.screenBottom - Viewport.screenTop) / (Viewport.viewMaxY - Viewport.viewMinY);
					if(hintSprite == null) {
						if(check == 11) {
							throw new IllegalStateException();
						}
						// Without a sprite the text block is centred on the anchor: a font height
						// of 12 and 3 lines put its top 18 pixels above the anchor.
						textY = anchorY - font.getHeight() * lineCount / 2;
					} else {
						// With a sprite the whole text block sits above it, raised by half the
						// sprite height plus the full height of all lines.
						textY = anchorY - ((hintSprite.getHeight() >> 1) + font.getLineHeight() * lineCount);
					}

					for(int i = 0; i < lineCount; ++i) {
						if(check == 11) {
							while(true) {}
						}
						String textNoTags = Viewport.textLines[i];
						// Every line except the last loses its final four characters before it is
						// measured; a line shorter than four would make substring throw.
						if(i < lineCount - 1) {
							if(check == 11) {
								while(true) {}
							}
							textNoTags = textNoTags.substring(0, textNoTags.length() - 4);
						}

						int width = font.stringWidth(textNoTags);
						if(width > textWidth) {
							textWidth = width;
						}
					}

					// xOff and yOff shift only the text bounds; area and sprite bounds ignore
					// them.
					textLeft = xOff + (textX - textWidth / 2);
					if(textLeft < hasHead) {
						if(check == 11) {
							while(true) {}
						}
						hasHead = textLeft;
					}

					textRight = xOff + (textX + textWidth / 2);
					if(textRight > hasTail) {
						hasTail = textRight;
					}

					textTop = textY + yOff;
					if(textTop < screenMinY) {
						if(check == 11) {
							while(true) {}
						}
						screenMinY = textTop;
					}

					// The bottom edge counts line height for every line, even when the top was
					// placed using font height.
					textBottom = textY + lineCount * font.getLineHeight() + yOff;
					if(textBottom > screenMaxY) {
						if(check == 11) {
							throw new IllegalStateException();
						}
						screenMaxY = textBottom;
					}
				}
			}

			// The combined bounds only need to overlap the screen rectangle, edges included, so a
			// partly visible entry is still drawn.
			if(hasTail >= Viewport.screenLeft && hasHead <= Viewport.screenRight) {
				if(check == 11) {
					throw new IllegalStateException();
				}
				if(screenMaxY >= Viewport.screenTop) {
					if(check == 11) {
						throw new IllegalStateException();
					}
					if(screenMinY <= Viewport.screenBottom) {
						Viewport.drawEntry(canvas, hintArrowSubject, option);
						if(null != hintSprite) {
							if(check == 11) {
								throw new IllegalStateException();
							}
							drawPulse: {
								// Rings are drawn only while flashCycles is positive and either
								// the subject's id equals hintTargetId or the option's type equals
								// hintTargetType; a target of -1 disables that match.
								if(-1389026817 * HintArrow.flashCycles > 0) {
									if(check == 11) {
										throw new IllegalStateException();
									}
									// Pulse only for the hinted entity id or the hinted entry type
									matched: {
										if(1908541711 * Viewport.hintTargetId != -1) {
											if(check == 11) {
												throw new IllegalStateException();
											}
											if(-882859793 * hintArrowSubject.id == 1908541711 * Viewport.hintTargetId) {
												break matched;
											}
											if(check == 11) {
												throw new IllegalStateException();
											}
										}
										if(-1 == 1371776687 * Viewport.hintTargetType) {
											break drawPulse;
										}
										if(check == 11) {
											throw new IllegalStateException();
										}
										if(1404792535 * option.type != 1371776687 * Viewport.hintTargetType) {
											break drawPulse;
										}
										if(check == 11) {
											throw new IllegalStateException();
										}
									}

									int alpha = DataStore.sequence * 1569208650;
									if(-1362879323 * DataStore.sequence > 50) {
										alpha = 200 - DataStore.sequence * 1569208650;
									}

									// Alpha goes into the top byte, above the fixed RGB value
									// 16776960 (0xFFFF00).
									int color = alpha << 24 | 16776960;
									// Five concentric rings around the subject, with radii from
									// half the sprite size plus 7 down to half the size itself.
									canvas.drawCircle(hintArrowSubject.screenX * -1735663113, hintArrowSubject.screenY * -28748073, hintSprite.getSize() / 2 + 7, color, 1607946808);
									canvas.drawCircle(hintArrowSubject.screenX * -1735663113, hintArrowSubject.screenY * -28748073, hintSprite.getSize() / 2 + 5, color, 1607946808);
									canvas.drawCircle(hintArrowSubject.screenX * -1735663113, hintArrowSubject.screenY * -28748073, hintSprite.getSize() / 2 + 3, color, 1607946808);
									canvas.drawCircle(hintArrowSubject.screenX * -1735663113, hintArrowSubject.screenY * -28748073, hintSprite.getSize() / 2 + 1, color, 1607946808);
									canvas.drawCircle(hintArrowSubject.screenX * -1735663113, hintArrowSubject.screenY * -28748073, hintSprite.getSize() / 2, color, 1607946808);
								}
							}

							// Drawn from its top-left corner, found with halves rounded down,
							// unlike the rounded-up bounds above.
							hintSprite.draw(hintArrowSubject.screenX * -1735663113 - (hintSprite.getWidth() >> 1), hintArrowSubject.screenY * -28748073 - (hintSprite.getHeight() >> 1));
						}

						if(null != option.label) {
							if(check == 11) {
								throw new IllegalStateException();
							}
							if(font != null) {
								if(check == 11) {
									throw new IllegalStateException();
								}
								Renderer2.drawLabel(canvas, hintArrowSubject, option, lineCount, textX, textY, textWidth, font, 357828819);
							}
						}

						// An entry with neither sprite nor label is drawn but gets no hit record.
						if(-1 == 865629645 * option.spriteId) {
							if(check == 11) {
								throw new IllegalStateException();
							}
							if(option.label == null) {
								return false;
							}
							if(check == 11) {
								while(true) {}
							}
						}

						// The hit record keeps both sprite and text edges; any part that was
						// absent stays at zero.
						HitRecord result = new HitRecord(hintArrowSubject);
						result.spriteLeft = hintX * 1856451143;
						result.spriteRight = 1400254565 * hintY;
						result.spriteTop = -1668112961 * hintTop;
						result.spriteBottom = 2143462533 * hintBottom;
						result.textLeft = 1014164173 * textLeft;
						result.textRight = 1851086967 * textRight;
						result.textTop = textTop * 444018735;
						result.textBottom = textBottom * 1088916227;
						UiState.hitRecords.add(result, 127002625);
						return false;
					}
					if(check == 11) {
						throw new IllegalStateException();
					}
				}
			}

			// Reached when the bounds miss the screen or no part added any bounds.
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ack.cc(" + ')');
		}
	}
}
