/*
 * Adds reward callbacks to the rewarded-ad event base. Every dispatcher except the reward
 * dispatcher goes straight to the superclass, and the reward dispatcher is kept here. Ad-opened
 * and video-started both send the same started notification, and video completion sends completed.
 * The two reward callbacks end in one notifyRewarded call that takes a zzces value.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzces;

public class AdListenerAdapter extends RewardedAdEventBase {
    private final RewardDispatcher adapter;

    public AdListenerAdapter(ClickListenerDispatcher p, ImpressionDispatcher impressionDispatcher, LoadDispatcher loadDispatcher, OpenCloseDispatcher openCloseDispatcher, RefreshDispatcher refreshDispatcher, ShowTimeoutNotifier showTimeoutNotifier, PairEventDispatcher pairEventDispatcher, com.google.android.gms.internal.ads.hm hmVar, AppEventDispatcher appEventDispatcher, RewardDispatcher rewardDispatcher, MetadataDispatcher metadataDispatcher) {
        // The superclass takes the dispatchers in a different order from this constructor, with
        // the show-timeout notifier moved to the last position.
        super(p, impressionDispatcher, loadDispatcher, openCloseDispatcher, refreshDispatcher, pairEventDispatcher, appEventDispatcher, hmVar, metadataDispatcher, showTimeoutNotifier);
        this.adapter = rewardDispatcher;
    }

    @Override
    public final void onAdOpened() {
        this.adapter.notifyStarted();
    }

    @Override
    public final void onVideoStarted() {
        this.adapter.notifyStarted();
    }

    @Override
    public final void onVideoCompleted() {
        this.adapter.notifyCompleted();
    }

    @Override
    public final void onRewarded(zzces p) {
        this.adapter.notifyRewarded(p);
    }

    @Override
    public final void onRewardItem(RewardData p) {
        // The reward data is rebuilt as a zzces from its type and amount, so both reward paths
        // reach the dispatcher in the same form.
        this.adapter.notifyRewarded(new zzces(p.getType(), p.getAmount()));
    }
}
