// Stand-in for the Glide-like image library piece: the loader registry handed to factories.
package okhttp3.internal;

public class LoaderRegistry {
}
