/*
 * List adapter that renders each string item as a row with a title, an optional subtitle and an
 * icon. Items starting with "{" are parsed as JSON objects, and all others are shown as plain
 * text. When the title contains the R.string.eye marker, the row counts as played: the marker is
 * removed from the shown text and the played icon is set, tagged 1. Other episode rows get the
 * not-played icon, tagged 0.
 */
package okhttp3.internal;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class SeasonsEpisodesAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final ArrayList<String> items;

    static class ViewHolder {
        public ImageView iconView;
        public MaterialTextView subtitleView;
        public MaterialTextView titleView;

        ViewHolder() {
        }
    }

    public SeasonsEpisodesAdapter(Activity activity, ArrayList<String> items) {
        super(activity, R.layout.adapter_seasons_episodes, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Integer playedTag = 1;
        ViewHolder viewHolder;
        // A new row is inflated once and its child views are cached in a ViewHolder on the row's
        // tag, so recycled rows skip findViewById.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.adapter_seasons_episodes, (ViewGroup) null, true);
            viewHolder = new ViewHolder();
            viewHolder.titleView = view.findViewById(R.id.seasons_title);
            viewHolder.subtitleView = view.findViewById(R.id.seasons_subtitle);
            viewHolder.iconView = view.findViewById(R.id.seasons_pointer_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String str = this.items.get(position).trim();
        // The text size is overridden only above 15. At 15 or below, a fresh row keeps the
        // layout's size, while a recycled row keeps the size it last received.
        if (TextSizeSettings.get(this.activity) > 15.0f) {
            viewHolder.subtitleView.setTextSize(TextSizeSettings.get(this.activity));
            viewHolder.titleView.setTextSize(TextSizeSettings.get(this.activity));
        }
        // When the returned string contains "White", the plain drawables are used; otherwise the
        // _white variants are chosen.
        boolean lightTheme = lh0.a(this.activity).contains("White");
        try {
            int playedIcon;
            int notPlayedIcon;
            int folderIcon;
            if (lightTheme) {
                playedIcon = R.drawable.episode_played;
                notPlayedIcon = R.drawable.episode_not_played;
                folderIcon = R.drawable.baseline_folder_24;
            } else {
                playedIcon = R.drawable.episode_played_white;
                notPlayedIcon = R.drawable.episode_not_played_white;
                folderIcon = R.drawable.baseline_folder_24_white;
            }
            if (str.startsWith("{")) {
                JSONObject jSONObject = new JSONObject(str);
                // The title goes through Html.fromHtml after the marker is stripped, while the
                // subtitle is set as plain text. A missing "title" or "folder" key throws
                // JSONException partway through binding.
                viewHolder.titleView.setText(Html.fromHtml(jSONObject.getString("title").replace(this.activity.getString(R.string.eye), "").trim()));
                if (jSONObject.has("subtitle")) {
                    viewHolder.subtitleView.setText(jSONObject.getString("subtitle"));
                    viewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.subtitleView.setVisibility(View.GONE);
                }
                // Folder rows set only the icon, not its tag.
                if (jSONObject.getBoolean("folder")) {
                    viewHolder.iconView.setImageResource(folderIcon);
                } else if (jSONObject.getString("title").contains(this.activity.getString(R.string.eye))) {
                    viewHolder.iconView.setImageResource(playedIcon);
                    viewHolder.iconView.setTag(playedTag);
                } else {
                    viewHolder.iconView.setImageResource(notPlayedIcon);
                    viewHolder.iconView.setTag(0);
                }
            } else {
                MaterialTextView materialTextView = viewHolder.titleView;
                materialTextView.setText(str.replace(this.activity.getString(R.string.eye), "").trim());
                viewHolder.subtitleView.setVisibility(View.GONE);
                // A plain item counts as an episode only if its lowercased text contains "серия",
                // "часть" or "фильм". For example, "Серия 2" lowercases to "серия 2" and is an
                // episode, while "Сезон 1" gets the folder icon.
                if (!str.toLowerCase().contains("серия") && !str.toLowerCase().contains("часть") && !str.toLowerCase().contains("фильм")) {
                    viewHolder.iconView.setImageResource(folderIcon);
                } else if (str.contains(this.activity.getString(R.string.eye))) {
                    viewHolder.iconView.setImageResource(playedIcon);
                    viewHolder.iconView.setTag(playedTag);
                } else {
                    viewHolder.iconView.setImageResource(notPlayedIcon);
                    viewHolder.iconView.setTag(0);
                }
            }
        } catch (Exception ignored) {
        }
        // The view is returned even when binding threw, so that row shows whatever was set before
        // the exception.
        return view;
    }
}
