/*
 * Callback that takes a view and a ba value and returns a ba.
 */
package okhttp3.internal;

import android.view.View;

public interface WindowInsetsListener {

    ba onApplyWindowInsets(View target, ba percentage);
}
