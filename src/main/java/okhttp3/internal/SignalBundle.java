/*
 * Merges incoming ad signal bundles into one stored Bundle and notifies listeners after each
 * merge.
 */
package okhttp3.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.sa;

import java.util.Set;

public final class SignalBundle extends fm<SignalListener> implements sa {

    private final Bundle bundle = new Bundle();


    public SignalBundle(Set<ListenerWithExecutor<SignalListener>> listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void f(String name, Bundle adData) {
        bundle.putAll(adData);
        f0(SignalListener::onSignalsUpdated);
    }

    public final synchronized Bundle getBundleCopy() {
        // A new Bundle is returned, so later merges do not change it; the copy is shallow, so the
        // values inside are shared.
        return new Bundle(this.bundle);
    }
}
