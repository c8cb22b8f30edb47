/*
 * Opens the writable database from a DatabaseHelper as a task on a TaskExecutor, then hands the
 * pending result and the caller's function to rz.r.
 */
package okhttp3.internal;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseRunner {
    private final DatabaseHelper helper;
    private final TaskExecutor executor;

    public DatabaseRunner(DatabaseHelper databaseHelper, TaskExecutor taskExecutor) {
        this.helper = databaseHelper;
        this.executor = taskExecutor;
    }

    /**
     * Returns immediately; the function runs only later, through RunnerCallback, after the
     * database has been opened on the executor.
     */
    public final void runOnDatabase(ResultFunction<SQLiteDatabase, Void> resultFunction) {
        TaskExecutor executor = this.executor;
        DatabaseHelper helper = this.helper;
        // getWritableDatabase is submitted as a task so the open happens on the executor rather
        // than the calling thread; the same executor is also passed along.
        com.google.android.gms.internal.ads.rz.r(executor.submit(() -> helper.getWritableDatabase()), new RunnerCallback(this, resultFunction), this.executor);
    }
}
