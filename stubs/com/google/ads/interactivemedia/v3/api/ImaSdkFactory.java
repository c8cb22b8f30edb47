// Stand-in for the Google IMA SDK's ImaSdkFactory (ad service): plain objects, and a loader that serves no ad.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * No ad is ever loaded: each requestAds reports an AdErrorEvent to the loader's error listeners on
 * the main thread, so the app's own "no ad" path runs.
 */
public class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
        };
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new PlainAdDisplayContainer();
    }

    public AdsRequest createAdsRequest() {
        return new PlainAdsRequest();
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new PlainAdsRenderingSettings();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new NoAdsLoader();
    }

    private static class PlainAdDisplayContainer implements AdDisplayContainer {
        ViewGroup container;

        @Override
        public void setAdContainer(ViewGroup container) {
            this.container = container;
        }
    }

    private static class PlainAdsRequest implements AdsRequest {
        String adTagUrl;
        boolean autoPlay;
        boolean muted;
        float vastLoadTimeoutMs;
        ContentProgressProvider progressProvider;

        @Override
        public void setAdTagUrl(String adTagUrl) {
            this.adTagUrl = adTagUrl;
        }

        @Override
        public void setAdWillAutoPlay(boolean willAutoPlay) {
            autoPlay = willAutoPlay;
        }

        @Override
        public void setAdWillPlayMuted(boolean willPlayMuted) {
            muted = willPlayMuted;
        }

        @Override
        public void setVastLoadTimeout(float timeoutMs) {
            vastLoadTimeoutMs = timeoutMs;
        }

        @Override
        public void setContentProgressProvider(ContentProgressProvider provider) {
            progressProvider = provider;
        }
    }

    private static class PlainAdsRenderingSettings implements AdsRenderingSettings {
        int loadVideoTimeoutMs;
        boolean preloading;

        @Override
        public void setLoadVideoTimeout(int timeoutMs) {
            loadVideoTimeoutMs = timeoutMs;
        }

        @Override
        public void setEnablePreloading(boolean enablePreloading) {
            preloading = enablePreloading;
        }
    }

    private static class NoAdsLoader implements AdsLoader {
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

        /**
         * The request is ignored here; the SDK would fetch its ad tag and report either an
         * AdsManagerLoadedEvent or an AdErrorEvent.
         */
        @Override
        public void requestAds(AdsRequest request) {
            final AdErrorEvent noAd = new AdErrorEvent() {
            };
            new Handler(Looper.getMainLooper()).post(() -> {
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(noAd);
                }
            });
        }

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        /**
         * The listener is dropped, since no ad ever loads here; the SDK calls it with an
         * AdsManagerLoadedEvent.
         */
        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
        }

        /**
         * Does nothing here; the SDK uses this call to learn that content ended, for post-roll
         * ads.
         */
        @Override
        public void contentComplete() {
        }
    }
}
