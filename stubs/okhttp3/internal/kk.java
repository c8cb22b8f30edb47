// Stand-in for the R8-renamed image-library GIF drawable.
package okhttp3.internal;

import android.graphics.drawable.Drawable;

public abstract class kk extends Drawable {
}
