// Stand-in for the R8-renamed image-library BitmapResource (obtain).
package okhttp3.internal;

import android.graphics.Bitmap;

public final class m4 implements c70<Bitmap> {
    private final Bitmap bitmap;

    private m4(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The pool goes unused here, while the image library's BitmapResource keeps it to hand the
     * bitmap back on recycle.
     */
    public static m4 f(Bitmap bitmap, j4 pool) {
        return bitmap == null ? null : new m4(bitmap);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
