/*
 * ListenerCall that hands its stored Context to ContextListener.onContext; call casts its
 * argument, so any other listener type throws ClassCastException.
 */
package okhttp3.internal;

import android.content.Context;

public final class ContextInjector implements ListenerCall {

    public final Context context;

    public ContextInjector(Context mContext) {
        context = mContext;
    }

    @Override
    public final void call(Object listener) {
        Context context = this.context;

        ((ContextListener) listener).onContext(context);
    }
}
