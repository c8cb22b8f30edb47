package okhttp3.internal;

import android.app.Activity;

import ru.dalsanix.khd.aps.R;

/**
 * Grid twin of FilmixItemAdapter (the list of Filmix catalogue article blocks): the same parsing,
 * bound into a poster cell.
 */
public class ap extends FilmixItemAdapter {
    public ap(Activity activity, String[] items) {
        super(activity, items);
        rowLayout = R.layout.adapter_grid_items;
    }
}
