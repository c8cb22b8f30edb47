// Stand-in for the Glide-like image library piece: builds a ModelLoader.
package okhttp3.internal;

public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(LoaderFactoryContext context);
}
