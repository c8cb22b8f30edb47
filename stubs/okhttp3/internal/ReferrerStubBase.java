// Stand-in for the installreferrer piece: the local binder base of the referrer service stub.
package okhttp3.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReferrerStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
