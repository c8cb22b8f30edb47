package com.pellato.global.views;

import android.net.Uri;
import android.util.Log;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the Bazon search on the UI thread. Only the first result is used.
 */
class ParseBazonSearchTask implements Runnable {
    final BazonSearchCallback search;
    final r70 response;

    ParseBazonSearchTask(BazonSearchCallback ths, r70 res) {
        search = ths;
        response = res;
    }

    @Override
    public void run() {
        search.api.markers = search.api.markers.replace("[bazon]", "");
        search.api.updateLoadingState();
        String link = "";

        try {
            String res = response.c().n();
            Log.e("RESSS", res + " / ");
            JSONObject j = new JSONObject(res);
            JSONArray results = j.getJSONArray("results");
            // An empty results array throws here, and the catch ends the search quietly.
            final JSONObject result = results.getJSONObject(0);
            // Its last path segment becomes the item id.
            link = result.getString("link");
            Uri title = Uri.parse(link);
            String fId = title.getLastPathSegment();
            String subtitle = result.getString("translation") + " / " + result.getString("quality");
            String add;
            // An "ads" value of "1" marks the item " | +AD". Any other value shows "HLS".
            if (result.getString("ads").equalsIgnoreCase("1")) {
                add = " | +AD";
            } else {
                add = "HLS";
            }

            String exInfo = result.getJSONObject("info").getString("rus") + " / "
                    + result.getJSONObject("info").getString("year");
            // The tag is set before the player request. BazonPlayerCallback's tasks remove it on
            // either outcome.
            search.api.markers += "[bazon]";
            search.api.updateLoadingState();
            Log.e("LI K", link);
            String uref = "https://bazon.cc/";
            nm.f().u((new l60.a()).a("referer", uref).h(link).b()).y(new BazonPlayerCallback(this, fId, exInfo, link, subtitle, add));
        } catch (Exception ignored) {
        }

    }
}
