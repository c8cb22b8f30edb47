/*
 * Runs on the UI thread with the body of the trailer API reply and plays one stream from it. After
 * closing the dialog, it reads streamUrl from the value under the first key of the top-level JSON
 * object. It passes that URL to TrailerFinder.recordTrailerUrl, then to or0.b, titled with the
 * query plus a trailer suffix. Any error is logged and shows the not-found toast.
 */
package okhttp3.internal;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

class KinopoiskResponseTask implements Runnable {
    final KinopoiskSearchCallback callback;
    final r70 response;
    private final String body;

    KinopoiskResponseTask(KinopoiskSearchCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
        // Read at construction, on the thread that called KinopoiskSearchCallback.b, not on the UI
        // thread.
        this.body = HttpClient.readBody(response);
    }

    @Override
    public void run() {
        try {
            if (callback.dialog.isShowing()) {
                callback.dialog.dismiss();
            }
        } catch (Exception e) {
        }

        try {
            JSONObject json = new JSONObject(this.body);

            // An empty object makes names() return null, so this throws into the catch instead of
            // picking a key.
            JSONObject firstKey = json.getJSONObject(json.names().getString(0));

            String _m3u8 = firstKey.getString("streamUrl");


            TrailerFinder.recordTrailerUrl(callback.context, _m3u8);


            or0.b(((Activity) callback.context), _m3u8, String.format(
                    "%s - трейлер", callback.query
            ), null, "0", null, null, null);
        } catch (Exception e) {
            // A null exception message is logged as null/ under the kp_trailer tag.
            Log.e("kp_trailer", e.getMessage()+"/");
            Toast.makeText(callback.context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
        }
    }
}
