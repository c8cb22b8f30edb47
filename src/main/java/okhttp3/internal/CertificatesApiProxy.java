/*
 * Client-side binder proxy for the certificates interface whose descriptor is given to the base
 * class. Each method writes its arguments into a parcel from obtainParcel and sends it with a
 * fixed transaction code (6, 5 or 7) through transact. It then reads the result from the reply and
 * recycles the reply.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public final class CertificatesApiProxy extends BaseBinderProxy implements IGoogleCertificatesApi {
    CertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final zzq getCertificateInfo(zzn request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transact(6, data);
        // The result is read before recycle, since a recycled Parcel may be reused and lose its
        // contents.
        zzq info = (zzq) ParcelHelper.readParcelable(reply, zzq.CREATOR);
        reply.recycle();
        return info;
    }

    @Override
    public final boolean verifyCertificate(zzs certificate, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, certificate);
        ParcelHelper.writeInterface(data, objectWrapper);
        Parcel reply = transact(5, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isGoogleSigned() throws RemoteException {
        // No arguments are written, so the obtained parcel is sent as it is.
        Parcel reply = transact(7, obtainParcel());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
