// Stand-in for the R8-renamed image-library BitmapPool.
package okhttp3.internal;

public interface j4 {
}
