// Stand-in for the Glide-like image library piece: the loader singleton; its pool keeps nothing and recycles what it gets.
package okhttp3.internal;

import android.content.Context;

public final class ImageLoader {
    private static ImageLoader instance;
    private final BitmapPool bitmapPool = bitmap -> bitmap.recycle();

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }
}
