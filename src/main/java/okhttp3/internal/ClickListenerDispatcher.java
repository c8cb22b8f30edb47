/*
 * Implements ClickListener by handing onAdClicked to f0 of the fm base class, which is built from
 * the listener-and-executor set.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.fm;

import java.util.Set;

public final class ClickListenerDispatcher extends fm<ClickListener> implements ClickListener {
    public ClickListenerDispatcher(Set<ListenerWithExecutor<ClickListener>> listeners) {
        super(listeners);
    }

    @Override
    public final void onAdClicked() {
        f0(ClickListener::onAdClicked);
    }
}
