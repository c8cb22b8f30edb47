/*
 * HTTP error carrying the status code in its message and the response headers in a public field.
 */
package okhttp3.internal;

import java.util.List;
import java.util.Map;

public final class ResponseCodeException extends HttpException {
    public final Map<String, List<String>> headers;

    public ResponseCodeException(int i, Map<String, List<String>> map, ErrorInfo errorInfo) {
        // The message reads like "Response code: 404"; 26 is only the builder's starting capacity.
        super(new StringBuilder(26).append("Response code: ").append(i).toString(), errorInfo, 1);
        this.headers = map;
    }
}
