package com.pellato.global.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

/**
 * Torrents start page (opened by SplashScreen with "from" = "left", and by the drawer): takes a
 * title and hands it to TorrentsApi, which searches the trackers for it.
 */
public class Torrents extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torrents);
        setTitle(R.string.torrents);
    }

    public void on_torrents_find(View view) {
        String title = ((EditText) findViewById(R.id.torrents_title)).getText().toString().trim();
        if (title.length() > 0) {
            // No year is known here: an empty one keeps it out of the trackers' queries.
            startActivity(new Intent(this, TorrentsApi.class).putExtra("q", title).putExtra("y", ""));
        }
    }
}
