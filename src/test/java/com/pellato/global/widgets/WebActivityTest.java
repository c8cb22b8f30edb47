/*
 * Checks the web page screen. With a "u" extra it sets its title, loads that page with the
 * progress bar showing and hides the bar when the page finishes; with no extra it finishes at
 * once. Its WebViewClient keeps links under the loaded page inside the view and sends a payment
 * link to the browser with an ACTION_VIEW intent.
 */
package com.pellato.global.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheDonationPageAndOpensPaymentLinksInTheBrowser() {
        Intent intent = new Intent().putExtra("u", "http://null.cc/donate");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The title is expected to be the ads_off string resource.
        assertEquals(web.getString(R.string.ads_off), web.getTitle().toString());
        WebView view = web.findViewById(R.id.webview_client);
        assertEquals("http://null.cc/donate", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_progress).getVisibility());

        // The client is taken from the shadow and called directly, because Robolectric loads no
        // real page that would fire these callbacks.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, "http://null.cc/donate");
        assertEquals(View.GONE, web.findViewById(R.id.web_progress).getVisibility());
        // false keeps a link below the loaded page inside the WebView, while true means the client
        // handled the other host's link itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://null.cc/donate/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://pay.freekassa.ru/?m=1"));
        // The handled link must have started a view intent that carries exactly its address.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.freekassa.ru/?m=1", browser.getDataString());
    }

    @Test
    public void withoutAPageItCloses() {
        // Built with no intent extras, the screen is expected to be finishing right after setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }
}
