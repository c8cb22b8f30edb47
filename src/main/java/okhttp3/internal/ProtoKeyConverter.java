/*
 * Converts a w10 key message into a KeyBytesPrimitive built from the result of its I().i() call
 * chain.
 */
package okhttp3.internal;

final class ProtoKeyConverter extends ProtoConverter {
    ProtoKeyConverter(Class<?> cls) {
        super(cls);
    }

    @Override
    public final Object convert(Object obj) {
        return new KeyBytesPrimitive(((com.google.android.gms.internal.ads.w10) obj).I().i());
    }
}
