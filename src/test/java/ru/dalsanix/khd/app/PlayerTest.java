/*
 * Tests for the Player activity, which receives its media URL in the "u" extra. The tests check
 * the URI given to the VideoView, its start state and the landscape request. They also check that
 * the completion and error listeners the activity registers close it. The tests call those
 * listeners directly through ShadowVideoView, because nothing really plays under Robolectric.
 */
package ru.dalsanix.khd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import ru.dalsanix.khd.aps.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * setup() runs create, start and resume, so the URI and listeners are in place before the
     * tests read the shadow.
     */
    private ActivityController<Player> start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Player.class).putExtra("u", url);
        return Robolectric.buildActivity(Player.class, intent).setup();
    }

    @Test
    public void playsTheGivenUrlInLandscapeAndClosesWhenDone() {
        Player player = start("http://media.test/film.mp4").get();
        VideoView video = player.findViewById(R.id.video);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("http://media.test/film.mp4", shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());

        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void anErrorShowsItsCodeAndCloses() {
        Player player = start("http://media.test/broken.mp4").get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.video));
        // The toast is the error string with the third argument appended, not the
        // MEDIA_ERROR_UNKNOWN constant. Here -1004 gives the error string followed by "-1004".
        shadow.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertEquals(player.getString(R.string.video_player_error) + "-1004", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
