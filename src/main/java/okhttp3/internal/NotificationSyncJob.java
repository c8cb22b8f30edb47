package okhttp3.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.IOException;

import ru.dalsanix.khd.aps.R;

/**
 * The periodic notification check that NotificationSyncScheduler schedules. For a signed-in Filmix account it asks the
 * same notifications address as FilmixMain's bell, and when there are more unread notifications
 * than at the last check, it posts one notification with the count.
 */
public class NotificationSyncJob extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        if (!uc0.a(this)) return false;
        l60 request = new l60.a()
                .h(String.format("%s/api/notifications/get", de.b(this)))
                .a("Cookie", c3.a(this))
                .a("X-Requested-With", "XMLHttpRequest")
                .f(new oi.a().a("page", "1").c())
                .b();
        nm.d().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                jobFinished(params, true);
            }

            @Override
            public void b(o5 call, r70 response) {
                try {
                    JSONObject message = new JSONObject(response.c().n()).getJSONObject("message");
                    int unread = message.getInt("unreaded");
                    SharedPreferences prefs = getSharedPreferences("Global", MODE_PRIVATE);
                    if (unread > prefs.getInt("notifications_last_unread", 0)) {
                        NotificationHelper.showFilmixNotification(NotificationSyncJob.this,
                                getString(R.string.notifications_unread, unread), 1, "Filmix", unread, "", "",
                                message.toString());
                    }
                    prefs.edit().putInt("notifications_last_unread", unread).apply();
                } catch (Exception ignored) {
                }
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
