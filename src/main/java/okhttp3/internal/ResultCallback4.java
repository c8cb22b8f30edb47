/*
 * Callback interface that receives a single zzbew value through onResult.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzbew;

public interface ResultCallback4 {
    void onResult(zzbew zzbew);
}
