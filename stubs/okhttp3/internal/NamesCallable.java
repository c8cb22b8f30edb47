// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class NamesCallable implements java.util.concurrent.Callable<TaskNamesResult> {
    public NamesCallable(NamedTaskSupplier a0) {
    }

    public TaskNamesResult call() throws Exception {
        return null;
    }
}
