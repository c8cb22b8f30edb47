// Stand-in for the R8-renamed kotlin.sequences.Sequence; extends the real kotlin-stdlib interface.
package okhttp3.internal;

public interface j90<T> extends kotlin.sequences.Sequence<T> {
}
