// Stand-in for the play-services-measurement script-engine piece: the null value.
package okhttp3.internal;

public final class NullValue extends PrimitiveValue {
    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Double asNumber() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "null";
    }
}
