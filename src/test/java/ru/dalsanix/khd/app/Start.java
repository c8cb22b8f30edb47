/*
 * Starts the TestHost server, optionally writes the start.mode property through ka0.b, then walks
 * the screens from SplashScreen onward. Each pass settles pending work, prints the current screen
 * and every dialog still showing, then builds the next activity from the first started intent that
 * names a component. The walk ends only when a screen starts nothing, and the last screen's window
 * is then drawn to a PNG. NATIVE graphics mode is what lets that drawing produce real pixels.
 */
package ru.dalsanix.khd.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.internal.ka0;

/**
 * The host's part of a start (mvn -q test -Dtest=Start): runs the stand-in server, launches
 * SplashScreen as a launcher does, follows each screen that opens, prints its class and visible
 * text, and writes a PNG of the last screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        TestHost.startServer();
        System.out.println("stand-in server: " + System.getProperty("standin.server"));
        if (System.getProperty("start.mode") != null) {
            // The catalogue mode the settings keep (ka0), e.g. -Dstart.mode=1 for the videos API.
            ka0.b(RuntimeEnvironment.getApplication(), Integer.parseInt(System.getProperty("start.mode")));
        }
        Activity screen = Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        while (true) {
            TestHost.settle();
            System.out.println("== " + screen.getClass().getName());
            System.out.print(TestHost.text(screen.getWindow().getDecorView()));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog");
                    System.out.print(TestHost.text(dialog.getWindow().getDecorView()));
                }
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent without a component, such as a store link, cannot be built as an activity
            // here, so it is printed and skipped.
            while (next != null && next.getComponent() == null) {
                System.out.println("-> outside the app: " + next);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The next intent is passed to the new activity so its extras reach it. A class that
            // is not an Activity makes asSubclass throw.
            screen = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so the decor view must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist. PNG is lossless, so the quality argument has no
        // effect.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }
}
