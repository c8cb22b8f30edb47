/*
 * Tests the notification screen, settings_5, against the platform JobScheduler. Switching on
 * stores the flag and schedules a single periodic job at 15 minutes. Picking the third entry of
 * the interval dialog reschedules the job and shows that entry's label. Switching off removes the
 * pending job.
 */
package net.pellato.Views.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.NotificationsPrefs;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application context, so it lists the jobs the screen schedules.
     */
    private final JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Test
    public void theSwitchSchedulesTheSyncJobEveryChosenInterval() {
        settings_5 screen = Robolectric.buildActivity(settings_5.class).setup().get();
        Switch enable = screen.findViewById(R.id.notifications_enable_btn);
        enable.performClick();
        assertTrue(NotificationsPrefs.a(context));
        assertEquals(1, jobs.getAllPendingJobs().size());
        // 15 * 60000 ms is fifteen minutes, the interval used before any choice is made.
        assertEquals(15 * 60000L, jobs.getAllPendingJobs().get(0).getIntervalMillis());

        TextView syncTime = screen.findViewById(R.id.sync_time);
        ((View) syncTime.getParent()).performClick();
        ListView intervals = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        // Position 2 is the third entry of R.array.sync_times. The test expects it to give 60 *
        // 60000 ms and the label to show that same array entry.
        intervals.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(60 * 60000L, job.getIntervalMillis());
        assertEquals(context.getResources().getStringArray(R.array.sync_times)[2], syncTime.getText().toString());

        // A second click toggles the switch back off.
        enable.performClick();
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }
}
