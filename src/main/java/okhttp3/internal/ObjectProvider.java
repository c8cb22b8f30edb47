/*
 * Supplier whose get builds a fresh ProvidedValue on each call; the shared instance comes from a
 * holder.
 */
package okhttp3.internal;

public final class ObjectProvider implements Supplier {

    public static ObjectProvider getInstance() {
        return ObjectProviderHolder.instance();
    }

    @Override
    public final Object get() {
        return new ProvidedValue();
    }
}
