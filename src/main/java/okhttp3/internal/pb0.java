package okhttp3.internal;

import android.content.Context;

import java.util.Arrays;

/**
 * Category the Filmix catalogue opens with, if the left menu shows it: the start page of the
 * content settings (StartSectionPrefs), turned into its category key as FilmixMain's drawer does.
 */
public final class pb0 {
    private static final String[] PAGES = {"nav_new_items", "nav_films", "nav_serials", "nav_cartoon",
            "nav_cartoon_series", "nav_anime", "nav_documentary", "nav_now", "nav_popular"};
    private static final String[] KEYS = {"news", "films", "serials", "cartoons",
            "cartoon_series", "anime", "tv", "new_see", "top"};

    public static String a(Context context) {
        int page = Arrays.asList(PAGES).indexOf(StartSectionPrefs.a(context));
        return page < 0 ? "news" : KEYS[page];
    }
}
