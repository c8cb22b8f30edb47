/*
 * Lists the account's registered devices and lets the user remove one. onCreate requests host +
 * /adgvn/device/list with the session cookie, shows each item's model in consoleList and keeps its
 * id in deviceIds at the same index. Tapping a row asks for confirmation, then requests the remove
 * URL with that row's id. Only the exact success message re-checks the account through
 * Account.checkProStatus and closes the screen. on_fx_c_d clears locally stored account values
 * without any request.
 */
package com.pellato.filmix.Views.v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.v;

import com.pellato.filmix.Views.Account;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.c3;
import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.l60;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.o5;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.xb0;
import okhttp3.internal.FilmixApiTokenPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class AuthAdvanced extends AppCompatActivity {
    private ListView consoleList;
    /**
     * Device ids in the order of the rows shown, so a row position indexes its id; filled once,
     * when the list response is parsed.
     */
    private List<String> deviceIds;
    /**
     * Visible while the device list loads; hidden once the response or the failure is handled.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_advanced);
        setTitle("Аккаунт Filmix");
        deviceIds = new ArrayList<>();
        consoleList = findViewById(R.id.fx_console_list);
        consoleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The tapped row's text, the device model, fills the fx_c_mess format for the
                // confirmation message.
                v tx = (v)view;
                AlertDialog.Builder ald = new AlertDialog.Builder(AuthAdvanced.this).i(String.format(getString(R.string.fx_c_mess), tx.getText().toString()))
                        .r("Да", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Removal uses a fresh client and takes cookie and host from
                                // App.c() rather than from the activity; for id 42 the URL is host
                                // + /adgvn/device/remove?id=42.
                                dy cl = new dy();
                                l60 request = new l60.a()
                                        .a("Cookie", c3.a(App.c()))
                                        .h(String.format("%s/adgvn/device/remove?id=%s", de.b(App.c()), deviceIds.get(position)))
                                        .b();
                                cl.u(request).y(new q5() {
                                    @Override
                                    public void a(o5 call, final IOException e) {
                                        // A failure here only shows a toast with the exception
                                        // message; the screen stays open, so the user can try
                                        // again.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", e.getMessage()), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void b(o5 call, final r70 response) {
                                        // The body is read on the callback thread and any read
                                        // error is kept, so the UI block below handles read errors
                                        // and JSON errors in one catch, with the same toast.
                                        String body = null;
                                        Exception readError = null;
                                        try {
                                            body = response.c().n();
                                        } catch (Exception ex) {
                                            readError = ex;
                                        }
                                        final String json = body;
                                        final Exception error = readError;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (error != null) throw error;
                                                    // A body that is not JSON, or lacks a message key,
                                                    // throws and also ends in the failure toast.
                                                    JSONObject jsonObject = new JSONObject(json);
                                                    // Only this exact server message, ignoring case,
                                                    // counts as success. Then the account status is re-read and the screen
                                                    // closes. Any other message is shown to the user.
                                                    if (jsonObject.getString("message").equalsIgnoreCase("Устройство удалено!")) {
                                                        Account.checkProStatus();
                                                        finish();
                                                    } else {
                                                        Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", jsonObject.getString("message")), Toast.LENGTH_SHORT).show();
                                                    }

                                                }catch (Exception e){
                                                    Toast.makeText(AuthAdvanced.this, String.format("Не удалось удалить: %s", e.getMessage()), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });

                                    }
                                });
                            }
                        }).m("Нет", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                ald.w();
            }
        });
        progressBar = findViewById(R.id.fx_c_progress);
        // The device list is requested only once, when the screen is created.
        dy client = new dy();
        l60 request = new l60.a()
                .a("Cookie", c3.a(this))
                .h(de.b(this)+"/adgvn/device/list")
                .b();
        client.u(request).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                // On failure the bar is hidden and a toast shows the exception message; the list
                // stays empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(AuthAdvanced.this, "Ошибка: "+ e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void b(o5 call, final r70 response) {
                // As in removal, a read failure is carried into the UI block and rethrown there
                // into the same catch as a JSON error.
                String body = null;
                Exception readError = null;
                try {
                    body = response.c().n();
                } catch (Exception ex) {
                    readError = ex;
                }
                final String json = body;
                final Exception error = readError;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bar is hidden before parsing, so it disappears on success and on
                        // every error path.
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (error != null) throw error;
                            JSONObject jsonObject = new JSONObject(json);
                            // Each entry needs string model and id fields. A missing field throws
                            // and stops the loop, leaving the ids added so far in deviceIds while
                            // no adapter is set.
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            ArrayList<String> models = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                models.add(jsonArray.getJSONObject(i).getString("model"));
                                deviceIds.add(jsonArray.getJSONObject(i).getString("id"));
                            }
                            // Rows show only the model text; the matching id stays in deviceIds at
                            // the same position.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(AuthAdvanced.this, android.R.layout.simple_list_item_1, models);
                            consoleList.setAdapter(adapter);
                        }catch (Exception e){
                            Toast.makeText(AuthAdvanced.this, "Ошибка: "+ e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    /**
     * Overwrites stored account values rather than removing them: four setters get the literal
     * "deleted", two boolean ones get false and two string ones get an empty string. The screen
     * then finishes without sending any request.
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
