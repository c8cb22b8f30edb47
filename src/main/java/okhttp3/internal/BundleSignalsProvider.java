/*
 * Builds a Bundle of SDK and adapter version strings for each adapter name listed in a
 * configuration flag. The work runs as a task on the supplied executor. The OneShotFlag is set
 * before that task is submitted, so later calls skip the work. Whenever the conditions fail, the
 * method returns an AdapterDataWriter over an empty Bundle, passed through rz.i.
 */
package okhttp3.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcab;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BundleSignalsProvider implements SignalSource<AdapterDataWriter> {
    private final AdExecutorService executor;
    private final com.google.android.gms.internal.ads.cn config;
    private final com.google.android.gms.internal.ads.un utils;
    private final OneShotFlag cache;

    public BundleSignalsProvider(AdExecutorService executorService, com.google.android.gms.internal.ads.cn cnConfig, com.google.android.gms.internal.ads.un unUtils, OneShotFlag flag) {
        this.executor = executorService;
        this.config = cnConfig;
        this.utils = unUtils;
        this.cache = flag;
    }

    // Collects SDK and adapter versions of the configured adapters, only once.
    @Override
    public final AsyncResult<AdapterDataWriter> collect() {
        com.google.android.gms.internal.ads.ba<String> baVar = AdFlagKeys.ADAPTER_NAMES;
        // All three must hold: nu.d returns false for the flag value, the one-shot flag is not yet
        // set, and utils.s() returns true.
        if (!com.google.android.gms.internal.ads.nu.d((String) FlagRegistry.getInstance().getValue(baVar)) && !this.cache.isSet() && this.utils.s()) {
            // The flag is set before submission, so a second call made while the first task is
            // still running also gets the empty result.
            this.cache.markSet(true);
            return this.executor.submit(() -> {
                // The flag value is split on semicolons: "a;b" gives two names, and each becomes a
                // key in the outer bundle.
                List<String> signalBundles = Arrays.asList(((String) FlagRegistry.getInstance().getValue(baVar)).split(";"));
                Bundle bundle = new Bundle();
                for (String adapterName : signalBundles) {
                    // If creating or preparing an adapter throws AdapterException, that name gets
                    // no entry and the loop moves on to the next one.
                    try {
                        AdapterWrapper adapter = this.config.b(adapterName, new JSONObject());
                        adapter.prepare();
                        Bundle bundle2 = new Bundle();
                        // Each version is read in its own try, so a failure on the SDK version
                        // still lets the adapter version be recorded, and a null version just
                        // leaves its key out.
                        try {
                            zzcab sdkVersion = adapter.getSdkVersion();
                            if (sdkVersion != null) {
                                bundle2.putString("sdk_version", sdkVersion.toString());
                            }
                        } catch (AdapterException unused) {
                        }
                        try {
                            zzcab adapterVersion = adapter.getAdapterVersion();
                            if (adapterVersion != null) {
                                bundle2.putString("adapter_version", adapterVersion.toString());
                            }
                        } catch (AdapterException unused2) {
                        }
                        bundle.putBundle(adapterName, bundle2);
                    } catch (AdapterException unused3) {
                    }
                }
                return new AdapterDataWriter(bundle, null);
            });
        }
        return com.google.android.gms.internal.ads.rz.i(new AdapterDataWriter(new Bundle(), null));
    }
}
