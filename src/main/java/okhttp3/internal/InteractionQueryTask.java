/*
 * Background task that declares the column projection for an interaction query; its own
 * doInBackground throws AbstractMethodError, so it does no work itself.
 */
package okhttp3.internal;

import android.os.AsyncTask;

public class InteractionQueryTask extends AsyncTask<Void, Void, Void> {

    static final String[] PROJECTION = new String[] {
            "_id",
            "internal_provider_id",
            "title",
            "interaction_type",
            "interaction_count"
    };

    @Override
    protected Void doInBackground(Void... params) {
        throw new AbstractMethodError();
    }
}
