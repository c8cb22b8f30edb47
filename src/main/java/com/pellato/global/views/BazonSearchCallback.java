package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Search callback. No work is done here; both outcomes are posted to the UI thread.
 */
class BazonSearchCallback implements q5 {
    final VidApi api;

    BazonSearchCallback(VidApi ths) {
        api = ths;
    }

    @Override
    public void a(o5 call, IOException e) {
        api.runOnUiThread(new BazonFailureHandler(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        api.runOnUiThread(new ParseBazonSearchTask(this, response));
    }

}
