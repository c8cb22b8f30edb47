// Stand-in for the Glide-like image library piece: load options.
package okhttp3.internal;

public class LoadOptions {
}
