package okhttp3.internal;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Gives EdgeEffect access to the attribute-aware constructor, pull distance and distance-consuming
 * pulls when SdkLevel.isAtLeastS reports true, and fixed fallbacks otherwise. Each public method
 * checks the level and routes to the nested helper. The helper also catches any Throwable and
 * falls back to older calls, so a failing newer API degrades instead of throwing.
 */
public final class EdgeEffectCompat {
    /**
     * Reached only behind the isAtLeastS checks below.
     */
    private static class Api21 {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                // Falls back to the context-only constructor, which ignores the attributes.
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                // Reports no stretch when the distance cannot be read.
                return 0.0f;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable e) {
                // Still applies the pull, but reports that none of the delta was consumed.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        if (SdkLevel.isAtLeastS()) {
            return Api21.createEdgeEffect(context, attrs);
        }
        return new EdgeEffect(context);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (SdkLevel.isAtLeastS()) {
            return Api21.getDistance(edgeEffect);
        }
        // Before that level, the effect is always treated as having no stretch.
        return 0.0f;
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // The two-argument onPull is used from SDK 21; older levels get only the delta.
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (SdkLevel.isAtLeastS()) {
            return Api21.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        // Before that level, the pull is applied and the whole delta is reported as consumed. For
        // example, a delta of 0.3 returns 0.3.
        onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
