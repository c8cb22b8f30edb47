/*
 * AdCallback that fans out: zza hands the method reference AdCallback::zza to the inherited f0,
 * which is built over the given set of executor-bound listeners.
 */
package okhttp3.internal;

import java.util.Set;

public final class ListenerSet extends com.google.android.gms.internal.ads.fm<AdCallback> implements AdCallback {
    public ListenerSet(Set<ExecutorBinding<AdCallback>> listeners) {
        super(listeners);
    }

    @Override
	public final void zza() {
        f0(AdCallback::zza);
    }
}
