/*
 * Binder proxy for the named listener interface. b writes its string into the parcel obtained from
 * H and sends it as transaction code 1 through L0.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class H5AdsEventListenerProxy extends p92 implements yw2 {
    H5AdsEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }

    @Override
    public final void b(String str) {
        Parcel data = H();
        data.writeString(str);
        L0(1, data);
    }
}
