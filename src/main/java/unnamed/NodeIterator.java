/*
 * Walks every node in a NodeTable, bucket by bucket; each bucket is a circular chain whose head is
 * the array entry itself, so reaching that head again ends the bucket. The cursor pairs a bucket
 * index, stored scaled and read back with one subtracted, with nextNode. When nextNode equals the
 * current head, the cursor moves to later buckets until it reaches table.count, and next returns
 * null once every bucket is done. Removal needs a preceding next. The file also holds a per-frame
 * client update routine and a script operation that adds or removes an entry by key.
 */
package unnamed;

import java.util.Iterator;

public class NodeIterator implements Iterator
{

	/**
	 * Set by next and cleared by remove and reset; while it is null, remove throws.
	 */
	Node lastReturned;

	int index;

	NodeTable table;

	/**
	 * The node that next will return, or the current bucket's head once that bucket is used up.
	 */
	Node nextNode;

	@Override
	public Object next()
	{
		try {
			// While nextNode is not the head, it is a real node; the cursor steps along the chain
			// before returning it.
			if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
				Node tmp = this.nextNode;
				this.nextNode = tmp.next;
				this.lastReturned = tmp;
				return tmp;
			}

			// Moves one bucket at a time and takes head.next; an empty bucket's head.next is the
			// head itself, so the loop carries on to the next bucket.
			while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
				Node tmp = this.table.nodes[(int) (this.index += 646371429) * -295429779 - 1].next;
				
				if (this.table.nodes[(int) this.index * -295429779 - 1] != tmp) {
					this.nextNode = tmp.next;
					this.lastReturned = tmp;
					return tmp;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.next(" + ')');
		}
	}

	/**
	 * Performs the same steps as hasNext without error wrapping.
	 */
	public boolean peekHasNext() {
		if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
			return true;
		}

		while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
			this.index += 646371429;

			Node tmp = this.table.nodes[(int) this.index * -295429779 - 1];
			if (tmp.next != this.table.nodes[(int) this.index * -295429779 - 1]) {
				this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1].next;
				return true;
			}

