/*
 * Shows two poster addresses through ImageViewer.showImages on a bare Activity and reads the
 * dialog's content: an image and a counter text, expected as the first two children of the
 * content's first child. The counter must read 1 / 2 with a bitmap loaded, and a tap near the
 * right edge must move it to 2 / 2 with the second bitmap.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.dalsanix.khd.app.TestHost;

/** ImageViewer.showImages: a gallery of the images it is given, loaded from their addresses. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void theGalleryShowsEachOfItsImages() throws Exception {
        TestHost.startServer();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewer.showImages(screen, List.of("https://filmix.love/posters/1001.jpg", "https://filmix.love/posters/1002.jpg"));
        TestHost.settle();
        Dialog gallery = TestHost.latestDialog();
        assertTrue(gallery.isShowing());
        ViewGroup frame = (ViewGroup) gallery.findViewById(android.R.id.content);
        frame = (ViewGroup) frame.getChildAt(0);
        ImageView image = (ImageView) frame.getChildAt(0);
        TextView counter = (TextView) frame.getChildAt(1);
        assertEquals("1 / 2", counter.getText().toString());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        // Clearing the image first makes the later BitmapDrawable check prove a new load.
        image.setImageDrawable(null);
        // Without a layout the view has zero width; at 100 wide, x 90 lies near the right edge.
        image.layout(0, 0, 100, 150);
        tap(image, 90);
        TestHost.settle();
        assertEquals("2 / 2", counter.getText().toString());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Sends a down and an up at the same time and point, with y fixed at 10.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
