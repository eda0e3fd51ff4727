package unnamed;

/** What an action is aimed at (an Interactable decides whether it accepts it). */
public class InteractTarget {
}
