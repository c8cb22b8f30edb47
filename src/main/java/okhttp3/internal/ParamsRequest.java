/*
 * The constructor hands the base class's params map straight to the listener, so the listener sees
 * it before the caller gets the request. getParams returns a separate HashMap copy, so changes to
 * it do not reach the stored map.
 */
package okhttp3.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class ParamsRequest extends ParamsRequestBase {
    private final ParamsListener listener;

    public ParamsRequest(Executor executor, RequestConfig config, ParamsListener listener, RequestHandler handler) {
        super(executor, config, handler);
        this.listener = listener;
        listener.onParams(this.params);
    }

    public final Map<String, String> getParams() {
        return new HashMap<>(this.params);
    }
}
