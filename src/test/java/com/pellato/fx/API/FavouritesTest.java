/*
 * Tests the Favourites screen of com.pellato.fx.API, which is what the unqualified name resolves
 * to in this package, as opposed to the Sync screen of the same name. list opens it with the list
 * index in extra "i" and a title in "t" and returns its grid. Signed out the grid is empty; after
 * ProfileTest.signIn, indexes 0 and 1 show different film sets, and a tap starts Profile.
 */
package com.pellato.fx.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Each call builds a fresh screen, so signing in between calls changes what the next call
     * loads.
     */
    private static GridView list(int which) throws Exception {
        return ProfileTest.open(Favourites.class, new Intent().putExtra("i", which).putExtra("t", "Список"))
                .findViewById(R.id.favs_grid_view);
    }

    @Test
    public void bookmarksAndWatchLaterListTheSignedInAccountsFilmsAndATapOpensOne() throws Exception {
        // Signed out, this screen still opens but shows no rows.
        assertEquals("signed out the list is empty", 0, list(0).getAdapter().getCount());
        ProfileTest.signIn("kinoman", "secret77");
        String bookmarks = TestHost.text(list(0));
        assertTrue(bookmarks, bookmarks.contains("Последний рейс") && bookmarks.contains("Тихая гавань"));
        GridView later = list(1);
        String shown = TestHost.text(later);
        // Index 1 is a different list: it holds a title from its own set and not one that index 0
        // shows.
        assertTrue(shown, shown.contains("Северный ветер") && !shown.contains("Тихая гавань"));

        later.performItemClick(null, 0, 0);
        // The grid's context is the activity that list() built, so that activity's shadow records
        // the started Profile intent.
        Favourites screen = (Favourites) later.getContext();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("u"), page.getStringExtra("u").contains("/film/10"));
    }
}
