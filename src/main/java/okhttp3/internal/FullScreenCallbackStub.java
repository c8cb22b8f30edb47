/*
 * Binder stub for the full-screen content callback interface that turns incoming transaction codes
 * into callback calls.
 */
package okhttp3.internal;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbew;

public abstract class FullScreenCallbackStub extends BinderStubBase implements FullScreenCallback {
    public FullScreenCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    // Dispatches incoming binder calls by transaction code.
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 to 5 map to failed-to-show, shown, dismissed, impression and clicked. Any other
        // code returns false without writing a reply. Only code 1 reads the request parcel, where
        // it expects a zzbew error.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return false;
                        }
                        onClicked();
                    } else {
                        onImpression();
                    }
                } else {
                    onDismissed();
                }
            } else {
                onShown();
            }
        } else {
            onFailedToShow((zzbew) ParcelHelper.readParcelable(parcel, zzbew.CREATOR));
        }
        // Each handled code writes the no-exception header to the reply before returning true.
        parcel2.writeNoException();
        return true;
    }
}
