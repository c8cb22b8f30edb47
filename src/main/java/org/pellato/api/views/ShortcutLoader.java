/*
 * Opens Profile for the video stored as JSON in the "shortcut" extra, then closes itself.
 * Malformed JSON skips the launch but still finishes; without that extra the activity stays open
 * on its own layout.
 */
package org.pellato.api.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.tv;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class ShortcutLoader extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_loader);

        if (getIntent().hasExtra("shortcut")) {
            Intent start = new Intent(this, Profile.class);
            try {
                JSONObject shortcut = new JSONObject(getIntent().getExtras().getString("shortcut"));
                start.putExtra("movie", new tv(shortcut));
                startActivity(start);
            } catch (JSONException jsonerror) {
            }
            finish();
        }
    }

}
