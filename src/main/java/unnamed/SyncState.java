package unnamed;

/** What DataStore.sendUpdates last sent. */
public class SyncState {
	/** Idle timers, restarted whenever input is sent (ticks). */
	static Countdown timerA = new Countdown(1500);
	/**
	 * This timer has the same 1500-tick length as timerA, and both restart together when input is
	 * sent.
	 */
	static Countdown timerB = new Countdown(1500);
	/** The time of the last input event sent (read as lastValue * 796619719465270293L). */
	static long lastValue;
	/** Ticks until the camera may be sent again (read as pendingTicks * 114820461). */
	static int pendingTicks;
	/** The flag as last sent. */
	static boolean lastFlag;
}
