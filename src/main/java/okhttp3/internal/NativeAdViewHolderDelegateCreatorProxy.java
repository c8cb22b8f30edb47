/*
 * Resolves a binder into an ft2 creator for the named implementation class. A null binder gives
 * null. A local interface that is already an ft2 is used as is. Anything else is wrapped in a new
 * et2 around the binder.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into an <code>INativeAdViewHolderDelegateCreator</code> instance.
 */

public final class NativeAdViewHolderDelegateCreatorProxy extends j60 {
	public NativeAdViewHolderDelegateCreatorProxy() {
		super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
	}

	@Override
	protected final Object a(IBinder binder) {
		ft2 creator;
		if (binder == null) {
			creator = null;
		} else {
			// The local lookup avoids a proxy when the binder lives in the same process and
			// already implements ft2.
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
			creator = localInterface instanceof ft2 ? (ft2) localInterface : new et2(binder);
		}
		return creator;
	}
}
