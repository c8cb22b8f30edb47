// Stand-in for OkHttp's Callback under the readable name some okhttp3/internal files use; it is a q5.
package okhttp3.internal;

import java.io.IOException;

public interface Callback2 extends q5 {

    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);

    @Override
    default void a(o5 call, IOException e) {
        onFailure(call, e);
    }

    @Override
    default void b(o5 call, r70 response) {
        onResponse(call, response);
    }
}
