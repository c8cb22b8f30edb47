// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface AdExecutorService extends Executor {
    <T> ke5<T> submit(Callable<T> task);
}
