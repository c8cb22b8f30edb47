/*
 * Converts key format messages into new key messages for a key type tied to keyManager.
 * parseFormat parses serialized bytes with an empty registry, and validateKey checks the format
 * through KeySizeValidator and keyManager. toProto passes the format to createKeyProto, which
 * fills a builder with the format's J() value, bytes from KeyBytes.generate(E()), and u(0).
 */
package okhttp3.internal;

final class KeyProtoConverter2 extends KeyFactoryBase {
    final KeyManager keyManager;

    KeyProtoConverter2(KeyManager keyManager, Class cls) {
        super(cls);
        this.keyManager = keyManager;
    }

    /**
     * Fresh bytes come from KeyBytes.generate on every call, so two protos built from the same
     * format differ.
     */
    public static final com.google.android.gms.internal.ads.e10 createKeyProto(com.google.android.gms.internal.ads.h10 keyFormat) {
        com.google.android.gms.internal.ads.d10 builder = com.google.android.gms.internal.ads.e10.F();
        builder.t(keyFormat.J());
        com.google.android.gms.internal.ads.f60 keyValue = com.google.android.gms.internal.ads.f60.P(KeyBytes.generate(keyFormat.E()));
        builder.q(keyValue);
        builder.u(0);
        return (com.google.android.gms.internal.ads.e10) builder.n();
    }

    @Override
    public final ProtoMessage parseFormat(com.google.android.gms.internal.ads.f60 format) {
        return com.google.android.gms.internal.ads.h10.I(format, ParseRegistry.empty());
    }

    @Override
    public final Object toProto(ProtoMessage format) {
        // The format must be an h10 instance; any other ProtoMessage makes the cast throw
        // ClassCastException.
        return createKeyProto((com.google.android.gms.internal.ads.h10) format);
    }

    @Override
    public final void validateKey(ProtoMessage format) {
        this.validateKeyFormat((com.google.android.gms.internal.ads.h10) format);
    }

    /**
     * E() goes to the static size validator and J() to KeyManager.validate, together with this
     * instance's keyManager.
     */
    public final void validateKeyFormat(com.google.android.gms.internal.ads.h10 keyFormat) {
        KeySizeValidator.validate(keyFormat.E());
        KeyManager.validate(this.keyManager, keyFormat.J());
    }
}
