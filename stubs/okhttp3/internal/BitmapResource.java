// Stand-in for the Glide-like image library piece: a bitmap resource that returns its bitmap to a pool.
package okhttp3.internal;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
