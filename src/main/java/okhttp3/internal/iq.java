package okhttp3.internal;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Filmix watch history (LastSeen), one row per list_watched entry {id, link, title, year, season,
 * episode, translation, w_date, display_date}. The entries carry no poster, so it is built from
 * the link the way the TV channel (l6) builds it.
 */
public class iq extends ArrayAdapter<String> {
    private final Activity activity;
    /** Row layout; the grid twin hq swaps in a cell with the same ids. */
    int rowLayout = R.layout.adapter_last_seen;

    public iq(Activity activity, String[] items) {
        super(activity, 0, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(rowLayout, parent, false);
        }
        ImageView poster = view.findViewById(R.id.last_seen_poster);
        TextView title = view.findViewById(R.id.last_seen_title);
        TextView episode = view.findViewById(R.id.last_seen_episode);
        TextView translation = view.findViewById(R.id.last_seen_translation);
        TextView date = view.findViewById(R.id.last_seen_date);
        try {
            JSONObject item = new JSONObject(getItem(position));
            String year = item.optString("year");
            title.setText(year.isEmpty() ? item.optString("title") : item.optString("title") + " (" + year + ")");
            // Season 0 is a film, which has no episode line.
            if (item.optInt("season") == 0) {
                episode.setVisibility(View.GONE);
            } else {
                episode.setText(activity.getString(R.string.last_seen_episode, item.optString("season"), item.optString("episode")));
                episode.setVisibility(View.VISIBLE);
            }
            String voice = item.optString("translation");
            translation.setText(activity.getString(R.string.last_seen_translation, voice));
            translation.setVisibility(voice.isEmpty() ? View.GONE : View.VISIBLE);
            // w_date is "<date> <hh:mm:ss>"; the time is shown without seconds.
            String time = item.optString("w_date");
            time = time.substring(time.indexOf(' ') + 1);
            if (time.lastIndexOf(':') > 0) {
                time = time.substring(0, time.lastIndexOf(':'));
            }
            date.setText(activity.getString(R.string.last_seen_watched, item.optString("display_date"), time));
            // "<base>/<id>-<slug>.html" has its poster at ".../w220/<slug>_<id>.jpg".
            String segment = Uri.parse(item.optString("link")).getLastPathSegment();
            int dash = segment.indexOf('-');
            if (DisableImagesPrefs.a(activity)) {
                poster.setVisibility(View.GONE);
            } else {
                vk.t(activity)
                        .r("https://thumbs.filmixapp.cyou/posters/thumbs/w220/" + segment.substring(dash + 1).replace(".html", "") + "_" + segment.substring(0, dash) + ".jpg")
                        .h(R.drawable.null_poster)
                        .v0(poster);
            }
        } catch (Exception ignored) {
        }
        return view;
    }
}
