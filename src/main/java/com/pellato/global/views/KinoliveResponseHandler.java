/*
 * Scans the Kinolive search result HTML for links. For each link whose caption contains
 * VidApi.russian_title, ignoring case, it appends a [kinolive] tag and starts a page step with
 * KinolivePageCallback. The later page and player handlers each remove one of these tags with
 * replaceFirst.
 */
package com.pellato.global.views;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.r70;

class KinoliveResponseHandler implements Runnable {
    final KinoliveCallback callback;
    final r70 response;

    KinoliveResponseHandler(KinoliveCallback callback2, r70 response2) {
        this.callback = callback2;
        this.response = response2;
    }

    @Override
    public void run() {
        VidApi vidApi = this.callback.vidApi;
        // replace clears every [kinolive] tag present, not just one.
        vidApi.markers = vidApi.markers.replace("[kinolive]", "");
        this.callback.vidApi.updateLoadingState();
        try {
            String html = this.response.c().n();
            // Walk the result links; open each one whose caption contains the title
            while (html.contains("<a href=\"")) {
                // The +9 skips the nine characters of <a href=", so for <a href="x.html"> the link
                // becomes x.html.
                String rest = html.substring(html.indexOf("<a href=\"") + 9);
                String link = rest.substring(0, rest.indexOf("\""));
                // html is cut a fixed 30 characters past the link's closing quote, so each pass
                // shortens it and the loop ends. An exception from a short tail stops the scan but
                // keeps the pages already started.
                html = rest.substring(rest.indexOf("\"") + 30);
                // The caption is the text up to the next <, lower-cased and trimmed; with no <
                // left the substring throws.
                if (html.substring(0, html.indexOf("<")).toLowerCase().trim().contains(this.callback.vidApi.russian_title.toLowerCase())) {
                    VidApi vidApi2 = this.callback.vidApi;
                    vidApi2.markers = String.format("%s[kinolive]", vidApi2.markers);
                    this.callback.vidApi.updateLoadingState();
                    nm.f().u(new l60.a().h(link).b()).y(new KinolivePageCallback(this));
                }
            }
        } catch (Exception e) {
        }
    }
}
