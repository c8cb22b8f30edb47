// Stand-in for OkHttp's Call (obfuscated name o5); hands on to okhttp3.Call.
package okhttp3.internal;

import java.io.IOException;

public class o5 implements Call {

    private final okhttp3.Call call;

    o5(okhttp3.Call call) {
        this.call = call;
    }

    /** enqueue(callback) */
    public void y(final q5 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.a(o5.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.b(o5.this, new r70(response));
            }
        });
    }

    /** execute() */
    public r70 s() throws IOException {
        return new r70(call.execute());
    }

    @Override
    public void enqueue(Callback2 callback) {
        y(callback);
    }
}
