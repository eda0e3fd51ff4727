/*
 * Runs a polling loop until the inherited ready flag is true. Each pass processes slots 0 and 1
 * when they are non-null, sleeps 10 ms and runs BackgroundTasks.process. closed is true while the
 * loop runs and is set back to false in finally, even when an exception ends the loop and is
 * passed to ScrollPosition.report. run, loopUpdates and loopUpdatesSafe share this body.
 */
package unnamed;

public class UpdateThread extends TaskRunner implements Runnable {

	public void loopUpdates() {
		this.closed = true;
		try {
			while (!this.ready) {
				// Reads exactly indexes 0 and 1, so slots must have at least two entries.
				for (int i = 0; i < 2; i++) {
					TaskSlot slot = this.slots[i];
					if (null != slot) {
						slot.process();
					}
				}

				TimeUtil.sleep(10L);
				BackgroundTasks.process(null, -557030306);
			}

		} catch (Exception e) {
			ScrollPosition.report(null, e, (byte) 62);
		} finally {
			this.closed = false;
		}
	}

	@Override
	public void run() {
		try {
			this.closed = true;
			try {
				while (!this.ready) {
					for (int i = 0; i < 2; i++) {
						TaskSlot slot = this.slots[i];
						if (null != slot) {
							slot.process();
						}
					}

					TimeUtil.sleep(10L);
					BackgroundTasks.process(null, -557030306);
				}

			} catch (Exception e) {
				ScrollPosition.report(null, e, (byte) 86);
			} finally {
				this.closed = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vi.run(" + ')');
		}
	}

	UpdateThread() {
		super();
	}

	public void loopUpdatesSafe() {
		this.closed = true;
		try {
			while (!this.ready) {
				for (int i = 0; i < 2; i++) {
					TaskSlot slot = this.slots[i];
					if (null != slot) {
						slot.process();
					}
				}

				TimeUtil.sleep(10L);
				BackgroundTasks.process(null, -557030306);
			}

		} catch (Exception e) {
			ScrollPosition.report(null, e, (byte) 109);
		} finally {
			this.closed = false;
		}
	}
}
