/*
 * Follows two video-source screens from their first list to the screen they start, against the
 * server from TestHost.startServer. The first test fetches a JSON answer for a fixed address and
 * opens AllohaIframe on it through ProfileTest.open. It then walks season, episode and voice, and
 * checks the AllohaWeb intent, the watched record in the Global preferences and the page the web
 * player loads. The second opens Ustore on a player address, picks voice, season, episode and
 * quality, checks the Player intent, then reopens it to see where it resumes.
 */
package com.pellato.global.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.pellato.fx.API.ProfileTest;
import com.pellato.global.widgets.AllohaWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.l60;
import okhttp3.internal.nm;
import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class AllohaUstoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void allohaGoesFromSeasonAndEpisodeToTheChosenVoicesPlayerAndRecordsTheVoice() throws Exception {
        // The raw answer body, not its address, is handed over as the u extra.
        String answer = nm.f().u(new l60.a().h("https://apps.alloha.tv/?kp=407203&token=ALLOHA_TOKEN").b()).s().c().n();
        AllohaIframe alloha = ProfileTest.open(AllohaIframe.class, new Intent(context, AllohaIframe.class)
                .putExtra("u", answer).putExtra("t", "Станция").putExtra("kp", "407203").putExtra("fxid", "1029"));
        ListView list = alloha.findViewById(R.id.alloha_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Tapping the second season (row 1) and then the first episode is what puts 2x1 into the
        // title checked below.
        TestHost.tap(list, 1);
        assertEquals(2, list.getAdapter().getCount());
        TestHost.tap(list, 0);
        ProfileTest.choose(TestHost.latestDialog(), "Оригинал (1080p)");

        Intent web = shadowOf(alloha).getNextStartedActivity();
        assertEquals(AllohaWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("Станция (2x1)", web.getStringExtra("t"));
        assertTrue(web.getStringExtra("u").endsWith("kp=407203&season=2&episode=1&translation=2"));
        // The key is last_watched_ plus the fxid extra, and the value joins season, episode and
        // voice with '|'.
        assertEquals("2|1|Оригинал", context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("last_watched_1029", ""));
        // With a single season, episode and voice, two taps record the choice without any dialog
        // pick.
        String single = "{\"data\":{\"seasons\":{\"1\":{\"season\":1,\"episodes\":{\"1\":{\"iframe\":\"https://sansa.allohalive.com/?kp=1&season=1&episode=1\","
                + "\"translation\":{\"1\":{\"translation\":\"Дубляж\",\"quality\":\"720p\",\"iframe\":\"https://sansa.allohalive.com/?kp=1&season=1&episode=1&translation=1\"}}}}}}}}";
        AllohaIframe oneVoice = ProfileTest.open(AllohaIframe.class, new Intent(context, AllohaIframe.class)
                .putExtra("u", single).putExtra("t", "Один").putExtra("kp", "1").putExtra("fxid", "1030"));
        TestHost.tap(oneVoice.findViewById(R.id.alloha_list_view), 0);
        TestHost.tap(oneVoice.findViewById(R.id.alloha_list_view), 0);
        assertEquals("1|1|Дубляж", context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("last_watched_1030", ""));

        AllohaWeb player = ProfileTest.open(AllohaWeb.class, web);
        String page = shadowOf((WebView) player.findViewById(R.id.allohawebview)).getLastLoadDataWithBaseURL().data;
        // In the loaded page the address is HTML-escaped (&amp;) and carries the token ahead of
        // kp, followed by a hidden parameter.
        assertTrue(page, page.contains("src='https://sansa.allohalive.com/?token=ALLOHA_TOKEN&amp;kp=407203&amp;season=2&amp;episode=1&amp;translation=2&hidden="));
    }

    @Test
    public void ustoreGoesFromVoiceToSeasonEpisodeAndQualityToThePlayerAndRemembersWhereItWas() throws Exception {
        // The same intent is reused below to reopen the screen.
        Intent intent = new Intent(context, Ustore.class).putExtra("u", "https://ustore.bz/player/407203").putExtra("t", "Станция");
        Ustore ustore = ProfileTest.open(Ustore.class, intent);
        ProfileTest.choose(TestHost.latestDialog(), "Профессиональный многоголосый");
        ListView list = ustore.findViewById(R.id.ustore_list_view);
        assertEquals(2, list.getAdapter().getCount());
        TestHost.tap(list, 0);
        // Season row 0 holds three episodes; row 1 is the second, hence 1x2 in the player title.
        assertEquals(3, list.getAdapter().getCount());
        TestHost.tap(list, 1);
        ProfileTest.choose(TestHost.latestDialog(), "720p");
        Intent player = shadowOf(ustore).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals("https://cdn.ustore.bz/407203-2-1-2/720-407203-2-1-2.mp4:hls:manifest.m3u8", player.getStringExtra("u"));
        assertEquals("Станция (1x2)", player.getStringExtra("title"));

        // Reopened with the same intent, the screen starts on the episode list, and the watched
        // episode's row carries the eye marker.
        Ustore again = ProfileTest.open(Ustore.class, intent);
        ListView episodes = again.findViewById(R.id.ustore_list_view);
        assertEquals(again.getString(R.string.mw_choose_episode), again.getTitle().toString());
        assertTrue((String) episodes.getAdapter().getItem(1), ((String) episodes.getAdapter().getItem(1)).contains(again.getString(R.string.eye)));
    }
}
