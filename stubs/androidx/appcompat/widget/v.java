// Stand-in: AndroidX AppCompat's AppCompatTextView under its obfuscated name v (a framework TextView).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class v extends TextView {

    public v(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
