/*
 * Builds a wq3 from four providers, reading each of them again on every z() call.
 */
package okhttp3.internal;

public final class xq3 implements rn5<wq3> {

    private final go5<j25> a;
    private final go5<String> b;
    private final go5<zi4> c;
    private final go5<m25> d;

    public xq3(go5<j25> configManagerProvider,
               go5<String> adJsonManagerProvider, go5<zi4> loadIndicatorProvider,
               go5<m25> deviceIdProvider) {
        this.a = configManagerProvider;
        this.b = adJsonManagerProvider;
        this.c = loadIndicatorProvider;
        this.d = deviceIdProvider;
    }

    @Override
    public final wq3 z() {
        // Three of the providers are cast to co3, do3 and eo3 and read through a(), so a different
        // go5 implementation throws ClassCastException; the third provider is read through z().
        j25 context = ((co3) a).a();
        String str = ((do3) b).a();
        zi4 executor = this.c.z();
        m25 adSettings = ((eo3) d).a();
        return new wq3(context, str, executor, adSettings);
    }
}
