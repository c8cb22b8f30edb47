/*
 * Runs on the UI thread when the title-page fetch fails. It shows the not-found toast, then
 * cancels and dismisses the search dialog reached through the callback chain, ignoring any
 * exception from either call.
 */
package okhttp3.internal;

import android.widget.Toast;

import ru.dalsanix.khd.aps.R;

class ViPageErrorTask implements Runnable {
    final ViPageCallback pageCallback;

    ViPageErrorTask(ViPageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public void run() {
        Toast.makeText(
                pageCallback.task.callback.context,
                R.string.trailer_not_founded,
                Toast.LENGTH_SHORT
        ).show();
        try{
            pageCallback.task.callback.dialog.cancel();
            pageCallback.task.callback.dialog.dismiss();
        }catch (Exception ignored){}
    }
}
