// Stand-in for the OkHttp 3 interceptor-chain piece (the bundled copy that ChainInterceptor belongs to): an interceptor.
package okhttp3.internal;

public interface RequestInterceptor {
    HttpResponse intercept(CallChain chain);

    /** The chain an interceptor hands the request on to. */
    interface CallChain {
        HttpRequest request();
    }
}
