package okhttp3.internal;

import java.util.concurrent.ExecutionException;

/**
 * Maps an {@link ExecutionException} to a failed future of its cause.
 */
public final class ExecutionCauseMapper implements AsyncTransform {
    public static final ExecutionCauseMapper INSTANCE = new ExecutionCauseMapper();

    private ExecutionCauseMapper() {}

    @Override
    public final CallbackFuture apply(Object throwable) {
        // The argument must be an ExecutionException; anything else throws ClassCastException.
        return com.google.android.gms.internal.ads.rz.h(((ExecutionException) throwable).getCause());
    }
}
