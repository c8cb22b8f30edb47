/*
 * FrameLayout that remembers a media content value and an image scale type and hands each one to
 * its delegate holder. The value reaches the delegate whichever arrives first. Setters forward the
 * value when a delegate is already attached, and attach methods replay a value that was set
 * earlier. The has-flags record whether a value was ever set, so nothing is replayed before then.
 */
package okhttp3.internal;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

public class MediaView extends FrameLayout {

    private qt mediaContent;
    private boolean hasMediaContent;
    private ImageView.ScaleType scaleType;
    private boolean hasScaleType;
    private ok2 mediaDelegate;
    private y23 imageDelegate;

    /**
     * Replays the content only if setMediaContent has run at least once; otherwise the delegate
     * waits for the next setter call.
     */
    protected final synchronized void attachMediaDelegate(ok2 mediaDelegate) {
        this.mediaDelegate = mediaDelegate;
        if (this.hasMediaContent) {
            qt mediaContent = this.mediaContent;
            mediaDelegate.a.b(mediaContent);
        }
    }

    protected final synchronized void attachImageDelegate(y23 imageDelegate) {
        this.imageDelegate = imageDelegate;
        if (this.hasScaleType) {
            ImageView.ScaleType scaleType = this.scaleType;
            imageDelegate.a.c(scaleType);
        }
    }

    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
        // The value is stored before forwarding, so a delegate attached later receives this same
        // scale type.
        this.hasScaleType = true;
        this.scaleType = scaleType;
        y23 delegateHolder = this.imageDelegate;
        if (delegateHolder != null) {
            delegateHolder.a.c(scaleType);
        }
    }

    public void setMediaContent(@RecentlyNonNull qt mediaContent) {
        this.hasMediaContent = true;
        // Storing the content first means a delegate attached later replays it through
        // attachMediaDelegate.
        this.mediaContent = mediaContent;
        ok2 delegateHolder = this.mediaDelegate;
        if (delegateHolder != null) {
            delegateHolder.a.b(mediaContent);
        }
    }

    protected MediaView() {
        super(null);
    }
}
