package unnamed;

/**
 * The four switches every object of the native software toolkit takes (set on its native side).
 */
public interface NativeControl {
	void a(boolean enabled);

	void y(boolean enabled);

	void x(boolean enabled);

	void ma(boolean enabled);
}
