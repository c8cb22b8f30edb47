/*
 * Gathers four signal strings from the be utility on the le5 executor and returns them as a ke5 of
 * jv4, adding a Long only for one status.
 */
package okhttp3.internal;

import android.content.Context;

public final class SignalInfoProvider implements yv4<jv4> {
    private final com.google.android.gms.internal.ads.be signalsUtil;
    private final le5 executor;
    private final Context context;

    public SignalInfoProvider(com.google.android.gms.internal.ads.be signalsUtil, le5 executor, Context context) {
        this.signalsUtil = signalsUtil;
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final ke5<jv4> z() {
        return this.executor.b(() -> {
            // When z reports false, every jv4 field is null rather than empty.
            if (!signalsUtil.z(context)) {
                return new jv4(null, null, null, null, null);
            }
            String first = signalsUtil.j(context);
            if (first == null) {
                // Each null string becomes empty, so the four string fields are never null past
                // this point.
                first = "";
            }
            String status = signalsUtil.h(context);
            if (status == null) {
                status = "";
            }
            String third = signalsUtil.f(context);
            if (third == null) {
                third = "";
            }
            String fourth = signalsUtil.g(context);
            if (fourth == null) {
                fourth = "";
            }
            // The Long from rm2.c().b(dq2.X) is added only when the second string is exactly
            // TIME_OUT; a null status was already made empty, so it never matches.
            return new jv4(
                    first,
                    status,
                    third,
                    fourth,
                    "TIME_OUT".equals(status)
                            ? (Long) rm2.c().b(dq2.X)
                            : null);
        });
    }
}
