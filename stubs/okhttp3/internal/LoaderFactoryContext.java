// Stand-in for the Glide-like image library piece: the context handed to loader factories.
package okhttp3.internal;

public class LoaderFactoryContext {
}
