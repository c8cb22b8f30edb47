/*
 * Implements rn5: each z call passes the static ca3.a to zn5.b and returns a new ws4 around it.
 */
package okhttp3.internal;

public final class FixedSourceFactory implements rn5 {

    private final go5<le5> provider;

    public FixedSourceFactory(go5<le5> provider) {
        this.provider = provider;
    }

    @Override
    public final Object z() {
        le5 source = ca3.a;
        zn5.b(source);
        return new ws4(source);
    }
}
