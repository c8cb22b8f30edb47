/*
 * Binds each item, a JSON comment string, to a row, inflating a row only when no recycled one is
 * given. Name, date and text are filled from the JSON. The avatar is loaded unless
 * DisableImagesPrefs.a is true, in which case it is hidden.
 */
package okhttp3.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Comment list: each item is a JSON comment {avatar, name, date, text}.
 */
public class CommentsAdapter extends ArrayAdapter<String> {
    private final Activity activity;

    public CommentsAdapter(Activity activity, String[] comments) {
        super(activity, R.layout.adapter_comments, comments);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.adapter_comments, parent, false);
        }
        ImageView avatar = view.findViewById(R.id.comment_avatar);
        try {
            // optString gives "" for a missing key. A string that does not parse skips all
            // filling, so a recycled row keeps its previous text.
            JSONObject comment = new JSONObject(getItem(position));
            ((TextView) view.findViewById(R.id.comment_name)).setText(comment.optString("name"));
            ((TextView) view.findViewById(R.id.comment_date)).setText(comment.optString("date"));
            ((TextView) view.findViewById(R.id.comment_text)).setText(comment.optString("text"));
            if (DisableImagesPrefs.a(activity)) {
                avatar.setVisibility(View.GONE);
            } else {
                vk.t(activity).r(comment.optString("avatar")).h(R.drawable.null_poster).v0(avatar);
            }
        } catch (Exception ignored) {
        }
        return view;
    }
}
