/*
 * Schedules asynchronous calls under a cap on total running calls and a cap per host, and tracks
 * synchronous calls only so they count as running. enqueue adds a call to the ready queue, then
 * promoteAndExecute moves as many ready calls as both caps allow into the running queue and starts
 * them on a lazily created thread pool. Finishing either kind of call removes it from its running
 * queue and promotes again; if no call is left running, the idle callback runs. The three queues
 * are guarded by the dispatcher's own monitor.
 */
package okhttp3.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class CallDispatcher {
    @Nullable
    private ExecutorService executorService;
    @Nullable
    private Runnable idleCallback;
    /**
     * Caps for promoteAndExecute: at most 64 async calls running in total, and at most 5 at once
     * for one host.
     */
    private int maxRequests = 64;
    private int maxRequestsPerHost = 5;
    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque();
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque();
    private final Deque<RealCall> runningSyncCalls = new ArrayDeque();

    /**
     * Throws AssertionError if the call is not in the given queue, for example when it is finished
     * twice. The callback is read under the lock but run outside it.
     */
    private <T> void finish(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            if (calls.remove(call)) {
                idleCallback = this.idleCallback;
            } else {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        // The idle callback fires only when promotion leaves no sync or async call running.
        if (!promoteAndExecute() && idleCallback != null) {
            idleCallback.run();
        }
    }

    private boolean promoteAndExecute() {
        List<RealCall.AsyncCall> executableCalls = new ArrayList();
        boolean isRunning;
        synchronized (this) {
            Iterator<RealCall.AsyncCall> i = this.readyAsyncCalls.iterator();
            while (i.hasNext()) {
                RealCall.AsyncCall call = i.next();
                // The global cap ends the whole scan, since no later call could start either.
                if (this.runningAsyncCalls.size() >= this.maxRequests) {
                    break;
                }
                // The per-host cap skips only this call, so later calls for other hosts can still
                // start. With 5 running calls to one host, a sixth call to that host stays ready.
                if (runningCallsForHost(call) >= this.maxRequestsPerHost) {
                    continue;
                }
                i.remove();
                executableCalls.add(call);
                this.runningAsyncCalls.add(call);
            }
            // Computed under the same lock as the promotion so the count matches the queues just
            // updated.
            isRunning = getRunningCallsCount() > 0;
        }
        // Calls are started after the lock is released, so their startup does not hold the
        // dispatcher lock.
        int i2 = 0;
        int size = executableCalls.size();
        while (i2 < size) {
            executableCalls.get(i2).executeOn(getExecutorService());
            i2++;
        }
        return isRunning;
    }

    private int runningCallsForHost(RealCall.AsyncCall call) {
        int result = 0;
        for (RealCall.AsyncCall c : this.runningAsyncCalls) {
            // Counts running calls to the same host that are not web-socket calls; web-socket
            // calls never count toward the per-host cap.
            if (!(c.get().forWebSocket || !c.host().equals(call.host()))) {
                result++;
            }
        }
        return result;
    }

    void enqueue(RealCall.AsyncCall call) {
        synchronized (this) {
            this.readyAsyncCalls.add(call);
        }
        promoteAndExecute();
    }

    synchronized void executed(RealCall call) {
        this.runningSyncCalls.add(call);
    }

    public synchronized ExecutorService getExecutorService() {
        if (this.executorService == null) {
            // Has no core threads, no thread limit and a 60-second idle timeout. The
            // SynchronousQueue hands each task straight to a thread, creating one when none is
            // idle, so concurrency is bounded by maxRequests.
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return this.executorService;
    }

    void finishAsync(RealCall.AsyncCall call) {
        finish(this.runningAsyncCalls, call);
    }

    void finishSync(RealCall call) {
        finish(this.runningSyncCalls, call);
    }

    public synchronized int getRunningCallsCount() {
        return this.runningAsyncCalls.size() + this.runningSyncCalls.size();
    }
}
