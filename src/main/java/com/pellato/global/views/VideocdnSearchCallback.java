package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the title search. Each result matching both title and year starts its own player-page
 * request.
 */
class VideocdnSearchCallback implements q5 {
    final VidApi api;

    VideocdnSearchCallback(VidApi ths) {
        api = ths;
    }

    @Override
    public void a(o5 call, IOException e) {
        api.runOnUiThread(new ClearVideocdnMarkerOnFailure(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        // Posted before parsing, so the search's tag clears even if the JSON cannot be used.
        api.runOnUiThread(new ClearVideocdnMarkerOnSuccess(this));

        try {
            JSONObject j = new JSONObject(response.c().n());
            JSONArray results = j.getJSONArray("data");

            for (int i = 0; i < results.length(); ++i) {
                try {
                j = results.getJSONObject(i);
                // Only the first four characters of "year" are compared.
                String year = j.getString("year").substring(0, 4);
                String iframeLink = j.getString("iframe_src");
                if (iframeLink.startsWith("//")) {
                    iframeLink = "http:" + iframeLink;
                }

                String fileId = j.getString("id");

                // The title must match ignoring case, and the year must match too. Each match adds
                // a tag that its own file callback removes.
                if (j.getString("title").equalsIgnoreCase(this.api.russian_title) & year.equalsIgnoreCase(this.api.y)) {
                    // Added once per match. The clear tasks use replace, which removes every
                    // occurrence in the marker at once. This runs on the OkHttp thread, and the
                    // tags and views change only on the UI thread.
                    api.runOnUiThread(() -> {
                        api.markers += "[videocdn]";
                        api.updateLoadingState();
                    });
                    nm.f().u((new l60.a()).h(iframeLink).b()).y(new VideocdnFileCallback(this, fileId));
                }
                } catch (Exception skipped) {
                }
            }
        } catch (Exception ignored) {
        }

    }
}
