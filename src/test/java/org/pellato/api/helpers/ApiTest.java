/*
 * Tests three Api helpers. formatDuration turns seconds into an hours:minutes:seconds string with
 * the hours padded to two digits. formatRelativeDate names today, yesterday and the day before,
 * writes older dates in full, and returns a date without a time unchanged. openTrailer resolves a
 * trailer link through the test host and starts Player with the file and a title; for an unknown
 * link it shows an error toast and starts nothing.
 */
package org.pellato.api.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void durationsBelowTenHoursGetALeadingZero() {
        assertEquals("00:0:00", Api.formatDuration(0L));
        // 8 * 3600 seconds is eight hours, shown as "08". 9 h 59 min 59 s is the largest value
        // still below ten hours, and ten hours needs no padding.
        assertEquals("08:0:00", Api.formatDuration(8 * 3600L));
        assertEquals("09:59:59", Api.formatDuration(9 * 3600L + 59 * 60 + 59));
        assertEquals("10:0:00", Api.formatDuration(10 * 3600L));
    }

    @Test
    public void theLastThreeCalendarDaysAreNamedAndOlderDatesWritten() {
        SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String[] names = {"Сегодня", "Вчера", "Позавчера"};
        // The current time in the default zone, formatted with the same default-locale patterns
        // that the code under test uses.
        Calendar day = Calendar.getInstance();
        for (String name : names) {
            // Each pass formats the same moment one day further back, so the expected prefix moves
            // through today, yesterday and the day before. After the loop the calendar stands
            // three days back.
            assertEquals(name + " в " + time.format(day.getTime()), Api.formatRelativeDate(source.format(day.getTime())));
            day.add(Calendar.DATE, -1);
        }
        day.add(Calendar.DATE, -4); // a week ago: the same weekday
        // "MMMMM" writes the full month name in the default locale.
        assertEquals(new SimpleDateFormat("dd MMMMM yyyy в HH:mm", Locale.getDefault()).format(day.getTime()),
                Api.formatRelativeDate(source.format(day.getTime())));
        // A date without a time part is returned as given.
        assertEquals("2021-05-01", Api.formatRelativeDate("2021-05-01"));
    }

    @Test
    public void aYouTubeTrailerIsResolvedAndPlayed() throws Exception {
        TestHost.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The link carries a t=3 query. The expected player URL holds only the video id followed
        // by 720.mp4.
        Api.openTrailer(activity, "https://youtu.be/vt17b2d9eQa?t=3", "Последний рейс");
        TestHost.settle();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals("https://trailers.videoservice.example/youtube/files/vt17b2d9eQa/720.mp4", player.getStringExtra("u"));
        // The player title is the given name with " - трейлер" appended.
        assertEquals("Последний рейс - трейлер", player.getStringExtra("title"));
    }

    @Test
    public void aTrailerTheWidgetDoesNotKnowShowsAnErrorAndPlaysNothing() throws Exception {
        TestHost.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Api.openTrailer(activity, "https://widgets.kinopoisk.ru/trailers/1", "Нет такого");
        TestHost.settle();
        // Null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.trailer_get_error), ShadowToast.getTextOfLatestToast());
    }
}
