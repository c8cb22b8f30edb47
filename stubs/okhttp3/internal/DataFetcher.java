// Stand-in for the Glide-like image library piece: fetches the data of one load.
package okhttp3.internal;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
    void cancel();

    void cleanup();

    Class<T> getDataClass();

    DataSource getDataSource();

    void loadData(Priority priority, DataCallback<? super T> callback);

    /** Receives the loaded data. */
    interface DataCallback<T> {
        void onDataReady(T data);
    }
}
