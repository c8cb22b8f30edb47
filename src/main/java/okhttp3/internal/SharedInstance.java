/*
 * Stateless singleton: INSTANCE is the only instance because the constructor is private.
 */
package okhttp3.internal;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
