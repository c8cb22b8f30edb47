/*
 * Runnable that hands one stored event to a kv3 emitter when run.
 */
package okhttp3.internal;

public final class EventNotifier implements Runnable {
    public final kv3 emitter;
    public final Object event;

    public EventNotifier(kv3 emitter, Object event) {
        this.emitter = emitter;
        this.event = event;
    }

    @Override
    public final void run() {
        kv3 emitter = this.emitter;
        Object event = this.event;
        try {
            // A Throwable from the emitter is reported through d86.p().r and logged, so it does
            // not propagate out of run.
            emitter.a(event);
        } catch (Throwable error) {
            d86.p().r(error, "EventEmitter.notify");
            bb4.l("Event emitter exception.", error);
        }
    }
}
