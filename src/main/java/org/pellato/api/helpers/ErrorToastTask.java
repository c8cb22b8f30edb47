/*
 * Runnable posted by VideoFilesCallback.a when the request fails; it calls yp0.a(activity, false)
 * and shows the trailer_get_error Toast, reaching the activity through the owner's
 * TrailerCallback.
 */
package org.pellato.api.helpers;

import android.widget.Toast;

import okhttp3.internal.yp0;

import ru.dalsanix.khd.aps.R;

class ErrorToastTask implements Runnable {

    final VideoFilesCallback owner;

    ErrorToastTask(VideoFilesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        yp0.a(owner.trailerCallback.activity, false);
        Toast.makeText(owner.trailerCallback.activity, owner.trailerCallback.activity.getString(R.string.trailer_get_error), Toast.LENGTH_SHORT).show();
    }

}
