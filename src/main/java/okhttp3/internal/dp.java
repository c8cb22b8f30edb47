package okhttp3.internal;

import android.app.Activity;

import ru.dalsanix.khd.aps.R;

/**
 * List twin of FilmixGridAdapter (the grid of Filmix API JSON items): the same binding, into a
 * row with the poster on the left.
 */
public class dp extends FilmixGridAdapter {
    public dp(Activity activity, String[] items) {
        super(activity, items);
        rowLayout = R.layout.adapter_list_filmix_items;
    }
}
