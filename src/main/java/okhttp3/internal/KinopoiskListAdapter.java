/*
 * Turns each string of the items array, a JSON object, into a catalogue row. getView inflates
 * rowLayout only when no recycled view is given and keeps the row's child views in an
 * ItemViewHolder tag. It then clears the texts and fills them from title_ru, year, material_data
 * and kinopoisk_id. The grid subclass changes only rowLayout, which it assigns in its constructor.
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
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class KinopoiskListAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] items;
    /** Row layout; the grid twin KinopoiskGridAdapter swaps in a cell with the same ids. */
    int rowLayout = R.layout.adapter_filmix_items;


    /**
     * Child views of one inflated row, found once and stored as the view's tag so that recycled
     * rows skip the lookups.
     */
    static class ItemViewHolder {
        public TextView actors, translation, year, genres, title, quality,serialStatusText,serialStatus;
        public ImageView poster;
        public LinearLayout serialStatusLayout;
    }

    public KinopoiskListAdapter(Activity activity, String[] items) {
        // The layout handed to ArrayAdapter is only its default; getView inflates rowLayout
        // itself, so the grid cell is used in spite of this argument.
        super(activity, R.layout.adapter_filmix_items, items);
        this.activity = activity;
        this.items = items;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent)  {

        ItemViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(rowLayout, null, true);

            holder = new ItemViewHolder();

            //define each field of items listview
            holder.actors =  view.findViewById(R.id.item_actors);
            holder.translation =  view.findViewById(R.id.item_translate);
            holder.year =  view.findViewById(R.id.item_year);
            holder.genres = view.findViewById(R.id.item_genres);
            holder.title = view.findViewById(R.id.item_title);
            holder.quality = view.findViewById(R.id.item_qualty);
            holder.poster = view.findViewById(R.id.item_poster);
            holder.serialStatusText = view.findViewById(R.id.items_serial_status_txt);
            holder.serialStatus = view.findViewById(R.id.item_serial_status);
            holder.serialStatusLayout = view.findViewById(R.id.items_serial_status);

            view.setTag(holder);

        } else holder = (ItemViewHolder) view.getTag();

        //get each items from items[position]

        String item = items[position];

        // The size is read again on every bind, so a change made in settings_1 shows on rows bound
        // afterwards; quality keeps its layout size.
        holder.actors.setTextSize(TextSizeSettings.get(activity));
        holder.translation.setTextSize(TextSizeSettings.get(activity));
        holder.year.setTextSize(TextSizeSettings.get(activity));
        holder.genres.setTextSize(TextSizeSettings.get(activity));
        holder.title.setTextSize(TextSizeSettings.get(activity));

        // A recycled row still shows the previous item's texts; these resets keep them from
        // leaking when the new item lacks a field or parsing stops early.
        holder.title.setText("");
        holder.year.setText("");
        holder.actors.setText("");
        holder.genres.setVisibility(View.GONE);
        holder.quality.setText("");

        // Any JSON error, such as a missing "title_ru" or "kinopoisk_id", is logged. Fields
        // not yet reached stay empty, the poster is cleared and the status views are hidden.
        try {
            JSONObject json = new JSONObject(item);
            String title = json.getString("title_ru");
            holder.title.setText(title);
            // Any "null" substring in the year becomes 2018, so a year of "null" reads "Год:
            // 2018".
            if(json.has("year"))
                holder.year.setText(String.format("Год: %s",json.getString("year").replace("null", "2018")));
            if(json.has("material_data")) {
                // The rating is read first, so a missing kinopoisk_rating throws before genres,
                // actors, countries and the poster are set.
                holder.quality.setText(json.getJSONObject("material_data").getString("kinopoisk_rating").replace("null", "0.0"));
                JSONObject data = json.getJSONObject("material_data");
                if(data.has("genres")) {
                    // The array text loses its brackets and quotes, so ["drama","comedy"] becomes
                    // "drama, comedy"; a comma inside a name also gains a space.
                    holder.genres.setText(data.getJSONArray("genres").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", "));
                    holder.genres.setVisibility(View.VISIBLE);
                }
                else
                    holder.genres.setVisibility(View.GONE);
                if(data.has("actors")) {
                    holder.actors.setText(data.getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", "));
                }
                if(data.has("countries")) {
                    // Countries are appended to the year text already set: "Год: 1999" with
                    // ["USA"] gives "Год: 1999, USA", and with no year the text starts with ", ".
                    holder.year.setText(String.format("%s, %s",holder.year.getText(),data.getJSONArray("countries").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ")));
                }
            }
            else holder.quality.setText("0");
            // The poster address is built from kinopoisk_id; a missing id throws here, and the
            // catch then shows the placeholder poster instead.
            vk.t(activity)
                    .r(String.format("https://st.kp.yandex.net/images/film_iphone/iphone360_%s.jpg",json.getString("kinopoisk_id")))
                    .v0(holder.poster);
            // These items carry no series status or translation, so the views are hidden on both
            // the success and the error path.
            holder.serialStatusText.setVisibility(View.GONE);
            holder.serialStatus.setVisibility(View.GONE);
            holder.serialStatusLayout.setVisibility(View.GONE);
            holder.translation.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("res",e.getMessage()+"/");
            holder.poster.setImageResource(R.drawable.null_poster);
            holder.serialStatusText.setVisibility(View.GONE);
            holder.serialStatus.setVisibility(View.GONE);
            holder.serialStatusLayout.setVisibility(View.GONE);
            holder.translation.setVisibility(View.GONE);
        }

        return view;
    }
}
