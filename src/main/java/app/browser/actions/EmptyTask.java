/*
 * A Runnable whose run does nothing; the shared INSTANCE can be reused.
 */
package app.browser.actions;

public final class EmptyTask implements Runnable {
    public EmptyTask() {
    }

    @Override
    public final void run() {
    }

    public static final EmptyTask INSTANCE = new EmptyTask();
}
