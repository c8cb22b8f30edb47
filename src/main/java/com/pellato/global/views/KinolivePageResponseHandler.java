/*
 * Handles one Kinolive page. It clears this page's [kinolive] tag and pulls the player file
 * address and the news id out of the HTML with two patterns. It then re-adds a tag and starts the
 * player step with KinolivePlayerCallback. An exception is swallowed and leaves the tag removed,
 * with no further step.
 */
package com.pellato.global.views;

import okhttp3.internal.e00;
import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.r70;

class KinolivePageResponseHandler implements Runnable {
    final KinolivePageCallback pageCallback;
    final r70 response;

    KinolivePageResponseHandler(KinolivePageCallback kinolivePageCallback, r70 response2) {
        this.pageCallback = kinolivePageCallback;
        this.response = response2;
    }

    @Override
    public void run() {
        VidApi vidApi = this.pageCallback.responseHandler.callback.vidApi;
        // replaceFirst removes only this page's tag, so tags of other pages still in progress stay
        // counted.
        vidApi.markers = vidApi.markers.replaceFirst("\\[kinolive\\]", "");
        this.pageCallback.responseHandler.callback.vidApi.updateLoadingState();
        try {
            String html = this.response.c().n();
            // The capture group is the text after playerjs.html?file= up to the next double quote;
            // it becomes the target of the next step.
            String fileUrl = e00.a(html, "playerjs\\.html\\?file=([^\"]+)\"");
            // A page containing <div id="news-id-456" gives the key kl_456.
            String str = "kl_" + e00.a(html, "<div id=\"news-id-([^\"]+)\"");
            VidApi vidApi2 = this.pageCallback.responseHandler.callback.vidApi;
            // The tag is appended before the next step starts, keeping one tag per outstanding
            // player step.
            vidApi2.markers = String.format("%s%s", vidApi2.markers, "[kinolive]");
            this.pageCallback.responseHandler.callback.vidApi.updateLoadingState();
            nm.f().u(new l60.a().h(fileUrl).b()).y(new KinolivePlayerCallback(this, str, fileUrl));
        } catch (Exception e) {
        }
    }
}
