/*
 * Holds a list of holders, each pairing a Handler with a yy5 listener, along with a window index
 * and a media period id. withParameters returns a new dispatcher that shares the same list. As a
 * result, listeners added or removed through any copy are seen by all copies.
 */
package okhttp3.internal;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    private final CopyOnWriteArrayList<uy5> listeners;
    public final int windowIndex;
    public final i46 mediaPeriodId;

    /**
     * Starts with an empty list, window index 0 and a null period id.
     */
    public EventDispatcher() {
        this(new CopyOnWriteArrayList<uy5>(), 0, null);
    }

    private EventDispatcher(CopyOnWriteArrayList<uy5> listeners, int windowIndex, i46 mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final EventDispatcher withParameters(int windowIndex, i46 mediaPeriodId) {
        return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId);
    }

    public final void addEventListener(Handler handler, yy5 listener) {
        this.listeners.add(new uy5(handler, listener));
    }

    /**
     * Compares each holder's a with the listener using ==, not equals, and removes every holder
     * that matches. Removing while iterating works because CopyOnWriteArrayList iterators walk a
     * snapshot.
     */
    public final void removeEventListener(yy5 listener) {
        Iterator<uy5> it = this.listeners.iterator();
        while (it.hasNext()) {
            uy5 listenerHolder = it.next();
            if (listenerHolder.a == listener) {
                this.listeners.remove(listenerHolder);
            }
        }
    }
}
