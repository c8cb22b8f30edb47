package okhttp3.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.pellato.global.frameworks.App;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.app.Player;

/**
 * Starts a video. The address may be a JSON object {"url","referer","service"} (VidApi): its url
 * is played and its referer sent where the player takes headers. The action that ProfileFilmix
 * stored in PendingActionPrefs decides what happens: 2 hands the address to the downloader, 1 sends it to the
 * chosen cast app (CastPlayerPrefs), anything else plays it in the chosen player (ExternalPlayerPrefs). A chosen app that is
 * installed (VideoPlayerApps) gets the title, playlist, subtitles, referer and saved position in the intent
 * extras that video player apps commonly read; otherwise the app's own Player plays the address
 * ("u"). Players are started for a result with REQUEST_CODE, which c() handles.
 */
public final class or0 {
    public static final int REQUEST_CODE = 300;

    /** Callers include OkHttp threads, so the start is posted to the activity's UI thread. */
    public static void b(Context context, final String video, final String title, final Uri[] playlist,
                         final String key, final String[] titles, final Uri[] subs, final String[] subNames) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                start(activity, video, title, playlist, key, titles, subs, subNames);
            }
        });
    }

    private static void start(Activity activity, String video, String title, Uri[] playlist, String key,
                              String[] titles, Uri[] subs, String[] subNames) {
        String url = video;
        String referer = null;
        if (video != null && video.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(video);
                url = json.getString("url");
                referer = json.optString("referer", null);
            } catch (JSONException ignored) {
            }
        }
        int action = PendingActionPrefs.a(activity);
        if (action == 2) {
            ExternalDownloader.launchDownload(activity, url, title);
            return;
        }
        Intent own = new Intent(activity, Player.class).putExtra("u", url).putExtra("title", title);
        String app = VideoPlayerApps.c(activity).get(action == 1 ? CastPlayerPrefs.a(activity) : ExternalPlayerPrefs.a(activity));
        if (app == null) {
            activity.startActivityForResult(own, REQUEST_CODE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(app);
        intent.putExtra("title", title);
        intent.putExtra("return_result", true);
        if (playlist != null && playlist.length > 0) {
            intent.putExtra("video_list", playlist);
            intent.putExtra("video_list.name", titles);
        }
        if (subs != null && subs.length > 0) {
            intent.putExtra("subs", subs);
            intent.putExtra("subs.name", subNames);
        }
        if (referer != null) intent.putExtra("headers", new String[]{"Referer", referer});
        if (hasKey(key) && positions().contains(key)) intent.putExtra("position", positions().getInt(key, 0));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(own, REQUEST_CODE);
        }
    }

    /**
     * Player result: keeps the position a player app returns ("position", ms) under the watch key,
     * and forgets it when playback ran to the end ("end_by" = "playback_completion").
     */
    public static void c(int requestCode, int resultCode, Intent data, String key) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || !hasKey(key)) return;
        SharedPreferences.Editor editor = positions().edit();
        if ("playback_completion".equals(data.getStringExtra("end_by"))) {
            editor.remove(key);
        } else if (data.hasExtra("position")) {
            editor.putInt(key, data.getIntExtra("position", 0));
        }
        editor.apply();
    }

    /** Trailers are started with the key "0", which names no title. */
    private static boolean hasKey(String key) {
        return key != null && !key.equals("0");
    }

    private static SharedPreferences positions() {
        return App.c().getSharedPreferences("player_positions", Context.MODE_PRIVATE);
    }
}
