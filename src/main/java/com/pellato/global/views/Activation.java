package com.pellato.global.views;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.internal.lh0;
import okhttp3.internal.s6;
import okhttp3.internal.vs0;

import ru.dalsanix.khd.aps.R;

/**
 * "Ads off" item of the catalogue's drawer. Ads go off only with premium (s6), which this screen
 * does not grant: it shows which version runs and leads to the project's support page.
 */
public class Activation extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        setTitle(R.string.ads_off);
        D().t(true);
        TextView state = findViewById(R.id.activation_state);
        state.setText(s6.a(this) ? R.string.premium : R.string.ads_versions);
        state.setTextColor(s6.a(this) ? Color.rgb(70, 255, 70) : Color.rgb(255, 0, 0));
    }

    public void on_support_click(View view) {
        vs0.a(this, "http://null.cc/donate");
    }
}
