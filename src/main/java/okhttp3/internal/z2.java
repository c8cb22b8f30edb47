package okhttp3.internal;

import android.content.Context;

import ru.dalsanix.khd.aps.R;

/** Filter lists of the Filmix catalogue as JSON objects of "f<id>" to label (res/raw). */
public final class z2 {
    /** Countries. */
    public static String a(Context context) {
        return o50.a(context, R.raw.filmix_countries);
    }

    /** Genres. */
    public static String b(Context context) {
        return o50.a(context, R.raw.filmix_genres);
    }
}
