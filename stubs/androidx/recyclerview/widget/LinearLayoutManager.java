// Stand-in for AndroidX LinearLayoutManager: tells the stand-in RecyclerView which way its list runs.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Only the orientation is used; every item is laid out, in adapter order. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
