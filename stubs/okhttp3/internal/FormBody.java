// Stand-in for OkHttp's FormBody under the readable name some okhttp3/internal files use; the same object as oi.
package okhttp3.internal;

public class FormBody extends oi {

    FormBody(okhttp3.FormBody body) {
        super(body);
    }

    /** FormBody.Builder under its readable names; the same builder as oi.a. */
    public static class FormBodyBuilder extends oi.a {

        public FormBodyBuilder add(String name, String value) {
            a(name, value);
            return this;
        }

        public FormBody build() {
            return new FormBody(builder.build());
        }
    }
}
