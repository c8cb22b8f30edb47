/*
 * Binder interface for one remote call that sends a Bundle and gets the install-referrer Bundle
 * back. Stub.asInterface returns a same-process object directly and otherwise wraps the binder in
 * Proxy. Proxy writes the request bundle into a parcel, transacts, reads the reply bundle and
 * recycles the reply parcel.
 */
package okhttp3.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    abstract class Stub extends ReferrerStubBase implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends InstallReferrerProxy implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }


            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtainRequestParcel = obtainRequestParcel();
                ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
                // The reply parcel is recycled only after the bundle has been read from it.
                Parcel transactForResult = transactForResult(obtainRequestParcel);
                Bundle bundle1 = ParcelUtils.readParcelable(transactForResult, Bundle.CREATOR);
                transactForResult.recycle();
                return bundle1;
            }
        }

    }

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

}
