/*
 * Sends form-encoded POST requests to the favorites endpoint of the domain from DomainUtils, with
 * the same headers and stored cookie on both calls. addToFavorites creates a category by name, and
 * when the JSON reply has success true it chains addPostToCategory with the returned id and
 * records the post in catsList. Both requests are enqueued with callbacks, and network failures
 * are dropped without any signal to the caller.
 */
package okhttp3.internal;

import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class FavoritesManager {
    /**
     * catsList is changed only inside onResponse and only on success; an exception from reading
     * the body, parsing it or a missing key is swallowed and leaves the list unchanged.
     */
    public static void addToFavorites(String postId, String catName, List<JSONObject> catsList) {
        HttpClient.getInstance().newCall(new HttpRequest.HttpRequestBuilder()
                .url(String.format("%s/ajax/favorites/", DomainUtils.getRezkaDomain(App.getContext())))
                .header("x-requested-with", "XMLHttpRequest")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("X-App-Hdrezka-App", "1")
                .header("User-Agent", UserAgents.getSystemUserAgent())
                .header("Cookie", CookiePreferences.getRezkaCookie(App.getContext()))
                .post(new FormBody.FormBodyBuilder()
                        .add("action", "add_cat")
                        .add("name", catName)
                        .build())
                .build()).enqueue(new Callback2() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.getBoolean("success")) {
                        // The post request is issued before the list entry is added; e.g. a reply
                        // with success true and id "7" sends cat_id 7 and adds an entry with fid
                        // "7", isChecked true and title catName.
                        addPostToCategory(postId, object.getString("id"));
                        catsList.add(new JSONObject()
                                .put("id", postId)
                                .put("fid", object.getString("id"))
                                .put("isChecked", true)
                                .put("title", catName));
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    public static void addPostToCategory(String postId, String favId) {
        HttpClient.getInstance().newCall(new HttpRequest.HttpRequestBuilder()
                .url(String.format("%s/ajax/favorites/", DomainUtils.getRezkaDomain(App.getContext())))
                .header("x-requested-with", "XMLHttpRequest")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("X-App-Hdrezka-App", "1")
                .header("User-Agent", UserAgents.getSystemUserAgent())
                .header("Cookie", CookiePreferences.getRezkaCookie(App.getContext()))
                .post(new FormBody.FormBodyBuilder()
                        .add("post_id", postId)
                        .add("cat_id", favId)
                        .add("action", "add_post")
                        .build())
                .build()).enqueue(new Callback2() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed without being read, so the reply content is never checked.
                response.body().close();
            }
        });
    }
}
