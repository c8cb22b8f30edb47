/*
 * Holds a wv5 and an int. When a is called, it casts the argument to xv5 and calls o with both
 * values; an argument of another type throws ClassCastException.
 */
package okhttp3.internal;

public final class xs5 implements bm4 {
    public final wv5 a;
    public final int b;

    public xs5(wv5 value, int intValue) {
        this.a = value;
        this.b = intValue;
    }

    @Override
    public final void a(Object obj) {
        ((xv5) obj).o(this.a, this.b);
    }
}
