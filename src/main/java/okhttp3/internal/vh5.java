/*
 * Builds an h50 from I().i() of the key; a key that is not an i20 throws ClassCastException.
 */
package okhttp3.internal;

final class vh5 extends ef5 {
  vh5(Class keyClass) {
    super(keyClass);
  }

  @Override
  public final Object b(Object key) {
    com.google.android.gms.internal.ads.i20 keyProto = (com.google.android.gms.internal.ads.i20) key;
    return new com.google.android.gms.internal.ads.h50(keyProto.I().i());
  }
}
