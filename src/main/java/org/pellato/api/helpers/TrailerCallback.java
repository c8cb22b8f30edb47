/*
 * Handles the response for a trailer widget URL that Api.openTrailer requested. It reads a JSON
 * object, takes the "url" field of the object under its first key, and uses that URL's last path
 * segment to request a trailer file listing, with VideoFilesCallback as the callback.
 * VideoFilesCallback and its Runnable tasks read activity and shortName directly, so these fields
 * are package-private and final. Both failure paths call yp0.a(activity, false) and show the
 * trailer_get_error Toast on the UI thread.
 */
package org.pellato.api.helpers;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.yp0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

class TrailerCallback implements q5 {

    final Activity activity;
    final String shortName;

    TrailerCallback(Activity activity, String shortName) {
        this.activity = activity;
        this.shortName = shortName;
    }

    @Override
    public void a(o5 call, IOException ex) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yp0.a(activity, false);
                Toast.makeText(activity, activity.getString(R.string.trailer_get_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void b(o5 call, r70 response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yp0.a(activity, false);
            }
        });
        try {
            String data = response.c().n();
            JSONObject jsonObject = new JSONObject(data);
            // The order of names() decides which entry is used; an empty object makes names()
            // return null, and the resulting exception goes to the catch.
            String videoBoxData = jsonObject.getJSONObject(jsonObject.names().getString(0)).getString("url");
            String pathName = Uri.parse(videoBoxData).getLastPathSegment();
            // yp0.a is called with true again for the follow-up request, after the false posted
            // above; VideoFilesCallback posts the matching false through HideProgressTask.
            yp0.a(activity, true);
            // The request passes a fixed User-Agent pair through a(...) and appends a random
            // integer from 0 to 25465 to the nc value.
            nm.f().u(new l60.a()
                    .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                    .h("https://static.video.yandex.net/get/kinopoisk-trailers/" + pathName + "/0h.xml?nc=0.074782999702" + new Random().nextInt(25466))
                    .b())
                    .y(new VideoFilesCallback(this));
        } catch (Exception ex) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    yp0.a(activity, false);
                    Toast.makeText(activity, activity.getString(R.string.trailer_get_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
