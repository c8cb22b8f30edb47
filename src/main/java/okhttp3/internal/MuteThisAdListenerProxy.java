/*
 * Forwards onAdMuted over its IBinder as transaction code 1 with obtainData's parcel, using the
 * IMuteThisAdListener descriptor.
 */
package okhttp3.internal;

import android.os.IBinder;

public final class MuteThisAdListenerProxy extends BaseProxy implements MuteThisAdListener {
    MuteThisAdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void onAdMuted() {
        transact(1, obtainData());
    }
}
