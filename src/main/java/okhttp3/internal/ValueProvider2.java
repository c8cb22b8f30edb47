/*
 * Factory that hands each get call to the state module's provideState, which is also exposed with
 * its StateHolder type through provide.
 */
package okhttp3.internal;

public final class ValueProvider2 implements ValueFactory {
    private final StateModule provider;

    public ValueProvider2(StateModule module) {
        this.provider = module;
    }

    @Override
    public final Object get() {
        return this.provide();
    }

    public final StateHolder provide() {
        return this.provider.provideState();
    }
}
