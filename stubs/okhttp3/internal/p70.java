// Stand-in for the R8-renamed image-library ResourceTranscoder.
package okhttp3.internal;

public interface p70<Z, R> {
    c70<R> a(c70<Z> toTranscode, pz options);
}
