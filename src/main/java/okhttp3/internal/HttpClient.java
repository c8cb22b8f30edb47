package okhttp3.internal;

import java.io.IOException;

/**
 * The shared HTTP client under its readable names; the same client that nm hands out.
 */
public class HttpClient extends dy {

    public static dy get() {
        return nm.f();
    }

    public static dy getInstance() {
        return nm.f();
    }

    public static dy getClient() {
        return nm.f();
    }

    /**
     * Loads url with a blocking GET on the calling thread. Returns the body, or null when the
     * request fails or the reply is not successful.
     */
    public static String fetch(String url) {
        try {
            r70 response = nm.f().u(new l60.a().h(url).b()).s();
            if (response.p()) {
                return response.c().n();
            }
            response.close();
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The reply's body as text, or null when reading it fails. */
    public static String readBody(r70 response) {
        try {
            return response.c().n();
        } catch (Exception e) {
            return null;
        }
    }
}
