/*
 * Immutable holder for an ad config, its load listener and a mediation adapter class name;
 * settings are read through the config's response.
 */
package okhttp3.internal;

public final class AdapterSpec {

    private final AdConfig mLoaderConfig;

    private final AdLoadListener mAdListener;

    private final String adapterName;

    /**
     * A null adapter name falls back to the AdMob adapter class, so getAdapterClassName never
     * returns null.
     */
    public AdapterSpec(AdConfig config, AdLoadListener adListener, String adapterName) {
        this.mLoaderConfig = config;
        this.mAdListener = adListener;
        this.adapterName = adapterName != null ? adapterName : "com.google.ads.mediation.admob.AdMobAdapter";
    }

    public final AdLoadListener getListener() {
        return mAdListener;
    }

    /**
     * Follows config.response on every call, so a null config or response throws
     * NullPointerException here.
     */
    public final AdSettings getSettings() {
        return mLoaderConfig.response.settings;
    }

    public final AdConfig getConfig() {
        return mLoaderConfig;
    }

    public final String getAdapterClassName() {
        return adapterName;
    }
}
