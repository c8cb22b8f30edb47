/*
 * Exposes one shared instance through INSTANCE, and the private constructor prevents any other
 * instance.
 */
package okhttp3.internal;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {}
}
