/*
 * Runs on the UI thread with the body of the title-lookup reply. It closes the dialog and parses
 * the body as JSON. When founded is true, it takes result.kinopoisk_id and starts the id-based
 * search with the original query. Otherwise, or on any parse error, it shows the not-found toast.
 */
package okhttp3.internal;

import android.widget.Toast;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

class FilmproSearchResponseTask implements Runnable {
    final FilmproSearchCallback callback;
    final r70 response;
    private final String body;

    FilmproSearchResponseTask(FilmproSearchCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
        // Read once at construction on the caller's thread; run only uses this string.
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
            String request = this.body;

            final JSONObject jBase = new JSONObject(request);
            // A missing founded key, result object or kinopoisk_id throws into the catch below,
            // which shows the same toast.
            if(jBase.getBoolean("founded")){
                JSONObject result = jBase.getJSONObject("result");
                String kinopoiskId = result.getString("kinopoisk_id");

                // searchKinopoisk opens its own new dialog, so the one closed above is not reused.
                TrailerFinder.searchKinopoisk(
                        callback.query,
                        kinopoiskId,
                        callback.context
                );
            } else {
                Toast.makeText(callback.context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(callback.context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
        }
    }
}
