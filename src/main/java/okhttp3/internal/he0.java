package okhttp3.internal;

import android.content.Context;

/**
 * Left-menu items that are shown, stored as one string of keys each led by a comma, e.g.
 * ",news,films". Until the set is first saved every item is shown.
 */
public final class he0 {
    private static final String CATEGORIES = ",news,films,serials,cartoons,cartoon_series,anime,tv,uhd,new_see,top,";
    private static final String ALL = CATEGORIES + "random,torrents,last,mfavs,mnext,mhistory";

    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("left_menu_items", ALL);
    }

    /** The first shown category, or "news" when none is shown. */
    public static String b(Context context) {
        for (String key : a(context).split(",")) {
            if (key.length() > 0 && CATEGORIES.contains("," + key + ",")) return key;
        }
        return "news";
    }

    public static boolean c(Context context, String key) {
        return (a(context) + ",").contains("," + key + ",");
    }

    public static void d(Context context, String key, boolean shown) {
        String set = (a(context) + ",").replace("," + key + ",", ",");
        set = set.substring(0, set.length() - 1);
        e(context, shown ? set + "," + key : set);
    }

    public static void e(Context context, String set) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("left_menu_items", set).commit();
    }
}
