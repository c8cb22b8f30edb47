/*
 * Member-less class with one shared instance; the private constructor prevents any other instance.
 */
package okhttp3.internal;

public final class Holder {

    public static final Holder INSTANCE = new Holder();

    private Holder() {
    }
}
