/*
 * Abstract builder base that routes its byte-array and merge entry points into three abstract
 * methods. Whole-array reads call g or h with offset 0 and the full length. A merge first checks
 * the message type, then calls i.
 */
package okhttp3.internal;

public abstract class xr5<MessageType extends com.google.android.gms.internal.measurement.t2<MessageType, BuilderType>, BuilderType extends xr5<MessageType, BuilderType>>
        implements bw5 {
    public abstract BuilderType h(
            byte[] input, int offset, int length, kt5 extensionRegistry);

    public abstract BuilderType g(byte[] input, int offset, int length);

    protected abstract BuilderType i(MessageType message);

    @Override
    public final bw5 K0(byte[] data) {
        // A 10-byte array becomes g(data, 0, 10); a null array throws NullPointerException.
        return g(data, 0, data.length);
    }

    @Override
    public final bw5 r(
            byte[] data, kt5 extensionRegistry) {
        return h(data, 0, data.length, extensionRegistry);
    }

    @Override
    @SuppressWarnings("unchecked") // isInstance takes care of this
    public final bw5 j(dw5 message) {
        // f() provides the reference instance. Any message that is not an instance of its class,
        // or of a subclass, throws IllegalArgumentException before the cast.
        if (!f().getClass().isInstance(message)) {
            throw new IllegalArgumentException(
                    "mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return i((MessageType) message);
    }
}
