// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class RunnerCallback implements FailureCallback {
    public RunnerCallback(DatabaseRunner a0, ResultFunction<android.database.sqlite.SQLiteDatabase,Void> a1) {
    }

    public void onFailure(Throwable a0) {
    }

    public void onSuccess(Object a0) {
    }
}
