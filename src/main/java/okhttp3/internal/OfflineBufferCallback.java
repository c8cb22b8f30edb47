/*
 * Callback for opening the offline ping database: success applies the stored function to the
 * database, failure only logs. Errors in either path are logged and never rethrown.
 */
package okhttp3.internal;

import android.database.sqlite.SQLiteDatabase;

final class OfflineBufferCallback implements FailureCallback {
    /**
     * The function applied to the database once it opens.
     */
    final ResultFunction callback;

    OfflineBufferCallback(OfflineBuffer offlineBuffer, ResultFunction resultFunction) {
        this.callback = resultFunction;
    }

    @Override
    public final void onFailure(Throwable th) {
        // String.valueOf turns a null message into "null", so the concatenation branch runs; only
        // an empty message leaves just the prefix.
        String valueOf = String.valueOf(th.getMessage());
        AdLog.d(valueOf.length() != 0 ? "Failed to get offline buffered ping database: ".concat(valueOf) : new String("Failed to get offline buffered ping database: "));
    }

    @Override
    public final void onSuccess(Object result) {
        // The success value must be an SQLiteDatabase; any other type throws ClassCastException
        // outside the try.
        SQLiteDatabase database = (SQLiteDatabase) result;
        try {
            this.callback.apply(database);
        } catch (Exception e) {
            String valueOf = String.valueOf(e.getMessage());
            AdLog.d(valueOf.length() != 0 ? "Error executing function on offline buffered ping database: ".concat(valueOf) : new String("Error executing function on offline buffered ping database: "));
        }
    }
}
