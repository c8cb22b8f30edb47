package okhttp3.internal;

import android.app.Activity;

import java.util.List;

import ru.dalsanix.khd.aps.R;

/**
 * Grid twin of VideoApiListAdapter (videos API search results): the same binding, into a poster cell.
 */
public class VideoApiGridAdapter extends VideoApiListAdapter {
    public VideoApiGridAdapter(Activity activity, List<tv> items) {
        super(activity, items);
        rowLayout = R.layout.adapter_grid_videos;
    }
}
