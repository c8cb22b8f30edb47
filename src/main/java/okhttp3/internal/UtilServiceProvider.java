/*
 * Each z call takes a Context from its provider and builds a new y instance from it.
 */
package okhttp3.internal;

import android.content.Context;

public final class UtilServiceProvider implements rn5 {
	private final go5<Context> contextProvider;

	public UtilServiceProvider(go5<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object z() {
		Context context = ((com.google.android.gms.internal.ads.qh) this.contextProvider).a();
		return new com.google.android.gms.ads.internal.util.y(context);
	}
}
