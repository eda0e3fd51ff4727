package unnamed;

/**
 * The owner of a settings record's change packets (their outer instance).
 */
public class PacketContainer {
}
