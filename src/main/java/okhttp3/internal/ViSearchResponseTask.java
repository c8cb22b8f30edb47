/*
 * Parses the suggest reply on the UI thread. It takes the first href in the body, and if that is a
 * site-relative /movies path, fetches the page with ViPageCallback. Any other link, or any parse
 * error, shows the not-found toast. The dialog is closed at the start of run and again on the
 * toast paths.
 */
package okhttp3.internal;

import android.widget.Toast;

import ru.dalsanix.khd.aps.R;

class ViSearchResponseTask implements Runnable {
    final ViSearchCallback callback;
    final r70 response;
    private final String body;

    ViSearchResponseTask(ViSearchCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
        // Read at construction on the thread that called ViSearchCallback.b.
        this.body = HttpClient.readBody(response);
    }


    @Override
    public void run() {
        try{
            callback.dialog.cancel();
            callback.dialog.dismiss();
        }catch (Exception ignored){}
        try {
            String str = this.body;

            // 9 is the length of <a href=" ; a missing anchor leaves indexOf at -1, so the cut
            // starts at offset 8 instead of throwing.
            str = str.substring(str.indexOf("<a href=\"")+9);
            str = str.substring( 0, str.indexOf("\""));
            if(str.startsWith("/movies")){
                // A relative path such as /movies/123 gets the site origin prefixed before the
                // page request.
                str = "https://www.filmpro.ru" + str;

                l60 request = new l60.a().h(str).b();
                HttpClient.getClient().u(request).y(new ViPageCallback(this));
                // Returning skips the closing block below; the dialog was already closed at the
                // top of run.
                return;
            } else {
                Toast.makeText(
                        callback.context,
                        R.string.trailer_not_founded,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e) {
            Toast.makeText(
                    callback.context,
                    R.string.trailer_not_founded,
                    Toast.LENGTH_SHORT
            ).show();

        }
        // Reached only on the toast paths; exceptions are swallowed, so closing a second time does
        // not disturb the toast.
        try{
            callback.dialog.cancel();
            callback.dialog.dismiss();
        }catch (Exception ignored){}
    }
}
