/*
 * Ends the mode-3 search on the UI thread. It closes the dialog, takes the src of the first video
 * tag in the page body, normalises it, records it, and hands it to or0.b titled with the original
 * query. Any failure while cutting the string shows the not-found toast.
 */
package okhttp3.internal;

import android.app.Activity;
import android.widget.Toast;

import ru.dalsanix.khd.aps.R;

class ViPageResponseTask implements Runnable {
    final ViPageCallback pageCallback;
    final r70 response;
    private final String body;

    ViPageResponseTask(ViPageCallback pageCallback, r70 response) {
        this.pageCallback = pageCallback;
        this.response = response;
        // Read at construction on the thread that called ViPageCallback.b, so run does no I/O.
        this.body = HttpClient.readBody(response);
    }

    @Override
    public void run() {
        try{
            // Closed first so the dialog goes away whether playback starts or the toast shows.
            pageCallback.task.callback.dialog.cancel();
            pageCallback.task.callback.dialog.dismiss();
        }catch (Exception ignored){}
        try {
            String str = this.body;

            // Source of the first <video> tag on the page
            str = str.substring(str.indexOf("<video"));
            // 5 is the length of src=" so the cut begins at the URL; the next quote ends it.
            str = str.substring(str.indexOf("src=\"")+5);
            str = str.substring(0, str.indexOf("\""));

            String link = str.startsWith("//") ? "https:" + str : str;
            // Every preview.mp4 occurrence becomes m3u8, so .../a/preview.mp4 turns into
            // .../a/m3u8.
            link = link.replace("preview.mp4", "m3u8");

            TrailerFinder.recordTrailerUrl(pageCallback.task.callback.context, link);
            or0.b(
                    ((Activity) pageCallback.task.callback.context),
                    link,
                    String.format("%s - трейлер", pageCallback.task.callback.query),
                    null,
                    "0",
                    null,
                    null,
                    null
            );
        } catch (Exception e) {
            Toast.makeText(
                    pageCallback.task.callback.context,
                    R.string.trailer_not_founded,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
