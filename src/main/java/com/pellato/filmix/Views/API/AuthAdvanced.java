/*
 * Lists the devices linked to the signed-in account, lets the user remove one, and lets the user
 * sign out on this device. onCreate requests "/adgvn/device/list" under the base from de.c. The
 * reply fills the ListView with each item's "model" and appends that item's "id" to deviceIds, so
 * the two lists stay in the same order. Tapping a row asks for confirmation and then requests
 * "/adgvn/device/remove" with the id stored at that row's position. Each request callback moves
 * its work to the main thread with runOnUiThread before it touches views or shows toasts.
 * on_fx_c_d makes no request; it overwrites the stored values and closes the screen.
 */
package com.pellato.filmix.Views.API;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d;
import androidx.appcompat.widget.v;

import com.pellato.filmix.Views.Account;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.c3;
import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.de;
import okhttp3.internal.l60;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.xb0;
import okhttp3.internal.FilmixApiTokenPrefs;
import okhttp3.internal.ph0;
import okhttp3.internal.qh0;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class AuthAdvanced extends AppCompatActivity {


    private ListView consoleList;
    private ProgressBar progressBar;
    /**
     * Holds device ids in row order, so the row at position N maps to deviceIds.get(N). The list
     * callback fills it, and until then the ListView has no adapter and so no rows to tap.
     */
    private List<String> deviceIds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_advanced);
        setTitle("Аккаунт Filmix");
        deviceIds = new ArrayList<>();
        consoleList = findViewById(R.id.fx_console_list);
        consoleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The clicked row's text, which is the model name set by the list callback, is
                // read through the cast to v and inserted into the R.string.fx_c_mess template
                // with String.format.
                v button = (v) view;
                new d.a(AuthAdvanced.this)
                        .i(String.format(getString(R.string.fx_c_mess), button.getText().toString()))
                        .r("Да", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                // The remove URL joins the de.c base with the id at the tapped
                                // position; for example, position 1 with deviceIds ["a7", "b9"]
                                // gives ".../adgvn/device/remove?id=b9". The request carries a
                                // "Cookie" entry taken from c3.a.
                                nm.a(AuthAdvanced.this).u(new l60.a()
                                        .a("Cookie", c3.a(App.c()))
                                        .h(String.format("%s/adgvn/device/remove?id=%s", de.c(App.c()), deviceIds.get(position)))
                                        .b())
                                        .y(new q5() {
                                            @Override
                                            public void a(o5 call, IOException e) {
                                                // runOnUiThread runs the toast on the main thread,
                                                // whatever thread calls this handler.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", e.getMessage()), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void b(o5 call, final r70 response) {
                                                final String resp;
                                                try {
                                                    resp = response.c().n();
                                                } catch (IOException e) {
                                                    // If reading the text throws, the error goes to the
                                                    // IOException handler above, so the user gets the
                                                    // same "could not remove" toast, and the return
                                                    // skips the UI step.
                                                    a(call, e);
                                                    return;
                                                }
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            JSONObject jsonResp = new JSONObject(resp);
                                                            // Success is recognised only by this exact message
                                                            // text, ignoring case. On success the account status is re-read and
                                                            // the screen closes. Any other message is shown to
                                                            // the user.
                                                            if (jsonResp.getString("message").equalsIgnoreCase("Устройство удалено!")) {
                                                                Account.checkProStatus();
                                                                finish();
                                                            } else {
                                                                Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", jsonResp.getString("message")), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (Exception ex) {
                                                            Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", ex.getMessage()), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        })
                        .m("Нет", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .w();
            }
        });
        progressBar = findViewById(R.id.fx_c_progress);
        // Starts the device list load as soon as the screen is created; the progress bar stays
        // visible until one of the two callbacks hides it.
        nm.a(this).u(new l60.a()
                .a("Cookie", c3.a(this))
                .h(de.c(this) + "/adgvn/device/list")
                .b())
                .y(new q5() {
                    @Override
                    public void a(o5 call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the progress bar on failure as well, so the spinner never
                                // remains after an error toast.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(AuthAdvanced.this, "Ошибка: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void b(o5 call, final r70 response) {
                        final String resp;
                        try {
                            resp = response.c().n();
                        } catch (IOException e) {
                            a(call, e);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bar is hidden before parsing, so it disappears both on
                                // success and when the reply cannot be parsed.
                                progressBar.setVisibility(View.GONE);
                                try {
                                    JSONObject jsonResponse = new JSONObject(resp);
                                    // Expects a reply shaped like
                                    // {"items":[{"model":...,"id":...}]}. An empty "items" array
                                    // gives an empty list, and a missing key throws and shows the
                                    // error toast.
                                    JSONArray devices = jsonResponse.getJSONArray("items");
                                    List<String> consoleNames = new ArrayList<>();
                                    for (int i = 0; i < devices.length(); i++) {
                                        consoleNames.add(devices.getJSONObject(i).getString("model"));
                                        deviceIds.add(devices.getJSONObject(i).getString("id"));
                                    }
                                    // simple_list_item_1 shows one text line per device, which is
                                    // the model string that the click handler reads back.
                                    ArrayAdapter<String> consolesAdapter = new ArrayAdapter<String>(AuthAdvanced.this, android.R.layout.simple_list_item_1, consoleNames);
                                    consoleList.setAdapter(consolesAdapter);
                                } catch (Exception e) {
                                    Toast.makeText(AuthAdvanced.this, "Ошибка: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * The public method with a single View parameter fits a layout onClick handler. It signs out
     * only locally: four stored values are set to "deleted", two flags are set to false and two
     * strings are set to empty, with no request to the server. finish() then closes this screen.
     */
    public void on_fx_c_d(View view) {
        ph0.b(this, "deleted");
        UserHashPrefs.setUserHash(this, "deleted");
        qh0.b(this, "deleted");
        UserIdPrefs.setUserId(this, "deleted");
        uc0.b(this, false);
        xb0.b(this, "");
        ProUserPrefs.setProUser(this, false);
        FilmixApiTokenPrefs.b(this, "");
        finish();
    }
}
