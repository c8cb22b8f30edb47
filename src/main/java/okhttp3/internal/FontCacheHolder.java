/*
 * Keeps one FontCacheImpl created when the class initialises and returns that same instance on
 * every call.
 */
package okhttp3.internal;

final class FontCacheHolder {
    private static final FontCacheImpl INSTANCE = new FontCacheImpl();

    static FontCacheImpl getInstance() {
        return INSTANCE;
    }
}
