/*
 * Binder stub for the named callback interface. Its transaction handler accepts codes 1 and 2, and
 * the only work it does is read one int from the data for code 2.
 */
package okhttp3.internal;

import android.os.Parcel;

public abstract class InstreamAdCallbackStub extends q92 implements xx2 {

    public InstreamAdCallbackStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    protected final boolean q5(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                break;
            case 2:
                data.readInt();
                break;
            // Unknown codes return false, which reports the transaction as unhandled; known codes
            // write an empty no-exception reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
