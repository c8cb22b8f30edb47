package okhttp3.internal;

import android.content.Context;
import android.content.Intent;

import com.pellato.filmix.Views.About;

/**
 * "TELEGRAM" button of the what's-new dialog. The project's Telegram link is kept hidden in
 * About.on_tg and is not copied here, so this opens the About screen, whose Telegram button
 * follows it.
 */
public final class ui1 {
    public static void b(Context context) {
        context.startActivity(new Intent(context, About.class));
    }
}
