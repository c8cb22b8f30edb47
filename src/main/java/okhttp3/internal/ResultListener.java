/*
 * Listener whose members do nothing beyond a casting its argument to xv5.
 */
package okhttp3.internal;

public class ResultListener<T> implements bm4 {
    public ResultListener(wv5 owner, boolean flag, int code) {
    }

    public ResultListener() {
    }

    public void onResult(T result) {
    }

    @Override
    public final void a(Object obj) {
        xv5 result = (xv5) obj;
    }
}
