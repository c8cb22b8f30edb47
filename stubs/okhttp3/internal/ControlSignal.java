// Stand-in for the play-services-measurement script-engine piece: a control signal (break, continue, return).
package okhttp3.internal;

public final class ControlSignal extends PrimitiveValue {
    private final String name;

    public ControlSignal(String name) {
        this.name = name;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public String asString() {
        return name;
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public String toString() {
        return name;
    }
}
