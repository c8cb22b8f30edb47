package okhttp3.internal;

import android.content.Context;

public interface MobileAdsInitializer {

    /**
     * Takes the context and an lu0 helper; nothing is returned to report completion.
     */
    void initialize(Context context, lu0 perfHelper);
}
