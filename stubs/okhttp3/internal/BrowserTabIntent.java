// Stand-in for androidx.browser's CustomTabsIntent (and its Builder) under the readable name LinkOpener uses:
// a VIEW intent carrying the custom-tabs extras, so a browser that supports them opens a tab, any other opens the page.
package okhttp3.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class BrowserTabIntent {

    public final Intent intent;

    BrowserTabIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }

        public Builder setToolbarColor(int color) {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            return this;
        }

        public Builder addDefaultShareMenuItem() {
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
            return this;
        }

        public Builder setShowTitle(boolean show) {
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", show ? 1 : 0);
            return this;
        }

        public Builder setCloseButtonIcon(Bitmap icon) {
            intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", icon);
            return this;
        }

        public BrowserTabIntent build() {
            return new BrowserTabIntent(intent);
        }
    }
}
