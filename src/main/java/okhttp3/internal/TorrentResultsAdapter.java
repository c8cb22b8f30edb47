package okhttp3.internal;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Torrent search results: each item is JSON {service, id, url, download, seeds, leechs, size,
 * date, title}; a title may hold HTML (the Filmix rows' bold parts). Torrents already opened (OpenedTorrentsDb)
 * show the viewed mark; trackers without counts send seeds "-1", which hides that line.
 */
public class TorrentResultsAdapter extends ArrayAdapter<String> {
    private final Activity activity;

    public TorrentResultsAdapter(Activity activity, String[] items) {
        super(activity, R.layout.adapter_torrents, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.adapter_torrents, parent, false);
        }
        TextView seeds = view.findViewById(R.id.torrent_api_seeds);
        try {
            JSONObject item = new JSONObject(getItem(position));
            ((TextView) view.findViewById(R.id.torrent_api_title)).setText(Html.fromHtml(item.optString("title")));
            ((TextView) view.findViewById(R.id.torrent_api_info)).setText(item.optString("service") + " · " + item.optString("size") + " · " + item.optString("date"));
            seeds.setText(activity.getString(R.string.torrent_seeds_leechs, item.optString("seeds"), item.optString("leechs")));
            seeds.setVisibility(item.optString("seeds").equals("-1") ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.torrent_api_viewed_icon).setVisibility(OpenedTorrentsDb.a(item.optString("id")) ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {
        }
        return view;
    }
}
