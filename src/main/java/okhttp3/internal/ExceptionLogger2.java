/*
 * Stateless singleton that forwards exceptions to static helpers in xs1; a also passes itself
 * along.
 */
package okhttp3.internal;

public final class ExceptionLogger2 implements com.yandex.mobile.ads.impl.xs0 {
    public static final ExceptionLogger2 INSTANCE = new ExceptionLogger2();

    private ExceptionLogger2() {
    }

    public void a(Exception e, String message) {
        xs1.a(this, e, message);
    }

    @Override
    public final void c(Exception e) {
        xs1.c(e);
    }
}
