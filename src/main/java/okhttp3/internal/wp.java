/*
 * Binds an array of JSON strings to poster cards in a RecyclerView. Each bind parses its item,
 * sets the title, loads a poster whose address is built from the item's id unless images are
 * disabled, and sets a click that opens the Kinopoisk screen with that id. Parsing runs on every
 * bind rather than once up front. An item that fails to parse falls back to a blank card.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellato.filmix.Views.Others.Kinopoisk;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * One horizontal row of Kinopoisk/moonwalk updates (KPMain): a poster card per JSON item
 * {title_ru, kinopoisk_id, ...}; a tap opens the film screen with extra "id", as the KP lists do.
 */
public class wp extends RecyclerView.Adapter<wp.a> {
    private final Activity activity;
    /**
     * Raw JSON text per row, parsed at bind time; its length is the row count.
     */
    private final String[] items;

    public wp(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    static class a extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        a(View view) {
            super(view);
            poster = view.findViewById(R.id.kp_updates_poster);
            title = view.findViewById(R.id.kp_updates_title);
        }
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new a(activity.getLayoutInflater().inflate(R.layout.adapter_kp_updates, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        try {
            JSONObject item = new JSONObject(items[position]);
            // getString throws when "kinopoisk_id" is absent, which sends the row to the catch.
            // The title uses optString, so a missing title just shows "".
            final String id = item.getString("kinopoisk_id");
            holder.title.setText(item.optString("title_ru"));
            if (DisableImagesPrefs.a(activity)) {
                holder.poster.setVisibility(View.GONE);
            } else {
                // The id fills the %s of the image address, so id 123 gives an address ending in
                // iphone360_123.jpg.
                vk.t(activity)
                        .r(String.format("https://st.kp.yandex.net/images/film_iphone/iphone360_%s.jpg", id))
                        .h(R.drawable.null_poster)
                        .v0(holder.poster);
            }
            // The listener captures this row's id, so a recycled holder gets a new listener on
            // each bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, Kinopoisk.class).putExtra("id", id));
                }
            });
        } catch (Exception ignored) {
            // Holders are reused, so the catch resets the title, image and click; otherwise the
            // previous item's content and click would remain.
            holder.title.setText("");
            holder.poster.setImageResource(R.drawable.null_poster);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
