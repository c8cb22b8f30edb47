// Stand-in for OkHttp's Callback (obfuscated name q5).
package okhttp3.internal;

import java.io.IOException;

public interface q5 {

    /** onFailure(call, e) */
    void a(o5 call, IOException e);

    /** onResponse(call, response) */
    void b(o5 call, r70 response) throws IOException;
}
