package okhttp3.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * VidApi source list: each item is JSON {title, subtitle, source, id, add}. The icon shows whether
 * the source was played, under the same key VidApi records on a click (id, season "0", episode
 * "0"), in the icon set of the theme as VidApi picks it.
 */
public class VidApiSourcesAdapter extends ArrayAdapter<String> {
    private final Activity activity;

    public VidApiSourcesAdapter(Activity activity, List<String> items) {
        super(activity, R.layout.adapter_vidapi_sources, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.adapter_vidapi_sources, parent, false);
        }
        TextView subtitle = view.findViewById(R.id.vidapi_subtitle);
        try {
            JSONObject item = new JSONObject(getItem(position));
            ((TextView) view.findViewById(R.id.vidapi_title)).setText(item.optString("title"));
            subtitle.setText(item.optString("subtitle"));
            subtitle.setVisibility(item.optString("subtitle").isEmpty() ? View.GONE : View.VISIBLE);
            String add = item.optString("add");
            ((TextView) view.findViewById(R.id.vidapi_source)).setText(add.isEmpty() ? item.optString("source") : item.optString("source") + " · " + add);
            boolean light = lh0.a(activity).contains("White");
            int icon;
            if (PlaybackPositionDb.SeasonStore.hasEpisode(item.optString("id"), "0", "0")) {
                icon = light ? R.drawable.episode_played : R.drawable.episode_played_white;
            } else {
                icon = light ? R.drawable.episode_not_played : R.drawable.episode_not_played_white;
            }
            ((ImageView) view.findViewById(R.id.vidapi_pointer_icon)).setImageResource(icon);
        } catch (Exception ignored) {
        }
        return view;
    }
}
