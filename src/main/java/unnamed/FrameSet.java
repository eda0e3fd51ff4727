package unnamed;

/** The animation frames passed through to ModelOverrides' model builders. */
public class FrameSet {
}
