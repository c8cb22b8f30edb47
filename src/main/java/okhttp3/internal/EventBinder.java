/*
 * Implements bm4; a() casts its argument to xv5, so other types throw ClassCastException.
 */
package okhttp3.internal;

public final class EventBinder implements bm4 {
	public EventBinder(wv5 source,int resolverId) {
	}

	@Override
	public final void a(Object obj) {
		xv5 value = (xv5) obj;
	}

}
