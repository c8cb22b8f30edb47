package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/**
 * The Filmix session, built from the cookie values stored at sign-in. Each value is kept as
 * "name=value" (sometimes with a trailing ";"); a value without "=" ("deleted" after logout, or
 * nothing stored) is left out.
 */
public class c3 {

    /** Value of the Cookie header for Filmix requests: FILMIXNET and the dle_* values. */
    public static String a(Context context) {
        return join(new String[]{yb0.a(context), UserIdPrefs.getUserId(context), qh0.a(context),
                UserHashPrefs.getUserHash(context)}, "; ");
    }

    /**
     * The dle_* session values as a query string for the Filmix app API, starting with separator
     * ("?" or "&"); empty when signed out.
     */
    public static String e(String separator) {
        Context context = App.getAppContext();
        String query = join(new String[]{UserIdPrefs.getUserId(context), qh0.a(context),
                UserHashPrefs.getUserHash(context)}, "&");
        return query.isEmpty() ? "" : separator + query;
    }

    /** Whether favourites and watch-later go to the signed-in Filmix account ("sync state" switch). */
    public static boolean b(Context context) {
        return uc0.a(context) && bc0.a(context);
    }

    private static String join(String[] parts, String separator) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            part = part.trim();
            if (part.endsWith(";")) {
                part = part.substring(0, part.length() - 1);
            }
            if (part.indexOf('=') > 0) {
                if (joined.length() > 0) {
                    joined.append(separator);
                }
                joined.append(part);
            }
        }
        return joined.toString();
    }
}
