/*
 * Both methods hand a future, a callback and the shared callback executor to the same helper.
 * evaluateJs builds its LoggingCallback from str, while evaluateActiveViewJs builds an
 * ActiveViewCallback from a fixed string.
 */
package okhttp3.internal;

public final class JsEvaluator {
    public static void evaluateJs(ListenableFuture<?> listenableFuture, String str) {
        com.google.android.gms.internal.ads.rz.r(listenableFuture, new LoggingCallback(str), AdExecutors.callbackExecutor);
    }

    public static void evaluateActiveViewJs(ListenableFuture<?> listenableFuture, String str) {
        com.google.android.gms.internal.ads.rz.r(listenableFuture, new ActiveViewCallback("ActiveViewListener.callActiveViewJs"), AdExecutors.callbackExecutor);
    }
}
