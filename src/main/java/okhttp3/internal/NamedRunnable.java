/*
 * Base Runnable that runs execute under a thread name formatted once at construction by dr0.r,
 * then restores the previous name.
 */
package okhttp3.internal;

public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    protected abstract void execute();

    public NamedRunnable(String format, Object... args) {
        this.threadName = dr0.r(format, args);
    }

    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
