/*
 * Each z call returns d86.o(); the constructor stores nothing.
 */
package okhttp3.internal;

public final class vh3 implements rn5 {

  public vh3(jh3 serviceModule) {
  }

  @Override
  public final Object z() {
    return d86.o();
  }
}
