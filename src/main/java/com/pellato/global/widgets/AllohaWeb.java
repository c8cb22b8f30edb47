/*
 * Plays a remote video inside a full-screen WebView and lets a remote control drive it. onCreate
 * sets up the window and the WebView, reads the player address and title from the intent, and then
 * calls loadPlayer. loadPlayer writes a small page holding the ANSWERS script and an iframe that
 * points at that address. Key presses become postMessage calls to the iframe. Requests that need a
 * reply go through ask, and the player's answer comes back through alert() to onJsAlert, which
 * parses the JSON and then seeks, starts playback or lists choices whose chosen position is posted
 * back to the player.
 */
package com.pellato.global.widgets;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.bs;
import okhttp3.internal.ct;
import okhttp3.internal.ia0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class AllohaWeb extends AppCompatActivity {

    /**
     * Set in onCreate and nulled when destroyed; the back key and onDestroy both check for null,
     * so the WebView is destroyed at most once.
     */
    private WebView webView;
    private ProgressBar loader;
    /**
     * Defaults that onCreate replaces with the "u" and "t" extras; title is sent to the player
     * once the page finishes loading.
     */
    private String url = "https://bayas.allohalive.com/?kp=666&token=YOUR_ALLOHA_TOKEN";
    private String title = "Форсаж";

    /**
     * The player answers a request (see ask) with a message to this page; the page hands it on
     * through alert() as {"action","val"}, with the action that asked.
     */
    private static final String ANSWERS = "<script>window.addEventListener('message', function (e) { if (window.action) {"
            + " var v = (e.data && e.data.data !== undefined) ? e.data.data : e.data;"
            + " alert(JSON.stringify({action: window.action, val: String(v)})); window.action = null; } });</script>";

    /** Asks the player for a value (api "time", "qualities", ...); its answer comes back as action. */
    private void ask(String action, String api) {
        // Stores the action name in window.action before posting {api} to the iframe, so the
        // ANSWERS listener knows how to tag the reply. Only one request can wait at a time: a
        // second ask before the answer overwrites window.action, and the listener clears it after
        // the first reply, so later messages nobody asked for are dropped. Both arguments go into
        // the script unescaped and are always literal identifiers in this class.
        webView.loadUrl("javascript:window.action='" + action + "';document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"" + api + "\"}, \"*\");");
    }

    private void loadPlayer() {
        // %% escapes the percent signs for String.format. The url is HTML-encoded because it lands
        // inside a quoted src attribute, and &hidden=... is joined with &, so url is expected to
        // carry a query string already.
        final String playerFormat = "<iframe id='player' src='%s&hidden=season,translation,episode' style=\"position:fixed; top:0; left:0; bottom:0; right:0; width:100%%; height:100%%; border:none; margin:0; padding:0; overflow:hidden; z-index:999999;\"/>";
        String dataLoad = ANSWERS + String.format(playerFormat, TextUtils.htmlEncode(String.valueOf(url)));
        // With a null base URL the wrapper page's origin is about:blank; the iframe's absolute src
        // does not depend on it.
        webView.loadDataWithBaseURL(null, dataLoad, "text/html", "UTF-8", null);
    }

    private void setLoaderVisible(boolean b) {
        if (b)
            loader.setVisibility(View.VISIBLE);
        else
            loader.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // Back, seek and menu are handled only on ACTION_DOWN; play is handled on ACTION_UP below,
        // and any other action goes to the default dispatch.
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    try {
                        if (webView != null) {
                            // Destroyed and nulled before finish(), so onDestroy later finds null
                            // and skips a second destroy.
                            webView.destroy();
                            webView = null;
                        }
                    } catch (Exception ignored) {
                    }
                    finish();

                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // The player's answer comes back through alert() as {"action","val"}, and
                    // onJsAlert then seeks 30 s from val.
                    ask("backward", "time");
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Same round trip as the left key, but onJsAlert adds 30 s, e.g. a reported
                    // time of 95 seeks to 125.
                    ask("forward", "time");
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Every DPAD_CENTER down event, repeats included, is consumed and never
                    // reaches the WebView; only one flagged as a long press runs the block below.
                    if (event.isLongPress()) {
                        // for things that should happen once when key is held down long enough to be considered a long press.

                        new ct.e(AllohaWeb.this).N("Меню").s(new String[]{"Выбрать качество", "Выбрать аудиодорожку", "Выбрать субтитр"}).t(new ct.i() {
                            @Override
                            public void a(ct dialog, View v, int position, CharSequence item) {
                                // The position indexes the three labels in their given order (0
                                // quality, 1 audio, 2 subtitles); each asks the player for its
                                // list, and onJsAlert shows the answer.
                                if (position == 0) {
                                    ask("getQualities", "qualities");
                                } else if (position == 1) {
                                    ask("getAudio", "audiotracks");
                                } else if (position == 2) {
                                    ask("getSubs", "subtitles");
                                }
                            }
                        }).L();

                    }

                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        if (action == KeyEvent.ACTION_UP) {
            // Every release of center or Enter sends play, including the release that ends a long
            // press.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                // Goes through alert() instead of posting directly, so onJsAlert handles it like a
                // player answer; getBoolean accepts the string "true".
                webView.loadUrl("javascript:alert('{\"action\":\"play\",\"val\":\"true\"}');");
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in effect when the activity's views are
        // created.
        setTheme(R.style.AppDarkTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(/* значения */
                WindowManager.LayoutParams.FLAG_FULLSCREEN, /* маска */
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_alloha_web);

        // The non-short-circuit & evaluates both checks; the hint text appears only on devices
        // without a touchscreen when ia0.a returns false, and ia0.b is called with true just
        // before it.
        if (!ia0.a(AllohaWeb.this) & !AllohaWeb.this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
            ia0.b(AllohaWeb.this, true);
            new ct.e(AllohaWeb.this).N("Инфо").k("1. Удерживание кнопки Enter (центральная кнопка) вызывает меню\n" +
                    "2. Обычное нажатие на Enter ПЛЕЙ/ПАУЗА\n" +
                    "3. Кнопки Влево/Вправо ПЕРЕМОТКА"
            ).G(R.string.ok_button).L();
        }
        loader = findViewById(R.id.alloha_web_loader);
        webView = findViewById(R.id.allohawebview);
        // setMediaPlaybackRequiresUserGesture exists from API 17; turning it off lets the play
        // message in onPageFinished start media without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                try {
                    // Only text starting with "{" is parsed; other alert text is just confirmed. A
                    // missing key or an unparsable value throws JSONException, which the catch
                    // below logs, and nothing else happens.
                    if (message.startsWith("{")) {
                        JSONObject res = new JSONObject(message);
                        if (res.getString("action").equalsIgnoreCase("play")) {
                            if (res.getBoolean("val")) {
                                webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                            } else {
                                webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                            }
                        } else if (res.getString("action").equalsIgnoreCase("forward")) { // перемотка вперед
                            // getInt also accepts the string that ANSWERS produces; a value such
                            // as "95.6" is truncated to 95.
                            int Vtime = res.getInt("val");
                            Vtime = Vtime + 30;
                            webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"seek\",\"set\":%d}, \"*\");", Vtime));

                        } else if (res.getString("action").equalsIgnoreCase("backward")) { // перемотка назад
                            int Vtime = res.getInt("val");
                            Vtime = Vtime - 30;
                            // Clamped at zero: a reported time of 20 gives -10, so the player is
                            // asked to seek to 0.
                            if (Vtime < 0) Vtime = 0;
                            webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"seek\",\"set\":%d}, \"*\");", Vtime));

                        } else if (res.getString("action").equalsIgnoreCase("getAudio")) {
                            // Split on commas, so each index is the track number posted back and
                            // the order follows the player's. After trimming, a value of one
                            // character or less counts as no tracks, and the toast is shown
                            // instead.
                            String[] s5 = res.getString("val").split(",");
                            // Если у нас есть дорожки
                            if (res.getString("val").trim().length() > 1) {
                                new ct.e(AllohaWeb.this).s(s5).t(new ct.i() {
                                    @Override
                                    public void a(ct dialog, View v, int position, CharSequence item) {
                                        webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"audiotrack\",\"set\":%d}, \"*\");", position));
                                        // Playback restarts after a pick, and also on cancel in
                                        // onCancel below.
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).M(R.string.mw_choose_voice).d(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).L();
                            } else {
                                Toast.makeText(AllohaWeb.this, R.string.audiotrack_empty_msg, Toast.LENGTH_SHORT).show();
                            }

                        } else if (res.getString("action").equalsIgnoreCase("getQualities")) {
                            // The labels are renamed before the split for display only; the chosen
                            // position, not the label, is sent to the player.
                            final String[] quality_data = res.getString("val").replace("360p",getString(R.string._360p)).replace("480p",getString(R.string._480p)).replace("720p",getString(R.string._720p)).replace("1080p",getString(R.string._1080p)).replace("Auto","АВТО").split(",");
                            // The same one-character threshold as the audio list decides between
                            // showing the list and the toast.
                            if (res.getString("val").trim().length() > 1) {
                                new ct.e(AllohaWeb.this).s(quality_data).t(new ct.i() {
                                    @Override
                                    public void a(ct dialog, View v, int position, CharSequence item) {
                                        webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"quality\",\"set\":%d}, \"*\");", position));
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).M(R.string.mw_choose_quality).d(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).L();
                            } else {
                                Toast.makeText(AllohaWeb.this, R.string.quality_empty_msg, Toast.LENGTH_SHORT).show();
                            }
                        } else if (res.getString("action").equalsIgnoreCase("getSubs")) {
                            String[] s5 = res.getString("val").split(",");
                            // Если у нас есть субтитры
                            if (res.getString("val").trim().length() > 1) {
                                new ct.e(AllohaWeb.this).s(s5).t(new ct.i() {
                                    @Override
                                    public void a(ct dialog, View v, int position, CharSequence item) {
                                        // Positions map one-to-one to the player's subtitle list,
                                        // except that an entry labelled off, in any case, is sent
                                        // as -1.
                                        int pos = position;
                                        // "off" disables subtitles
                                        if (item.toString().equalsIgnoreCase("off")) pos = -1;
                                        webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"subtitle\",\"set\":%d}, \"*\");", pos));
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).M(R.string.choose_subtitle).d(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                                    }
                                }).L();
                            } else {
                                Toast.makeText(AllohaWeb.this, R.string.subs_empty_msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are only logged; the alert is still confirmed below.
                    bs.a("EXXX", e.getMessage() + " / ");
                }
                // Confirming and returning true means WebView shows no native alert box and the
                // page's alert() call returns.
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires when the wrapper page finishes loading. The four messages below start
                // playback, set the title, unmute and set the volume to 1, in that order.
                // JSONObject.quote turns title into a quoted, escaped JavaScript string.
                setLoaderVisible(false);
                // Playing
                webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"play\"}, \"*\");");
                // set title
                webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"title\",\"set\":%s}, \"*\");", JSONObject.quote(title)));
                // unmute
                webView.loadUrl("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"unmute\"}, \"*\");");
                // set volume
                webView.loadUrl(String.format("javascript:document.getElementById(\"player\").contentWindow.postMessage({\"api\":\"volume\",\"set\":%d}, \"*\");", 1));
            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any http or https navigation the WebView would make itself is cancelled and
                // handed to an external viewer through ACTION_VIEW; other schemes load in place.
                if (url != null && (url.startsWith("http://")
                        || url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }

        });

        // Without a "u" extra, finish() is requested but the method goes on, so loadPlayer still
        // runs with the default url and title.
        if (getIntent().hasExtra("u")) {
            url = getIntent().getStringExtra("u");
            title = getIntent().getStringExtra("t");
        } else finish();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Runs last, after both clients are set, so they see the first load.
        loadPlayer();

    }

    @Override
    protected void onDestroy() {
        // Guarded because the back key may already have destroyed the WebView; exceptions from
        // destroy are ignored so super.onDestroy always runs.
        try {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Takes a View to match the click-handler signature and does what the menu's third item does.
     */
    public void on_web_alloha(View view) {
        ask("getSubs", "subtitles");
    }
}
