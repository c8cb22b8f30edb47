/*
 * Binder stub that maps incoming transaction codes to the abstract getters and actions of jt2 and
 * writes their results into the reply parcel. Codes that yield a String only set text and break to
 * a shared tail; every other known code writes its own reply and returns true.
 */
package okhttp3.internal;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public abstract class NativeContentAdStub extends q92 implements jt2 {
    @Override 
    protected final boolean q5(int code, Parcel data, Parcel reply, int flags) {
        String text = null;
        switch (code) {
            case 2:
                fn wrapped = l();
                reply.writeNoException();
                r92.f(reply, wrapped);
                return true;
            case 3:
                text = q();
                break;
            case 4:
                List list = v();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            case 5:
                text = p();
                break;
            case 6:
                ws2 adSource = k();
                reply.writeNoException();
                r92.f(reply, adSource);
                return true;
            case 7:
                text = n();
                break;
            case 8:
                text = o();
                break;
            case 9:
                Bundle extras = z();
                reply.writeNoException();
                r92.e(reply, extras);
                return true;
            case 10:
                t();
                reply.writeNoException();
                return true;
            case 11:
                to2 responseInfo = A();
                reply.writeNoException();
                r92.f(reply, responseInfo);
                return true;
            case 12:
                V1(r92.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                // Code 13 replies with the boolean that f returns, written by r92.c.
                boolean handled = f(r92.a(data, Bundle.CREATOR));
                reply.writeNoException();
                r92.c(reply, handled);
                return true;
            case 14:
                j(r92.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 15:
                ps2 imageData = m();
                reply.writeNoException();
                r92.f(reply, imageData);
                return true;
            case 16:
                fn otherWrapped = i();
                reply.writeNoException();
                r92.f(reply, otherWrapped);
                return true;
            case 17:
                text = r();
                break;
            // Code 1 and any unknown code return false without touching reply, leaving the
            // transaction unhandled here.
            default:
                return false;
        }
        // Shared tail for codes 3, 5, 7, 8 and 17; a null text is written as a null string.
        reply.writeNoException();
        reply.writeString(text);
        return true;
    }

    public NativeContentAdStub() {
        // Passes the INativeContentAd interface name to the q92 constructor.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }
}
