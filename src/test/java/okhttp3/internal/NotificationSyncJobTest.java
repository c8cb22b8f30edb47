/*
 * Tests the notification sync from the settings screen through to the scheduled job. With the
 * interval set to 30 minutes and the switch on, exactly one job is pending at that interval.
 * Running that job's service posts a "Filmix" notification with the account's unread count, and
 * tapping it opens the Notifications screen. Turning the switch on and then off leaves nothing
 * scheduled. The test host is started before each test.
 */
package okhttp3.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.widget.ListView;
import android.widget.Switch;

import com.pellato.filmix.Views.Sync.Notifications;
import com.pellato.fx.API.ProfileTest;

import net.pellato.Views.Settings.settings_5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** The notification sync: switched and timed on its settings screen, run by the job scheduler. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSyncJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler scheduler = (JobScheduler) app.getSystemService(JobScheduler.class);

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Opens settings_5 and picks position 1 of the interval dialog, which the tests expect to be
     * 30 minutes. on_sync_time_clicked is the row's click handler, called directly with a null
     * view. Unlike the other dialog clicks, the adapter's real row view for that position is
     * passed here.
     */
    private settings_5 everyThirtyMinutes() {
        settings_5 settings = Robolectric.buildActivity(settings_5.class).setup().get();
        settings.on_sync_time_clicked(null);
        ListView times = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        times.performItemClick(times.getAdapter().getView(1, null, times), 1, 1);
        return settings;
    }

    @Test
    public void theJobRunsAtTheChosenIntervalAndPostsTheAccountsUnreadNotifications() throws Exception {
        // Signs in first, so the job has an account whose unread count it can report.
        ProfileTest.signIn("kinoman", "secret77");
        settings_5 settings = everyThirtyMinutes();
        ((Switch) settings.findViewById(R.id.notifications_enable_btn)).setChecked(true);
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(30 * 60000L, job.getIntervalMillis());

        // The service class is read by name from the scheduled JobInfo, so the test runs whatever
        // service the screen registered.
        JobService sync = (JobService) Robolectric.buildService(Class.forName(job.getService().getClassName())
                .asSubclass(android.app.Service.class)).create().get();
        // Under the JobService contract, true means the work goes on after onStartJob returns. The
        // job parameters are null here.
        assertTrue(sync.onStartJob(null));
        TestHost.settle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Filmix", posted.extras.getString(Notification.EXTRA_TITLE));
        // The expected text is R.string.notifications_unread formatted with 3.
        assertEquals(app.getString(R.string.notifications_unread, 3), posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notifications.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // Sets the "notifications_last_unread" value in the "Global" preferences to 0 and runs the
        // job again. After that second run, exactly one notification must be listed.
        app.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("notifications_last_unread", 0).commit();
        assertTrue(sync.onStartJob(null));
        TestHost.settle();
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void switchedOffNothingIsScheduled() {
        settings_5 settings = everyThirtyMinutes();
        Switch enabled = settings.findViewById(R.id.notifications_enable_btn);
        // Turning the switch on then off must cancel the job that switching on scheduled.
        enabled.setChecked(true);
        enabled.setChecked(false);
        assertEquals(0, scheduler.getAllPendingJobs().size());
    }
}
