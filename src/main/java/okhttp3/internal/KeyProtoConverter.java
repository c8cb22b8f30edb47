package okhttp3.internal;

final class KeyProtoConverter extends ProtoConverter {
    KeyProtoConverter(Class cls) {
        super(cls);
    }

    @Override
    public final Object convert(Object obj) {
        // The input must be an e10; any other type throws ClassCastException.
        com.google.android.gms.internal.ads.e10 key = (com.google.android.gms.internal.ads.e10) obj;
        return new KeyData(key.K().i(), key.J().E());
    }
}
