/*
 * Holds a HandlerListener in a public final field that the constructor sets once.
 */
package okhttp3.internal;

import android.os.Handler;

final class ListenerHolder<T> {
    public final HandlerListener listener;

    public ListenerHolder(Handler eventHandler, HandlerListener listener) {
        this.listener = listener;
    }
}