			this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1];
		}

		return false;
	}

	/**
	 * Resets first, so it always returns the table's first node whatever the current position, or
	 * null for an empty table.
	 */
	public Node skipAndNext(byte check) {
		try {
			this.resetIterator((byte) -37);
			return (Node) this.next();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.u(" + ')');
		}
	}

	/**
	 * Performs the same reset as resetIterator without error wrapping.
	 */
	void resetCursor() {
		this.nextNode = this.table.nodes[0].next;
		this.index = 646371429;
		this.lastReturned = null;
	}

	/**
	 * Unlike next, this advances the index itself and leaves nextNode on a real node, so a
	 * following next returns that node through its first branch.
	 */
	@Override
	public boolean hasNext()
	{
        try {
            if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
                return true;
            }

            while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
                this.index += 646371429;

                Node tmp = this.table.nodes[(int) this.index * -295429779 - 1];
                if (tmp.next != this.table.nodes[(int) this.index * -295429779 - 1]) {
                    this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1].next;
                    return true;
                }

                // Parking nextNode on an empty bucket's head keeps the head comparison correct for
                // the next loop pass.
                this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1];
            }

            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.hasNext(" + ')');
        }
	}

	/**
	 * Since next already moved nextNode past this node, unlinking it does not disturb the
	 * iteration; clearing lastReturned makes a second remove throw.
	 */
	@Override
	public void remove()
	{
		try {
			if (null == this.lastReturned) {
				throw new IllegalStateException();
			}

			this.lastReturned.unlink(1631326741);
			this.lastReturned = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.remove(" + ')');
		}
	}

	/**
	 * Performs the same steps as hasNext without error wrapping.
	 */
	public boolean checkHasNext() {
		if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
			return true;
		}

		while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
			this.index += 646371429;

			Node tmp = this.table.nodes[(int) this.index * -295429779 - 1];
			if (tmp.next != this.table.nodes[(int) this.index * -295429779 - 1]) {
				this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1].next;
				return true;
			}

			this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1];
		}

		return false;
	}

	/**
	 * Resets and returns the first node, or null when the table is empty.
	 */
	public Node advanceNode() {
		this.resetIterator((byte) -96);
		return (Node) this.next();
	}

	public NodeIterator(NodeTable table) {
		try {
			this.lastReturned = null;
			this.table = table;
			this.resetIterator((byte) -69);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.<init>(" + ')');
		}
	}

	/**
	 * Performs the same steps as next without error wrapping.
	 */
	public Object nextUnchecked(){

		if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
			Node tmp = this.nextNode;
			this.nextNode = tmp.next;
			this.lastReturned = tmp;
			return tmp;
		}

		while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
			Node tmp = this.table.nodes[(int) (this.index += 646371429) * -295429779 - 1].next;
			
			if (this.table.nodes[(int) this.index * -295429779 - 1] != tmp) {
				this.nextNode = tmp.next;
				this.lastReturned = tmp;
				return tmp;
			}
		}

		return null;
	
	}

	/**
	 * Performs the same steps as remove without error wrapping.
	 */
	public void removeLast() {
		if (null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink(-369109256);
			this.lastReturned = null;

		}
	}

	public void removeLastAlt() {
		if (null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink(584538956);
			this.lastReturned = null;

		}
	}

	/**
	 * Performs the same steps as hasNext without error wrapping.
	 */
	public boolean checkHasNextAlt() {
		if (this.table.nodes[(int) this.index * -295429779 - 1] != this.nextNode) {
			return true;
		}

		while ((int) this.index * -295429779 < (int) this.table.count * -1505694773) {
			this.index += 646371429;

			Node tmp = this.table.nodes[(int) this.index * -295429779 - 1];
			if (tmp.next != this.table.nodes[(int) this.index * -295429779 - 1]) {
				this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1].next;
				return true;
			}

			this.nextNode = this.table.nodes[(int) this.index * -295429779 - 1];
		}

		return false;
	
	}

	public Node advanceNodeCopy() {
		this.resetIterator((byte) -92);
		return (Node) this.next();
	}

	/**
	 * Pairs nodes[0].next with the starting index constant and clears lastReturned, which rules
	 * out remove until the next call to next.
	 */
	void resetIterator(byte check) {
		try {
			this.nextNode = this.table.nodes[0].next;
			this.index = 646371429;
			this.lastReturned = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.s(" + ')');
		}
	}

	/**
	 * Runs once per frame: mode-dependent scene updates, render operations, root interface layout,
	 * a swap of the component flags, frame rendering, name selection and the sound update.
	 */
	static final void updateClientFrame(long currentTime) {
		try {
			if (client.mainView.getActive(1640622389) != null) {
				if (ViewState.mode * -635191743 == 2 || -635191743 * ViewState.mode == 4) {
					ResourceIndex.tick(currentTime);
				} else if (ViewState.mode * -635191743 == 3) {
					CameraTransition.updateCamera(currentTime);
				}
			}

			RenderOp.processAll(Renderer.main, 1538580569 * client.cycle);
			if (-1 != -1318430655 * client.rootInterfaceId) {
				InterfaceLayout.layout(client.rootInterfaceId * -1318430655, 350466907);
			}

			// Each flag is copied before it is cleared, so previousComponentFlags keeps the last
			// frame's values.
			for (int i = 0; i < -500626237 * client.componentCount; ++i) {

				client.previousComponentFlags[i] = client.componentFlags[i];
				client.componentFlags[i] = false;
			}

			client.lastCycle = client.cycle * -1788487237;
			FileStore.update(-1, -1, -351819079);
			// componentCount is reset only when a root interface exists.
			if (-1318430655 * client.rootInterfaceId != -1) {
				client.componentCount = 0;
				SessionHasher.resetPendingState((byte) 43);
			}

			Renderer.main.begin();
			FrameRenderer.render(Renderer.main, 886722058);
			// The id falls back from BlockStore's current id to sceneId and then to fallbackId
			// while the value is -1.
			int selectedId = BlockStore.currentId(869106831);
			if (selectedId == -1) {
				selectedId = 1926718595 * client.sceneId;
			}

			if (selectedId == -1) {
				selectedId = client.fallbackId * -1163657955;
			}

			NameFormatter.apply(selectedId, (byte) 24);
			// The base offset is shifted left by 8 (times 256) and added to the player's x and z.
			int baseOffset = Config.localPlayer.getBaseOffset((byte) -28) << 8;
			Vector3 position = Config.localPlayer.getTransform().position;
			SoundEngine.update(Config.localPlayer.plane, (int) position.x + baseOffset, baseOffset + (int) position.z, -483849647 * client.soundDelta, -1985232286);
			// The delta is cleared after it is passed on, so each accumulated amount reaches the
			// sound engine once.
			client.soundDelta = 0;
			
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.iy(" + ')');
		}
	}

	/**
	 * Pops two ints, a key and a flag where 1 means enabled; it unlinks an existing entry when
	 * disabled, adds a new Node when absent and enabled, and otherwise changes nothing.
	 */
	static final void moveItemFromStack(RenderRequest request, int flags) {
		try {
			request.intStackSize -= -1880411274;
			int key = request.intStack[request.intStackSize * 1632650099];
			boolean enabled = request.intStack[1 + request.intStackSize * 1632650099] == 1;

			// When flags is 981828696 or less, the method returns here without touching the
			// entries.
			if (Viewport.entries != null) {
				if (flags <= 981828696) {
					return;
				}

				Node node = Viewport.entries.get(key);
				if (node != null && !enabled) {
					node.unlink(-82502054);
				} else if (null == node) {
					if (flags <= 981828696) {
						throw new IllegalStateException();
					}

					if (enabled) {
						if (flags <= 981828696) {
							while (true) {
							}
						}

						node = new Node();
						Viewport.entries.put(node, key);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tm.aep(" + ')');
		}
	}
}
