/*
 * Binder stub for the native ad image interface. asInterface picks either the local object or a
 * proxy for a given binder. dispatchTransaction answers remote calls by invoking the matching
 * getter and writing its result.
 */
package okhttp3.internal;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdImageStub extends BinderStubBase implements RemotePlayer {
    public static RemotePlayer asInterface(IBinder binder) {
        // A null binder gives null. A binder whose local interface already implements RemotePlayer
        // is returned directly. Any other binder is wrapped in a NativeAdImageProxy.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if (local instanceof RemotePlayer) {
            return (RemotePlayer) local;
        }
        return new NativeAdImageProxy(binder);
    }

    public NativeAdImageStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    // Dispatches incoming binder calls by transaction code.
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 to 5 return the metadata as an interface, the Uri as a parcelable, the rating as
        // a double, the index as an int and the playback state as an int. None of them reads the
        // request parcel. Unknown codes return false and leave the reply empty.
        if (i == 1) {
            RemoteObjectHandle metadata = getMetadata();
            // The getter runs first, then the no-exception header is written, then the value,
            // which is the order the caller reads the reply in.
            parcel2.writeNoException();
            ParcelHelper.writeInterface(parcel2, metadata);
        } else if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return false;
                    }
                    int playbackState = getPlaybackState();
                    parcel2.writeNoException();
                    parcel2.writeInt(playbackState);
                } else {
                    int index = getIndex();
                    parcel2.writeNoException();
                    parcel2.writeInt(index);
                }
            } else {
                double rating = getRating();
                parcel2.writeNoException();
                parcel2.writeDouble(rating);
            }
        } else {
            Uri uri = getUri();
            parcel2.writeNoException();
            ParcelHelper.writeParcelable(parcel2, uri);
        }
        return true;
    }
}
