package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/** Whether the Filmix address comes from CustomDomainPrefs instead of R.string.FILMIX_DOMAIN. */
public final class CustomDomainSwitch {
    public static boolean isEnabled() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("custom_fx_domain_enabled", false);
    }
}
