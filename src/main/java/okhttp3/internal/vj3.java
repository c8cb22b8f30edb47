/*
 * Each z call fetches a dn3 from the provider and pairs it with ca3.f in a gx3. It passes the
 * resulting immutable one-element set to zn5.b and returns it.
 */
package okhttp3.internal;

import java.util.Collections;
import java.util.Set;

public final class vj3 implements rn5 {
  private final go5<dn3> a;

  public vj3(tj3 module, go5<dn3> taskInfoProvider) {
    this.a = taskInfoProvider;
  }

  @Override
  public final Object z() {
    dn3 taskInfo = a.z();
    Set set = Collections.singleton(new gx3<>(taskInfo, ca3.f));
    zn5.b(set);
    return set;
  }
}
