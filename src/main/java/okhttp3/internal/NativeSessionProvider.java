/*
 * Builds one yi2 per z call from the request info, extras and type supplied by its providers. The
 * signals provider is asked for a value, which is then discarded. The call to d86.q comes before
 * construction.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.zzcjf;

import java.util.UUID;

import org.json.JSONObject;

public final class NativeSessionProvider implements rn5 {
	private final go5<j25> signalsProvider;
	private final go5<zzcjf> adRequestInfoProvider;
	private final go5<JSONObject> extrasProvider;
	private final go5<String> typeProvider;


	public NativeSessionProvider(go5<j25> signalsProvider, go5<zzcjf> adRequestInfoProvider, go5<JSONObject> extrasProvider, go5<String> typeProvider) {
		this.signalsProvider = signalsProvider;
		this.adRequestInfoProvider = adRequestInfoProvider;
		this.extrasProvider = extrasProvider;
		this.typeProvider = typeProvider;
	}

	@Override
	public final Object z() {
		((co3) this.signalsProvider).a();
		zzcjf requestInfo = ((uh) this.adRequestInfoProvider).a();
		JSONObject extras = this.extrasProvider.z();
		String type = this.typeProvider.z();
		// Calling equals on the literal gives false for a null type instead of throwing; only the
		// exact string native sets the flag.
		boolean equals = "native".equals(type);
		d86.q();
		// A fresh random UUID means every yi2 built here has its own id, even when all other
		// inputs match.
		return new yi2(UUID.randomUUID().toString(), requestInfo, type, extras, false, equals);
	}
}
