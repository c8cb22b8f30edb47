/*
 * Emoji span that draws its emoji metadata at the given position. When EmojiCompat's span
 * indicator is enabled, it first fills a rectangle behind the emoji in the indicator color. One
 * fill paint is created and then shared by every instance.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiSpan2 extends EmojiSpan {
    // Cached shared paint for drawing background rectangles.
    private static Paint sSharedPaint;

    public EmojiSpan2(androidx.emoji2.text.f metadata) {
        super(metadata);
    }

    /**
     * Lazily creates the shared paint used for drawing the indicator background of the span.
     */
    private static Paint createFillPaint() {
        // The color is read from EmojiCompat only when the paint is first created, so a later
        // change to the indicator color does not reach the cached paint.
        if (sSharedPaint == null) {
            sSharedPaint = new TextPaint();
            sSharedPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sSharedPaint.setStyle(Paint.Style.FILL);
        }

        return sSharedPaint;
    }

    @Override
    public void draw(
            Canvas canvas,
            @SuppressLint("UnknownNullness") CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        final EmojiCompat compatInstance = EmojiCompat.get();
        if (compatInstance.isEmojiSpanIndicatorEnabled()) {
            // The rectangle starts at x, spans the cached width and runs from top to bottom, and
            // drawing it before the emoji keeps it behind the glyph.
            canvas.drawRect(x, top, x + getCachedWidth(), bottom, createFillPaint());
        }

        getMetadata().a(canvas, x, y, paint);
    }
}
