/*
 * Shows a web page whose address arrives in the intent extra "u", using a WebView with JavaScript
 * turned on, and closes at once when that extra is absent. onCreate picks a theme, sets up the
 * action bar and progress bar, then starts the load. The WebViewClient hides the progress bar when
 * a page finishes and hands links to one payment host to an external app instead of loading them
 * in place.
 */
package com.pellato.global.widgets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

public class WebActivity extends AppCompatActivity {

    private ProgressBar progressBar;


    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void setProgressVisible(boolean visible) {
        if(visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; when the stored value passes none of the three checks, setTheme is not called and
        // the activity keeps its declared theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else {
            if (lh0.a(this).contains("Dark")) {
                setTheme(R.style.AppDarkTheme_actionBar);
            } else if (lh0.a(this).equalsIgnoreCase("Black")) {
                setTheme(R.style.AppBlackTheme_actionBar);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        D().t(true);
        setTitle(R.string.ads_off);
        D().B(R.string.project_support);
        progressBar = findViewById(R.id.web_progress);

        if(getIntent().hasExtra("u")){

            // A URL containing "upstream" replaces the title set above with a fixed English one.
            if(getIntent().getStringExtra("u").contains("upstream")) {
                setTitle("Donation");
                D().B(R.string.project_support);
            }

            final WebView webView = findViewById(R.id.webview_client);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    setProgressVisible(false);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Payment pages are opened in an external browser
                    if(url != null && url.contains("pay.freekassa.ru")) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        // Returning false lets the WebView load the URL itself.
                        return false;
                    }
                }
            });
            webView.loadUrl(getIntent().getStringExtra("u"));
            // loadUrl returns before the page loads, and onPageFinished cannot run until onCreate
            // returns, so showing the bar here still comes before the callback that hides it.
            setProgressVisible(true);
        } else {
            finish();
        }
    }
}
