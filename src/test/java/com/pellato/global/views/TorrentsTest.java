/*
 * Drives the torrent search start page under Robolectric by typing a title, pressing the find
 * button and checking the search screen that the click launches. TestHost.startServer is called
 * before the page is built, and TorrentsApiTest helpers build the launched screen and read its
 * service set and loading flag.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class TorrentsTest {

    @Test
    public void theStartPageSearchesTheTitleTyped() throws Exception {
        TestHost.startServer();
        // setup() takes the activity through create, start and resume, so its title and views can
        // be read and clicked at once.
        Torrents page = Robolectric.buildActivity(Torrents.class, new Intent().putExtra("from", "left")).setup().get();
        assertEquals("Торренты", page.getTitle().toString());
        ((EditText) page.findViewById(R.id.torrents_title)).setText("Тайна старого маяка");
        page.findViewById(R.id.torrents_find).performClick();

        // getNextStartedActivity returns the intent the find click started, and
        // TorrentsApiTest.open builds that screen so its services can be read.
        TorrentsApi api = TorrentsApiTest.open(shadowOf(page).getNextStartedActivity());
        // Megapeer gets the title in windows-1251.
        assertEquals(new TreeSet<>(Arrays.asList("kinopad", "megapeer", "piratbit", "rarbg", "searchtor",
                "fast-torrent", "yts")), TorrentsApiTest.services(api));
        // The search is expected to be over once the services are compared, with the loading flag
        // false rather than left pending.
        assertFalse(TorrentsApiTest.loading(api));
    }
}
