/*
 * Binds JSON-encoded catalogue items into grid rows and recycles row views through a ViewHolder
 * kept in each row's tag. Each getView first resets the holder's views to defaults, then parses
 * the item's JSON to fill the title, poster, quality label, favourite badge and a status badge
 * that shows either a rating or the latest episode. Preference helpers, called with the activity
 * as context, decide which parts are visible and what text size is used. An exception while
 * reading the JSON is logged and stops the binding, so later fields keep their reset values.
 */
package okhttp3.internal;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class FilmixGridAdapter extends ArrayAdapter<String> {
    private final Activity context;
    /**
     * Item JSON strings indexed by adapter position; the same array is also given to the
     * ArrayAdapter superclass.
     */
    private final String[] itemname;
    /** Row layout; the list twin dp swaps in a row with the same ids. */
    int rowLayout = R.layout.adapter_grid_filmix_items_lsit;

    public FilmixGridAdapter(Activity context, String[] itemname) {
        // The superclass receives the grid layout id, but getView inflates rows from rowLayout.
        super(context, R.layout.adapter_grid_filmix_items_lsit, itemname);

        this.context = context;
        this.itemname = itemname;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        View row = view;
        // A new row is inflated and its child views are cached in a ViewHolder only when no
        // recycled view is supplied; a recycled row reuses the holder stored in its tag.
        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            // With a null parent, the attach flag has no effect and the root's layout params are
            // not generated from the grid.
            row = inflater.inflate(rowLayout, null, true);
            holder = new ViewHolder();
            holder.posterView = row.findViewById(R.id.grid_items_image);
            holder.qualityView = row.findViewById(R.id.grid_items_quality);
            holder.titleView = row.findViewById(R.id.grid_items_title);
            holder.statusTextView = row.findViewById(R.id.items_serial_status_txt);
            holder.statusLayout = row.findViewById(R.id.items_serial_status);
            holder.likeLayout = row.findViewById(R.id.grid_items_like);
            row.setTag(holder);
        } else
            holder = (ViewHolder) row.getTag();

        JSONObject json_obj;
        String txt;
        txt = itemname[position];
        String url;
        // The quality view is shown when DisableQualityLabelPrefs.a returns false and hidden
        // otherwise.
        if (!DisableQualityLabelPrefs.a(context))
            holder.qualityView.setVisibility(View.VISIBLE);
        else
            holder.qualityView.setVisibility(View.GONE);
        // The text size is read from TextSizeSettings for each of the three text views on every
        // bind.
        holder.titleView.setTextSize(TextSizeSettings.get(context));
        holder.statusTextView.setTextSize(TextSizeSettings.get(context));
        holder.qualityView.setTextSize(TextSizeSettings.get(context));
        // These resets are needed because a recycled row still shows the previous item's data, and
        // any field the parsing below never reaches keeps these defaults.
        holder.posterView.setImageResource(R.drawable.null_poster);
        holder.likeLayout.setVisibility(View.GONE);
        holder.statusLayout.setVisibility(View.GONE);

        try {

            json_obj = new JSONObject(txt);

            String id_item_favorite = "";
            // The local favourites key is the item id with an "f_" prefix, so id 123 gives
            // "f_123".
            id_item_favorite = "f_" + json_obj.getString("id");
            // Signed-in users get the favourite flag from the server, others from the local list
            if (uc0.a(context)) {
                if(json_obj.getBoolean("favorited"))
                    holder.likeLayout.setVisibility(View.VISIBLE);
                else
                    holder.likeLayout.setVisibility(View.GONE);
            }else{
                // When LocalFavoritesDb.b returns true for the f_ key, the like badge is shown.
                if(LocalFavoritesDb.b(id_item_favorite))
                    holder.likeLayout.setVisibility(View.VISIBLE);
                else
                    holder.likeLayout.setVisibility(View.GONE);
            }


            holder.titleView.setText(json_obj.getString("title"));
            String s = json_obj.getString("poster");
            // The raw poster value is passed through xq.b together with the context, and the
            // result is used as the image URL.
            url = xq.b(s,context);

            // When DisableImagesPrefs.a returns true the poster view is hidden; otherwise the
            // chained vk call receives the URL, the null_poster drawable and the poster view.
            if(DisableImagesPrefs.a(context))
                holder.posterView.setVisibility(View.GONE);
            else
                vk.t(context).r(url).h(R.drawable.null_poster).v0(holder.posterView);

            // Removes every character except ASCII letters, '-' and '4', so "4K UHD" becomes
            // "4KUHD" and "HD 720" becomes "HD".
            holder.qualityView.setText(json_obj.getString("quality").replaceAll("[^A-Za-z-4k]", ""));

            // Items whose serial_stats is missing or null get the rating badge, unless te0.a
            // returns true, in which case the badge is hidden.
            if (json_obj.isNull("serial_stats")) {
                if (!te0.a(context)) {
                    String rating = json_obj.getString("rating");
                    holder.statusTextView.setText(rating);
                    // A rating that starts with '-' gets the red background and any other rating
                    // gets the green one, so "-3" is red and "12" is green.
                    if (rating.startsWith("-"))
                        holder.statusLayout.setBackgroundResource(R.drawable.filmix_profile_quality_bg_red);
                    else
                        holder.statusLayout.setBackgroundResource(R.drawable.filmix_profile_quality_bg_green);
                    holder.statusLayout.setVisibility(View.VISIBLE);
                } else
                    holder.statusLayout.setVisibility(View.GONE);
            } else {
                // A serial with status "1" shows its last episode as "<episode> серия
                // (x<season>)", so episode 5 of season 2 gives "5 серия (x2)"; any other status
                // falls back to the rating badge.
                if (json_obj.getJSONObject("serial_stats").getString("status").equals("1")) {
                    holder.statusLayout.setBackgroundResource(R.drawable.filmix_profile_quality_bg_green);
                    // When the last episode has no "episode" key, the text is cleared and the
                    // badge keeps the GONE state set during the reset.
                    if (json_obj.getJSONObject("last_episode").has("episode")) {
                        String episode_string = String.format("%s серия (x%s)",
                                json_obj.getJSONObject("last_episode").getString("episode"),
                                json_obj.getJSONObject("last_episode").getString("season"));
                        holder.statusTextView.setText(episode_string);
                        holder.statusLayout.setVisibility(View.VISIBLE);
                    } else
                        holder.statusTextView.setText("");
                } else {
                    if (!te0.a(context)) {
                        String rating = json_obj.getString("rating");
                        holder.statusTextView.setText(rating);
                        if (rating.startsWith("-"))
                            holder.statusLayout.setBackgroundResource(R.drawable.filmix_profile_quality_bg_red);
                        else
                            holder.statusLayout.setBackgroundResource(R.drawable.filmix_profile_quality_bg_green);
                        holder.statusLayout.setVisibility(View.VISIBLE);
                    } else
                        holder.statusLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Missing keys and malformed JSON both end up here; the fields set before the failing
            // read remain, and the row is still returned.
            Log.e("ERRORO", e.getMessage() + " / " );
        }
        return row;

    }

 /**
  * Caches the child views of one inflated row so that recycled rows skip findViewById.
  */
 static class ViewHolder {
        public TextView titleView;
        public TextView qualityView;
        public ImageView posterView;
        public TextView statusTextView;
        public LinearLayout statusLayout;
        public RelativeLayout likeLayout;


    }

}
