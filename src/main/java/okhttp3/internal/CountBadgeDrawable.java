/*
 * Draws a count badge sized from its bounds. Calling a sets the text and asks for a redraw, and
 * draw paints nothing while the text is empty or "0".
 */
package okhttp3.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Unread-count badge: a red circle with the count in white in the top right corner; nothing for "" or "0". */
public class CountBadgeDrawable extends Drawable {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String count = "";

    public CountBadgeDrawable(Context context) {
        circle.setColor(Color.rgb(229, 57, 53));
        text.setColor(Color.WHITE);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void a(String count) {
        // Null becomes "", so draw's checks never meet null.
        this.count = count == null ? "" : count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (count.isEmpty() || count.equals("0")) return;
        Rect bounds = getBounds();
        // The radius is a quarter of the longer side. For 48x48 bounds, that gives radius 12 and
        // text size 18, with the centre at (right - 12, top + 12), so the circle touches the top
        // and right edges.
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        text.setTextSize(radius * 1.5f);
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, circle);
        Rect textBounds = new Rect();
        text.getTextBounds(count, 0, count.length(), textBounds);
        // drawText places the baseline, so dropping it by half the text's height roughly centres
        // the digits on cy.
        canvas.drawText(count, cx, cy + textBounds.height() / 2f, text);
    }

    @Override
    public void setAlpha(int alpha) {
        circle.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle takes the filter; the count stays white.
        circle.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Most of the bounds are left transparent, so the drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
