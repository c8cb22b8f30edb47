/*
 * Parses each suggestion string as JSON and binds it into a reused or new row. The row shows the
 * title with its first case-insensitive match of the query set in bold, a category label, and an
 * image picked from img.
 */
package okhttp3.internal;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Search suggestions: each item is JSON {title, img, cat}; the typed text is bold in the title.
 * img "/" marks a saved query from the history; a missing img shows no picture.
 */
public class SuggestionsAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String query;

    public SuggestionsAdapter(Activity activity, String[] items, CharSequence query) {
        super(activity, R.layout.adapter_suggestions, items);
        this.activity = activity;
        // The query is trimmed and lowercased once here, and getView compares it with each
        // lowercased title. A null query becomes "", which turns highlighting off.
        this.query = query == null ? "" : query.toString().trim().toLowerCase();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.adapter_suggestions, parent, false);
        }
        ImageView image = view.findViewById(R.id.suggest_image);
        TextView category = view.findViewById(R.id.suggest_category);
        // If the item fails to parse, the rest of the binding is skipped and the row is returned
        // as it was inflated or recycled.
        try {
            JSONObject item = new JSONObject(getItem(position));
            String title = item.optString("title");
            SpannableString text = new SpannableString(title);
            // For example, query "ма" and title "Матрица" give the lowercased "матрица", where
            // indexOf is 0, so the span 0 to 2 bolds "Ма".
            int at = query.isEmpty() ? -1 : title.toLowerCase().indexOf(query);
            // The index comes from the lowercased copy but is applied to the original title. The
            // length check guards against lowercasing that changes the string length.
            if (at >= 0 && at + query.length() <= title.length()) {
                text.setSpan(new StyleSpan(Typeface.BOLD), at, at + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) view.findViewById(R.id.suggest_title)).setText(text);
            // optString returns "" for a missing key, so the isEmpty checks also cover absent
            // fields.
            String cat = item.optString("cat");
            category.setText(cat);
            category.setVisibility(cat.isEmpty() ? View.GONE : View.VISIBLE);
            String img = item.optString("img");
            // The history check runs before the disabled-images check, so saved queries keep their
            // icon even when images are off.
            if (img.equals("/")) {
                image.setImageResource(R.drawable.suggest_history);
                image.setVisibility(View.VISIBLE);
            } else if (img.isEmpty() || DisableImagesPrefs.a(activity)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                vk.t(activity).r(img).h(R.drawable.null_poster).v0(image);
            }
        } catch (Exception ignored) {
        }
        return view;
    }
}
