/*
 * Sends custom-scheme VIEW links to Catalizator and checks which screen each query starts and with
 * which extras, and that Catalizator finishes either way. follow first proves through the package
 * manager that the link resolves to Catalizator, then builds it; opened further requires a started
 * intent for the expected class. Unknown queries must start nothing and leave the
 * unknown_action_exit_app toast.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.fx.API.Profile;

import com.pellato.filmix.Views.Sync.Favourites;
import com.pellato.filmix.Views.Sync.LastSeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.internal.ka0;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.aps.R;

/** The links of the TV channels and their programs, opened as the launcher opens them. */
@RunWith(RobolectricTestRunner.class)
public class CatalizatorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private Activity follow(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest filter for this scheme, host,
        // path and BROWSABLE category, not just the activity.
        assertEquals(Catalizator.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(Catalizator.class, link).setup().get();
    }

    private Intent opened(String query, Class<?> screen) {
        Activity catalizator = follow(query);
        assertTrue(catalizator.isFinishing());
        Intent next = shadowOf(catalizator).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachLinkKindOpensItsScreen() {
        Intent history = opened("cat=history", LastSeen.class);
        // history goes to LastSeen with i 2 and the history string as title; favs goes to
        // Favourites with i 0.
        assertEquals(2, history.getIntExtra("i", -1));
        assertEquals(app.getString(R.string.history), history.getStringExtra("t"));
        assertEquals(0, opened("cat=favs", Favourites.class).getIntExtra("i", -1));
        assertEquals("tops", opened("cat=tops", SplashScreen.class).getStringExtra("cat"));
        assertEquals("1004", opened("id=1004", Profile.class).getStringExtra("u"));
        // With catalog=kp the underscore is dropped from the id: 40_70 arrives as 4070.
        assertEquals("4070", opened("id=40_70&catalog=kp", Kinopoisk.class).getStringExtra("id"));
        assertEquals("https://rezka.example/films/1-a.html",
                opened("rezka_uri=https://rezka.example/films/1-a.html", com.pellato.hdrezka.views.Profile.class).getStringExtra("u"));
    }

    @Test
    public void anUnknownValueClosesWithAMessage() {
        // After this call the bare id=1004 query, which opened Profile in the other test, must
        // start nothing like the rest.
        ka0.b(app, 2);
        for (String query : new String[]{"cat=weekly", "id=1004&catalog=imdb", "id=1004", "nothing=1"}) {
            Activity catalizator = follow(query);
            assertTrue(query, catalizator.isFinishing());
            assertNull(query, shadowOf(catalizator).getNextStartedActivity());
            assertEquals(app.getString(R.string.unknown_action_exit_app), ShadowToast.getTextOfLatestToast());
            // Reset so the next query's assertion reads its own toast rather than the previous
            // one.
            ShadowToast.reset();
        }
    }
}
