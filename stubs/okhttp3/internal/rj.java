// Stand-in for the R8-renamed kotlin.jvm.functions.Function2; extends the real kotlin-stdlib interface.
package okhttp3.internal;

public interface rj<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
