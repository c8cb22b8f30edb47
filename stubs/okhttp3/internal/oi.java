// Stand-in for OkHttp's FormBody (obfuscated name oi) and its Builder (oi.a); hands on to okhttp3.FormBody.
package okhttp3.internal;

public class oi extends n60 {

    oi(okhttp3.FormBody body) {
        super(body);
    }

    /** FormBody.Builder. */
    public static class a {

        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        /** add(name, value) */
        public a a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** addEncoded(name, value) */
        public a b(String name, String value) {
            builder.addEncoded(name, value);
            return this;
        }

        /** build() */
        public oi c() {
            return new oi(builder.build());
        }
    }
}
