// Stand-in for the R8-renamed play-services-measurement script-value piece: a string value.
package okhttp3.internal;

public final class je2 implements fa2 {
    private final String value;

    public je2(String value) {
        this.value = value;
    }
}
