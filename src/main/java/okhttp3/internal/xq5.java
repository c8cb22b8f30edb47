/*
 * Class with only a public no-argument constructor and no state.
 */
package okhttp3.internal;

public final class xq5 {

    public xq5() {
    }
}
