// Stand-in for the OkHttp 3 interceptor-chain piece (the bundled copy that ChainInterceptor belongs to): the response a chain returns.
package okhttp3.internal;

public class HttpResponse {
}
