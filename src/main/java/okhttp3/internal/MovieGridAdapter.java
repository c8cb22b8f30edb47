/*
 * Binds a list of MovieItem objects to grid cells, each with a title, a poster and a rating panel.
 * A cell is inflated only when no recycled view is supplied. Its child views are looked up once
 * and kept in a ViewHolder stored as the view's tag. Items are read by position from the same list
 * that was given to ArrayAdapter.
 */
package okhttp3.internal;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ru.dalsanix.khd.aps.R;

/**
 * Adapter that is used to show data grid.
 *
 */
public class MovieGridAdapter extends ArrayAdapter<MovieItem> {

    private final Activity context;
    private final List<MovieItem> movies;

    public MovieGridAdapter(Activity context, List<MovieItem> movies) {
        super(context, R.layout.adapter_movies_grid, movies);
        this.context = context;
        this.movies = movies;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            // With a null parent root, LayoutInflater ignores attachToRoot and does not apply
            // layout params from the grid.
            view = context.getLayoutInflater().inflate(R.layout.adapter_movies_grid, null, true);

            // configure view holder
            holder = new ViewHolder();
            holder.posterView = view.findViewById(R.id.movies_grid_poster);
            holder.titleView = view.findViewById(R.id.movies_grid_title);
            RelativeLayout itemLikeView = view.findViewById(R.id.grid_items_like);
            holder.ratingView = view.findViewById(R.id.movies_grid_rating);
            holder.ratingPanel = view.findViewById(R.id.movies_grid_rating_panel);
            // The holder travels with the view, so a recycled view skips all findViewById calls.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // get correct item
        MovieItem movie = movies.get(position);
        // update text field
        try {
            holder.titleView.setText(movie.getTitle());
            // The poster goes through the loader chain that starts at vk.t with the activity and
            // ends in the holder's poster view.
            vk.t(context)
                    .r(movie.getPoster())
                    .v0(holder.posterView);
            // view rating
            if (movie.getKpRating() > 0) {
                holder.ratingPanel.setVisibility(View.VISIBLE);
                holder.ratingView.setText(String.format("KP: %s", movie.getKpRating()));
            } else if (movie.getImdbRating() > 0) {
                holder.ratingPanel.setVisibility(View.VISIBLE);
                holder.ratingView.setText(String.format("IMDb: %s", movie.getImdbRating()));
            } else {
                holder.ratingPanel.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("adapter", e.getMessage() + " / ");
        }
        return view;
    }

    /**
     * Holder items.
     */
    static class ViewHolder {
        TextView titleView;
        TextView ratingView;
        ImageView posterView;
        RelativeLayout ratingPanel;
    }
}
