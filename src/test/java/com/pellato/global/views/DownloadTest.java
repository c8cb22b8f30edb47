/*
 * Opens VidApi for one film, long-presses the first row of the wanted source and picks entries in
 * the two dialogs that follow. It then inspects the last request recorded by Robolectric's
 * DownloadManager shadow: its address, a title made of the film title and voice, and a destination
 * under Download named by that title.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.pellato.fx.API.ProfileTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** A video downloaded from the source finder's row menu, through ExternalDownloader. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Clicks a position in the latest dialog's list, passing the row view built by getView as a
     * real tap would supply one.
     */
    private static void choose(int position) {
        ListView items = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    @Test
    public void aSourceRowsDownloadGoesToTheSystemDownloaderUnderTheFilmsName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        VidApi sources = ProfileTest.open(VidApi.class, new Intent(app, VidApi.class).putExtra("q", "North Wind")
                .putExtra("y", "2007").putExtra("title", "Северный ветер").putExtra("kpid", "407007"));
        ListView rows = sources.findViewById(R.id.vidapi_list_view);
        int filmix = 0;
        // Walks rows until the source field matches, so the test's data must contain such a row.
        while (!new JSONObject((String) rows.getAdapter().getItem(filmix)).getString("source").equals("Filmix")) {
            filmix++;
        }
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(filmix, null, rows), filmix, filmix);
        // Second entry of the row menu, then the first entry of the dialog it opens.
        choose(1);
        choose(0);
        TestHost.settle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last recorded request is the one this test caused.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        assertEquals("https://filmix.love/s/1001/north-wind_360.mp4", request.getUri().toString());
        assertEquals("Северный ветер / Дублированный.mp4", request.getTitle().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/" + request.getTitle()));
    }
}
