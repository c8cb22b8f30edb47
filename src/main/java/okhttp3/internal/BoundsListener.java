package okhttp3.internal;

import android.graphics.RectF;

/**
 * Receives bounds as a {@link RectF}.
 */
public interface BoundsListener {

    /**
     * @param bounds the new bounds
     */
    void applyBounds(RectF bounds);

}
