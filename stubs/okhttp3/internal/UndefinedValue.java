// Stand-in for the play-services-measurement script-engine piece: the undefined value.
package okhttp3.internal;

public final class UndefinedValue extends PrimitiveValue {
    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
