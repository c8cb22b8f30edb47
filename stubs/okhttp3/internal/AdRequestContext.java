// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdRequestContext {
    public AdRequestContext.Request request;
    public static class Request {
        public AdRequestContext.Request.Options options;
        public static class Options {
            public Object requestData;
        }
    }
}
