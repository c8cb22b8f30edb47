/*
 * Base for a binder proxy to the install referrer service. obtainRequestParcel creates a parcel
 * that starts with the interface descriptor, and transactForResult sends it as transaction code 1
 * and returns the reply parcel.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    private final IBinder remote;
	private final String descriptor;

    protected InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
		descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * Takes ownership of the request parcel and recycles it on every path; the returned reply
     * belongs to the caller, who must recycle it. On failure the reply is recycled before the
     * exception is rethrown.
     */
    protected final Parcel transactForResult(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            remote.transact(1, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply, so callers get only
            // replies from calls that succeeded.
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
		return obtain;
    }

	@Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
