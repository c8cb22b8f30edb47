/*
 * Builder contract: withContext and withName return a builder for chaining, and build produces the
 * Config.
 */
package okhttp3.internal;

import android.content.Context;

public interface ConfigBuilder {
    Config build();

    ConfigBuilder withContext(Context context);

    ConfigBuilder withName(String str);
}
