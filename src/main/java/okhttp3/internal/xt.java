/*
 * Deprecated FrameLayout subclass with setters for an image scale type and for media content;
 * neither setter stores or applies its argument.
 */
package okhttp3.internal;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class xt extends FrameLayout {

    public xt(@RecentlyNonNull Context context) {
        super(context);
    }

    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {

    }

    public void setMediaContent(@RecentlyNonNull qt content) {
    }

}
