/*
 * Presents an ad shown in a given view. onAdLoad queues a listener notification on the executor
 * and then runs the base handling. getAdSize prefers a size recorded by applyAdSize, then uses
 * config to choose between the view's laid-out size and a resolved size. applyAdSize passes a new
 * size to the bridge, sets the container's minimum size and records the size. getConfiguredValue
 * returns zero only when two flags and the config agree.
 */
package okhttp3.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzbfi;

import java.util.concurrent.Executor;

final class NativeAdPresenter extends AdPresenter {
    private final com.google.android.gms.internal.ads.tg tgBridge;
    private final AdDimensions adSize;
    private final View view;
    /**
     * Set only by applyAdSize; once set, it overrides every other size source in getAdSize.
     */
    private zzbfi adSizeParam;
    private final Context context;
    private final ResponseProvider responseProvider;
    private final AdLoadListenerHolder renderer;
    private final EventEmitter eventEmitter;
    private final LazyValue<AdLoadInfo> notifier;
    private final Executor executor;

    NativeAdPresenter(PresenterParams params,
                      Context context,
                      AdDimensions adSize,
                      View view,
                      com.google.android.gms.internal.ads.tg tgBridge,
                      ResponseProvider responseProvider,
                      AdLoadListenerHolder renderer,
                      EventEmitter eventEmitter,
                      LazyValue<AdLoadInfo> notifier,
                      Executor executor) {
        super(params);
        this.context = context;
        this.view = view;
        this.tgBridge = tgBridge;
        this.adSize = adSize;
        this.responseProvider = responseProvider;
        this.renderer = renderer;
        this.eventEmitter = eventEmitter;
        this.notifier = notifier;
        this.executor = executor;
    }

    @Override
    public void onAdLoad() {
        this.executor.execute(() -> {
            // The listener is checked when the task runs, so a listener that is gone by then means
            // no notification.
            if (this.renderer.getListener() == null) {
                return;
            }
            try {
                this.renderer.getListener().notifyAdLoad(this.notifier.get(),
                        ObjectWrapperUtils.wrap(this.context));
            } catch (RemoteException e) {
                // A remote failure is only logged; the base onAdLoad has already run.
                AdLog.error("RemoteException when notifyAdLoad is called", e);
            }

        });
        // Runs right after queuing, so the base handling does not wait for the notification.
        super.onAdLoad();
    }

    @Override
    public int getConfiguredValue() {
        // Zero needs the enabled flag on, zero requested in config and the override flag off; any
        // other mix returns the response setting.
        if (((Boolean) FlagStore.getInstance().getValue(AdFlags.zeroValueEnabled)).booleanValue() &&
                config.zeroValueRequested && !((Boolean) FlagStore.getInstance().getValue(AdFlags.zeroValueOverridden)).booleanValue()) {
            return 0;
        }
        return state.response.settings.value;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public AdResponse getAdResponse() {
        try {
            return this.responseProvider.provide();
        } catch (AdapterException e) {
            // A provider failure becomes null, so callers must handle a missing response.
            return null;
        }
    }

    @Override
    public AdDimensions getAdSize() {
        zzbfi adSizeParam = this.adSizeParam;
        if (adSizeParam != null) {
            return AdSizeUtils.fromParcel(adSizeParam);
        }
        if (this.config.matchViewSize) {
            // A first-party adapter keeps the resolved size; otherwise the view's size is used.
            for (String str : this.config.adapterNames) {
                // One adapter name containing FirstParty is enough; null names are skipped.
                if (str != null && str.contains("FirstParty")) {
                    return AdSizeUtils.resolve(this.config.sizeSpec, this.adSize);
                }
            }
            // The view's current laid-out size, which is 0x0 before layout.
            return new AdDimensions(this.view.getWidth(), this.view.getHeight(), false);
        }
        return AdSizeUtils.resolve(this.config.sizeSpec, this.adSize);
    }

    @Override
    public AdDimensions getInitialSize() {
        return this.adSize;
    }

    @Override
    public void dispatchEvent() {
        this.eventEmitter.emit();
    }

    @Override
    public void applyAdSize(ViewGroup viewGroup, zzbfi adSizeParcel) {
        com.google.android.gms.internal.ads.tg tgVar;

        // Without both a container and a bridge nothing changes, not even the recorded size.
        if (viewGroup == null || (tgVar = this.tgBridge) == null) {
            return;
        }
        tgVar.L0(SizeConverter.convert(adSizeParcel));
        viewGroup.setMinimumHeight(adSizeParcel.d);
        viewGroup.setMinimumWidth(adSizeParcel.g);
        this.adSizeParam = adSizeParcel;
    }
}
