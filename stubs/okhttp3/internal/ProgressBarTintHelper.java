// Stand-in for the AppCompat progress-bar tint helper that SeekBarTintHelper extends (reads no attributes here).
package okhttp3.internal;

import android.util.AttributeSet;
import android.widget.ProgressBar;

class ProgressBarTintHelper {
    private final ProgressBar view;

    ProgressBarTintHelper(ProgressBar view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }
}
