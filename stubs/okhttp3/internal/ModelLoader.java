// Stand-in for the Glide-like image library piece: a model loader.
package okhttp3.internal;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    /** A key and the fetcher that loads the data for it. */
    class LoadData<Data> {
        public final dq sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(dq sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
