/*
 * On any boolean change, notifies the AdController and then calls s1() and p1().s() on the tg
 * value, in that order. The boolean itself is ignored, and onSignalsUpdated does nothing.
 */
package okhttp3.internal;

public final class SignalListener implements BooleanListener {
    public final AdController controller;
    public final com.google.android.gms.internal.ads.tg session;

    public SignalListener(AdController controller, com.google.android.gms.internal.ads.tg session) {
        this.controller = controller;
        this.session = session;
    }

    public final void onSignalsUpdated() {
    }

    @Override
    public final void onChanged(boolean hasCaption) {
        AdController controller = this.controller;
        com.google.android.gms.internal.ads.tg session = this.session;

        controller.notifySignal();
        session.s1();
        session.p1().s();
    }
}
