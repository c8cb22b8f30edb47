/*
 * Binder interface that receives a zak response through onResult.
 */
package okhttp3.internal;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResult(zak response);
}
