/*
 * Declares one fetch method that returns a future AdConfig for a zzcdq request.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzcdq;

public interface ResultFactory {
    ListenableFuture<AdConfig> fetch(zzcdq request);
}
