/*
 * Starts each pre-playback screen with one set of player extras. With no ad shown, each screen
 * must finish with RESULT_OK and return the same extras plus "ads" set to true. run builds the
 * activity through setup and then settles TestHost, and assertHandsBack compares each extra in
 * turn. The two ad screens are expected to finish on their own, while the recommendations screen
 * hands back only after a back press.
 */
package com.pellato.global.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pellato.filmix.Widgets.IMAActivity;
import com.pellato.global.views.Recommendations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ru.dalsanix.khd.app.TestHost;

/** The screens a player launch may pass through first: with no ad to show, each hands back what it was given. */
@RunWith(RobolectricTestRunner.class)
public class PrePlaybackTest {

    private static <T extends Activity> T run(Class<T> screen) throws Exception {
        // The extras cover every key assertHandsBack reads: the title, the address, the id, a
        // one-element uri list and a one-element title array.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("service", "filmix").putExtra("t", "Северный ветер").putExtra("u", "https://cdn.test/1001_720.mp4")
                .putExtra("id", "f_1001").putExtra("uris", new ArrayList<>(Arrays.asList("https://cdn.test/1001_720.mp4")))
                .putExtra("titles", new String[]{"Северный ветер"});
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Settling lets any deferred work the screen starts run before the test checks whether it
        // has finished.
        TestHost.settle();
        return activity;
    }

    private static void assertHandsBack(Activity screen) {
        // A screen that has not finished fails here, before its result is read.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The default passed here is false, so a result that leaves out the "ads" flag fails.
        assertTrue(result.getBooleanExtra("ads", false));
        assertEquals("Северный ветер", result.getStringExtra("t"));
        assertEquals("https://cdn.test/1001_720.mp4", result.getStringExtra("u"));
        assertEquals("f_1001", result.getStringExtra("id"));
        // The list and array extras must come back too, not only the single strings.
        assertEquals(Arrays.asList("https://cdn.test/1001_720.mp4"), result.getStringArrayListExtra("uris"));
        assertArrayEquals(new String[]{"Северный ветер"}, result.getStringArrayExtra("titles"));
    }

    @Test
    public void ima3ShowsNoAdAndHandsBack() throws Exception {
        assertHandsBack(run(IMA3.class));
    }

    @Test
    public void imaActivityShowsNoAdAndHandsBack() throws Exception {
        assertHandsBack(run(IMAActivity.class));
    }

    @Test
    public void recommendationsHandBackOnBack() throws Exception {
        Recommendations recommendations = run(Recommendations.class);
        // This screen finishes only on back, so the press must come before the check.
        recommendations.onBackPressed();
        assertHandsBack(recommendations);
    }
}
