// Stand-in for the play-services-basement binder proxy base (token-stamped request, transaction, reply with exception check).
package okhttp3.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy {
    private final IBinder remote;
    private final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call, reads the reply status, and returns the reply; the request parcel is recycled. */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
