/*
 * Sets each control on the Videos screen and checks the value each preference reader returns. It
 * then builds a second Videos screen and checks that it shows the same positions. A video viewer
 * is registered with the package manager first, so the player choices have an installed app to
 * offer.
 */
package com.pellato.hdrezka.views.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.pellato.hdrezka.views.DeviceSpinners;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.CastPlayerPrefs;
import okhttp3.internal.TrailerServicePrefs;
import okhttp3.internal.MoonwalkSourcePrefs;
import okhttp3.internal.ExternalPlayerPrefs;
import okhttp3.internal.QualityModePrefs;
import okhttp3.internal.th0;
import okhttp3.internal.PreferredSourcePrefs;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Rule
    public final DeviceSpinners spinners = new DeviceSpinners();

    private final Context context = RuntimeEnvironment.getApplication();

    private static void choose(Videos videos, int spinner, int position) {
        ((Spinner) videos.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shown(Videos videos, int spinner) {
        return ((Spinner) videos.findViewById(spinner)).getSelectedItemPosition();
    }

    @Test
    public void eachChoiceIsStoredForItsReaderAndShownAgain() {
        // an installed video app: a player and a cast target
        ResolveInfo vlc = new ResolveInfo();
        vlc.activityInfo = new ActivityInfo();
        vlc.activityInfo.packageName = "org.videolan.vlc";
        vlc.activityInfo.name = "org.videolan.vlc.Player";
        vlc.nonLocalizedLabel = "VLC";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("http://localhost/video.mp4"), "video/*"), vlc);

        Videos videos = Robolectric.buildActivity(Videos.class).setup().get();
        // Runs anything posted during creation before the controls are changed.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) videos.findViewById(R.id.video_format_radio)).check(R.id.video_mp4);
        // Worked pairs: player position 1 gives the registered label, and sources position 24
        // gives "Rezka". Quality position 2 gives the string "2", trailer service position 3 gives
        // the int 3, and source position 1 gives 1.
        choose(videos, R.id.new_s_player, 1);
        choose(videos, R.id.new_s_sources, 24);
        choose(videos, R.id.new_qualtys, 2);
        choose(videos, R.id.new_trailer_service, 3);
        choose(videos, R.id.moonwalk_source, 1);
        assertEquals("mp4", th0.a(context));
        assertEquals("VLC", ExternalPlayerPrefs.a(context));
        assertEquals("Rezka", PreferredSourcePrefs.a(context));
        assertEquals("2", QualityModePrefs.a(context));
        assertEquals(3, TrailerServicePrefs.a(context));
        // The cast player must read the same label, although no cast control is set here.
        assertEquals("VLC", CastPlayerPrefs.a(context));
        assertEquals(1, MoonwalkSourcePrefs.a(context));

        Videos again = Robolectric.buildActivity(Videos.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The format was set through the radio group. The reopened screen is checked through
        // video_format_spinner, whose position 0 must correspond to mp4.
        assertEquals(0, shown(again, R.id.video_format_spinner));
        assertEquals(1, shown(again, R.id.new_s_player));
        assertEquals(24, shown(again, R.id.new_s_sources));
        assertEquals(2, shown(again, R.id.new_qualtys));
        assertEquals(3, shown(again, R.id.new_trailer_service));
        assertEquals(1, shown(again, R.id.moonwalk_source));
        // Setting up the second screen's spinners from storage must not overwrite the stored
        // source.
        assertEquals("Rezka", PreferredSourcePrefs.a(context));
    }
}
