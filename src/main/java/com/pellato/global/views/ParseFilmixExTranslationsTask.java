package com.pellato.global.views;

import android.os.Parcelable;
import android.util.Log;

import com.pellato.global.services.FilmixNonApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.VidApiSourcesAdapter;
import okhttp3.internal.mr0;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Adds one list entry per translation key under message.translations.video. Each entry holds the
 * sources that pass the quality checks.
 */
class ParseFilmixExTranslationsTask implements Runnable {
    final FilmixExPlayerCallback playerCallback;
    final r70 response;

    ParseFilmixExTranslationsTask(FilmixExPlayerCallback ths, r70 res) {
        playerCallback = ths;
        response = res;
    }

    @Override
    public void run() {
        // Cleared first, so a parse failure still leaves the tag removed.
        playerCallback.resultHandler.searchCallback.vidApi.markers = playerCallback.resultHandler.searchCallback.vidApi.markers.replace("[filmixexapi]", "");
        playerCallback.resultHandler.searchCallback.vidApi.updateLoadingState();

        try {
            String resp = response.c().n();
            JSONObject json = new JSONObject(resp)
                    .getJSONObject("message")
                    .getJSONObject("translations")
                    .getJSONObject("video");

            for (int i = 0; i < json.names().length(); i++) {
                String translateTitle = json.names().getString(i);
                try {
                // Each value is decoded, then split on commas into URLs that carry bracketed
                // labels.
                String[] sources = FilmixNonApi.decode(json.getString(translateTitle), 8).split(",");
                List<String> sourceList = new ArrayList();
                List<String> nameList = new ArrayList();
                String q = "";
                // Sources are matched by filename suffix, and labels are stripped from the URL
                // that is kept.
                for (String source : sources) {
                    if (source.endsWith("_360.mp4")) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._360p));
                        q = "360p";
                    }
                    if (source.endsWith("_480.mp4")) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._480p));
                        // When sources ascend, q grows highest first: 360, 480 and 720 give "720p,
                        // 480p, 360p".
                        q = String.format("480p, %s", q);
                    }
                    // 720p requires uc0.a. 1080p and above also require ProUserPrefs.isProUser.
                    if ((source.endsWith("_720.mp4")) & uc0.a(playerCallback.resultHandler.searchCallback.vidApi)) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._720p));
                        q = String.format("720p, %s", q);
                    }
                    if ((source.endsWith("_1080.mp4")) & (ProUserPrefs.isProUser(playerCallback.resultHandler.searchCallback.vidApi)) & uc0.a(playerCallback.resultHandler.searchCallback.vidApi)) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._1080p));
                        q = String.format("1080p, %s", q);
                    }
                    if ((source.endsWith("_1440.mp4")) & (ProUserPrefs.isProUser(playerCallback.resultHandler.searchCallback.vidApi)) & uc0.a(playerCallback.resultHandler.searchCallback.vidApi)) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._1440p));
                        q = String.format("1440p, %s", q);
                    }
                    if ((source.endsWith("_2160.mp4")) & (ProUserPrefs.isProUser(playerCallback.resultHandler.searchCallback.vidApi)) & uc0.a(playerCallback.resultHandler.searchCallback.vidApi)) {
                        sourceList.add(source.replaceAll("\\[.*?\\]", ""));
                        nameList.add(playerCallback.resultHandler.searchCallback.vidApi.getString(R.string._2160p));
                        q = "2160p, " + q;
                    }
                }
                // If 360p is absent, q ends in ", ". Trimming and the cut below turn "480p, " into
                // "480p".
                q = q.trim();

                if (q.endsWith(",")) {
                    q = q.substring(0, q.length() - 1);
                }
                // An entry is added even when no source passed, in which case its source list is
                // empty.
                playerCallback.resultHandler.searchCallback.vidApi.source_list.add(new mr0(playerCallback.id, true, null, String.format("%s / %s", playerCallback.resultHandler.searchCallback.vidApi.russian_title, translateTitle), sourceList, nameList, null, null));
                playerCallback.resultHandler.searchCallback.vidApi.maps.add((new JSONObject()).put("title", translateTitle).put("subtitle", q).put("source", "FilmixEx").put("id", playerCallback.id).put("add", "MP4").toString());
                // Keeps the scroll position across the adapter rebuild.
                Parcelable listState = playerCallback.resultHandler.searchCallback.vidApi.list.onSaveInstanceState();
                playerCallback.resultHandler.searchCallback.vidApi.list.setAdapter(new VidApiSourcesAdapter(playerCallback.resultHandler.searchCallback.vidApi, playerCallback.resultHandler.searchCallback.vidApi.maps));
                playerCallback.resultHandler.searchCallback.vidApi.list.onRestoreInstanceState(listState);
                } catch (Exception e) {
                    Log.w("FilmixEx", "Skipping translation " + translateTitle, e);
                }
            }
        } catch (Exception e) {
            Log.w("FilmixEx", "Failed to parse translations", e);
        }

    }
}
