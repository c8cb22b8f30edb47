/*
 * Callback with one method that receives a CallbackResult marked non-null.
 */
package okhttp3.internal;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback3 {
    void onResult(@RecentlyNonNull CallbackResult result);
}
