// Stand-in for the R8-renamed play-services-measurement script-value piece: a number value.
package okhttp3.internal;

public final class l32 implements fa2 {
    private final Double value;

    public l32(Double value) {
        this.value = value;
    }
}
