// Stand-in for the Glide-like image library piece: the GIF drawable that GifFrameTransform changes.
package okhttp3.internal;

import android.graphics.Bitmap;

public abstract class GifDrawable {
    public abstract Bitmap getFirstFrame();

    public abstract void setFrameTransformation(ImageTransformation<Bitmap> transformation, Bitmap firstFrame);
}
