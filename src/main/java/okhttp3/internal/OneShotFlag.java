/*
 * Starts false; markSet sets it true and nothing resets it, so isSet stays true thereafter.
 */
package okhttp3.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotFlag {
	private final AtomicBoolean flag = new AtomicBoolean(false);

	public final void markSet(boolean value) {
		flag.set(true);
	}

	public final boolean isSet() {
		return flag.get();
	}
}
