package org.pellato.api.views;

import android.widget.Adapter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.internal.tv;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in videos API's catalogue (stubs/standin/videos.json), for what a screen should show. */
public final class VideosData {

    /** The catalogue's videos that match, newest first, as the API lists them. */
    public static List<JSONObject> videos(Predicate<JSONObject> match) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/videos.json")),
                StandardCharsets.UTF_8)).getJSONArray("items");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            if (match.test(items.getJSONObject(i))) {
                found.add(items.getJSONObject(i));
            }
        }
        found.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
        return found;
    }

    public static List<String> titles(List<JSONObject> videos) {
        List<String> titles = new ArrayList<>();
        for (JSONObject video : videos) {
            titles.add(video.optString("title"));
        }
        return titles;
    }

    /** Titles of the films an adapter of tv rows holds, in order. */
    public static List<String> shown(Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((tv) adapter.getItem(i)).p());
        }
        return titles;
    }
}
