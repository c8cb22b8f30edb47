/*
 * Runnable that VideoFilesCallback.b posts before reading the response; it calls yp0.a(activity,
 * false) on the TrailerCallback's activity.
 */
package org.pellato.api.helpers;

import okhttp3.internal.yp0;

class HideProgressTask implements Runnable {

    final VideoFilesCallback owner;

    HideProgressTask(VideoFilesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        yp0.a(owner.trailerCallback.activity, false);
    }

}
