// Stand-in for the play-services-measurement script-engine piece: a string value.
package okhttp3.internal;

/**
 * Wraps a string as a script value: empty text is false, and equality and hashing use the text
 * alone.
 */
public final class StringValue extends PrimitiveValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public String asString() {
        return value;
    }

    /** "" is 0; text that is not a number is NaN. */
    @Override
    public Double asNumber() {
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringValue && value.equals(((StringValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + value + "\"";
    }
}
