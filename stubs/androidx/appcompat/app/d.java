// Stand-in: AppCompat's AlertDialog under its obfuscated name d, with its Builder as d.a.
package androidx.appcompat.app;

import android.content.Context;

public class d extends AlertDialog {

    protected d(Context context) {
        super(context);
    }

    /** AlertDialog.Builder. */
    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }
    }
}
