// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ParamsRequestBase {
    public int params;

    public ParamsRequestBase(java.util.concurrent.Executor a0, RequestConfig a1, RequestHandler a2) {
    }
}
