// Stand-in for the OkHttp 3 interceptor-chain piece (the bundled copy that ChainInterceptor belongs to): allocates the stream and connection of a call.
package okhttp3.internal;

public interface StreamAllocator {
    Object newStream(Object client, RequestInterceptor.CallChain chain, boolean doExtensiveHealthChecks);

    Object connection();
}
