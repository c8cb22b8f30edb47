// Stand-in for the R8-renamed play-services-measurement script-value piece: a boolean value.
package okhttp3.internal;

public final class c12 implements fa2 {
    private final Boolean value;

    public c12(Boolean value) {
        this.value = value;
    }
}
