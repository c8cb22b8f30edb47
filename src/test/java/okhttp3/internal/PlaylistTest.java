/*
 * Each test first sets up mounted shared storage with all-files access, then passes episode links,
 * episode names, a folder title, a season name and the screen to xq.d. The first test expects an
 * M3U file at PellaTo/Playlists/<folder>/<season>.m3u. It also expects an action on the shown bar
 * that starts a viewer for that file. The second test expects no file when both lists are empty.
 */
package okhttp3.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The M3U playlist of a season, written under the app's folder and offered to open. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /** A screen of the app, with the shared storage mounted and all-files access granted. */
    private Activity screen() {
        // Set before the activity is built, so storage already looks mounted and writable when the
        // screen and the call under test use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSeasonsPlaylistIsWrittenAndOpened() throws Exception {
        Activity screen = screen();
        xq.d(new ArrayList<>(List.of("https://cdn.example/s1e1.mp4", "https://cdn.example/s1e2.mp4")),
                new ArrayList<>(List.of("Серия 1", "Серия 2")), "Станция: 1 сезон", "Сезон 1", screen);
        // "Станция: 1 сезон" becomes the folder "Станция_ 1 сезон": the colon is replaced by an
        // underscore and the space is kept.
        File m3u = new File(Environment.getExternalStorageDirectory(), "PellaTo/Playlists/Станция_ 1 сезон/Сезон 1.m3u");
        // The file starts with #EXTM3U. Each episode adds an #EXTINF line with duration 0 and its
        // name, followed by its link, and every line ends with a newline.
        assertEquals("#EXTM3U\n#EXTINF:0,Серия 1\nhttps://cdn.example/s1e1.mp4\n#EXTINF:0,Серия 2\nhttps://cdn.example/s1e2.mp4\n",
                new String(Files.readAllBytes(m3u.toPath()), StandardCharsets.UTF_8));

        // The bar's action, "ОТКРЫТЬ".
        ((ViewGroup) screen.getWindow().getDecorView().findViewWithTag("stand-in snackbar")).getChildAt(1).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The viewer intent carries the audio/x-mpegurl type, and its data URI path is the file's
        // absolute path.
        assertEquals("audio/x-mpegurl", open.getType());
        assertEquals(m3u.getAbsolutePath(), open.getData().getPath());
    }

    @Test
    public void anEmptySeasonWritesNothing() {
        Activity screen = screen();
        xq.d(new ArrayList<>(), new ArrayList<>(), "Станция", "Сезон 2", screen);
        // The folder name here has no colon, so the path is the one that would be used if anything
        // were written.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PellaTo/Playlists/Станция/Сезон 2.m3u").exists());
    }
}
