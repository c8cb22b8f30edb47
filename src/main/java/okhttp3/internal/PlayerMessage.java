/*
 * A message configured with setType and setPayload and then handed to its sender by send. The
 * setters and send pass the negated sent flag to jn.f, and send sets that flag before calling
 * sender.sendMessage. The delivering side calls markAsDelivered, which sets completed and wakes
 * any thread blocked in waitUntilDelivered. The waiting thread must be different from the looper's
 * thread, and it receives the accumulated delivered flag.
 */
package okhttp3.internal;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

public final class PlayerMessage {
    private final MessageSender sender;
    private final MessageTarget target;
    private final Looper looper;
    /**
     * Set once by send and never cleared.
     */
    private boolean sent;
    private boolean completed;
    private boolean delivered;
    private int type;
    private Object payload;

    public PlayerMessage(MessageSender sender, MessageTarget target, com.google.android.gms.internal.ads.wc timeline, int mediaPeriodIndex, Clock clock, Looper looper) {
        this.sender = sender;
        this.target = target;
        this.looper = looper;
    }

    public final int getType() {
        return type;
    }

    public final Looper getLooper() {
        return looper;
    }

    public final MessageTarget getTarget() {
        return target;
    }

    public final PlayerMessage send() {
        com.google.android.gms.internal.ads.jn.f(!sent);
        sent = true;
        sender.sendMessage(this);
        return this;
    }

    public final PlayerMessage setPayload(Object payload) {
        com.google.android.gms.internal.ads.jn.f(!sent);
        this.payload = payload;
        return this;
    }

    public final PlayerMessage setType(int type) {
        com.google.android.gms.internal.ads.jn.f(!sent);
        this.type = type;
        return this;
    }

    public final Object getPayload() {
        return payload;
    }

    public final synchronized void markAsDelivered(boolean isDelivered) {
        // OR-ing means that once delivered is true, a later false report cannot reset it;
        // completed is set either way, so a waiter stops even when delivery failed.
        this.delivered |= isDelivered;
        completed = true;
        notifyAll();
    }

    public final synchronized boolean isCanceled() {
        return false;
    }

    /**
     * Loops because wait can return early or spuriously; remaining is recomputed from the fixed
     * end time, so the total wait stays near 2000 ms, e.g. a wake after 500 ms leaves 1500.
     */
    public final synchronized boolean waitUntilDelivered(long timeout) throws InterruptedException, TimeoutException {
        com.google.android.gms.internal.ads.jn.f(sent);
        com.google.android.gms.internal.ads.jn.f(looper.getThread() != Thread.currentThread());
        // The wait is always bounded by 2000 ms; the timeout argument is not used.
        long endTime = SystemClock.elapsedRealtime() + 2000L;
        long remaining = 2000L;
        while (true) {
            // A message that completed before this call returns at once, without waiting.
            if (completed) {
                break;
            }

            if (remaining <= 0) {
                throw new TimeoutException("Message delivery timed out.");
            }

            wait(remaining);
            remaining = endTime - SystemClock.elapsedRealtime();
        }
        return delivered;
    }
}
