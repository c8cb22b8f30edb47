/*
 * Lets the user view and edit the domains used for five services, and fill them in automatically.
 * onCreate applies the stored theme, loads each domain from its store into a text field and starts
 * downloading a mirror list. J and onBackPressed write all five fields back before leaving. The
 * mirror list is kept in serviceList. upd_fx_rz picks one of its arrays by the clicked view's tag
 * and walks it one entry at a time through chained callbacks until a mirror answers or the list
 * runs out. update_all_domains replaces stored domains with values from an encrypted download.
 */
package net.pellato.Views.Settings;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.pellato.global.frameworks.App;

import java.io.IOException;

import mobi.zona.utils.CppUtil;

import okhttp3.internal.HttpClient;
import okhttp3.internal.RezkaDomainPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.FxDomainStore;
import okhttp3.internal.KinopubDomainPrefs;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.RutrackerDomainPrefs;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sb0;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class settings_4 extends AppCompatActivity {
    /**
     * Bound in onCreate; every save path reads these five fields, so onCreate must have run before
     * J or onBackPressed.
     */
    TextInputEditText zonaDomain;
    TextInputEditText filmixDomain;
    TextInputEditText kinopubDomain;
    TextInputEditText rezkaDomain;
    TextInputEditText rutrackerDomain;
    /**
     * Assigned only by the loadServiceList callback, so it stays null until the list arrives and
     * parses; probeDomain expects JSON arrays under "2" and "3".
     */
    private JSONObject serviceList;

    @Override
    public boolean J() {
        sb0.b(this, zonaDomain.getText().toString());
        FxDomainStore.setFxDomain(this, filmixDomain.getText().toString());
        KinopubDomainPrefs.b(this, kinopubDomain.getText().toString());
        // The placeholder text is shown instead of an hdrzk.org domain and must not be saved
        if (!rezkaDomain.getText().toString().contains("не трогать, если работает!")){
            RezkaDomainPrefs.b(this, rezkaDomain.getText().toString());
        }
        RutrackerDomainPrefs.b(this, rutrackerDomain.getText().toString());
        // Runs after every store is written, so leaving the screen cannot skip a save.
        super.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        sb0.b(this, zonaDomain.getText().toString());
        FxDomainStore.setFxDomain(this, filmixDomain.getText().toString());
        KinopubDomainPrefs.b(this, kinopubDomain.getText().toString());
        if (!rezkaDomain.getText().toString().contains("не трогать, если работает!")){
            RezkaDomainPrefs.b(this, rezkaDomain.getText().toString());
        }
        RutrackerDomainPrefs.b(this, rutrackerDomain.getText().toString());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to this activity. "White" and
        // "Dark" match anywhere in the stored value, but "Black" must be the whole value, ignoring
        // case; any other value keeps the default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        }
        else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        }
        else if (lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_4);
        D().D(R.string.settings);
        D().C(getString(R.string.settings_domain));
        D().t(true);
        // Its callback touches only serviceList and the two buttons, so it does not depend on the
        // fields bound below.
        loadServiceList();
        zonaDomain = findViewById(R.id.zona_domain);
        filmixDomain = findViewById(R.id.filmix_domain);
        kinopubDomain = findViewById(R.id.kinopub_domain);
        rezkaDomain = findViewById(R.id.rezka_domain);
        rutrackerDomain = findViewById(R.id.rutracker_domain);
        zonaDomain.setText(sb0.a(this));
        filmixDomain.setText(FxDomainStore.getFxDomain(this));
        kinopubDomain.setText(KinopubDomainPrefs.a(this));
        // A stored value with this marker is shown as the placeholder text. The save paths skip
        // that text, so the stored value stays as it was unless the user types over it.
        if (RezkaDomainPrefs.a(this).contains("hdrzk.org"))
            rezkaDomain.setText("не трогать, если работает!");
        else
            rezkaDomain.setText(RezkaDomainPrefs.a(this));
        rutrackerDomain.setText(RutrackerDomainPrefs.a(this));
    }

    // Loads a Base64-encoded JSON of mirror lists: key "2" holds rezka mirrors, "3" filmix mirrors
    private void loadServiceList() {
        l60 request = new l60.a()
                .h("https://info.zonasearch.com/list3.txt")
                .b();
        // The failure callback is empty, so a network error leaves serviceList null and both
        // buttons hidden.
        nm.f().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {

            }

            @Override
            public void b(o5 call, r70 response) {
                // The body is read on the callback thread. Only parsing and view changes are
                // posted to the UI thread, because views may only be touched there.
                final String body = HttpClient.readBody(response);
                runOnUiThread(() -> {
                    try {
                        // The body is Base64-decoded before JSON parsing. Any read, decode or
                        // parse error leaves both buttons hidden.
                        String decoded = new String(Base64.decode(body, Base64.DEFAULT));
                        serviceList = new JSONObject(decoded);
                        if (serviceList.has("2")){
                            ((ImageButton) findViewById(R.id.rezka_btn)).setVisibility(View.VISIBLE);
                        }
                        if (serviceList.has("3")){
                            ((ImageButton) findViewById(R.id.fx_btn)).setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ignored) {
                    }
                });
            }
        });
    }

    // Tries the filmix mirrors one by one until one answers with status "ok"
    private void probeFilmixDomain(int index, JSONArray m) {
        ct mpd = new ct.e(this)
                .J(false, m.length(), true)
                .N("searching ...")
                .c();
        try {
            if (index < m.length()) {
                if (!mpd.isShowing()) {
                    mpd.E(index);
                    mpd.show();
                }
                // Entries that do not start with http are skipped without a request, and the next
                // index is tried at once.
                if (m.getString(index).startsWith("http")) {
                    l60 request = new l60.a()
                            .h(m.getString(index) + "/healthz.html")
                            .b();
                    nm.f().u(request).y(new q5() {
                        private void skipToNextFilmixDomain(ct mpd, int index, JSONArray m) {
                            if (mpd.isShowing()) {
                                mpd.cancel();
                            }
                            probeFilmixDomain(index + 1, m);
                        }

                        private void checkHealthzResponse(ct mpd, String body, JSONArray m, int index) {
                            try {
                                if (mpd.isShowing()) {
                                    mpd.cancel();
                                }
                                JSONObject object = new JSONObject(body);
                                // Success needs a JSON body whose status equals ok, ignoring case.
                                // A non-JSON body or a missing status key throws, and the catch
                                // moves on to the next entry the same way as any other status.
                                if (object.getString("status").equalsIgnoreCase("ok")) {
                                    // The winner is written both to the store and to the field, so
                                    // a later back press saves the same value again.
                                    FxDomainStore.setFxDomain(App.getContext(), m.getString(index));
                                    filmixDomain.setText(m.getString(index));
                                    if (mpd.isShowing()) {
                                        mpd.cancel();
                                    }
                                } else {
                                    probeFilmixDomain(index + 1, m);
                                }
                            } catch (Exception e) {
                                probeFilmixDomain(index + 1, m);
                            }
                        }

                        @Override
                        public void a(o5 call, IOException e) {
                            runOnUiThread(() -> skipToNextFilmixDomain(mpd, index, m));
                        }

                        @Override
                        public void b(o5 call, r70 response) {
                            final String body = HttpClient.readBody(response);
                            runOnUiThread(() -> checkHealthzResponse(mpd, body, m, index));
                        }
                    });
                } else {
                    if (mpd.isShowing()) {
                        mpd.cancel();
                    }
                    probeFilmixDomain(index + 1, m);
                }
            } else {
                // Reached once every entry has failed; with an empty array this happens on the
                // very first call. A toast is shown and the fixed fallback domain is stored and
                // displayed.
                if (mpd.isShowing()) {
                    mpd.cancel();
                }
                Toast.makeText(this, "робочий домен не найден, устанавливаю ПРО домен или установите свой приватный", Toast.LENGTH_LONG).show();
                FxDomainStore.setFxDomain(App.getContext(), "https://filmix.tech");
                filmixDomain.setText("https://filmix.tech");
            }
        } catch (Exception e) {
            if (mpd.isShowing()) {
                mpd.cancel();
            }
            Toast.makeText(this, "робочий домен не найден, устанавливаю ПРО домен или установите свой приватный", Toast.LENGTH_LONG).show();
            FxDomainStore.setFxDomain(App.getContext(), "https://filmix.tech");
            filmixDomain.setText("https://filmix.tech");
        }
    }

    // Tries the rezka mirrors one by one until one answers with a "success" field
    private void probeRezkaDomain(int index, JSONArray m) {
        ct mpd = new ct.e(this)
                .J(false, m.length(), true)
                .N("searching ...")
                .c();
        try {
            if (index < m.length()) {
                if (!mpd.isShowing()) {
                    mpd.E(index);
                    mpd.show();
                }
                l60 request = new l60.a()
                        .a("X-App-Hdrezka-App", "1")
                        .h(m.getString(index) + "/ajax/send_stats/")
                        .b();
                nm.f().u(request).y(new q5() {
                    private void skipToNextRezkaDomain(int index, JSONArray m) {
                        if (mpd.isShowing()) {
                            mpd.cancel();
                        }
                        probeRezkaDomain(index + 1, m);
                    }

                    private void checkStatsResponse(String body, JSONArray m, int index, ct mpd) {
                        try {
                            if (mpd.isShowing()) {
                                mpd.cancel();
                            }
                            JSONObject resp = new JSONObject(body);
                            // Only the presence of a success key counts; its value is never read.
                            if(resp.has("success")){
                                RezkaDomainPrefs.b(App.getContext(), m.getString(index));
                                rezkaDomain.setText(m.getString(index));
                                if (mpd.isShowing()) {
                                    mpd.cancel();
                                }
                            }else {
                                probeRezkaDomain(index + 1, m);
                            }
                        } catch (Exception ignored) {
                            // A body that is not JSON counts as a failed mirror and moves the
                            // search to the next index.
                            probeRezkaDomain(index + 1, m);
                        }
                    }

                    @Override
                    public void a(o5 call, IOException e) {
                        runOnUiThread(() -> skipToNextRezkaDomain(index, m));
                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        final String body = HttpClient.readBody(response);
                        runOnUiThread(() -> checkStatsResponse(body, m, index, mpd));
                    }
                });
            } else {
                if (mpd.isShowing()) {
                    mpd.cancel();
                }
                // Reached once every entry has failed, or at once for an empty array; the fixed
                // fallback domain is stored and shown.
                Toast.makeText(this, "робочий домен не найден, устанавливаю основной домен или установите свой приватный", Toast.LENGTH_LONG).show();
                RezkaDomainPrefs.b(App.getContext(), "https://rezka.ag");
                rezkaDomain.setText("https://rezka.ag");
            }
        } catch (Exception e) {
            if (mpd.isShowing()) {
                mpd.cancel();
            }
            Toast.makeText(this, "робочий домен не найден, устанавливаю основной домен или установите свой приватный", Toast.LENGTH_LONG).show();
            RezkaDomainPrefs.b(App.getContext(), "https://rezka.ag");
            rezkaDomain.setText("https://rezka.ag");
        }
    }

    /**
     * A tag equal to filmix, ignoring case, selects array "3"; any other tag selects array "2". If
     * serviceList is still null or lacks the key, the exception is swallowed and no probe starts.
     */
    private void probeDomain(String domain) {
        try {
            if (domain.equalsIgnoreCase("filmix")) {
                probeFilmixDomain(0, serviceList.getJSONArray("3"));
            } else {
                probeRezkaDomain(0, serviceList.getJSONArray("2"));
            }
        } catch (Exception ignored){}
    }

    /**
     * Takes the service name from the clicked view's tag and passes it on.
     */
    public void upd_fx_rz(View view) {
        probeDomain(view.getTag().toString());
    }

    // Downloads an encrypted JSON with the current domains of all services
    public void update_all_domains(View view) {
        long uti = System.currentTimeMillis() / 1000;
        // Both callbacks dismiss this dialog before anything else, so it closes even when the
        // response cannot be used.
        final ct progress = new ct.e(this).i(R.string.getting_info_about_domains).K(true).I(true, 0).L();
        l60 request = new l60.a()
                .h("https://raw.githubusercontent.com/example-account/temp/main/api/deWQidmp")
                .b();
        nm.f().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                final String body = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        try {
                            // A null body is turned into an exception so it gets the same error
                            // toast as a failed decrypt or parse.
                            if (body == null) throw new IOException("body not read");
                            // The decrypted text must be a JSON object. Each key is optional; only
                            // keys that are present overwrite their stored domain and field.
                            JSONObject jadr = new JSONObject(CppUtil.decrypt(body));
                            if (jadr.has("kinopub")) {
                                KinopubDomainPrefs.b(settings_4.this, jadr.getString("kinopub"));
                                kinopubDomain.setText(jadr.getString("kinopub"));
                            }
                            if (jadr.has("fx")) {
                                FxDomainStore.setFxDomain(settings_4.this, jadr.getString("fx"));
                                filmixDomain.setText(jadr.getString("fx"));
                            }
                            if (jadr.has("rezka")) {
                                // The raw value is stored even when the field shows the
                                // placeholder, the same handling onCreate gives this marker.
                                RezkaDomainPrefs.b(settings_4.this, jadr.getString("rezka"));
                                if (jadr.getString("rezka").contains("hdrzk.org"))
                                    rezkaDomain.setText("не трогать, если работает!");
                                else
                                    rezkaDomain.setText(jadr.getString("rezka"));
                            }
                            if (jadr.has("rutracker")) {
                                RutrackerDomainPrefs.b(App.getContext(), jadr.getString("rutracker"));
                                rutrackerDomain.setText(jadr.getString("rutracker"));
                            }
                        } catch (Exception ignored) {
                            Toast.makeText(settings_4.this, R.string.domains_not_downloaded_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }
}
