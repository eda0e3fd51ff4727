package unnamed;

/**
 * Stand-in for the software toolkit's render-target state (not rebuilt): it records the colour
 * targets and the depth surface attached to it and is ready once a colour target is attached.
 */
public class SwRendererState extends RendererBase {
	final SwRenderer renderer;
	final Attachable[] targets = new Attachable[4];
	Surface depth;

	SwRendererState(SwRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void dispatchEvent(int index, Attachable target) {
		this.targets[index] = target;
	}

	@Override
	public void notifyEvent(int index, Attachable target) {
		this.targets[index] = target;
	}

	@Override
	public void addListener(Surface surface) {
		this.depth = surface;
	}

	@Override
	public void registerTarget(Surface surface) {
		this.depth = surface;
	}

	@Override
	public void removeListener(Surface surface) {
		if (this.depth == surface) {
			this.depth = null;
		}
	}

	@Override
	public boolean isReady() {
		for (Attachable target : this.targets) {
			if (target != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isVisible() {
		return this.isReady();
	}

	@Override
	public boolean isActive() {
		return this.isReady();
	}

	@Override
	public boolean isEnabled() {
		return this.isReady();
	}

	@Override
	public boolean isFocused() {
		return this.isReady();
	}
}
