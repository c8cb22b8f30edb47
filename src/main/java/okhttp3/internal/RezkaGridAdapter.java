/*
 * Binds each xo item into a grid cell, reusing the cell view when it is given and inflating one
 * otherwise. Item f and g go to the title and details, b to the category label, and e, reworded,
 * to the episode label. The poster goes through the vk call chain unless images are disabled.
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
 * Grid of HDRezka title cards (catalogue, search, favourites): poster with the kind and the latest
 * episode, title and the details line.
 */
public class RezkaGridAdapter extends ArrayAdapter<xo> {
    private final Activity activity;

    public RezkaGridAdapter(Activity activity, List<xo> items) {
        super(activity, R.layout.adapter_rezka_grid, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The cell is inflated with its parent for layout params, but attachToRoot is false
        // because the grid adds the view itself.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.adapter_rezka_grid, parent, false);
        }
        xo item = getItem(position);
        ImageView poster = view.findViewById(R.id.rezka_poster);
        TextView category = view.findViewById(R.id.rezka_category);
        TextView episode = view.findViewById(R.id.rezka_episode);
        ((TextView) view.findViewById(R.id.rezka_title)).setText(item.f());
        ((TextView) view.findViewById(R.id.rezka_details)).setText(item.g());
        category.setText(item.b());
        // Visibility is set in both directions because recycled cells keep the state they had for
        // their last item.
        category.setVisibility(item.b().isEmpty() ? View.GONE : View.VISIBLE);
        // "2s5e" reads "2 сезон, 5 серия", as on the TV channel.
        episode.setText(item.e().replace("s", " сезон, ").replace("e", " серия"));
        episode.setVisibility(item.e().isEmpty() ? View.GONE : View.VISIBLE);
        // With DisableImagesPrefs set, the poster view is hidden and vk is not called.
        if (DisableImagesPrefs.a(activity)) {
            poster.setVisibility(View.GONE);
        } else {
            vk.t(activity).r(item.a()).h(R.drawable.null_poster).v0(poster);
        }
        return view;
    }
}
