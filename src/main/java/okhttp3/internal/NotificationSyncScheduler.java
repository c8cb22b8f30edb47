package okhttp3.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Schedules and cancels the periodic notification check (NotificationSyncJob), every SyncIntervalPrefs minutes. */
public final class NotificationSyncScheduler {
    private static final int JOB_ID = 5001;

    /** Schedules the check while the notifications switch (NotificationsPrefs) is on; SplashScreen calls it on every start. */
    public static void a(Context context) {
        if (!NotificationsPrefs.a(context)) return;
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, NotificationSyncJob.class))
                .setPeriodic(SyncIntervalPrefs.a(context) * 60000L)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    public static void b(Context context) {
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(JOB_ID);
    }
}
