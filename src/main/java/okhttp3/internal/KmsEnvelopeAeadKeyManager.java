/*
 * Key manager for the Tink KMS envelope AEAD key type. It parses serialized keys with an empty
 * extension registry and turns them into AEAD primitives through a single envelope converter.
 * Validation passes the key's E value and 0 to the version check, and getKeyFactory hands this
 * manager to a new factory for x40 key formats.
 */
package okhttp3.internal;

public final class KmsEnvelopeAeadKeyManager extends KeyManagerBase {
    KmsEnvelopeAeadKeyManager() {
        super(com.google.android.gms.internal.ads.u40.class, new ProtoConverter[] {new EnvelopeAeadConverter(AeadPrimitive.class)});
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final int getVersion() {
        return 6;
    }

    @Override
    public final ProtoMessage parseKey(com.google.android.gms.internal.ads.f60 data) {
        return com.google.android.gms.internal.ads.u40.H(data, ProtoExtensionRegistry.getEmpty());
    }

    @Override
    public final void validateKey(ProtoMessage key) {
        KeyChecks.checkVersion(((com.google.android.gms.internal.ads.u40) key).E(), 0);
    }

    @Override
    public final KeyFactoryBase<com.google.android.gms.internal.ads.x40, com.google.android.gms.internal.ads.u40> getKeyFactory() {
        return new KmsEnvelopeKeyManager(this, com.google.android.gms.internal.ads.x40.class);
    }
}
