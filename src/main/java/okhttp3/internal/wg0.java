package okhttp3.internal;

import android.content.Context;

/**
 * Link that About.openTelegramApp opens inside a Telegram app. The project's own link is kept
 * hidden in About.on_tg and is not copied here, so this is Telegram's start page.
 */
public final class wg0 {
    public static String a(Context context) {
        return "https://t.me/";
    }
}
