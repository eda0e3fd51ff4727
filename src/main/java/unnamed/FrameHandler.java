/*
 * Declares a timing lifecycle of restart, pause, resume and reset with start, end and elapsed
 * readouts on top of Attachable.
 */
package unnamed;

public interface FrameHandler extends Attachable {
    void restart();

    void resume();

    void pause();

    void reset();

    long getStartTime();

    long getEndTime();

    long getElapsed();

    @Override
    void detach();

    @Override
    void attach();

    @Override
    void update();

    @Override
    void dispose();
}
