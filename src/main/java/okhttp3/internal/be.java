package okhttp3.internal;

import java.util.Locale;

/**
 * Title filter for search results and suggestions: callers drop a title for which a() is true
 * unless the user allowed such titles (mu.b and lf0.a).
 */
public class be {
    // Lower-case word stems of adult titles.
    private static final String[] BLOCKED_WORDS = {"эротик", "эротич", "порн", "porn", "erotic", "xxx", "18+"};

    public static boolean a(String title) {
        if (title == null) {
            return false;
        }
        String lower = title.toLowerCase(Locale.ROOT);
        for (String word : BLOCKED_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
