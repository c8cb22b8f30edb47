/*
 * Runs an about screen: onCreate picks a theme from the stored theme string, shows a premium or
 * ad-supported label depending on s6.a, and fills in a fixed version number. The other methods are
 * click handlers named by the layout that share the app, open a Telegram link, run an update check
 * or show the terms dialog, plus a handler for a storage permission result. The only state they
 * share is the version field that onCreate sets.
 */
package com.pellato.filmix.Views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.global.frameworks.App;

import okhttp3.internal.ct;
import okhttp3.internal.dy;
import okhttp3.internal.gk0;
import okhttp3.internal.kd;
import okhttp3.internal.lh0;
import okhttp3.internal.UpdateChecker;
import okhttp3.internal.s6;
import okhttp3.internal.ug0;
import okhttp3.internal.wg0;

import ru.dalsanix.khd.aps.R;

public class About extends AppCompatActivity {
    private String version;

    public About() {
        new dy();
    }

    private void openPlans() {
    }

    /**
     * Returns true when getPackageInfo finds the package through the PackageManager from App.c(),
     * and false when it throws NameNotFoundException; any other exception propagates to the
     * caller.
     */
    public static boolean isAppInstalled(String packageName) {
        PackageManager pm = App.c().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    /**
     * The intent is pinned to packageName, so only that app may open the URI from wg0.a; if it is
     * not installed or the launch fails for any other reason, the catch shows a toast instead of
     * crashing.
     */
    public void openTelegramApp(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(packageName);
            intent.setData(Uri.parse(wg0.a(App.c())));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Нет приложений телеграм", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2296 is handled. On API 30 and up, gk0.e() runs when all-files access
        // was granted and a toast explains the need otherwise; on older versions the result is
        // ignored.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    gk0.e();
                } else {
                    Toast.makeText(this, "Чтобы сохранить офлайн закладки, историю и всякие данные нужно дать разрешения на память!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView so the layout inflates with
        // it. The checks go in order, so a value containing "White" wins over one containing
        // "Dark"; "Black" must match the whole value ignoring case, and any other value keeps the
        // theme the activity already has.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView ads_version = findViewById(R.id.ads_version);
        // True from s6.a gives the premium string in green (70, 255, 70); false gives the ads
        // string in red.
        if (s6.a(this)) {
            ads_version.setText(getString(R.string.premium));
            ads_version.setTextColor(Color.rgb(70, 255, 70));
        } else {
            ads_version.setText(getString(R.string.ads_versions));
            ads_version.setTextColor(Color.rgb(255, 0, 0));
        }

        D().t(true);

        // If the format string or the view is missing, the exception is swallowed and the label
        // keeps its layout text.
        try {
            version = "3.1.9";
            ((TextView) findViewById(R.id.app_version)).setText(String.format(getString(R.string.version), version));
        } catch (Exception ignore) {
        }
        setTitle(R.string.about);

    }

    public void on_4pda_click(View view) {
    }

    public void on_donate_click(View view) {
    }

    public void on_history_click(View view) {
    }

    public void on_plans_click(View view) {
        openPlans();
    }

    public void on_share_click(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        String shareBody = getString(R.string.share_app_text);
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(share, getString(R.string.share_with)));
    }

    public void on_term_of_use_click(View view) {
        // The callback given to F calls ug0.b(About.this, true); the one given to E ends the whole
        // process with System.exit(0), not just this screen.
        new ct.e(this)
                .k(getString(R.string.main_app_start_text))
                .N(getString(R.string.main_app_start_title))
                .G(R.string.ok_button)
                .z(R.string.btn_exit)
                .F(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        ug0.b(About.this, true);
                    }
                })
                .E(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        System.exit(0);
                    }
                })
                .L();
    }

    public void on_tg(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target URI is kept Base64-encoded and decoded at click time; FLAG_ACTIVITY_NEW_TASK
        // starts the viewer in its own task.
        byte[] data = Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT);
        String t = new String(data);
        i.setData(Uri.parse(t));
        startActivity(i);
    }

    public void on_update_click(View view) {
        UpdateChecker.checkForUpdate(this);
    }

    public void on_web_click(View view) {
    }
}
