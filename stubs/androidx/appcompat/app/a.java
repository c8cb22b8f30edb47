// Stand-in: ActionBar under its obfuscated name a, with its list-navigation listener c.
package androidx.appcompat.app;

/** Stand-in: ActionBar under its obfuscated name, with its list-navigation listener {@code c}. */
public class a extends ActionBar {

    a(android.app.ActionBar bar) {
        super(bar);
    }

    /** ActionBar.OnNavigationListener. */
    public interface c {
        boolean a(int itemPosition, long itemId);
    }
}
