/*
 * Runnable that, when run, reads the token from the app settings. If the token is non-empty it
 * passes it to result.c; if it is null or empty it passes a new Exception to result.d.
 */
package okhttp3.internal;

import android.text.TextUtils;

public final class TokenFetchTask implements Runnable {
    public final com.google.android.gms.internal.ads.ue result;

    public TokenFetchTask(com.google.android.gms.internal.ads.un services, com.google.android.gms.internal.ads.ue result) {
        this.result = result;
    }

    @Override
    public final void run() {
        String refreshToken =  AdServices.runtime().settings().appSettings().token();
        if (!TextUtils.isEmpty(refreshToken)) {
            this.result.c(refreshToken);
        } else {
            this.result.d(new Exception());
        }

    }
}
