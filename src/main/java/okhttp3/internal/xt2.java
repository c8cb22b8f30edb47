/*
 * Binder stub for the IOnCustomClickListener interface. r5 turns a raw IBinder into a yt2. q5
 * decodes incoming transaction 1 into a call to p3.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class xt2 extends q92 implements yt2 {

    /**
     * Returns null for a null binder. A binder in the same process returns its local yt2 from
     * queryLocalInterface. Any other binder is wrapped in a wt2 proxy.
     */
    public static yt2 r5(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        if (iInterface instanceof yt2) {
            return (yt2)iInterface;
        }
        return new wt2(iBinder);
    }

    @Override
    protected final boolean q5(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; returning false reports any other code as unhandled.
        if (code != 1) {
            return false;
        }

        // The arguments are read in the order the sender writes them: first a binder for the
        // template ad, then a string. Reading them in another order would misread the parcel.
        IBinder iBinder = data.readStrongBinder();
        ot2 customTemplateAd;
        if (iBinder == null) {
            customTemplateAd = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            // The local interface is used when the binder is in this process; otherwise an mt2
            // proxy wraps it.
            customTemplateAd = iInterface instanceof ot2 ? (ot2)iInterface : new mt2(iBinder);
        }
        p3(customTemplateAd, data.readString());
        // Written before returning true, so the caller sees the call as successful.
        reply.writeNoException();
        return true;
    }

    public xt2() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }
}
