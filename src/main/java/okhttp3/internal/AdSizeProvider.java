/*
 * Builds an AdSizeSignal from the configured ad size once the request future from requestProvider
 * is ready, handing that future and a mapping lambda to rz.m on AdExecutors.DEFAULT. The lambda
 * reads config.adSize and not the request itself. It picks the first fixed size's string and
 * whether any fluid entry exists, then reads screen density and pixel dimensions from the context.
 * Finally it formats every fixed size as WxH joined by "|", adding a leading 320x50 entry when any
 * fluid size is present.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.internal.ads.zzbfi;

public final class AdSizeProvider implements SignalSource<AdSizeSignal> {
    private final SignalSource<com.google.android.gms.internal.ads.np> requestProvider;
    private final ConfigSource config;
    private final com.google.android.gms.internal.ads.oe adSettings;
    private final Context context;

    public AdSizeProvider(SignalSourceWrapper<com.google.android.gms.internal.ads.np> provider, ConfigSource config, Context context, com.google.android.gms.internal.ads.oe adSettings) {
        this.requestProvider = provider;
        this.config = config;
        this.context = context;
        this.adSettings = adSettings;
    }

    @Override
    public final AdFuture<AdSizeSignal> produce() {
        return com.google.android.gms.internal.ads.rz.m(requestProvider.produce(), request -> {
            zzbfi adSize = config.adSize;
            zzbfi[] sizes = adSize.h;
            String firstASize = null;
            boolean isFluid = false;

            // With a size list, firstASize comes from the first entry whose j is false, and
            // isFluid is true if any entry has j set; without a list, both come from adSize
            // itself.
            if (sizes != null) {
                boolean foundFixed = false;
                boolean foundFluid = false;
                for (zzbfi size : sizes) {
                    if (!size.j && !foundFixed) {
                        firstASize = size.b;
                        foundFixed = true;
                    }
                    if (size.j) {
                        if (!foundFluid) {
                            isFluid = true;
                            foundFluid = true;
                        }
                    }
                    // Stops scanning once both a fixed and a fluid entry have been seen, since
                    // later entries cannot change either result.
                    if (foundFixed && foundFluid) {
                        break;
                    }
                }
            } else {
                firstASize = adSize.b;
                isFluid = adSize.j;
            }

            // These defaults hold when resources or metrics are missing: density stays 0, both
            // dimensions stay 0 and settingsJson stays null.
            float density = 0.0f;
            int width = 0, height = 0;
            String settingsJson = null;

            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    density = metrics.density;
                    width = metrics.widthPixels;
                    height = metrics.heightPixels;
                    settingsJson = adSettings.h().r();
                }
            }

            StringBuilder builder = new StringBuilder();
            zzbfi[] combined = adSize.h;
            if (combined != null) {
                boolean hasFluid = false;
                for (zzbfi s : combined) {
                    if (s.j) {
                        hasFluid = true;
                    } else {
                        if (builder.length() != 0) {
                            builder.append("|");
                        }
                        int w = s.f;
                        // A width of -1 is replaced by g divided by density and truncated, e.g.
                        // g=720 at density 2.0 gives 360; with density 0 the -1 is written as is.
                        builder.append(w == -1 ? (density != 0.0f ? (int) (s.g / density) : -1) : w);
                        builder.append("x");
                        int h = s.c;
                        // A height of -2 is replaced the same way by d / density, or written as -2
                        // when density is 0.
                        builder.append(h == -2 ? (density != 0.0f ? (int) (s.d / density) : -2) : h);
                    }
                }
                // Fluid entries are not written in place; 320x50 is prepended once, with a
                // separator only if fixed sizes follow, e.g. one fluid entry plus 300x250 gives
                // "320x50|300x250".
                if (hasFluid) {
                    if (builder.length() != 0) {
                        builder.insert(0, "|");
                    }
                    builder.insert(0, "320x50");
                }
            }

            // Empty when adSize.h is null, or when every entry is fluid and no 320x50 was added.
            String mappedSizes = builder.toString();

            return new AdSizeSignal(adSize, firstASize, isFluid, mappedSizes, density, width, height, settingsJson, config.requestInfo);
        }, AdExecutors.DEFAULT);
    }
}
