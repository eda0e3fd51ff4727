/*
 * A Permission whose four isAllowed checks each ask itemSource for an entity. When one exists, the
 * check sends an entityAction packet carrying firstValue for that entity and returns true; with no
 * entity nothing is sent and it returns false.
 */
package unnamed;

public class ActionRequest extends Permission {

	final ItemSource itemSource;

	@Override
	public boolean isAllowedC() {
		// The send happens inside the check itself, so every call that finds an entity sends the
		// packet again.
		Entity entity = itemSource.getEntity(-1738984463);
		if (null != entity) {
			PacketSender.send(Packets.entityAction, 626669493 * firstValue, -1,
					 entity, 2134636851);
			return true;
		}
		return false;
	}

	@Override
	public boolean isAllowedD() {
		Entity entity = itemSource.getEntity(-1541146474);
		if (null != entity) {
			PacketSender.send(Packets.entityAction, 626669493 * firstValue, -1, entity,
				 2134915338);
			return true;
		}
		return false;
	}

	@Override
	public boolean isAllowedA() {
		Entity entity = itemSource.getEntity(-1650094955);
		if (null != entity) {
			PacketSender.send(Packets.entityAction, 626669493 * firstValue, -1,
					 entity, 2130292679);
			return true;
		}
		return false;
	}

	@Override
	public boolean isAllowedB(byte check) {
		try {
			Entity entity = itemSource.getEntity(-1743457825);
			if (null != entity) {
				if (check >= 60)
					throw new IllegalStateException();
				PacketSender.send(Packets.entityAction, 626669493 * firstValue,
					 -1, entity, 2117523745);
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajc.t(" + ')');
		}
	}

	public ActionRequest(int arg, int arg2, ItemSource itemSource) {
		super(arg, arg2);
		this.itemSource = itemSource;
	}
}
