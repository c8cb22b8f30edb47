/*
 * Turns show success, failure and error events into event objects passed to f0, and, when a flag
 * enables it, can schedule a timeout that reports a failure if nothing cancels it in time.
 * scheduleTimeout arms the timer, cancelTimeout or a reported failure cancels it, and timedOut
 * stops later failures from being passed on once the timeout has fired. The enable flag is read
 * once at construction, the delay on each schedule. onShowSucceeded leaves the timer running; only
 * cancelTimeout or a failure cancels it.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.zzbew;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ShowTimeoutNotifier extends fm<ShowEventListener> implements ShowEventListener {

    private final ScheduledExecutorService scheduler;
    private final boolean timeoutEnabled;
    /**
     * Holds only the latest scheduled task; a second scheduleTimeout replaces the reference
     * without cancelling the first task.
     */
    private ScheduledFuture<?> timeoutFuture;
    /**
     * Set true only by the timeout task, after it has reported its failure; read and written under
     * this object's monitor.
     */
    private boolean timedOut = false;

    public ShowTimeoutNotifier(
            ShowEventPublisher publisher,
            Set<ListenerEntry<ShowEventListener>> showListeners,
            Executor executor,
            ScheduledExecutorService scheduler) {
        super(showListeners);
        this.scheduler = scheduler;
        this.timeoutEnabled = (Boolean) FlagStore.getInstance().getValue(AdFlags.SHOW_TIMEOUT_ENABLED);
        c0(publisher, executor);
    }

    @Override
    public final synchronized void onShowFailed(ShowFailure error) {
        if (timeoutEnabled) {
            // Once the timeout has fired, later failures return here and are not passed on.
            if (timedOut) {
                return;
            }
            ScheduledFuture<?> scheduledFuture = timeoutFuture;
            if (scheduledFuture != null) {
                // Cancelling also stops a timeout that has not run yet, so a reported failure is
                // not followed by a timeout failure.
                scheduledFuture.cancel(true);
            }

        }
        // With the timeout feature off, every failure is passed on.
        f0(new ShowFailedEvent(error));
    }

    @Override
    public final void onShowError(zzbew zzbew) {
        f0(new ShowErrorEvent(zzbew));
    }

    public final void scheduleTimeout() {
        if (!timeoutEnabled) {
            return;
        }
        // Read on each call, so a changed flag value applies to the next timeout scheduled.
        int showTimeoutMilliseconds = (Integer) FlagStore.getInstance().getValue(AdFlags.SHOW_TIMEOUT_MILLIS);
        timeoutFuture = scheduler.schedule(() -> {
            // The lock orders the task against onShowFailed and cancelTimeout; onShowFailed is
            // synchronized too, and Java's reentrant locking lets it run inside this block.
            synchronized (this) {
                AdLog.d("Timeout waiting for show call succeed to be called.");
                onShowFailed(new ShowFailure("Timeout for show call succeed."));
                // Set after onShowFailed, so the timeout's own failure still passes the timedOut
                // check; any failure arriving later returns early.
                timedOut = true;
            }
        }, showTimeoutMilliseconds, TimeUnit.MILLISECONDS);
    }

    public final synchronized void cancelTimeout() {
        if (!timeoutEnabled) {
            return;
        }

        ScheduledFuture<?> future = timeoutFuture;
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public final void onShowSucceeded() {
        f0(ShowEventListener::onShowSucceeded);
    }
}
