// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface le5 extends Executor {
    <T> ke5<T> b(Callable<T> task);

    ke5<?> c(Runnable task);
}
