// Stand-in for the play-services-measurement script-engine piece: a boolean value.
package okhttp3.internal;

public final class BooleanValue extends PrimitiveValue {
    private final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return value;
    }

    @Override
    public String asString() {
        return value.toString();
    }

    @Override
    public Double asNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
