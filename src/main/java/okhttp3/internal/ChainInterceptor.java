/*
 * Opens a new stream for the current request on the chain's stream allocator, then passes the
 * request, allocator, stream and connection to the next link.
 */
package okhttp3.internal;

public final class ChainInterceptor implements RequestInterceptor {
    public final HttpClient config;

    public ChainInterceptor(HttpClient client) {
        this.config = client;
    }

    @Override
    public HttpResponse intercept(RequestInterceptor.CallChain chain) {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest request = realChain.request();
        StreamAllocator streams = realChain.streams();
        // non-GET requests get the extensive health checks
        return realChain.proceed(request, streams, streams.newStream(this.config, chain, !request.method().equals("GET")), streams.connection());
    }
}
