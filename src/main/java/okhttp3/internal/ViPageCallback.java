/*
 * Receives the reply for the title page that ViSearchResponseTask requested. It moves both
 * outcomes onto the UI thread of the original ViSearchCallback's context, which must be an
 * Activity: errors go to ViPageErrorTask and responses to ViPageResponseTask.
 */
package okhttp3.internal;

import android.app.Activity;

import java.io.IOException;

class ViPageCallback implements q5 {
    final ViSearchResponseTask task;

    ViPageCallback(ViSearchResponseTask task) {
        this.task = task;
    }

    @Override
    public void a(o5 call, IOException e) {
        ((Activity) task.callback.context).runOnUiThread(
                new ViPageErrorTask(this)
        );
    }

    @Override
    public void b(o5 call, r70 response) {
        ((Activity) task.callback.context).runOnUiThread(
                new ViPageResponseTask(this, response)
        );
    }
}
