package com.pellato.filmix.Views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.yp0;

import ru.dalsanix.khd.aps.R;

/**
 * Opens a random Filmix film, as Api.openRandomVideo does for the videos API: it draws an id and
 * opens that film's page, which says so when the site has no such film. The ids are drawn between
 * the lowest and the highest id of the catalogue's oldest and newest films (its two ends when
 * sorted by date).
 */
public class Randomizer extends AppCompatActivity {
    private int lowest = Integer.MAX_VALUE, highest = 0, answers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yp0.a(this, true);
        load("asc");
        load("desc");
    }

    private void load(String direction) {
        l60 request = new l60.a()
                .h(de.b(this) + "/loader.php?")
                .a("Cookie", c3.a(this))
                .a("x-requested-with", "XMLHttpRequest")
                .f(new oi.a().a("dlenewssortby", "date").a("dledirection", direction).c())
                .b();
        nm.d().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                answer("");
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = "";
                try {
                    body = response.c().n();
                } catch (IOException ignored) {
                }
                answer(body);
            }
        });
    }

    /** Takes the ids of one end of the catalogue; after both, opens the drawn film or says none was found. */
    private void answer(final String page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Matcher id = Pattern.compile("<span class=\"like\" data-id=\"(\\d+)\"").matcher(page);
                while (id.find()) {
                    lowest = Math.min(lowest, Integer.parseInt(id.group(1)));
                    highest = Math.max(highest, Integer.parseInt(id.group(1)));
                }
                if (++answers < 2) {
                    return;
                }
                yp0.a(Randomizer.this, false);
                if (highest == 0) {
                    Toast.makeText(Randomizer.this, String.format(getString(R.string.api_randomizer_error),
                            getString(R.string.filmix_search_not_found)), Toast.LENGTH_SHORT).show();
                } else {
                    int drawn = lowest + new Random().nextInt(highest - lowest + 1);
                    startActivity(new Intent(Randomizer.this, com.pellato.fx.API.Profile.class).putExtra("u", String.valueOf(drawn)));
                }
                finish();
            }
        });
    }
}
