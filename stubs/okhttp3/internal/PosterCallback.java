// Stand-in for the library callback held by DelayedPoster.
package okhttp3.internal;

public interface PosterCallback {
}
