package okhttp3.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.sr;

public final class RenderSettingsBundler implements Signal {
    public final sr settings;

    public RenderSettingsBundler(sr rendererSettings) {
        this.settings = rendererSettings;
    }

    @Override
    public final void apply(Object bundle) {
        Bundle bundle2 = (Bundle)bundle;
        sr rendererSettings = this.settings;
        // With null settings the bundle is left unchanged; otherwise both keys are always written.
        if (rendererSettings != null) {
            bundle2.putBoolean("render_in_browser", rendererSettings.d());
            bundle2.putBoolean("disable_ml", this.settings.c());
        }
    }
}
