/*
 * Callback with one method that takes an O; the annotation silences lint's unknown-nullness
 * warning.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;

public interface ValueConsumer<O> {
    void accept(@SuppressLint({"UnknownNullness"}) O value);
}
