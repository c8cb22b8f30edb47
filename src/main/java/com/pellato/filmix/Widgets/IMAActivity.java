/*
 * Plays an ad before the caller's content and hands the caller's request back unchanged. The
 * activity copies the launching extras into static fields, and the nested fragment reads those
 * same fields. Both build a RESULT_OK intent that echoes those values with "ads" set to true. The
 * fragment loads ads through the IMA SDK into an AdVideoPlayer and a WebView. Completion, an ad
 * error, a page error or certain loaded resources all lead to closeAds, which sets that result and
 * finishes the host.
 */
package com.pellato.filmix.Widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.pellato.global.frameworks.App;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.internal.ga0;
import okhttp3.internal.sg0;

import ru.dalsanix.khd.aps.R;

public class IMAActivity extends AppCompatActivity {
    /**
     * Holds the most recently created instance; the fragment calls setResult through it, so it
     * must be set before the fragment's h0 runs.
     */
    public static Activity activity;
    public static String title = "";
    public static String url = "";
    public static String videoId = "";
    public static ArrayList<String> uris;
    public static String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ima);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        D().l();
        handleOrientation(getResources().getConfiguration().orientation);
        // getExtras() must not be null; any key that is missing yields null, and that null is
        // echoed back in the result.
        title = getIntent().getExtras().getString("t");
        url = getIntent().getExtras().getString("u");
        videoId = getIntent().getExtras().getString("id");
        uris = getIntent().getExtras().getStringArrayList("uris");
        titles = getIntent().getExtras().getStringArray("titles");
        activity = this;
        // The result is set at once, so the caller gets the same RESULT_OK data however this
        // screen ends, including when the ad never loads.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ads", true);
        returnIntent.putExtra("t", title);
        returnIntent.putExtra("u", url);
        returnIntent.putExtra("id", videoId);
        returnIntent.putExtra("uris", uris);
        returnIntent.putExtra("titles", titles);
        setResult(IMAActivity.RESULT_OK, returnIntent);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance, destroyed late, from clearing a reference to
        // a newer one.
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleOrientation(newConfig.orientation);
    }

    private void handleOrientation(int orientation) {
    }

    @Override
    public void onBackPressed() {
        // The result is rebuilt from the static fields, which hold the extras of the most recently
        // created instance.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ads", true);
        returnIntent.putExtra("t", title);
        returnIntent.putExtra("u", url);
        returnIntent.putExtra("id", videoId);
        returnIntent.putExtra("uris", uris);
        returnIntent.putExtra("titles", titles);
        setResult(IMAActivity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @SuppressLint("ValidFragment")
    public static class VideoFragment extends Fragment implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
        /**
         * Set to this in h0; closeAds finishes the host through rebind.m().
         */
        Fragment rebind;
        private AdVideoPlayer videoPlayer;
        private ViewGroup adContainer;
        private AdsLoader adsLoader;
        private AdsManager adsManager;
        /**
         * Set true on CONTENT_PAUSE_REQUESTED and false on CONTENT_RESUME_REQUESTED. It decides
         * whether pause and resume go to the ads manager or to the content player, and it makes
         * content progress report not ready.
         */
        private boolean adPlaying;
        private MaterialProgressBar progressBar;
        private ImaSdkFactory sdkFactory;
        private WebView webView;

        @Override
        public View r0(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {

            // h0 later uses these views and looks up the WebView through U(), so the inflated root
            // must hold all of these ids.
            View rootView = inflater.inflate(R.layout.fragment_video, container, false);
            videoPlayer = rootView.findViewById(R.id.sampleVideoPlayer);
            adContainer = rootView.findViewById(R.id.videoPlayerWithAdPlayback);
            progressBar = rootView.findViewById(R.id.ads_progress);
            return rootView;
        }

        /**
         * Safe to call more than once: the manager is destroyed only while non-null, and the
         * result is simply set again.
         */
        private void closeAds() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ads", true);
            returnIntent.putExtra("t", title);
            returnIntent.putExtra("u", url);
            returnIntent.putExtra("id", videoId);
            returnIntent.putExtra("uris", uris);
            returnIntent.putExtra("titles", titles);
            // Uses the static activity, which holds the most recently created IMAActivity while it
            // is alive.
            if (activity != null) activity.setResult(IMAActivity.RESULT_OK, returnIntent);
            try {
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                // Dropping the loader makes a later video-completed callback skip contentComplete.
                if (adsLoader != null) adsLoader = null;
                // Any exception from destroy or finish is swallowed; the result was already set
                // above, so the caller still receives it.
                rebind.m().finish();
            } catch (Exception e) {

            }
        }

        /**
         * The loader answers asynchronously through the listeners that h0 registers, so those must
         * exist before this call.
         */
        private void requestAds(String adTagUrl) {
            AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(adContainer);
            AdsRequest request = sdkFactory.createAdsRequest();
            request.setAdTagUrl(adTagUrl);
            // Asks for muted playback, so ads begin without sound.
            request.setAdWillPlayMuted(true);
            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    // A non-positive duration means the player has no prepared content yet; during
                    // an ad the content position is also withheld.
                    if (adPlaying || videoPlayer == null || videoPlayer.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                    // For example, with a position of 12000 ms and a duration of 60000 ms, the SDK
                    // is told content is 12 s into 60 s.
                    return new VideoProgressUpdate(videoPlayer.getCurrentPosition(),
                            videoPlayer.getDuration());
                }
            });
            adsLoader.requestAds(request);
        }

        @Override
        public void D0() {
            // Pauses the ad only when a manager exists and an ad is playing; otherwise it pauses
            // the content player, then delegates to the superclass.
            if (adsManager != null && adPlaying) {
                adsManager.pause();
            } else {
                videoPlayer.pause();
            }
            super.D0();
        }

        @Override
        public void I0() {
            // Mirrors D0: resumes the ad if one is playing, or else restarts the content player
            // through play().
            if (adsManager != null && adPlaying) {
                adsManager.resume();
            } else {
                videoPlayer.play();
            }
            super.I0();
        }

        @SuppressLint({"SetJavaScriptEnabled"})
        @Override
        public void h0(Bundle savedInstanceState) {
            super.h0(savedInstanceState);
            rebind = this;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ads", true);
            returnIntent.putExtra("t", title);
            returnIntent.putExtra("u", url);
            returnIntent.putExtra("id", videoId);
            returnIntent.putExtra("uris", uris);
            returnIntent.putExtra("titles", titles);
            // Unlike closeAds, this call does not check activity for null.
            activity.setResult(IMAActivity.RESULT_OK, returnIntent);
            webView = U().findViewById(R.id.recommendations);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setGeolocationEnabled(true);
            // setMediaPlaybackRequiresUserGesture exists from API 17, and the two file-URL
            // settings below exist from API 16.
            if (Build.VERSION.SDK_INT >= 17) {
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= 16) {
                webView.getSettings().setAllowFileAccessFromFileURLs(true);
            }
            if (Build.VERSION.SDK_INT >= 16) {
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            }
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    // Any loaded resource whose URL ends in ".ttf" ends the ad screen, and one
                    // ending in "vjs.woff" only hides the spinner. Matching is a plain suffix test
                    // on the full URL, including any query string.
                    if (url.endsWith(".ttf")) {
                        closeAds();
                    }
                    if (url.endsWith("vjs.woff")) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Failed, return
                    closeAds();
                }
            });
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            // Colour 0 is fully transparent ARGB, so views behind the WebView show through.
            webView.setBackgroundColor(0);
            // A fixed desktop user-agent string replaces the WebView default for every request.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36");
            sdkFactory = ImaSdkFactory.getInstance();
            ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
            AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(adContainer);
            adsLoader = sdkFactory.createAdsLoader(
                    t(),
                    settings,
                    adDisplayContainer);
            adsLoader.addAdErrorListener(this);
            // The manager is stored and this fragment is registered for its errors and events.
            // init() only prepares it; playback starts on the LOADED event.
            adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
                public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                    adsManager = adsManagerLoadedEvent.getAdsManager();
                    adsManager.addAdErrorListener(VideoFragment.this);
                    adsManager.addAdEventListener(VideoFragment.this);
                    adsManager.init();
                }
            });
            // When content finishes, the loader is told content is complete if it is still held,
            // and the screen closes.
            videoPlayer.addVideoCompletedListener(new AdVideoPlayer.OnVideoCompletedListener() {
                @Override
                public void onVideoCompleted() {
                    if (adsLoader != null) adsLoader.contentComplete();
                    closeAds();
                }
            });
            // Both branches request ads with the tag URL that ga0.a returns for the application
            // context.
            if (sg0.a(IMAActivity.activity) == 1) {
                requestAds(ga0.a(App.getContext()));
            } else {
                requestAds(ga0.a(App.getContext()));
            }
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
            switch (adEvent.getType()) {
                case LOADED:
                    try {
                        // Hides the spinner and starts the ad, and any exception is swallowed.
                        progressBar.setVisibility(View.GONE);
                        adsManager.start();
                    } catch (Exception e) {

                    }
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    // AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
                    // ad is played.
                    try {
                        // The flag is set before the pause, so progress queries already report not
                        // ready while the ad runs.
                        adPlaying = true;
                        videoPlayer.pause();
                    } catch (Exception e) {

                    }
                    break;
                case CONTENT_RESUME_REQUESTED:
                    // AdEventType.CONTENT_RESUME_REQUESTED is fired when the ad is completed
                    // and you should start playing your content.
                    try {
                        adPlaying = false;
                        videoPlayer.play();
                    } catch (Exception e) {

                    }
                    break;
                case ALL_ADS_COMPLETED:
                    try {
                        // The null check means repeated ALL_ADS_COMPLETED events destroy the
                        // manager and close the screen only once.
                        if (adsManager != null) {
                            adsManager.destroy();
                            adsManager = null;
                            closeAds();
                        }
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Any ad error, from the loader or the manager, ends the screen with the same echoed
            // result.
            closeAds();
        }
    }

}
