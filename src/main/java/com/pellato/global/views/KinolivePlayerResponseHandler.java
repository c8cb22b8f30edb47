/*
 * Finishes one Kinolive source. It removes one [kinolive] tag, reads the first resolution from the
 * body, and appends a matching pair of entries to VidApi.source_list and VidApi.maps. The list is
 * then given a fresh VidApiSourcesAdapter over all of maps, with its saved state carried across
 * the swap. The tag is removed before the try, so a failure still clears it while adding nothing.
 */
package com.pellato.global.views;

import android.os.Parcelable;

import okhttp3.internal.VidApiSourcesAdapter;
import okhttp3.internal.mr0;
import okhttp3.internal.r70;

import org.json.JSONObject;

class KinolivePlayerResponseHandler implements Runnable {
    final KinolivePlayerCallback playerCallback;
    final r70 response;

    KinolivePlayerResponseHandler(KinolivePlayerCallback kinolivePlayerCallback, r70 response2) {
        this.playerCallback = kinolivePlayerCallback;
        this.response = response2;
    }

    @Override
    public void run() {
        VidApi vidApi = this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi;
        // replaceFirst drops just this step's tag, so tags of other Kinolive pages still pending
        // remain.
        vidApi.markers = vidApi.markers.replaceFirst("\\[kinolive\\]", "");
        this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.updateLoadingState();
        try {
            // For a body containing RESOLUTION=1280x720,CODECS the +11 below skips the eleven
            // characters of RESOLUTION=, and the cut at the comma gives 1280x720.
            String body = this.response.c().n();
            // The first RESOLUTION= value of the playlist is shown as the subtitle
            String afterResolution = body.substring(body.indexOf("RESOLUTION=") + 11);
            // Without a following comma this throws, and the catch leaves source_list and maps
            // unchanged.
            String resolution = afterResolution.substring(0, afterResolution.indexOf(","));
            // source_list and maps each get one entry here, in the same order, both titled "title /
            // year".
            this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.source_list.add(new mr0(this.playerCallback.id, false, this.playerCallback.url, String.format("%s / %s", this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.russian_title, this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.y), null, null, "http://klplayer.website/", "kinolive"));
            // The maps entry is a JSON string holding the title, the resolution as subtitle,
            // Kinolive as source, the kl_ id, and HLS under add.
            this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.maps.add(new JSONObject().put("title", String.format("%s / %s", this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.russian_title, this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.y)).put("subtitle", resolution).put("source", "Kinolive").put("id", this.playerCallback.id).put("add", "HLS").toString());
            // The state is captured before setAdapter and restored after it, so the rebuilt list
            // carries over what that state holds instead of starting afresh.
            Parcelable savedState = this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.list.onSaveInstanceState();
            VidApi vidApi2 = this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi;
            // The adapter is rebuilt over the whole maps list each time one source arrives.
            this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.list.setAdapter(new VidApiSourcesAdapter(vidApi2, vidApi2.maps));
            this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.list.onRestoreInstanceState(savedState);
        } catch (Exception e) {
        }
    }
}
