// Stand-in for OkHttp's Call under the readable name some okhttp3/internal files use; o5 implements it.
package okhttp3.internal;

public interface Call {

    void enqueue(Callback2 callback);
}
