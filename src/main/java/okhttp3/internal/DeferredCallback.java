/*
 * Runnable that, when run, passes the stored zzapg result to deliver on whatever
 * AdLoadManager.delegateOf returns for the stored manager.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzapg;

final class DeferredCallback implements Runnable {
    final AdLoadManager owner;
    final zzapg result;

    DeferredCallback(AdLoadManager manager, zzapg result) {
        this.owner = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        AdLoadManager.delegateOf(this.owner).deliver(this.result);
    }
}
