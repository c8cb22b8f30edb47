/*
 * Runs when FilmixSearchCallback posts it through VidApi.runOnUiThread with the search response.
 * It first drops the [filmixexapi] tag from the shared VidApi.markers string, then reads the first
 * entry of the JSON "posts" array. When that entry's year and title match VidApi.y and
 * VidApi.russian_title, ignoring case, it re-adds the tag and starts the player_data step with
 * FilmixExPlayerCallback. A parse failure is only logged.
 */
package com.pellato.global.views;

import android.util.Log;

import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.oi;
import okhttp3.internal.r70;

import org.json.JSONObject;

class FilmixResultHandler implements Runnable {
    final FilmixSearchCallback searchCallback;
    final r70 response;

    FilmixResultHandler(FilmixSearchCallback filmixSearchCallback, r70 response) {
        this.searchCallback = filmixSearchCallback;
        this.response = response;
    }

    @Override
    public void run() {
        VidApi vidApi = this.searchCallback.vidApi;
        // The tag is removed before the try, so a failed parse or a non-matching hit still ends
        // this step's entry in markers.
        vidApi.markers = vidApi.markers.replace("[filmixexapi]", "");
        this.searchCallback.vidApi.updateLoadingState();
        try {
            String body = this.response.c().n();
            // An empty posts array or a missing key throws here and lands in the catch.
            JSONObject jsonObject = new JSONObject(body).getJSONArray("posts").getJSONObject(0);
            // Only the first search hit is used, and only if both year and title match
            if (jsonObject.getString("year").equalsIgnoreCase(this.searchCallback.vidApi.y) & jsonObject.getString("title").equalsIgnoreCase(this.searchCallback.vidApi.russian_title)) {
                // For an id of 123 the key passed on is f_123.
                String str = "f_" + jsonObject.getString("id");
                jsonObject.getString("link");
                this.searchCallback.vidApi.markers += "[filmixexapi]";
                this.searchCallback.vidApi.updateLoadingState();
                // The chain targets the player_data path and carries the hit's id as post_id with
                // showfull set to true; FilmixExPlayerCallback also receives the f_ key.
                nm.f().u(new l60.a().h(de.b(this.searchCallback.vidApi) + "/api/movies/player_data").a("x-requested-with", "XMLHttpRequest").a("Cookie", c3.a(searchCallback.vidApi)).f(new oi.a().b("post_id", jsonObject.getString("id")).b("showfull", "true").c()).b()).y(new FilmixExPlayerCallback(this, str));
            }
        } catch (Exception e) {
            // A null exception message is logged as "null / ".
            Log.e("EX", e.getMessage() + " / ");
        }
    }
}
