/*
 * Final step of the widget trailer chain: parses the listing returned for TrailerCallback's
 * request, chooses a video URL and hands it to or0.b with the title "<shortName> - трейлер". UI
 * work is posted as small Runnable classes that reach the activity through the trailerCallback
 * field.
 */
package org.pellato.api.helpers;

import android.util.Log;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.or0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

class VideoFilesCallback implements q5 {

    final TrailerCallback trailerCallback;

    VideoFilesCallback(TrailerCallback trailerCallback) {
        this.trailerCallback = trailerCallback;
    }

    @Override
    public void a(o5 call, IOException ex) {
        trailerCallback.activity.runOnUiThread(new ErrorToastTask(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        try {
            JSONObject parseData;
            String videoUrl = "";
            trailerCallback.activity.runOnUiThread(new HideProgressTask(this));
            String data = response.c().n();
            parseData = new JSONObject(data);
            JSONArray videos = parseData.getJSONObject("video-files").getJSONArray("items");
            // The first item's URL is the fallback when no item is a 720-pixel MP4; an empty items
            // array throws here and reaches the catch.
            videoUrl = videos.getJSONObject(0).getString("get-with-redirect-url");
            // Prefer the 720p MP4 variant when present
            for (int i = 0; i < videos.length(); i++) {
                // Items without height are skipped, but an item with height and no mime-type
                // throws JSONException and aborts the whole selection. When several items match,
                // the last one wins.
                if (videos.getJSONObject(i).has("height")) {
                    boolean isVideo = videos.getJSONObject(i).getString("mime-type").equals("video/mp4");
                    boolean is720p = videos.getJSONObject(i).getInt("height") == 720;
                    if (isVideo & is720p) {
                        videoUrl = videos.getJSONObject(i).getString("get-with-redirect-url");
                    }
                }
            }
            or0.b(trailerCallback.activity, videoUrl, String.format("%s - трейлер", trailerCallback.shortName), null, "0", null, null, null);
        } catch (Exception ex) {
            // getMessage() may return null, which logs "null / ".
            Log.e("ex", ex.getMessage() + " / ");
            trailerCallback.activity.runOnUiThread(new ParseErrorToastTask(this));
        }
    }

}
