/*
 * Tests the Profile page of one VideosData video. The page text shows genres, a cast name, the
 * duration and the description. The trailer button starts Player with a 720p file, and a video
 * without a trailer hides the button. The play and torrent handlers start VidApi and TorrentsApi
 * with the titles and year. A shortcut carrying the video's JSON, opened through ShortcutLoader,
 * leads to the same page. The test host is started before each test.
 */
package org.pellato.api.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellato.global.views.TorrentsApi;
import com.pellato.global.views.VidApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.tv;
import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    private static JSONObject video(String title) throws Exception {
        // Takes the first video with exactly this title; get(0) throws if no video matches.
        return VideosData.videos(v -> v.optString("title").equals(title)).get(0);
    }

    private static Profile open(JSONObject video) throws Exception {
        // The video travels as the "movie" extra, the same key the grid tap in MainApp fills.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Profile.class).putExtra("movie", new tv(video));
        return Robolectric.buildActivity(Profile.class, intent).setup().get();
    }

    @Test
    public void showsTheVideoAndItsKinopoiskTrailerReachesThePlayer() throws Exception {
        Profile page = open(video("Северный ветер"));
        String text = TestHost.text(page.getWindow().getDecorView());
        // The collected page text is the failure message, so a missing part can be seen.
        assertTrue(text, text.contains("Драма, Приключения") && text.contains("Анна Лебедева")
                && text.contains("01:58:00") && text.contains("Геолог возвращается"));

        page.findViewById(R.id.api_profile_trailer).performClick();
        TestHost.settle();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        // The first argument is only the failure message.
        assertEquals("720p MP4 of the trailer's files", "https://static.video.yandex.net/get/kinopoisk-trailers/kt03101/720.mp4",
                player.getStringExtra("u"));
        assertEquals("Северный ветер - трейлер", player.getStringExtra("title"));
    }

    @Test
    public void itOpensTheSourceFinderAndTheTorrentSearchForTheFilm() throws Exception {
        Profile page = open(video("Тихая гавань"));
        assertEquals("no trailer, no button", View.GONE, page.findViewById(R.id.api_profile_trailer).getVisibility());

        // Both handlers are called directly with a null view.
        page.on_play_clicked(null);
        Intent sources = shadowOf(page).getNextStartedActivity();
        assertEquals(VidApi.class.getName(), sources.getComponent().getClassName());
        // The source finder gets the English title as "q" and the Russian one as "title". For
        // torrents the Russian title is "q" and the English one "o".
        assertEquals("Quiet Harbour", sources.getStringExtra("q"));
        assertEquals("2017", sources.getStringExtra("y"));
        assertEquals("Тихая гавань", sources.getStringExtra("title"));
        assertEquals("400326", sources.getStringExtra("kpid"));

        page.on_torrents_clicked(null);
        Intent torrents = shadowOf(page).getNextStartedActivity();
        assertEquals(TorrentsApi.class.getName(), torrents.getComponent().getClassName());
        assertEquals("Тихая гавань", torrents.getStringExtra("q"));
        assertEquals("Quiet Harbour", torrents.getStringExtra("o"));
        assertEquals("2017", torrents.getStringExtra("y"));
    }

    @Test
    public void aShortcutOpensItsVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutLoader.class)
                .putExtra("shortcut", video("Граница").toString());
        ShortcutLoader loader = Robolectric.buildActivity(ShortcutLoader.class, intent).setup().get();
        // The loader finishes itself as soon as it has started Profile.
        assertTrue(loader.isFinishing());
        Intent opened = shadowOf(loader).getNextStartedActivity();
        assertEquals(Profile.class.getName(), opened.getComponent().getClassName());
        Profile page = Robolectric.buildActivity(Profile.class, opened).setup().get();
        assertEquals("Граница", page.getTitle().toString());
        // The action-bar subtitle shows the English title.
        assertEquals("Borderline", page.getActionBar().getSubtitle());
        // Opening the page itself starts no further activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
