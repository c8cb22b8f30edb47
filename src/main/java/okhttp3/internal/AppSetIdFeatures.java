/*
 * Builds, once at class load, a Feature named for the App Set ID at version 1, and a one-element
 * array that holds it.
 */
package okhttp3.internal;

import com.google.android.gms.common.Feature;

/**
 * Features for the App Set ID.
 */
public final class AppSetIdFeatures {

    public static final Feature APP_SET_ID_FEATURE;

    public static final Feature[] FEATURES;

    static {
        APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);
        FEATURES = new Feature[] {APP_SET_ID_FEATURE};
    }

}
