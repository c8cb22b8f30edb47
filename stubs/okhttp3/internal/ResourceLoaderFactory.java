// Stand-in for the Glide-like image library piece: builds a ResourceLoader.
package okhttp3.internal;

public interface ResourceLoaderFactory<Model, Data> {
    ResourceLoader<Model, Data> build(LoaderRegistry registry);
}
