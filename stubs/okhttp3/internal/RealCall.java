// Stand-in for the call type of the bundled OkHttp 3 Dispatcher copy (CallDispatcher); the real OkHttp 4 RealCall is internal to its own package.
package okhttp3.internal;

import java.util.concurrent.ExecutorService;

public class RealCall {
    public boolean forWebSocket;

    /** An asynchronous call queued on the dispatcher. */
    public abstract static class AsyncCall {
        public abstract RealCall get();

        public abstract String host();

        public abstract void executeOn(ExecutorService executorService);
    }
}
