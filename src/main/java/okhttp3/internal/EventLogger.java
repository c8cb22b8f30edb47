/*
 * Contract for recording a named event with its origin, parameters and timestamp.
 */
package okhttp3.internal;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
