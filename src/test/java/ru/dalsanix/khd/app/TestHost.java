package ru.dalsanix.khd.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.internal.dy;
import standin.StandinServer;

/** What the tests and the start command need of the host: the stand-in server and a settled main looper. */
public final class TestHost {

    private static boolean started;

    public static void startServer() throws Exception {
        if (!started) {
            StandinServer.start("stubs/standin");
            started = true;
        }
    }

    /**
     * Runs the main looper until the app has no request out and no work left; a call that has not
     * reached the server yet counts as out, and so does an AsyncTask still running or whose result
     * the main looper has yet to take.
     */
    public static void settle() throws InterruptedException {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (StandinServer.busy(300) || dy.calls() > 0
                || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The visible text of a view tree, one piece a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a list's row as a user does (with the row's view), then settles. */
    public static void tap(ListView list, int position) throws InterruptedException {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** The first list inside a view tree, e.g. a dialog's items. */
    public static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
