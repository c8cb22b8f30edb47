/*
 * Keeps one ConfigFactory, created at class initialization, and hands the same instance to every
 * caller.
 */
package okhttp3.internal;

final class ConfigHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();

    static ConfigFactory getInstance() {
        return INSTANCE;
    }
}
