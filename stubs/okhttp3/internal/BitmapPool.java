// Stand-in for the Glide-like image library piece: the bitmap pool.
package okhttp3.internal;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
