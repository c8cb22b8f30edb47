/*
 * Passes every result it receives straight to the delegate's d method and holds no other state.
 */
package okhttp3.internal;

final class ForwardingListener extends ResultListener<ResultData> {
	final com.google.android.gms.internal.ads.ue delegate;

	ForwardingListener(com.google.android.gms.internal.ads.ue delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onResult(ResultData result) {
		delegate.d(result);
	}
}
