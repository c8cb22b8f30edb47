// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class RewardedAdEventBase {
    public RewardedAdEventBase(ClickListenerDispatcher a0, ImpressionDispatcher a1, LoadDispatcher a2, OpenCloseDispatcher a3, RefreshDispatcher a4, PairEventDispatcher a5, AppEventDispatcher a6, com.google.android.gms.internal.ads.hm a7, MetadataDispatcher a8, ShowTimeoutNotifier a9) {
    }

    public void onAdOpened() {
    }

    public void onRewardItem(RewardData a0) {
    }

    public void onRewarded(com.google.android.gms.internal.ads.zzces a0) {
    }

    public void onVideoCompleted() {
    }

    public void onVideoStarted() {
    }
}
