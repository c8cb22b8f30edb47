/*
 * Supplier that returns its fixed ProvidedInstance through an unchecked cast to T, so a wrong T
 * fails only where the caller uses the result.
 */
package okhttp3.internal;

public class ValueProvider<T> implements Supplier<T> {
    private final ProvidedInstance value;

    public ValueProvider(ProvidedInstance value) {
        this.value = value;
    }

    public final ProvidedInstance getValue() {
        return this.value;
    }

    @Override
    public final T get() {
        return (T) this.value;
    }
}
