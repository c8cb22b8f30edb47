/*
 * Key manager for envelope key formats. e validates a format, a parses one from serialized bytes,
 * and c builds a new u40 key from it. c fills the key with the given x40 format and sets its other
 * field to 0.
 */
package okhttp3.internal;

import java.security.GeneralSecurityException;

final class KmsEnvelopeKeyManager extends df5 {
	KmsEnvelopeKeyManager(nh5 manager, Class cls) {
		super(cls);
	}

	@Override
	public final Object c(gm5 format) {
		com.google.android.gms.internal.ads.t40 keyData = com.google.android.gms.internal.ads.u40.F();
		// The format object is stored as given, so the new key carries exactly the fields that e
		// checked.
		keyData.q((com.google.android.gms.internal.ads.x40) format);
		keyData.t(0);
		return (com.google.android.gms.internal.ads.u40) (Object) ((com.google.android.gms.internal.ads.x60) keyData).n();
	}

	@Override
	public final gm5 a(com.google.android.gms.internal.ads.f60 serialized) {
		return com.google.android.gms.internal.ads.x40.H(serialized, ml5.a());
	}

	@Override
	public final void e(gm5 format) {
		try {
			com.google.android.gms.internal.ads.x40 keyFormat = (com.google.android.gms.internal.ads.x40) format;
			// Both checks must hold: an empty I() value, or a J() that returns false, falls
			// through to the throw, whose message names the missing KEK URI or DEK template.
			if (!keyFormat.I().isEmpty()) {
				if (keyFormat.J()) {
					return;
				}
			}
			throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
		} catch (Throwable e) {
			// Rethrows the GeneralSecurityException unchanged even though e declares no checked
			// exceptions.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
