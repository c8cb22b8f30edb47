/*
 * A named flag with a default value and a numeric type tag, created through the four typed
 * factories. Reading it asks the source returned by bs2.a() for the current value by name. When
 * there is no source, the default is returned.
 */
package okhttp3.internal;

/**
 * Typed flag with a name, a default value and a type tag.
 */
public class xq2<T> {

    protected xq2(String name, T value, int type) {
        this.a = name;
        this.b = value;
        this.c = type;
    }

    /**
     * Type tags: 1 Boolean, 2 Long, 3 Double, 4 String; e() relies on these numbers to choose the
     * getter.
     */
    public static xq2<Double> a(String name, double value) {
        return new xq2<>(name, value, 3);
    }

    public static xq2<Long> b(String name, long value) {
        return new xq2<>(name, value, 2);
    }

    public static xq2<String> c(String name, String value) {
        return new xq2<>(name, value, 4);
    }

    public static xq2<Boolean> d(String name, boolean value) {
        return new xq2<>(name, value, 1);
    }

    /**
     * Fetches the latest value for a flag.
     */
    public final T e() {
        zr2 source = bs2.a();
        if (source == null) {
            // With no source, bs2.b() is notified when present, and the default is returned.
            if (bs2.b() != null) {
                bs2.b().zza();
            }
            return b;
        }
        // The tag minus one picks the getter: tag 1 goes to case 0, 2 to case 1, 3 to case 2, and
        // 4 or any other tag goes to the String getter.
        switch (this.c - 1) {
            case 0: {
                return (T) source.d(this.a, (Boolean) this.b);
            }
            case 1: {
                return (T) source.c(this.a, (Long) this.b);
            }
            case 2: {
                return (T) source.b(this.a, (Double) this.b);
            }
            default: {
                return (T) source.a(this.a, (String) this.b);
            }
        }
    }

    private final String a;

    private final T b;

    private final int c;
}
