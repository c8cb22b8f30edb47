/*
 * List adapter that shows one row per encoded video source string: each row decodes the string
 * with SourceDecoder, parses it as JSON, and fills the quality, service and translator text views.
 * A translator starting with a known prefix is shortened to a fixed label, and the service line
 * gets a bracketed suffix built from translator and quality. Text colour follows the theme name
 * returned by lh0.a. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package okhttp3.internal;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class VideoSourceAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private String[] sources;
    private Context context;

    /**
     * Caches the three text views of an inflated row so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        public TextView qualityView;
        public TextView sourceView;
        public TextView translatorView;
    }

    public VideoSourceAdapter(Context context, String[] sources) {
        super(context, R.layout.adapter_video_sources, sources);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.sources = sources;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // With a null root the attach flag has no effect, and the layout's root parameters are
            // not resolved against a parent.
            view = inflater.inflate(R.layout.adapter_video_sources, null, true);
            holder = new ViewHolder();
            holder.qualityView = view.findViewById(R.id.video_source_quality);
            holder.sourceView = view.findViewById(R.id.video_source_source);
            holder.translatorView = view.findViewById(R.id.video_source_translator);
            LinearLayout subtitlesLayout = view.findViewById(R.id.video_source_subtitles);

            // The holder goes into the tag so the else branch can get it back when this view is
            // recycled.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String encoded = sources[position];
        // The decoded text must be a JSON object; if parsing fails, the catch below logs it and a
        // recycled row keeps the text and colours it had from earlier use.
        String content = SourceDecoder.decode(encoded);

        try {
            JSONObject jo = new JSONObject(content);

            String quality = jo.getString("quality");
            // getString throws when a key is missing, which also ends in the catch; service and
            // translator are trimmed, quality is not.
            String source = jo.getString("service").trim();
            String translator = jo.getString("translator").trim();

            // Keeps only Latin letters, then shortens a doubled p: for example 720pp becomes pp
            // and then p. Digits are always dropped, so 1080p becomes just p.
            quality = quality.replaceAll("[^A-Za-z]", "");
            quality = quality.replace("pp", "p");

            // Lower-casing uses the default locale; the prefixes are tested in order, the first
            // match wins, and a translator that matches none keeps its trimmed text.
            if (translator.toLowerCase().startsWith("дуб")) {
                translator = "ДУБ.";
            }
            else if (translator.toLowerCase().startsWith("ориг")) {
                translator = "ОРИГ.";
            }
            else if (translator.toLowerCase().startsWith("мног")) {
                translator = "МНОГ.";
            }
            else if (translator.toLowerCase().startsWith("люб")) {
                translator = "ЛЮБИТЕЛЬ.";
            }
            else if (translator.toLowerCase().startsWith("укр")) {
                translator = "УКР.";
            }
            else if (translator.toLowerCase().startsWith("зак")) {
                translator = "ЗАКАДР.";
            }
            else if (translator.toLowerCase().startsWith("проф")) {
                translator = "ПРОФ.";
            }
            else if (translator.toLowerCase().startsWith("двух")) {
                translator = "ДВУХГОЛОС.";
            }
            else if (translator.toLowerCase().startsWith("одно")) {
                translator = "ОДНОГОЛОС.";
            }

            // Worked cases: translator ДУБ. with quality p gives " (ДУБ. p)"; the same translator
            // with empty quality gives " (ДУБ." and is closed below; empty translator with quality
            // p gives " (p)"; both empty give an empty string.
            String info = "";

            if (translator.length() > 0) {
                info = " (" + translator;

                if (quality.length() > 0) {
                    info += " " + quality + ")";
                }
            } else {
                if (quality.length() > 0) {
                    info = " (" + quality + ")";
                }
            }

            // Only the translator-without-quality case lacks the closing bracket, and this adds
            // it.
            if(info.length() > 0) {
                if (!info.endsWith(")")) {
                    info += ")";
                }
            }
            // lh0.a is called again for each comparison; a theme name other than these three
            // leaves the text colours as they were.
            if(lh0.a(context).equals("White")) {
                holder.translatorView.setTextColor(context.getResources().getColor(R.color.black));
                holder.sourceView.setTextColor(context.getResources().getColor(R.color.black));
                holder.qualityView.setTextColor(context.getResources().getColor(R.color.black));
            }
            else if(lh0.a(context).equals("Dark")) {
                holder.translatorView.setTextColor(context.getResources().getColor(R.color.white));
                holder.sourceView.setTextColor(context.getResources().getColor(R.color.white));
                holder.qualityView.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if(lh0.a(context).equals("Black")) {
                holder.translatorView.setTextColor(context.getResources().getColor(R.color.white));
                holder.sourceView.setTextColor(context.getResources().getColor(R.color.white));
                holder.qualityView.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The translator shows both on its own and inside the suffix of the service line.
            holder.translatorView.setText(translator);
            holder.sourceView.setText(source + info);
            holder.qualityView.setText(quality);
        } catch (Exception e) {
            // Any failure in decoding, parsing or styling is logged here, and the row is still
            // returned.
            Log.e("ex", e.getMessage());
        }
        // After a failure a newly inflated row shows its layout's default text.
        return view;
    }

}
