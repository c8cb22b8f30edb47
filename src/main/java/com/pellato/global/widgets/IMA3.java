/*
 * Shows ads through the IMA SDK and then hands the caller's playback data back as the activity
 * result. onCreate copies the intent extras into static fields, which the nested VideoFragment
 * reads, and activity holds the current instance. The fragment builds an AdsLoader in
 * onActivityCreated, requests ads for the tag from ga0.a and starts the AdsManager when LOADED
 * arrives. CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED flip adPlaying, which decides
 * whether lifecycle pauses go to the ad or to videoPlayer. An ad error, the end of all ads or the
 * end of the content video calls finishAds, which sets the result and closes the host activity.
 */
package com.pellato.global.widgets;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.pellato.filmix.Widgets.AdVideoPlayer;
import com.pellato.global.frameworks.App;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.internal.ga0;

import ru.dalsanix.khd.aps.R;

public class IMA3 extends AppCompatActivity {
    /**
     * Static so the fragment can read what onCreate stored; the values outlive the activity and
     * are overwritten on the next launch.
     */
    public static String title = "";
    public static String service = "";
    public static String url = "";
    public static String contentId = "";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that instance, so a
     * newer instance keeps its own reference.
     */
    public static Activity activity;
    public static ArrayList<String> videoUris;
    public static String[] videoTitles;

    public static class VideoFragment extends Fragment implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

        private TextView serviceTitleView;
        private MaterialProgressBar adProgressBar;
        // Sdk instance for requesting ad playback.
        private AdsLoader adsLoader;
        // Factory class for creating SDK objects.
        private ImaSdkFactory sdkFactory;
        /**
         * Set when the loader reports ads loaded; null before that and after ALL_ADS_COMPLETED or
         * finishAds destroys it.
         */
        private AdsManager adsManager;

        // The container for the ad's UI.
        private ViewGroup adContainer;
        AdVideoPlayer videoPlayer;
        /**
         * True between CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED; it steers onPause,
         * onResume and the content progress reported to the SDK.
         */
        private boolean adPlaying;
        /**
         * Assigned in onActivityCreated; finishAds reaches the host activity through it.
         */
        Fragment hostFragment;

