package okhttp3.internal;

import android.app.Activity;

import ru.dalsanix.khd.aps.R;

/**
 * Grid twin of iq (the Filmix watch history): the same binding, into a poster cell.
 */
public class hq extends iq {
    public hq(Activity activity, String[] items) {
        super(activity, items);
        rowLayout = R.layout.adapter_grid_last_seen;
    }
}
