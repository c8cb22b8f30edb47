// Stand-in for the R8-renamed play-services sign-in client (no sign-in service here).
package com.google.android.gms.signin.internal;

public class a implements com.google.android.gms.common.api.a.f {
    public static final int e = 0;
}
