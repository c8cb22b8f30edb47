/*
 * Replacement span that sizes its content to the current font's line height, using the metadata
 * given at construction. getSize takes a scale from the Paint's ascent and descent and stores a
 * scaled width that getCachedWidth later returns. It also copies the Paint's vertical metrics into
 * the caller's metrics.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
    private final androidx.emoji2.text.f metadata;
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Holds -1 until getSize has run at least once.
     */
    private short cachedWidth = -1;
    private float scale = 1.0F;

    EmojiSpan(androidx.emoji2.text.f metadata) {
        ArgChecks.requireNonNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    public final androidx.emoji2.text.f getMetadata() {
        return this.metadata;
    }

    final int getCachedWidth() {
        return this.cachedWidth;
    }

    @Override
    @SuppressLint({"UnknownNullness"})
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Example: ascent -20 and descent 5 give a line height of 25. If metadata.e() is 50 the
        // scale is 0.5, and an i() of 40 then gives a width of 20.
        float var2 = (float) this.fontMetrics.descent - (float) this.fontMetrics.ascent;
        this.scale = Math.abs(var2) * 1.0F / (float) this.metadata.e();
        this.metadata.e();
        // The float result is truncated toward zero and stored in 16 bits.
        this.cachedWidth = (short) ((int) ((float) this.metadata.i() * this.scale));
        // fm may be null when the caller only needs the width. Otherwise it receives the Paint's
        // own ascent, descent, top and bottom, so the span keeps the line height of the
        // surrounding text.
        if (fm != null) {
            fm.ascent = this.fontMetrics.ascent;
            fm.descent = this.fontMetrics.descent;
            fm.top = this.fontMetrics.top;
            fm.bottom = this.fontMetrics.bottom;
        }

        return this.cachedWidth;
    }
}
