package unnamed;

/**
 * The mouse over the interface shown (client.rootInterfaceId), each tick in game. While a
 * component is dragged, CircularStreamBuffer.handleClientClick moves it until the button is let go,
 * the component under the mouse (not the dragged one) being where it would drop (client.dropTarget).
 * Otherwise a left press on a component that has a drag handler (objArgsE) starts dragging it,
 * within its parent's area (the canvas for a top-level one); and while the right-click menu is
 * closed its entries are the options of the component under the mouse (paramNames; the first is
 * the one a left click runs), and the menu (GameStateUpdater.updateInterface) takes each new click
 * as a ClickEvent in client.inputEvents. The menu is measured in the menu font: until its metrics
 * (Layout.metrics) are loaded the menu is not handled. A component's place is its base x and y
 * (clipX * -1200998321, textureIndex * -1859646701) within its parent (textureId); a hidden one
 * (hasAnimation: bit 0 of its settings), or one under a hidden parent, is not under the mouse.
 */
public class MenuInput {
	/** The menu action of a component's option: its id is the option number (from 1), its second id the component's packed id. */
	static final int COMPONENT_OPTION = 30;
	/** MouseInput's button bits: 1 << the AWT button number. */
	static final int LEFT = 1 << 1;
	/**
	 * AWT button 3, the right button. Bit 2 (button 2, the middle one) is not handled here.
	 */
	static final int RIGHT = 1 << 3;

	/**
	 * Set once reported, so the missing-font message prints only once per run.
	 */
	static boolean noFontLogged;

	static void tick(int guard) {
		MouseInput mouse = MouseInput.instance;
		// Read once, so every branch this tick sees the same presses.
		int pressed = mouse.takePressed();
		int x = mouse.getX(0);
		int y = mouse.getY(0);
		// While dragging, only the drop target updates: there are no menu entries or clicks.
		if (client.draggedComponent != null) {
			// componentAt skips the dragged component, so this finds what lies beneath it.
			client.dropTarget = componentAt(x, y);
			CircularStreamBuffer.handleClientClick(1720504453);
			return;
		}
		ObjectDefinition hovered = componentAt(x, y);
		// A drag starts only while the menu is closed, and the press is not also sent as a click.
		if ((pressed & LEFT) != 0 && !Widget.open && hovered != null && hovered.objArgsE != null) {
			startDrag(hovered, x, y);
			return;
		}
		// Checked after the drag start, so components can be dragged before the menu font loads.
		if (Layout.getFontMetrics(0) == null) {
			if (!noFontLogged) {
				noFontLogged = true;
				System.out.println("menu: the menu font's metrics are not loaded: the right-click menu is not handled");
			}
			return;
		}
		// While the menu is open, its entries stay as they were when it opened.
		if (!Widget.open) {
			setEntries(hovered);
		}
		// With no press the menu still updates once; with a press, click does the update.
		if ((pressed & (LEFT | RIGHT)) == 0) {
			GameStateUpdater.updateInterface(0);
		}
		// If both buttons are pressed in one tick, two events go out, the left one first.
		if ((pressed & LEFT) != 0) {
			click(new ClickEvent(x, y, 1));
		}
		if ((pressed & RIGHT) != 0) {
			click(new ClickEvent(x, y, 2));
		}
	}

	static void click(ClickEvent event) {
		// The event is queued only for this update, then unlinked so no later update handles it
		// again.
		client.inputEvents.addLast(event, 0);
		GameStateUpdater.updateInterface(0);
		event.unlink(0);
	}

	/** The menu's entries: the options of the component, none without one. */
	static void setEntries(ObjectDefinition component) {
		// Cleared first, so a component without options leaves an empty menu.
		Widget.entries.clear(0);
		Widget.entryCount = 0;
		if (component == null || component.paramNames == null) {
			return;
		}
		for (int option = 0; option < component.paramNames.length; ++option) {
			if (component.paramNames[option] != null) {
				// Option numbers start at 1. A null name skips its number, and the others keep
				// theirs.
				DataStore.submitRequest(component.paramNames[option], component.nameText, 0, COMPONENT_OPTION, option + 1, 0L, -1,
						component.packedKey * 1758440859, false, false, 0L, true, 0);
			}
		}
	}

	/** Starts dragging the component, picked up at x, y. */
	static void startDrag(ObjectDefinition component, int x, int y) {
		ObjectDefinition parent = parentOf(component);
		int left = positionX(component);
		int top = positionY(component);
		int areaX = parent == null ? 0 : positionX(parent);
		int areaY = parent == null ? 0 : positionY(parent);
		// A top-level component is dragged within the whole canvas, starting at 0, 0.
		int areaWidth = parent == null ? Display.width : parent.width * 1169347973;
		int areaHeight = parent == null ? Display.height * -443327873 : parent.height * 996072223;
		client.draggedComponent = component;
		client.dragParent = parent;
		client.draggingComponent = true;
		client.dragAreaKnown = true;
		client.dragStarted = false;
		// Each drag field is stored with its own multiplier.
		client.dragAreaX = areaX * -1819121761;
		client.dragAreaY = areaY * -272972827;
		client.dragAreaWidth = areaWidth * -754511095;
		client.dragAreaHeight = areaHeight * 1591126889;
		client.dragStartX = left * -490161133;
		client.dragStartY = top * 361001153;
		// The grab offset keeps the point picked up under the mouse: a press at x 130 on a
		// component at 100 gives 30.
		client.dragGrabOffsetX = (x - left) * 1581451275;
		client.dragGrabOffsetY = (y - top) * -1857198185;
		// Restarts the tick count from this press.
		TickCounter.ticks = 0;
	}

	/** The last component of the interface shown that is under x, y, not hidden and not dragged; null for none. */
	static ObjectDefinition componentAt(int x, int y) {
		int root = client.rootInterfaceId * -1318430655;
		// No root, no load table, an id past it, or an unloaded interface all give no component.
		if (root == -1 || FlagTable2.loaded == null || root >= FlagTable2.loaded.length || !FlagTable2.loaded[root]) {
			return null;
		}
		ObjectDefinition found = null;
		for (ObjectDefinition component : CacheFileLoader.sharedArray[root].defs) {
			if (component != null && component != client.draggedComponent && !isHidden(component)) {
				int left = positionX(component);
				int top = positionY(component);
				// Right and bottom edges are outside: a component 10 wide at x 0 covers x 0 to 9.
				if (x >= left && y >= top && x < left + component.width * 1169347973 && y < top + component.height * 996072223) {
					// Later hits replace earlier ones, so the last matching component in list
					// order wins.
					found = component;
				}
			}
		}
		return found;
	}

	static ObjectDefinition parentOf(ObjectDefinition component) {
		int parent = component.textureId * 350305999;
		// -1 marks a top-level component.
		return parent == -1 ? null : IntOps.getDefinition(parent, 0);
	}

	static boolean isHidden(ObjectDefinition component) {
		// Parent links must not form a cycle, or this loop and the position sums never end.
		for (ObjectDefinition at = component; at != null; at = parentOf(at)) {
			if (at.hasAnimation) {
				return true;
			}
		}
		return false;
	}

	static int positionX(ObjectDefinition component) {
		ObjectDefinition parent = parentOf(component);
		// Offsets add up the parent chain: 10 within a parent at 20 within one at 5 gives 35.
		return component.clipX * -1200998321 + (parent == null ? 0 : positionX(parent));
	}

	static int positionY(ObjectDefinition component) {
		ObjectDefinition parent = parentOf(component);
		return component.textureIndex * -1859646701 + (parent == null ? 0 : positionY(parent));
	}
}
