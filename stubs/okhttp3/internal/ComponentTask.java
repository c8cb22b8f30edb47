// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ComponentTask implements java.util.concurrent.Callable<ComponentSignal> {
    public ComponentTask(ComponentProvider2 a0) {
    }

    public ComponentSignal call() throws Exception {
        return null;
    }
}
