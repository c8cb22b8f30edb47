// Stand-in for the androidx.core font-request thread helpers (executor, async submit, wait with timeout).
package okhttp3.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ThreadPools {
    /** One worker thread at the given priority, ended after keepAliveMillis of idleness. */
    static ExecutorService newExecutor(String threadName, int priority, int keepAliveMillis) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, keepAliveMillis, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), runnable -> new Thread(() -> {
                    Process.setThreadPriority(priority);
                    runnable.run();
                }, threadName));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** Runs the task on the executor and hands its result to the listener on the calling thread (or the main thread). */
    static <T> void submit(Executor executor, Callable<T> task, ResultListener<T> listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        executor.execute(() -> {
            T result;
            try {
                result = task.call();
            } catch (Exception e) {
                result = null;
            }
            T value = result;
            handler.post(() -> listener.onResult(value));
        });
    }

    /** Waits at most timeoutMillis for the task; a timeout is reported as an interruption. */
    static <T> T runWithTimeout(ExecutorService executor, Callable<T> task, int timeoutMillis) throws InterruptedException {
        Future<T> future = executor.submit(task);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }
}
