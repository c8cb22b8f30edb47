// Stand-in for the Glide-like image library piece: an animated drawable presented by KkPresenter.
package okhttp3.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract void recycle();

    public abstract Bitmap getFrameBitmap();

    public abstract int getSize();
}
