/*
 * Binds each string of an array of HTML fragments, one per list position, to a row with poster,
 * title, quality, genres, year with rating, translation, actors and serial status, all found by
 * plain substring search. getView reuses recycled rows through a ViewHolder kept as the view tag
 * and applies the quality-label, text-size and image preferences. It then runs a series of try
 * blocks whose caught exceptions are ignored, so a missing or malformed field leaves its view
 * unchanged and later fields are still tried. Several blocks set html to the text after the field
 * they read, so later searches start there and block order matters.
 */
package okhttp3.internal;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dalsanix.khd.aps.R;

public class FilmixItemAdapter extends ArrayAdapter<String>
{
    /**
     * Used to inflate rows and as the context for every preference read and for the domain lookup.
     */
    private final Activity activity;

    /**
     * The same array handed to the superclass; getView reads it by position rather than through
     * getItem.
     */
    private final String[] items;

    /** Row layout; the grid twin ap swaps in a cell with the same ids. */
    int rowLayout = R.layout.adapter_filmix_items;

    public FilmixItemAdapter(Activity activity, String[] items)
    {
        // The superclass layout matters only to the superclass's own getView; this getView
        // inflates rowLayout itself.
        super(activity, R.layout.adapter_filmix_items, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its children
        // are looked up once into a ViewHolder tag. Because rows are recycled, the else branches
        // below clear or hide their views so that a reused row does not keep another item's
        // values.
        if (convertView == null)
        {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            // With a null root, attachToRoot is ignored and the row is returned unattached; the
            // ListView attaches it.
            rowView = inflater.inflate(rowLayout, null, true);
            viewHolder = new ViewHolder();
            viewHolder.actors = rowView.findViewById(R.id.item_actors);
            viewHolder.translate = rowView.findViewById(R.id.item_translate);
            viewHolder.year = rowView.findViewById(R.id.item_year);
            viewHolder.genres = rowView.findViewById(R.id.item_genres);
            viewHolder.title = rowView.findViewById(R.id.item_title);
            viewHolder.quality = rowView.findViewById(R.id.item_qualty);
            viewHolder.poster = rowView.findViewById(R.id.item_poster);
            viewHolder.serialStatusText = rowView.findViewById(R.id.items_serial_status_txt);
            viewHolder.serialStatus = rowView.findViewById(R.id.item_serial_status);
            LinearLayout linearLayout = rowView.findViewById(R.id.items_serial_status);
            rowView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        String html = this.items[position];
        // The quality view is shown unless DisableQualityLabelPrefs.a returns true. It is set on
        // every bind because a recycled row may carry the other state.
        if (!DisableQualityLabelPrefs.a(this.activity))
        {
            viewHolder.quality.setVisibility(TextView.VISIBLE);
        }
        else
        {
            viewHolder.quality.setVisibility(TextView.GONE);
        }
        // Text size is reapplied on every bind, so a changed setting also reaches recycled rows.
        viewHolder.actors.setTextSize(TextSizeSettings.get(this.activity));
        viewHolder.translate.setTextSize(TextSizeSettings.get(this.activity));
        viewHolder.year.setTextSize(TextSizeSettings.get(this.activity));
        viewHolder.genres.setTextSize(TextSizeSettings.get(this.activity));
        viewHolder.title.setTextSize(TextSizeSettings.get(this.activity));
        viewHolder.serialStatusText.setTextSize(TextSizeSettings.get(this.activity));
        // The e00.a results for the positive and negative rateinf patterns are stripped of
        // "</span>", trimmed and joined. For results "12" and "3", rating becomes "+12 / -3",
        // which is later appended to the year line.
        String q = "+" + e00.a(html, "<span class=\"rateinf ratePos\">([^\"]+)</span>").replace("</span>", "").trim();
        String w = " / -" + e00.a(html, "<span class=\"rateinf rateNeg\">([^\"]+)<\\/span>").replace("</span>", "").trim();
        String rating = q + w;

        int start = 0;
        int end = 0;
        try
        {
            // Adding 25, the length of the searched tag, moves start to the tag's content. The
            // text up to the next '<' is shown with the three listed casings of the season word
            // shortened, so "2 Сезон" becomes "2 S".
            start = html.indexOf("<span class=\"added-info\">");
            if (start > 0)
            {
                start += 25;
                String part = html.substring(start);
                end = part.indexOf("<");
                q = part.substring(0, end).trim();
                q = q.replace("Сезон", "S").replace("СЕЗОН", "S").replace("сезон", "S");
                viewHolder.serialStatus.setText(q);
                viewHolder.serialStatus.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.serialStatus.setText(R.string.empty);
                viewHolder.serialStatus.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {}
        try
        {
            start = html.indexOf("<span class=\"ico\">Закрыт</span>");
        }
        catch (Exception e) {}
        try
        {
            start = html.indexOf("<span class=\"ico\">В эфире</span>");
        }
        catch (Exception e) {}
        try
        {
            // Adding 10, the length of <img src=", puts part at the URL, and end is its closing
            // quote. html then continues from that quote, so later searches skip everything before
            // the poster.
            start = html.indexOf("<img src=\"");
            String part = html.substring(start + 10);
            end = part.indexOf("\"");
            html = part.substring(end);
            q = part.substring(0, end);
            // A URL starting with '/' is prefixed with the domain from
            // DomainUtils.getFilmixDomain; "/p/1.jpg" becomes that domain followed by "/p/1.jpg".
            if (q.startsWith("/")) {
                q = DomainUtils.getFilmixDomain(this.activity) + q;
            }
            // When DisableImagesPrefs.a returns true, the poster view is hidden and the vk chain
            // is not called.
            if (DisableImagesPrefs.a(this.activity)) {
                viewHolder.poster.setVisibility(View.GONE);
            } else {
                vk.t(this.activity)
                        .r(xq.b(q, this.activity))
                        .h(R.drawable.null_poster)
                        .v0(viewHolder.poster);
            }
        }
        catch (Exception e) {}
        try
        {
            // Adding 21 skips <div class="quality">. The listed resolution numbers are removed so
            // that only the label text stays: "HD 720" becomes "HD". When the tag is absent,
            // non_rip is shown instead.
            start = html.indexOf("<div class=\"quality\">");
            if (start > 0)
            {
                start += 21;
                String part = html.substring(start);
                end = part.indexOf("<");
                html = part.substring(end);
                q = part.substring(0, end).trim();
                q = q.replace("360", "");
                q = q.replace("480", "");
                q = q.replace("720", "");
                q = q.replace("1080", "");
                q = q.replace("1440", "");
                q = q.replace("2160", "");
                q = q.trim();
                viewHolder.quality.setText(q);
            }
            else
            {
                viewHolder.quality.setText(R.string.non_rip);
            }
        }
        catch (Exception e) {}
        try
        {
            // Adding 20 skips class="btn-tooltip">, and the text up to the next '<' is the title.
            // The search starts after the quality block's position.
            start = html.indexOf("class=\"btn-tooltip\">");
            if (start > 0)
            {
                start += 20;
                String part = html.substring(start);
                end = part.indexOf("<");
                html = part.substring(end);
                q = part.substring(0, end).trim();
                viewHolder.title.setText(q);
            }
            else
            {
                viewHolder.title.setText(R.string.empty);
            }
        }
        catch (Exception e) {}
        try
        {
            // Adding 39 skips the genre label and its item-content span. The content up to </div>
            // may hold inner tags, so Html.fromHtml turns it into plain text.
            start = html.indexOf("Жанр:</span><span class=\"item-content\">");
            if (start > 0)
            {
                start += 39;
                String part = html.substring(start);
                end = part.indexOf("</div>");
                html = part.substring(end);
                q = part.substring(0, end).trim();
                Spanned genres = Html.fromHtml(q);
                String str = genres.toString();

                viewHolder.genres.setText(str);
            }
            else
            {
                // With no genre label, the alternativeHeadline content attribute fills the genres
                // view instead. Adding 40 skips the attribute prefix up to its opening quote.
                start = html.indexOf("itemprop=\"alternativeHeadline\" content=\"");
                if (start > 0)
                {
                    start += 40;
                    String part = html.substring(start);
                    end = part.indexOf("\"");
                    q = part.substring(0, end);
                    viewHolder.genres.setText(q.trim());
                }
                else
                {
                    viewHolder.genres.setText(R.string.empty);
                }
            }
        }
        catch (Exception e) {}
        try
        {
            start = html.indexOf("<a itemprop=\"copyrightYear\"");
            if (start > 0)
            {
                start += 27;
                String part = html.substring(start);
                start = part.indexOf(">");
                part = part.substring(start + 1);
                end = part.indexOf("<");
                html = part.substring(end);
                q = part.substring(0, end);
                q = "Год: " + q + " \u30fb " + rating;
                viewHolder.year.setText(q);
            }
            else
            {
                viewHolder.year.setText(R.string.empty);
            }
        }
        catch (Exception e) {}
        try
        {
            // Adding 42 skips the translation label and its span. The view is shown only when the
            // label is found.
            start = html.indexOf("Перевод:</span><span class=\"item-content\">");
            if (start > 0)
            {
                start += 42;
                String part = html.substring(start);
                end = part.indexOf("<");
                html = part.substring(end);
                q = part.substring(0, end).trim();
                viewHolder.translate.setText(q);
                viewHolder.translate.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.translate.setText(R.string.empty);
                viewHolder.translate.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {}
        try
        {
            // Adding 42 skips the actors label and its span. The cast is the content up to </div>,
            // flattened to text by Html.fromHtml, and the view is hidden when the label is absent.
            start = html.indexOf("В ролях:</span><span class=\"item-content\">");

            if (start > 0)
            {
                start += 42;
                String w2 = html.substring(start);
                start = w2.indexOf("</div>");
                w2.substring(start);
                q = w2.substring(0, start);
                Spanned actors = Html.fromHtml(q);

                String str = actors.toString();
                viewHolder.actors.setText(str);
                viewHolder.actors.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.actors.setText(R.string.empty);
                viewHolder.actors.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {}
        return rowView;
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is inflated. It is
     * stored as the row's tag.
     */
    static class ViewHolder
    {
        public TextView actors;
        public TextView translate;
        public TextView year;
        public TextView genres;
        public TextView title;
        public TextView quality;
        public ImageView poster;
        public TextView serialStatusText;
        public TextView serialStatus;
    }
}
