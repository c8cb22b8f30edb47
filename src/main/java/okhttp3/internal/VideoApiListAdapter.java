/*
 * Binds tv items into rows inflated from rowLayout, which a subclass may replace in its
 * constructor before any row is built. p and q fill the titles, u and a are joined into the info
 * line, and b goes to the poster through the vk call chain.
 */
package okhttp3.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.dalsanix.khd.aps.R;

/**
 * Search results of the videos API (org.pellato Search) as a list: poster, title, original title,
 * then year and category.
 */
public class VideoApiListAdapter extends ArrayAdapter<tv> {
    private final Activity activity;
    /** Row layout; the grid twin VideoApiGridAdapter swaps in a cell with the same ids. */
    int rowLayout = R.layout.adapter_videos;

    public VideoApiListAdapter(Activity activity, List<tv> items) {
        // Resource 0 is passed because getView inflates rowLayout itself and never uses
        // ArrayAdapter's default inflation.
        super(activity, 0, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(rowLayout, parent, false);
        }
        tv item = getItem(position);
        ImageView poster = view.findViewById(R.id.video_poster);
        TextView original = view.findViewById(R.id.video_original_title);
        ((TextView) view.findViewById(R.id.video_title)).setText(item.p());
        original.setText(item.q());
        // The second title is hidden when it is empty or identical to p().
        original.setVisibility(item.q().isEmpty() || item.q().equals(item.p()) ? View.GONE : View.VISIBLE);
        // For example, u() = 2010 with a() = "Фильм" gives "2010 · Фильм". When u() is 0 or below,
        // the line is just "Фильм", and when both are empty the line is "".
        String info = item.u() > 0 ? String.valueOf(item.u()) : "";
        if (!item.a().isEmpty()) {
            info = info.isEmpty() ? item.a() : info + " · " + item.a();
        }
        ((TextView) view.findViewById(R.id.video_info)).setText(info);
        // With DisableImagesPrefs set, the poster is hidden and vk is not called.
        if (DisableImagesPrefs.a(activity)) {
            poster.setVisibility(View.GONE);
        } else {
            vk.t(activity).r(item.b()).h(R.drawable.null_poster).v0(poster);
        }
        return view;
    }
}
