/*
 * Sends two requests to the domain that DomainUtils supplies: a GET that toggles a favorite and a
 * form POST that toggles watch-later. Each carries a Cookie header from c3.a, empty User-Agent and
 * Accept headers, and an X-Requested-With header. Both run asynchronously through the shared
 * HttpClient, and failures are ignored. On any response, whatever its status, the FILMIXNET value
 * is pulled from the headers by regex and handed on with the app context, then the response is
 * closed.
 */
package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

import java.io.IOException;

public class FilmixRequests {

    /**
     * Filled in order with domain, favorite id and action, e.g. id "42" gives
     * ...favorites.php?fav_id=42&action=X&skin=Filmix&alert=0 plus the c3.e suffix.
     */
    private static final String FAVORITES_URL_FORMAT = "%s/engine/ajax/favorites.php?fav_id=%s&action=%s&skin=Filmix&alert=0"+c3.e("&");
    private static final String WATCH_LATER_URL_FORMAT = "%s/engine/ajax/watch_later.php"+c3.e("?");

    static {
        // Builds an Initializer once, when the class is first loaded.
        new Initializer();
    }

    public static void toggleFavorite(Context ctx, String action, String id) {
        HttpRequest req = new HttpRequest.HttpRequestBuilder()
                .url(String.format(FAVORITES_URL_FORMAT,
                        DomainUtils.getDomain(ctx), id, action))
                .addHeader("Cookie", c3.a(ctx))
                .addHeader("User-Agent", "")
                .addHeader("Accept", "")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .build();
        Call reqCall = HttpClient.getInstance().newCall(req);
        reqCall.enqueue(new Callback2() {
            // A failed request is dropped with no retry or report.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response){
                try {
                    // The capture of FILMIXNET(.*?); is rewrapped as FILMIXNET<value>; and the
                    // finally block closes the response even if this throws.
                    yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(response.headers().toString(), "FILMIXNET(.*?);")));
                } finally {
                    response.close();
                }
            }
        });
    }

    public static void toggleWatchLater(Context ctx, String action, String id) {
        FormBody rqBody = new FormBody.FormBodyBuilder()
                .add("post_id", id)
                .add("action", action)
                .build();
        HttpRequest req = new HttpRequest.HttpRequestBuilder()
                .url(String.format(WATCH_LATER_URL_FORMAT,
                        DomainUtils.getDomain(ctx)))
                .addHeader("Cookie", c3.a(ctx))
                .addHeader("User-Agent", "")
                .addHeader("Accept", "")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .method("POST", HttpBody.create(null, new byte[0]))
                .post(rqBody)
                .build();

        Call reqCall = HttpClient.getInstance().newCall(req);
        reqCall.enqueue(new Callback2() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response){
                try {
                    yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(response.headers().toString(), "FILMIXNET(.*?);")));
                } finally {
                    response.close();
                }
            }
        });
    }

}
