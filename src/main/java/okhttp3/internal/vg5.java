/*
 * Key manager for ChaCha20Poly1305Key protos of type o20. The constructor registers a tg5 factory
 * for qe5, b parses o20 from an f60 input, f names the type URL, and h checks a parsed key. Call h
 * before trusting a key, since parsing alone applies neither the E() check through xk5.b nor the
 * length check.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.f60;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.r20;

import java.security.GeneralSecurityException;

public final class vg5 extends ff5 {
  vg5() {
    super(o20.class, new ef5[] {new tg5(qe5.class)});
  }

  @Override
  public final df5<r20, o20> a() {
    return new ug5(this, r20.class);
  }

  @Override
  public final gm5 b(f60 ads) {
    return o20.H(ads, ml5.a());
  }

  @Override
  public final String f() {
    return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
  }

  @Override
  public final void h(gm5 key) {
    try {
      o20 keyProto = (o20) key;
      xk5.b(keyProto.E(), 0);
      // ChaCha20-Poly1305 uses a 256-bit key, so only exactly 32 bytes pass; 16 or 33 bytes throw.
      if (keyProto.I().r() != 32) {
        throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
      }
    } catch (Throwable thrown) {
      // Every failure, including the checked GeneralSecurityException, leaves h as the original
      // throwable without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final int j() {
    return 3;
  }

  /**
   * Rethrows any throwable, checked ones included, without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
