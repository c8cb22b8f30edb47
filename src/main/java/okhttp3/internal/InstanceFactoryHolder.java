/*
 * Holds one InstanceFactory, an anonymous subclass with no overrides, shared by all callers.
 */
package okhttp3.internal;

final class InstanceFactoryHolder {
    private static final InstanceFactory INSTANCE = new InstanceFactory() {};

    static InstanceFactory getInstance() {
        return INSTANCE;
    }
}
