// Stand-in for the OkHttp 3 interceptor-chain piece (the bundled copy that ChainInterceptor belongs to): the real chain with its stream allocation.
package okhttp3.internal;

public interface InterceptorChain extends RequestInterceptor.CallChain {
    StreamAllocator streams();

    HttpResponse proceed(HttpRequest request, StreamAllocator streams, Object codec, Object connection);
}
