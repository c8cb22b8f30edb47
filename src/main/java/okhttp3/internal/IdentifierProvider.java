/*
 * Supplies an identifier string by asking the injected holder provider on each call, so nothing is
 * cached here; the value passes through NullChecks before it is returned.
 */
package okhttp3.internal;

public final class IdentifierProvider implements ValueFactory<String> {

    private final ValueProvider<IdentifierHolder> source;

    public IdentifierProvider(IdentifierModule module, ValueProvider<IdentifierHolder> source) {
        this.source = source;
    }

    @Override
    public final String provide() {
        IdentifierHolder id = source.provide();
        String identifier = id.getIdentifier();
        NullChecks.checkNotNull(identifier);
        return identifier;
    }
}
