// Stand-in for AndroidX AppCompat's ActionMenuView: the framework ActionMenuView, whose getMenu() is a real menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class ActionMenuView extends android.widget.ActionMenuView {

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
