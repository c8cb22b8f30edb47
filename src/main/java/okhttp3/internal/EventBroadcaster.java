/*
 * Acts as an event listener that rebroadcasts every callback to the listener holders given to the
 * base constructor. Each override packages its arguments as a call object, or uses a plain method
 * reference when there are none, and passes that to the inherited f0.
 */
package okhttp3.internal;

import java.util.Set;

public final class EventBroadcaster extends com.google.android.gms.internal.ads.fm<EventListener> implements EventListener {
    public EventBroadcaster(Set<ListenerHolder<EventListener>> set) {
        super(set);
    }
    @Override
    public final void logEvent(final String name, final String params) {
        // The name and params are captured in the call object, so they travel with it to every
        // listener.
        f0(new LogEventCall(name, params));
    }
    @Override
    public final void logScreen(final String screenName) {
        f0(new LogScreenCall(screenName));
    }
    @Override
    public final void logError(final String error) {
        f0(new LogErrorCall(error));
    }
    @Override
    public final void onStart() {
        // Callbacks without arguments need no call class; the method reference is invoked on each
        // listener as it stands.
        f0(EventListener::onStart);
    }
    @Override
    public final void onStop() {
        f0(EventListener::onStop);
    }
}
