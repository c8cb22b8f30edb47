// Stand-in for androidx.emoji2 emoji metadata under its R8-renamed name (height e, width i, draw a).
package androidx.emoji2.text;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class f {
    public abstract int e();

    public abstract int i();

    public abstract void a(Canvas canvas, float x, float y, Paint paint);
}
