package okhttp3.internal;

/**
 * get always returns the same instance given at construction.
 */
public final class ValueProvider implements ProviderFactory {
    private final ProvidedInstance value;

    public ValueProvider(ProvidedInstance value) {
        this.value = value;
    }

    public final ProvidedInstance getValue() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
