/*
 * Async step that passes its input, which must be a Throwable, to the failure callback, then
 * returns rz.i(null).
 */
package okhttp3.internal;

public final class ErrorPropagator implements AsyncTransform {
    public final FailureCallback future;

    public ErrorPropagator(FailureCallback failureCallback) {
        this.future = failureCallback;
    }

    @Override
    public final AsyncResult apply(Object obj) {
        this.future.onFailure((Throwable) obj);
        return com.google.android.gms.internal.ads.rz.i(null);
    }
}
