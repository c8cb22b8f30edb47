/*
 * Routes an incoming deep link to a screen by its query parameters, then finishes so this activity
 * does not stay behind the new one. Parameters are checked in a fixed order, "cat" first, then
 * "id" (split by whether "catalog" is present), then "rezka_uri"; the first present one decides.
 * Any unknown value, missing parameter or missing intent data ends in finishWithUnknownAction,
 * which shows a short toast and closes. Each target screen receives its input as intent extras.
 */
package com.pellato.global.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.API.Profile;
import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.global.frameworks.App;

import com.pellato.filmix.Views.Sync.Favourites;
import com.pellato.filmix.Views.Sync.LastSeen;

import okhttp3.internal.ka0;

import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.aps.R;

public class Catalizator extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalizator);
        if (getIntent() != null && getIntent().getData() != null) {
            Uri deepLink = getIntent().getData();
            if (deepLink.getQueryParameterNames().contains("cat")) {
                String catalog = deepLink.getQueryParameter("cat");
                // Values match exactly, so "History" or "FAVS" falls to the default branch.
                switch (catalog) {
                    case "history": {
                        // LastSeen and Favourites both get a title "t", a number "i" and "from"
                        // set to "launcher"; only the title and number differ.
                        Intent intent = new Intent(this, LastSeen.class);
                        intent.putExtra("t", getResources().getString(R.string.history));
                        intent.putExtra("i", 2);
                        intent.putExtra("from", "launcher");
                        startAndFinish(intent);
                        break;
                    }
                    case "favs": {
                        Intent intent = new Intent(this, Favourites.class);
                        intent.putExtra("t", getResources().getString(R.string.favs));
                        intent.putExtra("i", 0);
                        intent.putExtra("from", "launcher");
                        startAndFinish(intent);
                        break;
                    }
                    case "news": {
                        // Both "news" and "tops" open SplashScreen and forward the value as its
                        // "cat" extra.
                        Intent intent = new Intent(this, SplashScreen.class);
                        intent.putExtra("cat", "news");
                        startAndFinish(intent);
                        break;
                    }
                    case "tops": {
                        Intent intent = new Intent(this, SplashScreen.class);
                        intent.putExtra("cat", "tops");
                        startAndFinish(intent);
                        break;
                    }
                    default:
                        finishWithUnknownAction();
                        break;
                }
            } else if (deepLink.getQueryParameterNames().contains("id")) {
                if (deepLink.getQueryParameterNames().contains("catalog")) {
                    switch (deepLink.getQueryParameter("catalog")) {
                        case "kp":
                            String id = deepLink.getQueryParameter("id");
                            Intent intent = new Intent(this, Kinopoisk.class);
                            // Every underscore is removed before passing the id, e.g. "12_345"
                            // becomes "12345".
                            intent.putExtra("id", id.replace("_", ""));
                            startAndFinish(intent);
                            break;
                        default:
                            finishWithUnknownAction();
                            break;
                    }
                } else {
                    // Without a "catalog" parameter, the id is treated as a user. The profile
                    // screen is chosen by the value of ka0.a(App.c()); only 0 and 3 open a screen,
                    // any other value closes with the unknown-action toast.
                    String user = deepLink.getQueryParameter("id");
                    switch (ka0.a(App.c())) {
                        case 0: {
                            Intent intent = new Intent(this, Profile.class);
                            intent.putExtra("u", user);
                            startAndFinish(intent);
                            break;
                        }
                        case 3: {
                            Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                            intent.putExtra("u", user);
                            startAndFinish(intent);
                            break;
                        }
                        default:
                            finishWithUnknownAction();
                    }

                }
            } else if (deepLink.getQueryParameterNames().contains("rezka_uri")) {
                // The "rezka_uri" value goes unchanged to the hdrezka Profile screen as "u".
                String user = deepLink.getQueryParameter("rezka_uri");
                Intent intent = new Intent(this, com.pellato.hdrezka.views.Profile.class);
                intent.putExtra("u", user);
                startAndFinish(intent);
            } else {
                finishWithUnknownAction();
            }
        } else {
            finishWithUnknownAction();
        }
    }

    /**
     * Shared exit for every unhandled case: short toast, then close.
     */
    private void finishWithUnknownAction() {
        Toast.makeText(this, getString(R.string.unknown_action_exit_app), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Finishing right after starting keeps back navigation from returning to this routing screen.
     */
    private void startAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }
}
