// Stand-in: AndroidX AppCompat's AppCompatImageView under its obfuscated name p (a framework ImageView).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class p extends ImageView {

    public p(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
