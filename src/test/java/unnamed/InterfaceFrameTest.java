package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Canvas;
import org.junit.Test;

import server.data.InterfaceData;

/**
 * The root interface's frame (NodeIterator.updateClientFrame): the component being dragged is
 * handed on to be drawn over the rest (SessionHasher.resetPendingState), under its parent's draw
 * slot from the frame before (FrameRenderer); and the interface shown before is unloaded when
 * another opens in its place (InterfaceSession).
 */
public class InterfaceFrameTest {
	@Test
	public void theDraggedBoxIsDrawnOverTheRestUnderItsParent() throws Exception {
		StandInInterface.show();
		// One render with componentCount at 0 fills the draw slots of the frame before, and the
		// dragged box takes its parent's slot from them.
		client.componentCount = 0;
		FrameRenderer.render(new CanvasRenderer(new Canvas(), null, 765, 503), 0);
		ObjectDefinition box = StandInInterface.component(1);
		MenuInput.startDrag(box, 10, 10);
		// Cleared, so the action read next is the one resetPendingState hands on.
		ActionSender.lastAction = null;
		SessionHasher.resetPendingState((byte) 43);
		Object[] action = ActionSender.lastAction;
		assertSame(box, action[0]);
		assertEquals("the parent's slot", StandInInterface.component(0).lightFlags * 1764536631, action[8]);
	}

	@Test
	public void anInterfaceOpenedInPlaceOfTheShownOneUnloadsIt() throws Exception {
		StandInInterface.show();
		StandInInterface.open(InterfaceData.GROUP + 1);
		// Opening GROUP + 1 in place of the shown interface unloads GROUP.
		assertNull(CacheFileLoader.sharedArray[InterfaceData.GROUP]);
		StandInInterface.open(InterfaceData.GROUP);
	}
}
