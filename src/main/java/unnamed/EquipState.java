package unnamed;

/** The animation an entity plays over its base one (an action or emote); active while it overrides the base. */
public class EquipState extends AnimState {

	boolean active;

	int getId(short guard) {
		// Returns the inherited AnimState id whether or not the state is active.
		return this.id;
	}
}
