/*
 * Handles a failure by logging a debug message that names the adapter, then returns null; the
 * failure object itself is cast but never logged.
 */
package okhttp3.internal;

public final class CallAdapterErrorHandler implements FailureHandler {
    public final String adapterName;

    public CallAdapterErrorHandler(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object handle(Object obj) {
        String str = this.adapterName;
        Throwable th = (Throwable) obj;
        String name = String.valueOf(str);
        // String.valueOf turns a null adapterName into the text null, so the message still gets a
        // name.
        AdLog.d(name.length() != 0 ? "Error calling adapter: ".concat(name) : new String("Error calling adapter: "));
        return null;
    }
}
