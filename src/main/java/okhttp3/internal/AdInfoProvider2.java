/*
 * Supplies an AdInfo signal made from two strings fixed at construction; each produce call builds
 * a new AdInfo from them, passes it to rz.i and returns that result.
 */
package okhttp3.internal;

public final class AdInfoProvider2 implements SignalSource<AdInfo> {
	private final String firstValue;
	private final String secondValue;

	AdInfoProvider2(String firstValue, String secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public final AdFuture<AdInfo> produce() {
		return com.google.android.gms.internal.ads.rz.i(new AdInfo(firstValue, secondValue));
	}
}
