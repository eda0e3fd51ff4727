package unnamed;

/** Whether the styled message box can be drawn: its font and sprites are loaded. */
public class Gate {
	static boolean isReady(int guard) {
		// All five must be non-null. Any one missing means the box cannot be drawn.
		return MessageBoxStyle.font != null && MessageBoxStyle.fontData != null && MessageBoxStyle.frame != null && MessageBoxStyle.barSprite != null && Assets.frameSprite != null;
	}
}
