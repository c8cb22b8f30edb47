// Stand-in for the R8-renamed kotlin-stdlib platform implementations (addSuppressed).
package okhttp3.internal;

public class q00 {
    public static final q00 a = new q00();

    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
