// Stand-in for AndroidX AppCompat's ActionBar, handing on to the framework action bar.
package androidx.appcompat.app;

import android.widget.SpinnerAdapter;

/**
 * Stand-in for AndroidX AppCompat's ActionBar: hands on to the framework action bar. Carries both
 * the readable names and the obfuscated ones the app calls (t, u, y, x, z, B, C, D, j, l).
 */
public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void setSubtitle(int resId) {
        bar.setSubtitle(resId);
    }

    public CharSequence getSubtitle() {
        return bar.getSubtitle();
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }

    public void t(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void u(boolean showTitle) {
        setDisplayShowTitleEnabled(showTitle);
    }

    @SuppressWarnings("deprecation")
    public void y(int mode) {
        bar.setNavigationMode(mode);
    }

    @SuppressWarnings("deprecation")
    public void x(SpinnerAdapter adapter, final a.c callback) {
        bar.setListNavigationCallbacks(adapter, (position, id) -> callback.a(position, id));
    }

    @SuppressWarnings("deprecation")
    public void z(int position) {
        bar.setSelectedNavigationItem(position);
    }

    public void B(int resId) {
        setSubtitle(resId);
    }

    public void C(CharSequence subtitle) {
        setSubtitle(subtitle);
    }

    public void D(int resId) {
        setTitle(resId);
    }

    public CharSequence j() {
        return getSubtitle();
    }

    public void l() {
        hide();
    }
}
