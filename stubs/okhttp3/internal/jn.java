// Stand-in for the image viewer library's ImageLoader interface (obfuscated name jn).
package okhttp3.internal;

import android.widget.ImageView;

public interface jn<T> {

    /** loadImage(imageView, image) */
    void a(ImageView imageView, T image);
}
