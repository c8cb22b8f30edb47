// Stand-in for AndroidX AppCompat's AppCompatActivity (and its obfuscated names D(), J()), built on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.v;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity, built on the framework Activity and its
 * action bar. It carries the app's obfuscated names too: D() = getSupportActionBar(),
 * J() = onSupportNavigateUp(). As AppCompat's view inflater does, a TextView inflated in this
 * activity (list rows too) is made as the AppCompatTextView stand-in v.
 */
public class AppCompatActivity extends Activity {

    private a supportActionBar;

    public ActionBar getSupportActionBar() {
        return D();
    }

    public a D() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.bar != bar) {
            supportActionBar = new a(bar);
        }
        return supportActionBar;
    }

    public boolean onSupportNavigateUp() {
        return J();
    }

    public boolean J() {
        finish();
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        android.app.ActionBar bar = getActionBar();
        if (item.getItemId() == android.R.id.home && bar != null
                && (bar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            return onSupportNavigateUp();
        }
        return false;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("TextView".equals(name)) {
            return new v(context, attrs);
        }
        return super.onCreateView(parent, name, context, attrs);
    }
}
