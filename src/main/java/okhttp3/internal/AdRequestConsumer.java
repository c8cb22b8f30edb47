/*
 * Delivers a stored zzbew request to a callback: call casts its argument to ResultCallback4 and
 * passes it the request held since construction.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzbew;

public final class AdRequestConsumer implements ListenerCall {
    public final zzbew adRequest;

    public AdRequestConsumer(zzbew adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void call(Object o) {
        zzbew adRequest = this.adRequest;
        ((ResultCallback4)o).onResult(adRequest);
    }
}
