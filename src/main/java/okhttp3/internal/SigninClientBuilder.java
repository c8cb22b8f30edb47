/*
 * Sign-in client builder whose buildClient casts the options and reads a static value from the
 * client class, then throws NullPointerException through throw null, so it never returns a client.
 */
package okhttp3.internal;

import android.content.Context;
import android.os.Looper;

final class SigninClientBuilder extends com.google.android.gms.common.api.a.AbstractClientBuilder<com.google.android.gms.signin.internal.a, NullApiOptions> {
    SigninClientBuilder() {
    }

    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.c clientSettings, Object options,
            com.google.android.gms.common.api.d.a listener, com.google.android.gms.common.api.d.b listener1) {
        NullApiOptions apiOptions = (NullApiOptions) options;
        int staticValue = com.google.android.gms.signin.internal.a.e;
        throw null;
    }
}
