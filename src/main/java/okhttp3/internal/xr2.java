/*
 * Defines flags as xq2 instances; only two of them are kept in fields.
 */
package okhttp3.internal;

/**
 * flags
 */
public final class xr2 {

    public final static xq2<Boolean> a = xq2.d("gads:always_collect_trustless_token_at_native_side", true);

    public final static xq2<Long> b;

    static {
        // Created, but the result is discarded.
        xq2.d("gms:expose_token_for_gma:enabled", true);
        // Default timeout of 2000 milliseconds.
        b = xq2.b("gads:timeout_for_trustless_token:millis", 2000);
        // 3 * 3600 * 1000 = 10,800,000 milliseconds, which is three hours.
        xq2.b("gads:cached_token:ttl_millis", (long) (3 * 3600 * 1000));
    }
}
