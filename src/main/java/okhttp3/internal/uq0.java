package okhttp3.internal;

/**
 * Filmix API addresses that fill the Android TV channels (l6): each is a format whose %s takes the
 * API base. For the catalogue mode 3, l6 rewrites them to loader.php forms ("api/v2/catalog" to
 * "loader.php", "api/v2/top_views" to "loader.php?do=top_views", "api/v2/favourites?x" to
 * "loader.php?do=favorites"), so each keeps the exact text of its rewrite.
 */
public final class uq0 {
    /** Bookmarks. */
    public static String a = "%s/api/v2/favourites?x";
    /** Watched now. */
    public static String b = "%s/api/v2/top_views";
    /** New items. */
    public static String c = "%s/api/v2/catalog";
}
