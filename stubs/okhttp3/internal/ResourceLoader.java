// Stand-in for the Glide-like image library piece: a loader from a model to data.
package okhttp3.internal;

public interface ResourceLoader<Model, Data> {
    boolean handles(Model model);

    LoadResult<Data> buildLoad(Model model, int width, int height, LoadOptions options);

    /** A key and the fetcher that loads the data for it. */
    class LoadResult<Data> {
        public final CacheKey sourceKey;
        public final Object fetcher;

        public LoadResult(CacheKey sourceKey, Object fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
