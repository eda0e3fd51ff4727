package unnamed;

/** A slot of ObjectList.cachedSlots. */
public class ObjectSlot {
}
