// Stand-in for the Glide-like image library piece: load options of a ModelLoader.
package okhttp3.internal;

public class Options {
}
