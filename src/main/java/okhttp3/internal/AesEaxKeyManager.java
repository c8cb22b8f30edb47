/*
 * Key manager for AES-EAX keys, identified by the type URL returned from f. h checks a parsed key
 * and rejects it with GeneralSecurityException unless its IV size is 12 or 16. b parses a key from
 * serialized bytes. a supplies the factory that creates keys from a q10 key format. newKeyFormat
 * builds such formats for callers.
 */
package okhttp3.internal;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends ff5 {
	AesEaxKeyManager() {
		super(com.google.android.gms.internal.ads.n10.class, new ef5[]{new kg5(qe5.class)});
	}

	/**
	 * Builds a q10 format holding keySizeBytes and a parameter block whose field is set to 16,
	 * then pairs it with tagSizeBytes in a cf5.
	 */
	static cf5 newKeyFormat(int keySizeBytes, int ivSizeBytes, int tagSizeBytes) {
		com.google.android.gms.internal.ads.p10 keyFormat = com.google.android.gms.internal.ads.q10.F();
		keyFormat.q(keySizeBytes);
		com.google.android.gms.internal.ads.s10 params = com.google.android.gms.internal.ads.t10.F();
		params.q(16);
		keyFormat.t((com.google.android.gms.internal.ads.t10) (Object) ((com.google.android.gms.internal.ads.x60) params).n());
		return new cf5<>((com.google.android.gms.internal.ads.q10) (Object) ((com.google.android.gms.internal.ads.x60) keyFormat).n(), tagSizeBytes);
	}

	@Override
	public final String f() {
		return "type.googleapis.com/google.crypto.tink.AesEaxKey";
	}

	@Override
	public final int j() {
		return 3;
	}

	@Override
	public final void h(gm5 key) {
		try {
			com.google.android.gms.internal.ads.n10 eaxKey = (com.google.android.gms.internal.ads.n10) key;
			// The key's E value and the key material's size go to the xk5 checks first, so their
			// failures surface before the IV size is looked at.
			xk5.b(eaxKey.E(), 0);
			xk5.a(eaxKey.J().r());
			int ivSize = eaxKey.I().E();
			// Only IV sizes 12 and 16 pass; for example, 8 fails both tests and reaches the throw.
			if (ivSize != 12) {
				if (ivSize != 16) {
					throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
				}
			}
		} catch (Throwable e) {
			// sneakyThrow rethrows the original exception unchanged, so callers receive the
			// GeneralSecurityException itself even though h declares no checked exceptions.
			throw sneakyThrow(e);
		}
	}

	@Override
	public final gm5 b(com.google.android.gms.internal.ads.f60 serializedKey) {
		return com.google.android.gms.internal.ads.n10.H(serializedKey, ml5.a());
	}

	@Override
	public final df5<com.google.android.gms.internal.ads.q10, com.google.android.gms.internal.ads.n10> a() {
		return new lg5(this, com.google.android.gms.internal.ads.q10.class);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
