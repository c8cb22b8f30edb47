package okhttp3.internal;

import android.app.Activity;

import ru.dalsanix.khd.aps.R;

/**
 * Grid twin of KinopoiskListAdapter (the list of Kinopoisk/moonwalk JSON items): the same binding,
 * into a poster cell.
 */
public class KinopoiskGridAdapter extends KinopoiskListAdapter {
    public KinopoiskGridAdapter(Activity activity, String[] items) {
        super(activity, items);
        rowLayout = R.layout.adapter_grid_items;
    }
}
