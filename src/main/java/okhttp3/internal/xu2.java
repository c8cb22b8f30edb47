package okhttp3.internal;

/*
 * Empty stub.
 */
public final class xu2 {

    /**
     * Instances carry no state. Its only member is this public no-argument constructor.
     */
    public xu2() {
    }
}
