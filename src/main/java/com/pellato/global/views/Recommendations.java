/*
 * Full-screen interstitial that passes its input extras straight back as its result. onCreate
 * copies "t", "u", "id", "uris" and "titles" from the starting intent and calls sendResult at
 * once, so the caller gets RESULT_OK with "ads" set to true whichever way the screen closes. The
 * continue button and the back key both close it.
 */
package com.pellato.global.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.dalsanix.khd.aps.R;

public class Recommendations extends AppCompatActivity {

    Button continueButton;
    private String title;
    private String url;
    private String recId;
    private ArrayList<String> uris;
    private String[] titles;


    /**
     * Back is refused while remain_millis / 1000 is above zero; with the value 1, integer division
     * gives 0, so back closes at once.
     */
    private long remain_millis = 1;


    static {
        // Loads the native library once when the class is initialized; if it cannot be found,
        // UnsatisfiedLinkError is thrown on first use of the class.
        System.loadLibrary("pellato");
    }

    /**
     * Safe to call repeatedly: each call replaces the pending result, and the last one before
     * closing is what the caller receives.
     */
    private void sendResult() {
        Intent result_intent = new Intent();
        result_intent.putExtra("ads", true);
        result_intent.putExtra("t", title);
        result_intent.putExtra("u", url);
        result_intent.putExtra("id", recId);
        result_intent.putExtra("uris", uris);
        result_intent.putExtra("titles", titles);
        setResult(RESULT_OK, result_intent);
    }

    @Override
    public void onBackPressed() {
        // Example: at 4500 ms the toast reports 4 seconds and the screen stays open.
        if ((remain_millis / 1000) > 0) {
            Toast.makeText(this, String.format("Закрыть можно через: %d сек.", (remain_millis / 1000)), Toast.LENGTH_SHORT).show();
            return;
        }
        sendResult();
        super.onBackPressed();
    }

    /**
     * Public handler taking a View; it sends the result again, then closes.
     */
    public void on_rec_click(View v) {
        sendResult();
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendations);

        remain_millis = 1;
        // Requires the starting intent to carry extras, since getExtras() is used without a null
        // check.
        title = getIntent().getExtras().getString("t");
        url = getIntent().getExtras().getString("u");
        recId = getIntent().getExtras().getString("id");
        uris = getIntent().getExtras().getStringArrayList("uris");
        titles = getIntent().getExtras().getStringArray("titles");

        sendResult();
        // Hides the navigation bar, goes full screen and keeps the display on while this screen is
        // shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        D().l();

        continueButton = findViewById(R.id.rec_btn);
        // Focus on the button lets a key press trigger it without touch.
        continueButton.requestFocus();
        // The button starts enabled and visible, and already holds focus.
        continueButton.setEnabled(true);
        continueButton.setVisibility(View.VISIBLE);
        MaterialProgressBar progressBar = findViewById(R.id.rec_progress);
    }

}
