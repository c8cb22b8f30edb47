package okhttp3.internal;

import android.content.Context;

/**
 * Premium (paid, no ads) status. It comes from a purchase that this app cannot verify, so it
 * answers not premium, and no setting, stored value or screen of the app can change that; only a
 * test's own call to setPaidForTest does.
 */
public final class s6 {
    private static boolean paid;

    public static boolean a(Context context) {
        return paid;
    }

    /** For tests only: nothing in the app calls it. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
