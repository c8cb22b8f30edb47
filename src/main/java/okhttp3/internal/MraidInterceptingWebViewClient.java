/*
 * WebView client for ad views that intercepts resource requests. d0 records each request when a
 * recorder is set and passes most URLs on to w. For mraid.js it returns a script response built
 * from one of three URLs read from FlagRegistry.
 */
package okhttp3.internal;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.util.Collections;
import java.util.Map;

@TargetApi(11)
public class MraidInterceptingWebViewClient extends com.google.android.gms.internal.ads.zg {
    public MraidInterceptingWebViewClient(com.google.android.gms.internal.ads.tg webView, com.google.android.gms.internal.ads.u4 options, boolean enabled) {
        super(webView, options, enabled);
    }

    protected final WebResourceResponse d0(WebView view, String url, Map<String, String> headers) {
        // Any view that is not a tg gets a logged warning and a null response.
        if (!(view instanceof com.google.android.gms.internal.ads.tg)) {
            AdLog.warn("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        } else {
            com.google.android.gms.internal.ads.tg adWebView = (com.google.android.gms.internal.ads.tg)view;
            if (this.v != null) {
                this.v.recordRequest(url, headers, 1);
            }

            // Matches on the part of the URL after the last slash, ignoring case, so "a/MRAID.js"
            // matches but "a/mraid.js?x=1" does not.
            if (!"mraid.js".equalsIgnoreCase((new File(url)).getName())) {
                // Null headers are replaced by an empty map before being passed to w.
                return this.w(url, headers == null ? Collections.emptyMap() : headers);
            } else {
                if (adWebView.p1() != null) {
                    adWebView.p1().R();
                }

                String scriptUrl;
                // The checks run in order and the first true one chooses the URL, so PRIMARY takes
                // precedence over SECONDARY.
                if (adWebView.k0().i()) {
                    scriptUrl = (String)FlagRegistry.getInstance().read(AdFlags.MRAID_URL_PRIMARY);
                } else if (adWebView.W0()) {
                    scriptUrl = (String)FlagRegistry.getInstance().read(AdFlags.MRAID_URL_SECONDARY);
                } else {
                    scriptUrl = (String)FlagRegistry.getInstance().read(AdFlags.MRAID_URL_DEFAULT);
                }

                AdServices.utils();
                return com.google.android.gms.ads.internal.util.l0.b(adWebView.getContext(), adWebView.s().b, scriptUrl);
            }
        }
    }
}
