// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ViewAdBase {
    public ViewAdBase(android.view.View a0, Object a1, AdResponseInfo a2, AdConfigInfo a3) {
    }

    public RefreshDispatcher buildRefreshDispatcher(java.util.Set<ListenerWithExecutor<Refreshable>> a0) {
        return null;
    }
}