        private void finishAds() {
            // Return the playback data to the caller and close the ad screen
            Intent data = new Intent();
            // Carries the same extras set in onCreate and onActivityCreated, so the result is
            // RESULT_OK with the playback data however the screen closes.
            data.putExtra("ads", true);
            data.putExtra("t", title);
            data.putExtra("u", url);
            data.putExtra("id", contentId);
            data.putExtra("uris", videoUris);
            data.putExtra("titles", videoTitles);
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, data);
            }
            try {
                // The manager may already be null after ALL_ADS_COMPLETED. Any exception,
                // including a null getActivity() once the fragment is detached, is swallowed, so
                // finishAds never throws.
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                if (adsLoader != null) {
                    adsLoader = null;
                }
                hostFragment.getActivity().finish();
            } catch (Exception ignored) {
            }

        }

        private void requestAds(String adTagUrl) {

            AdDisplayContainer adDisplayContainer =
                    sdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(adContainer);

            // Create the ads request.
            AdsRequest request = sdkFactory.createAdsRequest();
            request.setAdTagUrl(adTagUrl);
            request.setAdWillAutoPlay(true);

            // Timeout in milliseconds: 60 × 1000 = 60 s.
            request.setVastLoadTimeout(60 * 1000);

            request.setAdWillPlayMuted(true);

            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    // While an ad plays, or before the content duration is known (0 or less), the
                    // SDK is told the time is not ready instead of getting a position.
                    if (adPlaying || videoPlayer == null || videoPlayer.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                    return new VideoProgressUpdate(videoPlayer.
                            getCurrentPosition(),
                            videoPlayer.getDuration());
                }
            });
            adsLoader.requestAds(request);
        }

        @Override
        public void onPause() {
            // Pauses the ad when a manager exists and an ad is playing, otherwise the content
            // player; videoPlayer must already be set by onCreateView.
            if (adsManager != null && adPlaying) {
                adsManager.pause();
            } else {
                videoPlayer.pause();
            }
            super.onPause();
        }

        @Override
        public void onResume() {
            // Mirrors onPause, so the same thing that was paused is resumed.
            if (adsManager != null && adPlaying) {
                adsManager.resume();
            } else {
                videoPlayer.play();
            }
            super.onResume();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            hostFragment = this;
            // The result is set again before any ad work, so closing at any later point still
            // returns the data; activity must already be set by the host's onCreate.
            Intent data = new Intent();
            data.putExtra("ads", true);
            data.putExtra("t", title);
            data.putExtra("u", url);
            data.putExtra("id", contentId);
            data.putExtra("uris", videoUris);
            data.putExtra("titles", videoTitles);
            activity.setResult(Activity.RESULT_OK, data);
            // Create an AdsLoader.
            sdkFactory = ImaSdkFactory.getInstance();

            ImaSdkSettings imaSdkSettings = sdkFactory.createImaSdkSettings();

            AdDisplayContainer adDisplayContainer =
                    sdkFactory.createAdDisplayContainer();
            adDisplayContainer.setAdContainer(adContainer);
            // The listeners are attached before requestAds below, so the loaded and error
            // callbacks are in place when the request completes.
            adsLoader = sdkFactory.createAdsLoader(this.getContext(), imaSdkSettings,
                    adDisplayContainer);
            adsLoader.addAdErrorListener(this);
            adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
                @Override
                public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                    // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
                    // events for ad playback and errors.
                    adsManager = adsManagerLoadedEvent.getAdsManager();

                    // Attach event and error event listeners.
                    adsManager.addAdErrorListener(VideoFragment.this);
                    adsManager.addAdEventListener(VideoFragment.this);

                    AdsRenderingSettings adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                    // 30000 ms, so an ad's media gets 30 s to load.
                    adsRenderingSettings.setLoadVideoTimeout(30000);
                    adsRenderingSettings.setEnablePreloading(true);
                    // Only prepares the ads; start is called once the LOADED event reaches
                    // onAdEvent.
                    adsManager.init(adsRenderingSettings);
                }
            });
            videoPlayer.addVideoCompletedListener(
                    new AdVideoPlayer.OnVideoCompletedListener() {
                        @Override
                        public void onVideoCompleted() {
                            if (adsLoader != null) {
                                // Tells the SDK the content has ended before the screen closes.
                                adsLoader.contentComplete();
                            }
                            finishAds();
                        }
                    });
            // The tag from ga0.a is requested right away.
            String tag = ga0.a(App.getContext());
            requestAds(tag);
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Any load or playback error ends the screen and returns the playback data.
            finishAds();
        }

        @Override
        public void onAdEvent(AdEvent event) {
            switch ((AdEvent.AdEventType) event.getType()) {
                case LOADED:
                    // Ads are ready: hide the progress bar and start playback.
                    try {
                        adProgressBar.setVisibility(View.GONE);
                        adsManager.start();
                    } catch (Exception ignored) {
                    }
                    break;

                case CONTENT_PAUSE_REQUESTED:
                    // An ad is about to play: pause the content.
                    try {
                        // Set before pausing, so the progress provider reports not ready from this
                        // point.
                        adPlaying = true;
                        videoPlayer.pause();
                    } catch (Exception ignored) {
                    }
                    break;

                case CONTENT_RESUME_REQUESTED:
                    // The ad is done: resume the content.
                    try {
                        adPlaying = false;
                        videoPlayer.play();
                    } catch (Exception ignored) {
                    }
                    break;

                case ALL_ADS_COMPLETED:
                    // All ads are completed: release the manager and close.
                    try {
                        if (adsManager != null) {
                            adsManager.destroy();
                            adsManager = null;
                            // finishAds runs only when a manager was still present; if it was
                            // already cleared, this event does nothing more.
                            finishAds();
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                default:
            }


        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Get references to our video-player UI elements.
            View view = inflater.inflate(R.layout.fragment_video_3, container, false);
            // These views must exist before onActivityCreated, which uses adContainer and
            // videoPlayer.
            videoPlayer = view.findViewById(R.id.sampleVideoPlayer);
            adContainer = view.findViewById(R.id.videoPlayerWithAdPlayback);
            adProgressBar = view.findViewById(R.id.ads_progress);
            serviceTitleView = view.findViewById(R.id.ads_service_title);
            // Shows the service name from the static field filled in onCreate.
            serviceTitleView.setText(String.format(App.getContext().getString(R.string.ads_format), IMA3.service));

            return view;
        }
    }

    /**
     * Left empty so the back key cannot close the screen; finishAds closes it instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Handle changes in the device orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must be non-null; a missing string key gives null, which is passed on
        // unchanged in the result.
        service = getIntent().getExtras().getString("service");
        title = getIntent().getExtras().getString("t");
        url = getIntent().getExtras().getString("u");
        contentId = getIntent().getExtras().getString("id");
        videoUris = getIntent().getExtras().getStringArrayList("uris");
        videoTitles = getIntent().getExtras().getStringArray("titles");
        setContentView(R.layout.activity_ima_3);
        getWindow().setFlags(/* значения */
                WindowManager.LayoutParams.FLAG_FULLSCREEN, /* маска */
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Assumes the theme provides an action bar, which is hidden for full screen.
        getSupportActionBar().hide();
        activity = this;
        Intent data = new Intent();
        data.putExtra("ads", true);
        data.putExtra("t", title);
        data.putExtra("u", url);
        data.putExtra("id", contentId);
        data.putExtra("uris", videoUris);
        data.putExtra("titles", videoTitles);
        // Set right away, so the caller receives RESULT_OK with the data even if the activity
        // closes before the fragment sets it again.
        setResult(Activity.RESULT_OK, data);
    }
}
