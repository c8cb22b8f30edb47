/*
 * Looks up and refreshes the domains the app uses. If its switch is on, fetchDomainConfig fetches
 * an encrypted config asynchronously, decrypts it with CppUtil and parses it as JSON. It then
 * passes any optional keys to other stores and saves the resource-defined domain into two
 * preference stores. The getters either read a stored base domain and trim it, choose between a
 * custom domain and the resource domain, return a fixed host name, or defer to other stores.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import mobi.zona.utils.CppUtil;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class DomainUtils {
    public static void fetchDomainConfig(Activity activity) {
        // When the switch is off, no request is made and all stored domains stay as they are.
        if (DomainUpdateSwitch.isEnabled(activity)) {
            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .url("https://config.example/temp/main/api/deWQidmp")
                    .build();
            HttpClient.get().newCall(request).enqueue(new Callback2() {
                // On a network failure nothing is stored, and the previous domains remain in use.
                @Override
                public void onFailure(Call call, IOException exception) {

                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read on the callback thread; parsing and saving run on the
                    // activity's UI thread. Any error while reading, decrypting or parsing is
                    // swallowed, and keys saved before the error stay saved.
                    final String body;
                    try {
                        body = response.body().string();
                    } catch (Exception ignored) {
                        return;
                    }
                    // Decryption, parsing and all preference writes run on the UI thread, after
                    // the body has been fully read.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                JSONObject j = new JSONObject(CppUtil.decrypt(body));
                                String FILMIX_DOMAIN = activity.getResources().getString(R.string.FILMIX_DOMAIN);

                                // Each key is optional, and a missing key leaves its store
                                // untouched.
                                if(j.has("zombie")){
                                    rb0.b(activity, j.getString("zombie"));
                                }

                                if(j.has("makro")){
                                    ib0.b(activity, j.getString("makro"));
                                }

                                if(j.has("kl")){
                                    gb0.b(activity, j.getString("kl"));
                                }

                                // The resource domain is written to both stores only if decrypting
                                // and parsing succeeded, whatever keys the JSON held.
                                FxMirrorPrefs.save(activity, FILMIX_DOMAIN);
                                FxApiPrefs.save(activity, FILMIX_DOMAIN);
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            });
        }
    }

    public static String getDomain(Context context) {
        String domain = FxDomainStore.getFxDomain(context);
        // Trims whitespace and removes one trailing slash, so " host/ " becomes "host". A doubled
        // "//" would lose only its last slash.
        domain = domain.trim();
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain;
    }

    public static String getFilmixDomain(Context context) {
        // With the custom switch on, the stored custom value is returned; otherwise the value from
        // string resources is returned.
        if (CustomDomainSwitch.isEnabled()) {
            return CustomDomainPrefs.get(context);
        } else {
            return context.getResources().getString(R.string.FILMIX_DOMAIN);
        }
    }

    public static String getVipDomain(Context context) {
        // Ignores the context and always returns the same fixed host name.
        return "filmix.vip";
    }

    public static String getKinovhdDomain(Context context) {
        return KinovhdDomainPrefs.get(context);
    }

    public static String getRezkaDomain(Context context) {
        return RezkaDomainPrefs.a(context);
    }

    public static String getVideoframeDomain(Context context) {
        return VideoframeDomainPrefs.get(context);
    }

    public static String getZonaDomain(Context context) {
        return sb0.a(context);
    }


}
