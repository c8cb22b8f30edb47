/*
 * Handles incoming Binder transactions by code for a delegate interface whose descriptor is passed
 * to the superclass. q5 reads each argument from data in the order the caller wrote it, turning
 * strong binders into fn objects through fn.a.A0. It then calls a method on this object such as
 * m3, b or A and writes a no-exception header to reply. Codes 1 to 9 return true and any other
 * code returns false.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdViewStub extends q92 implements zs2 {
    public NativeAdViewStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    protected final boolean q5(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The string is read before the binder, matching the caller's write order.
                m3(data.readString(), fn.a.A0(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 2:
                fn wrapper = b(data.readString());
                // Code 2 alone returns a value: the no-exception header goes first and r92.f
                // writes the wrapper after it, the order in which Parcel callers read an exception
                // before a result.
                reply.writeNoException();
                r92.f(reply, wrapper);
                return true;
            case 3:
                m2(fn.a.A0(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                A();
                reply.writeNoException();
                return true;
            case 5:
                fn.a.A0(data.readStrongBinder());
                data.readInt();
                reply.writeNoException();
                return true;
            case 6:
                m5(fn.a.A0(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 7:
                i0(fn.a.A0(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 8: {
                IBinder binder = data.readStrongBinder();
                ts2 mediaContent;
                // A null binder becomes a null ts2; a binder living in this process yields its
                // local ts2 directly, and any other is wrapped in rs2.
                if (binder == null) {
                    mediaContent = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    mediaContent = local instanceof ts2 ? (ts2) local : new rs2(binder);
                }
                b2(mediaContent);
                reply.writeNoException();
                return true;
            }
            case 9:
                N1(fn.a.A0(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                // Unknown codes leave data and reply untouched.
                return false;
        }
    }
}
