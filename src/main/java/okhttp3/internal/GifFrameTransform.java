package okhttp3.internal;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * An {@link ImageTransformation ImageTransformation&lt;GifDrawable&gt;} that applies a bitmap transformation
 * to the first frame and implements {@link #equals} and {@link #hashCode()} by delegating to it.
 */
public class GifFrameTransform implements ImageTransformation<GifDrawable> {
    /**
     * The wrapped {@link ImageTransformation ImageTransformation<Bitmap>}.
     */
    private final ImageTransformation<Bitmap> bitmapTransform;

    /**
     * @param transformation the non-null {@link ImageTransformation ImageTransformation<Bitmap>} to
     *                    be applied on the frame
     */
    public GifFrameTransform(ImageTransformation<Bitmap> transformation) {
        this.bitmapTransform = ArrayCopier.checkNotNull(transformation);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on the wrapped transform, which matches equals and hashCode.
        bitmapTransform.updateDigest(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifState = resource.get();
        BitmapPool bitmapPool = ImageLoader.get(context).getBitmapPool();
        // Only the first frame is passed through the bitmap transform.
        Bitmap firstFrame = gifState.getFirstFrame();
        Resource<Bitmap> initialFrame = new BitmapResource(firstFrame, bitmapPool);

        Resource<Bitmap> transformedFrame = bitmapTransform.transform(context, initialFrame, outWidth, outHeight);

        // If the transformation is a no-op, bitmapTransform may not have created a new Resource; if this is
        // the case, we must NOT recycle (to avoid recycling the provided resource).
        if (!initialFrame.equals(transformedFrame)) {
            initialFrame.recycle();
        }

        // This bitmap is handed to gifState, so transformedFrame is never recycled here.
        Bitmap transformedBitmap = transformedFrame.get();
        // The drawable keeps both the transform and its first-frame result.
        gifState.setFrameTransformation(bitmapTransform, transformedBitmap);
        // The same resource is returned, with its drawable changed in place.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransform) {
            GifFrameTransform other = (GifFrameTransform) o;
            return bitmapTransform.equals(other.bitmapTransform);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Delegating keeps hashCode consistent with equals.
        return bitmapTransform.hashCode();
    }
}
