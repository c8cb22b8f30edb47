/*
 * Receives calls on an ad overlay interface over Android Binder and turns each transaction code
 * into a call on abstract lifecycle methods that subclasses provide. dispatchTransaction reads
 * arguments from the incoming parcel in the order the caller wrote them, runs the method, then
 * writes a no-exception marker and any result to the reply. asInterface works the other way,
 * giving callers either the in-process object or a proxy that sends such transactions.
 */
package okhttp3.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdOverlayStub extends BinderStubBase implements AdOverlay {
    @Override // okhttp3.internal.BinderStubBase
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 to 14 are handled; any other code returns false to report the transaction as not
        // handled.
        switch (i) {
            case 1:
                onCreate(ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                break;
            case 2:
                // Code 2 calls no method and only acknowledges the transaction with an empty
                // reply.
                parcel2.writeNoException();
                break;
            case 3:
                onStart();
                parcel2.writeNoException();
                break;
            case 4:
                onResume();
                parcel2.writeNoException();
                break;
            case 5:
                onPause();
                parcel2.writeNoException();
                break;
            case 6:
                Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                onSaveInstanceState(bundle);
                parcel2.writeNoException();
                // The bundle is written after the no-exception marker, so the caller gets back
                // whatever onSaveInstanceState put into it, for example keys the overlay added.
                ParcelHelper.writeParcelable(parcel2, bundle);
                break;
            case 7:
                onStop();
                parcel2.writeNoException();
                break;
            case 8:
                onRestart();
                parcel2.writeNoException();
                break;
            case 9:
                onDestroy();
                parcel2.writeNoException();
                break;
            case 10:
                onBackPressed();
                parcel2.writeNoException();
                break;
            case 11:
                boolean closable = canClose();
                parcel2.writeNoException();
                // The reply holds the marker first and canClose's result second; the reading side
                // must take them in that order.
                ParcelHelper.writeBoolean(parcel2, closable);
                break;
            case 12:
                // The arguments are read but not used.
                parcel.readInt();
                parcel.readInt();
                Intent intent = ParcelHelper.readParcelable(parcel, Intent.CREATOR);
                parcel2.writeNoException();
                break;
            case 13:
                setObjectWrapper(ObjectWrapper.ObjectWrapperStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                break;
            case 14:
                onDetached();
                parcel2.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }

    public AdOverlayStub() {
        // The descriptor must match the one asInterface queries and the one the remote side uses,
        // or local lookups and interface checks will not line up.
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    public static AdOverlay asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // The local query succeeds only when the binder lives in this process and registered this
        // descriptor; then its object is used directly, otherwise calls go through an
        // AdOverlayProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        return queryLocalInterface instanceof AdOverlay ? (AdOverlay) queryLocalInterface : new AdOverlayProxy(iBinder);
    }
}
