// Stand-in for the R8-renamed AppCompat ContextThemeWrapper (c() = theme resource id).
package okhttp3.internal;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ha extends ContextThemeWrapper {
    private final int themeResId;

    public ha(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int c() {
        return themeResId;
    }
}
